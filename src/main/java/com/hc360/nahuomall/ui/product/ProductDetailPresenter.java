package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.base.ActionCallback;

public interface ProductDetailPresenter extends ActionCallback {
    /**
     * Loads one product spec for a city and area; queryString is recorded in browsing history.
     */
    void loadProductDetail(int productId, int mProductSpecId, int cityId, int areaId, int quantity,String queryString);
}

package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.base.ActionCallback;

public interface GroupProductPresenter extends ActionCallback {
    /**
     * Requests group product data for a spec, quantity and city.
     */
    void loadGroupProduct(int productId, int mProductSpecId, int quantity, int cityId,String queryString);
}

package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.base.ActionCallback;

public interface ProductDetailPresenter extends ActionCallback {
    /**
     * Loads one spec of a points goods; productId is recorded in browsing history.
     */
    void loadProductDetail(int productId, int goodsSpec, int bonusGoodsId, int areaId, int quantity,String queryString);
}

/*
 * Presenter contract for loading a product's details by id, optional shop id and referrer.
 */
package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.base.ActionCallback;

//商品详情接口
public interface ProductDetailPresenter2 extends ActionCallback {


    void loadDetail(int productId, Integer shopId, String refer);

}

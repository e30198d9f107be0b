/*
 * Presenter contract for loading pop product details by goods id, kill goods id and path.
 */
package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.base.ActionCallback;

//接口
public interface ProductPopPresenter extends ActionCallback {

    void loadPopDetail(int goodId, int killGoodsId, String toPath);

}

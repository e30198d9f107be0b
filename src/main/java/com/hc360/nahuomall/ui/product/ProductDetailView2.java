/*
 * View contract that receives its presenter through ResultCallback and shows whichever of the two
 * detail responses the presenter loads.
 */
package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.base.ResultCallback;
import com.hc360.nahuomall.data.GetPopDetailResp;
import com.hc360.nahuomall.data.GetShopGoodsDetailResp2;

public interface ProductDetailView2 extends ResultCallback<ProductDetailPresenter2> {

    void showShopGoodsDetail(GetShopGoodsDetailResp2 getShopGoodsDetailResp2);

    void showPopDetail(GetPopDetailResp resp);
}

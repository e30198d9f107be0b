/*
 * View contract that receives its ProductPopPresenter through ResultCallback and renders the
 * loaded pop detail.
 */
package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.base.ResultCallback;
import com.hc360.nahuomall.data.GetPopDetailResp;

public interface ProductPopView extends ResultCallback<ProductPopPresenter> {

    void showPopDetail(GetPopDetailResp getPopDetailResp);

}

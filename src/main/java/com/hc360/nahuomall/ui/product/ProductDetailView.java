/*
 * View contract for points product details. ProductDetailPresenterImpl registers itself here
 * through onResult and later calls showBonusProduct with the loaded BonusProductResp.
 */
package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.data.BonusProductResp;
import com.hc360.nahuomall.base.ResultCallback;

public interface ProductDetailView extends ResultCallback<ProductDetailPresenter> {
    void showBonusProduct(BonusProductResp response);
}

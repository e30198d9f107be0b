/*
 * View contract for group products, typed by ResultCallback on GroupProductPresenter; it receives
 * the loaded GroupProductResp through showGroupProduct.
 */
package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.data.GroupProductResp;
import com.hc360.nahuomall.base.ResultCallback;

public interface GroupProductView extends ResultCallback<GroupProductPresenter> {
    void showGroupProduct(GroupProductResp response);
}

package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.base.ActionCallback;

public interface GroupProductPresenter extends ActionCallback {
    /**
     * Requests group product data; originalId is recorded in browsing history.
     */
    void loadGroupProduct(int productId, int originalId, int quantity, int cityId,String queryString);
}

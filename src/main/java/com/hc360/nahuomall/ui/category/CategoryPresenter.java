/*
 * Presenter contract for the category screen: on top of ActionCallback, it fetches categories for
 * a top-level id.
 */
package com.hc360.nahuomall.ui.category;

import com.hc360.nahuomall.base.ActionCallback;

public interface CategoryPresenter extends ActionCallback {
    void requestCategories(int id);
}

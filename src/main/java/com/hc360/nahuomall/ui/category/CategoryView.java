/*
 * View contract for the category screen: it receives its presenter through ResultCallback and
 * draws a category response.
 */
package com.hc360.nahuomall.ui.category;

import com.hc360.nahuomall.base.ResultCallback;
import com.hc360.nahuomall.data.ShopCategoriesResp;

public interface CategoryView extends ResultCallback<CategoryPresenter> {
    void showCategories(ShopCategoriesResp resp);
}

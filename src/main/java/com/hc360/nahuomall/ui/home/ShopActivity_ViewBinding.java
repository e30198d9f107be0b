/*
 * Binds the shop screen's toolbar, title, shop name, logo, tab layout and view pager into the
 * activity's fields when constructed, and clears them again on unbind. Each view is found by id in
 * the given root view and cast to its field's type through ButterKnife's Utils, which fails if the
 * view is missing or of another type. The activity reference is kept only so unbind can null the
 * same fields later.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;

public class ShopActivity_ViewBinding implements Unbinder {

    private ShopActivity activity;

    /**
     * The root view passed in must hold all six ids, since every lookup here is required.
     */
    public ShopActivity_ViewBinding(ShopActivity activity, View view) {
        this.activity = activity;
        activity.toolBar = Utils.findRequiredViewAsType(view, R.id.act_shop_toolbar, "field 'toolBar'", Toolbar.class);
        activity.toolBarTitle = Utils.findRequiredViewAsType(view, R.id.act_shop_tv_toolbar_title, "field 'toolBarTitle'", TextView.class);
        activity.shopName = Utils.findRequiredViewAsType(view, R.id.act_shop_tv_shop_name, "field 'shopName'", TextView.class);
        activity.ivShopLogo = Utils.findRequiredViewAsType(view, R.id.act_shop_iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.act_shop_tab_layout, "field 'tabLayout'", TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.act_shop_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShopActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored reference first means a second unbind call hits the check above.
        this.activity = null;
        activity.toolBar = null;
        activity.toolBarTitle = null;
        activity.shopName = null;
        activity.ivShopLogo = null;
        activity.tabLayout = null;
        activity.viewPager = null;

    }
}

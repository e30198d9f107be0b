/*
 * Binds the shop fragment's view pager and tab layout from the given root view by id, failing if
 * either is missing or of another type. unbind clears both fields, and a second call throws
 * because the stored fragment is already null.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;

public class ShopFragment_ViewBinding implements Unbinder {

    private ShopFragment fragment;

    public ShopFragment_ViewBinding(ShopFragment fragment, View view) {
        this.fragment = fragment;
        fragment.viewPager = Utils.findRequiredViewAsType(view, R.id.frag_shop_viewpager, "field 'viewPager'", ViewPager.class);
        fragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.frag_shop_tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ShopFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference first is what makes a repeated unbind fail at the check above.
        this.fragment = null;
        fragment.viewPager = null;
        fragment.tabLayout = null;
    }
}

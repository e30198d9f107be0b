/*
 * Binds the daily-good-shop fragment's view pager and tab layout from a root view, failing fast
 * through Utils.findRequiredViewAsType if an id is absent or the view has another type; unbind
 * nulls both fields and drops the fragment reference.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CustomScrollViewPager;

public class DailyGoodShopFragment_ViewBinding implements Unbinder {
  private DailyGoodShopFragment target;

  public DailyGoodShopFragment_ViewBinding(DailyGoodShopFragment target, View source) {
    this.target = target;

    target.mVpList = Utils.findRequiredViewAsType(source, R.id.frag_daily_good_shop_vp_viewpager, "field 'mVpList'", CustomScrollViewPager.class);
    target.mTabList = Utils.findRequiredViewAsType(source, R.id.frag_daily_good_shop_tab_order, "field 'mTabList'", TabLayout.class);
  }

  @Override
  public void unbind() {
    DailyGoodShopFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpList = null;
    target.mTabList = null;
  }
}

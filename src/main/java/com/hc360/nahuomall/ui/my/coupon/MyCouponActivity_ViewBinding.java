/*
 * Fills MyCouponActivity's toolbar, tab layout and pager fields from the given root view by id,
 * checking each view's type, and unbind sets them back to null. Each binding can be cleared only
 * once; a second unbind throws IllegalStateException.
 */
package com.hc360.nahuomall.ui.my.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.ui.custom.CustomScrollViewPager;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a view with this id is missing or
    // has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.activity_my_coupon_toolbar, "field 'toolBar'", CompatToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_my_coupon_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_my_coupon_viewpager, "field 'viewPager'", CustomScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}

/*
 * Binds TransportFragment's ViewPager and TabLayout fields to views found by id in the fragment's
 * view, throwing if either is missing or of another type, and nulls both on unbind.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;

public class TransportFragment_ViewBinding implements Unbinder {
  private TransportFragment target;

  public TransportFragment_ViewBinding(TransportFragment target, View source) {
    this.target = target;

    target.mVpList = Utils.findRequiredViewAsType(source, R.id.vp_exh_transport, "field 'mVpList'", ViewPager.class);
    target.mTabList = Utils.findRequiredViewAsType(source, R.id.tab_shop_detail, "field 'mTabList'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TransportFragment target = this.target;
    // Target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpList = null;
    target.mTabList = null;
  }
}

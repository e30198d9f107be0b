/*
 * Fills the fragment's pager, tab strip and progress image fields from the source view when
 * constructed, and nulls them on unbind. A second unbind throws, because the first one drops the
 * target reference.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is absent or the view is of another
    // type.
    target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_orderview, "field 'mVpOrder'", ViewPager.class);
    target.mTablOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'mTablOrder'", TabLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgress'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpOrder = null;
    target.mTablOrder = null;
    target.mProgress = null;
  }
}

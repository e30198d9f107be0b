/*
 * Connects a UsedCouponFragment to its layout: the constructor finds the recycler view and refresh
 * layout by id, checks their types and stores them in the fragment's fields, and unbind sets those
 * fields back to null.
 */
package com.hc360.nahuomall.ui.my.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UsedCouponFragment_ViewBinding implements Unbinder {
  private UsedCouponFragment target;

  public UsedCouponFragment_ViewBinding(UsedCouponFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_used_coupon_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_used_coupon_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UsedCouponFragment target = this.target;
    // The target is cleared first, so each binding can be released once and a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}

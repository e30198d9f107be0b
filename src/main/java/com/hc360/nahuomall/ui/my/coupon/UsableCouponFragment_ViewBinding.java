package com.hc360.nahuomall.ui.my.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the usable-coupon list and refresh layout; either view missing or of another type throws
 * during binding.
 */
public class UsableCouponFragment_ViewBinding implements Unbinder {
  private UsableCouponFragment target;

  public UsableCouponFragment_ViewBinding(UsableCouponFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_usable_coupon_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_usable_coupon_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UsableCouponFragment target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment callbacks see these as null from here on.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}

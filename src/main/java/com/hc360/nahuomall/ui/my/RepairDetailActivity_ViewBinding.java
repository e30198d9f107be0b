/*
 * Attaches RepairDetailActivity's nine view fields to views found by id under source, and clears
 * them again. Each lookup throws an exception naming the field when the id is absent or the view
 * has another type. unbind nulls the fields and may run only once per binding.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class RepairDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null value is how a repeated unbind is
   * detected.
   */
  private RepairDetailActivity target;

  public RepairDetailActivity_ViewBinding(RepairDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error thrown when the id cannot be found.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLlProgress = Utils.findRequiredViewAsType(source, R.id.ll_repair_detail_progress, "field 'mLlProgress'", LinearLayout.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_repair_detail_sn, "field 'mTvSn'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_repair_detail_amount, "field 'mTvAmount'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_repair_detail_reason, "field 'mTvReason'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_repair_detail_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_detail_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_repair_detail_address, "field 'mTvAddress'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_repair_detail_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairDetailActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order.
    target.mToolbar = null;
    target.mLlProgress = null;
    target.mTvSn = null;
    target.mTvAmount = null;
    target.mTvReason = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvCancel = null;
  }
}

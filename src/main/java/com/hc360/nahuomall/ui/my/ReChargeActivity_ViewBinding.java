/*
 * Wires ReChargeActivity's ButterKnife bindings: it assigns the toolbar and amount field and
 * routes clicks on the pay and back views to onViewClicked, which tells them apart by id. The
 * listeners are DebouncingOnClickListener, so a rapid second tap is ignored and a quick double tap
 * on pay does not start two orders. unbind nulls the fields, detaches both listeners and throws if
 * called again.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ReChargeActivity_ViewBinding implements Unbinder {
  private ReChargeActivity target;

  private View viewImmediatePay;

  private View viewBack;

  public ReChargeActivity_ViewBinding(final ReChargeActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_recharge_toolbar, "field 'toolBar'", Toolbar.class);
    target.edtRechargeAmount = Utils.findRequiredViewAsType(source, R.id.act_recharge_edt_recharge_amount, "field 'edtRechargeAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_recharge_tv_immediate_pay, "method 'onViewClicked'");
    viewImmediatePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_recharge_tv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.edtRechargeAmount = null;

    // Detaching the listeners drops their hold on the activity through target.
    viewImmediatePay.setOnClickListener(null);
    viewImmediatePay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

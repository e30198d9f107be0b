/*
 * Binds WithdrawActivity to its layout with ButterKnife. The constructor fills the toolbar, the
 * balance, the five input fields and the tip text by id, and routes clicks on the submit and
 * withdraw-all views to startSubmit and withDrawAll. unbind undoes this a single time, nulling the
 * activity's fields and detaching both listeners, and throws if called again.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View submitView;

  private View allView;

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'mTvBalance'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_amount, "field 'mEtAmount'", EditText.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_withdraw_reason, "field 'mEtReason'", EditText.class);
    target.mEtWay = Utils.findRequiredViewAsType(source, R.id.et_withdraw_way, "field 'mEtWay'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_withdraw_name, "field 'mEtName'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_account, "field 'mEtAccount'", EditText.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'mTvTip'", TextView.class);
    View view;
    // The clickable views are kept in fields so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_submit, "method 'startSubmit'");
    submitView = view;
    // Debounced, so clicks that arrive before the previous one has been handled are dropped
    // instead of reaching startSubmit again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'withDrawAll'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withDrawAll();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above fail on a repeated call.
    this.target = null;

    target.mToolbar = null;
    target.mTvBalance = null;
    target.mEtAmount = null;
    target.mEtReason = null;
    target.mEtWay = null;
    target.mEtName = null;
    target.mEtAccount = null;
    target.mTvTip = null;

    submitView.setOnClickListener(null);
    submitView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}

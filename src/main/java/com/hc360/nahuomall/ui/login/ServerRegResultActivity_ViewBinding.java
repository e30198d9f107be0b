/*
 * Wires ServerRegResultActivity's result icon, title, message and two buttons into the activity's
 * fields. Taps on back-to-home, apply-again and the copy text all go to the single onViewClicked
 * handler, which tells them apart by view id. The copy view gets only a listener, with no field in
 * the activity. unbind clears the fields and all three listeners, and may be called only once.
 */
package com.hc360.nahuomall.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ServerRegResultActivity_ViewBinding implements Unbinder {
  private ServerRegResultActivity target;

  /**
   * These three hold the clickable views so unbind can remove their listeners.
   */
  private View clickCopyView;

  private View applyAgainView;

  private View backToHomeView;

  public ServerRegResultActivity_ViewBinding(final ServerRegResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.act_server_reg_result_iv_result, "field \'ivResult\'", ImageView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.act_server_reg_result_tv_result, "field \'mTvResult\'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.act_server_reg_result_tv_message, "field \'mTvMessage\'", TextView.class);
    // The description names both the field and the method, so a failed lookup's exception says
    // what needed this view.
    view = Utils.findRequiredView(source, R.id.act_server_reg_result_tv_back_to_home, "field \'ivBackToHome\' and method \'onViewClicked\'");
    target.ivBackToHome = Utils.castView(view, R.id.act_server_reg_result_tv_back_to_home, "field \'ivBackToHome\'", TextView.class);
    backToHomeView = view;
    // Passing v lets onViewClicked switch on its id; each listener also drops repeated taps that
    // arrive before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_server_reg_result_tv_apply_again, "field \'tvApplyAgain\' and method \'onViewClicked\'");
    target.tvApplyAgain = Utils.castView(view, R.id.act_server_reg_result_tv_apply_again, "field \'tvApplyAgain\'", TextView.class);
    applyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here; the activity keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.act_server_reg_result_tv_click_copy, "method \'onViewClicked\'");
    clickCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServerRegResultActivity target = this.target;
    // Clearing this.target right after this check makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.mTvResult = null;
    target.mTvMessage = null;
    target.ivBackToHome = null;
    target.tvApplyAgain = null;

    // Detaching the listeners stops the views from referencing the activity through the anonymous
    // listeners.
    backToHomeView.setOnClickListener(null);
    backToHomeView = null;
    applyAgainView.setOnClickListener(null);
    applyAgainView = null;
    clickCopyView.setOnClickListener(null);
    clickCopyView = null;
  }
}

/*
 * Binds LoginActivity's fields to views in its layout through ButterKnife and routes every click
 * it wires to the activity's single onViewClicked(View) handler, which switches on the view id.
 * The constructor needs the inflated root as source and sets eight activity fields plus five
 * listeners. unbind reverses that once, clearing the fields and listeners, and throws
 * IllegalStateException if called again.
 */
package com.hc360.nahuomall.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private LoginActivity target;

  private View viewGetVerificationCode;

  /**
   * The register and login buttons have no field on the activity; viewRegister and viewLogin exist
   * only so unbind can detach their listeners.
   */
  private View viewRegister;

  private View viewLogin;

  private View viewCleanPhone;

  private View viewCleanSmsVerificationCode;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each Utils lookup fails with the given description string if the id is absent or the view
    // has the wrong type, so every id here must be present in the layout.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.act_login_edt_phone, "field 'edtPhone'", EditText.class);
    target.edtSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.act_login_edt_sms_verification_code, "field 'edtSmsVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_login_tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.act_login_tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    viewGetVerificationCode = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the code button
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.centerInputLayout = Utils.findRequiredViewAsType(source, R.id.act_login_center_input_layout, "field 'centerInputLayout'", ConstraintLayout.class);
    target.tvUserServiceAgreement = Utils.findRequiredViewAsType(source, R.id.act_login_tv_user_service_agreement, "field 'tvUserServiceAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_login_iv_clean_phone, "field 'ivCleanPhone' and method 'onViewClicked'");
    target.ivCleanPhone = Utils.castView(view, R.id.act_login_iv_clean_phone, "field 'ivCleanPhone'", ImageView.class);
    viewCleanPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_iv_clean_sms_verification_code, "field 'ivCleanSmsVerificationCode' and method 'onViewClicked'");
    target.ivCleanSmsVerificationCode = Utils.castView(view, R.id.act_login_iv_clean_sms_verification_code, "field 'ivCleanSmsVerificationCode'", ImageView.class);
    viewCleanSmsVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names only the method because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.act_login_tv_toolbar_right_register_btn, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_tv_login_btn, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Copying target to a local and nulling the field at once means a repeated call hits this
    // throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtSmsVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.centerInputLayout = null;
    target.tvUserServiceAgreement = null;
    target.ivCleanPhone = null;
    target.ivCleanSmsVerificationCode = null;
    target.toolbar = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewCleanPhone.setOnClickListener(null);
    viewCleanPhone = null;
    viewCleanSmsVerificationCode.setOnClickListener(null);
    viewCleanSmsVerificationCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}

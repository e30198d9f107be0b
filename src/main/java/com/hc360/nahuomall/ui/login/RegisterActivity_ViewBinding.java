/*
 * Connects RegisterActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up every required id, stores the views in the activity, and sends taps on the
 * three clear icons, the code button and the register button to onViewClicked. It keeps its own
 * references to those five clickable views so unbind() can detach their listeners. unbind() also
 * nulls all the activity's view fields and may run only once.
 */
package com.hc360.nahuomall.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View getVerificationCodeView;

  private View cleanInviteCodeView;

  private View cleanPhoneView;

  private View cleanSmsVerificationCodeView;

  private View registerBtnView;

  /**
   * Each required lookup fails right away if its id is missing from source, so layout changes that
   * drop an id show up at bind time.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.act_register_edt_phone, "field 'edtPhone'", EditText.class);
    target.edtSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.act_register_edt_sms_verification_code, "field 'edtSmsVerificationCode'", EditText.class);
    target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.act_register_edt_invite_code, "field 'edtInviteCode'", EditText.class);
    // The same view serves as a field and as a click source, so it is found once and then cast to
    // TextView. The message names both uses for the error.
    view = Utils.findRequiredView(source, R.id.act_register_tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.act_register_tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    getVerificationCodeView = view;
    // All five listeners forward the clicked view itself, so onViewClicked can tell them apart by
    // id. Debouncing suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerInputLayout = Utils.findRequiredViewAsType(source, R.id.act_register_center_input_layout, "field 'centerInputLayout'", ConstraintLayout.class);
    target.tvUserServiceAgreement = Utils.findRequiredViewAsType(source, R.id.act_register_tv_user_service_agreement, "field 'tvUserServiceAgreement'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.act_register_iv_clean_phone, "field 'ivCleanPhone' and method 'onViewClicked'");
    target.ivCleanPhone = Utils.castView(view, R.id.act_register_iv_clean_phone, "field 'ivCleanPhone'", ImageView.class);
    cleanPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_iv_clean_sms_verification_code, "field 'ivCleanSmsVerificationCode' and method 'onViewClicked'");
    target.ivCleanSmsVerificationCode = Utils.castView(view, R.id.act_register_iv_clean_sms_verification_code, "field 'ivCleanSmsVerificationCode'", ImageView.class);
    cleanSmsVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_iv_clean_invite_code, "field 'ivCleanInviteCode' and method 'onViewClicked'");
    target.ivCleanInviteCode = Utils.castView(view, R.id.act_register_iv_clean_invite_code, "field 'ivCleanInviteCode'", ImageView.class);
    cleanInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.act_register_radio_group, "field 'radioGroup'", RadioGroup.class);
    // The register button has no field in the activity; it is kept only here so its listener can
    // be removed in unbind().
    view = Utils.findRequiredView(source, R.id.act_register_tv_register_btn, "method 'onViewClicked'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The target doubles as the bound flag; calling unbind() twice throws instead of running on
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtSmsVerificationCode = null;
    target.edtInviteCode = null;
    target.tvGetVerificationCode = null;
    target.centerInputLayout = null;
    target.tvUserServiceAgreement = null;
    target.toolbar = null;
    target.ivCleanPhone = null;
    target.ivCleanSmsVerificationCode = null;
    target.ivCleanInviteCode = null;
    target.radioGroup = null;

    // The anonymous listeners refer to the activity, so each one is removed before the local view
    // reference is dropped.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    cleanPhoneView.setOnClickListener(null);
    cleanPhoneView = null;
    cleanSmsVerificationCodeView.setOnClickListener(null);
    cleanSmsVerificationCodeView = null;
    cleanInviteCodeView.setOnClickListener(null);
    cleanInviteCodeView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}

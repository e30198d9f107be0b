/*
 * Connects FormAuthActivity to its layout through ButterKnife. The constructor looks up each
 * required view in source, stores it in the activity's fields, and attaches debounced click
 * listeners that forward to the activity's handlers. Six clickable views are also kept in this
 * object's own fields so unbind can detach their listeners later. unbind reverses the binding
 * once: it nulls the activity's fifteen view fields and the six listeners, and a second call
 * throws IllegalStateException.
 */
package com.hc360.nahuomall.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

/**
 * Holds the bound activity and the clickable views; target also serves as the bound flag and is
 * null once unbind has run.
 */
public class FormAuthActivity_ViewBinding implements Unbinder {
  private FormAuthActivity target;

  /**
   * The six clickable-view references exist in this class only so unbind can remove their
   * listeners; nothing else reads them.
   */
  private View viewCleanName;

  private View viewCleanFormName;

  private View viewCleanBusinessAddress;

  private View viewBusinessLicense;

  private View viewIdCardFront;

  private View viewIdCardBehind;

  /**
   * Each Utils lookup fails with the given description string if the id is absent or the view has
   * the wrong type, so the layout must contain all fifteen ids before the activity can bind.
   */
  public FormAuthActivity_ViewBinding(final FormAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.act_form_auth_edt_name, "field 'edtName'", EditText.class);
    target.edtFormName = Utils.findRequiredViewAsType(source, R.id.act_form_auth_edt_form_name, "field 'edtFormName'", EditText.class);
    target.edtBusinessAddress = Utils.findRequiredViewAsType(source, R.id.act_form_auth_edt_business_address, "field 'edtBusinessAddress'", EditText.class);
    target.tvToolBarCenterTitle = Utils.findRequiredViewAsType(source, R.id.act_form_auth_tv_toolbar_center_title, "field 'tvToolBarCenterTitle'", TextView.class);
    // The three clear icons all go to the same onViewClicked(View), so the activity has to tell
    // them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.act_form_auth_iv_clean_name, "field 'ivCleanName' and method 'onViewClicked'");
    target.ivCleanName = Utils.castView(view, R.id.act_form_auth_iv_clean_name, "field 'ivCleanName'", ImageView.class);
    viewCleanName = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_form_auth_iv_clean_form_name, "field 'ivCleanFormName' and method 'onViewClicked'");
    target.ivCleanFormName = Utils.castView(view, R.id.act_form_auth_iv_clean_form_name, "field 'ivCleanFormName'", ImageView.class);
    viewCleanFormName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_form_auth_iv_clean_business_address, "field 'ivCleanBusinessAddress' and method 'onViewClicked'");
    target.ivCleanBusinessAddress = Utils.castView(view, R.id.act_form_auth_iv_clean_business_address, "field 'ivCleanBusinessAddress'", ImageView.class);
    viewCleanBusinessAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The license image and the two ID-card images each call their own no-argument handler
    // (clickIv1, clickIv2, clickIv3), so no id check is needed for them.
    view = Utils.findRequiredView(source, R.id.act_form_auth_iv_business_license, "field 'ivBusinessLicense' and method 'clickIv1'");
    target.ivBusinessLicense = Utils.castView(view, R.id.act_form_auth_iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    viewBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIv1();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_form_auth_iv_id_card_front, "field 'mIv2' and method 'clickIv2'");
    target.mIv2 = Utils.castView(view, R.id.act_form_auth_iv_id_card_front, "field 'mIv2'", ImageView.class);
    viewIdCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIv2();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_form_auth_iv_id_card_behind, "field 'mIv3' and method 'clickIv3'");
    target.mIv3 = Utils.castView(view, R.id.act_form_auth_iv_id_card_behind, "field 'mIv3'", ImageView.class);
    viewIdCardBehind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIv3();
      }
    });
    // These four views get no listener, so unbind only nulls their fields.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.act_form_auth_tv_next, "field 'tvNext'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.act_form_auth_iv_next, "field 'ivNext'", ImageView.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.act_form_auth_tv_agreement, "field 'mTvAgreement'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.act_form_auth_tv_audit_status, "field 'tvAuditStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    FormAuthActivity target = this.target;
    // Copying target to a local and nulling the field at once means a repeated call hits this
    // throw instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.edtName = null;
    target.edtFormName = null;
    target.edtBusinessAddress = null;
    target.tvToolBarCenterTitle = null;
    target.ivCleanName = null;
    target.ivCleanFormName = null;
    target.ivCleanBusinessAddress = null;
    target.ivBusinessLicense = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.tvNext = null;
    target.ivNext = null;
    target.mTvAgreement = null;
    target.tvAuditStatus = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    viewCleanName.setOnClickListener(null);
    viewCleanName = null;
    viewCleanFormName.setOnClickListener(null);
    viewCleanFormName = null;
    viewCleanBusinessAddress.setOnClickListener(null);
    viewCleanBusinessAddress = null;
    viewBusinessLicense.setOnClickListener(null);
    viewBusinessLicense = null;
    viewIdCardFront.setOnClickListener(null);
    viewIdCardFront = null;
    viewIdCardBehind.setOnClickListener(null);
    viewIdCardBehind = null;
  }
}

/*
 * Connects the pre-apply screen's fields to views found by id in source, and routes clicks on the
 * subject-type row and the next-step button to onViewClicked. Each lookup fails with a message
 * naming the field if the view is missing or of the wrong type. The two clickable views are
 * remembered so that unbind can remove their listeners after clearing every field. A null target
 * marks the bindings as already cleared.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CompatToolbar;

public class BusinessPayPreApplyActivity_ViewBinding implements Unbinder {
  private BusinessPayPreApplyActivity target;

  /**
   * Held only so unbind can detach the listeners set in the constructor.
   */
  private View layoutSelectClickView;
  private View nextStepClickView;

  public BusinessPayPreApplyActivity_ViewBinding(final BusinessPayPreApplyActivity target, View source) {
    this.target = target;

    // Reused for both clickable views: each is found once, cast into its field, stored, and then
    // given its listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.activity_business_pay_pre_apply_toolbar, "field 'toolBar'", CompatToolbar.class);
    target.edtSubjectType = Utils.findRequiredViewAsType(source, R.id.activity_business_pay_pre_apply_edt_subject_type, "field 'edtSubjectType'", EditText.class);
    target.ivUpOrDownArrow = Utils.findRequiredViewAsType(source, R.id.activity_business_pay_pre_apply_iv_up_or_down_arrow, "field 'ivUpOrDownArrow'", ImageView.class);
    target.layoutSubjectType = Utils.findRequiredViewAsType(source, R.id.activity_business_pay_pre_apply_layout_subject_type, "field 'layoutSubjectType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_business_pay_pre_apply_layout_select_subject_type, "field 'layoutSelectSubjectType' and method 'onViewClicked'");
    target.layoutSelectSubjectType = Utils.castView(view, R.id.activity_business_pay_pre_apply_layout_select_subject_type, "field 'layoutSelectSubjectType'", LinearLayout.class);
    layoutSelectClickView = view;
    // A debouncing listener keeps rapid repeat taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.edtRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.activity_business_pay_pre_apply_edt_registration_number, "field 'edtRegistrationNumber'", EditText.class);
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.activity_business_pay_pre_apply_edt_company_name, "field 'edtCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_business_pay_pre_apply_tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.activity_business_pay_pre_apply_tv_next_step, "field 'tvNextStep'", TextView.class);
    nextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_business_pay_pre_apply_progressBar, "field 'progressBar'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessPayPreApplyActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.edtSubjectType = null;
    target.ivUpOrDownArrow = null;
    target.layoutSubjectType = null;
    target.layoutSelectSubjectType = null;
    target.edtRegistrationNumber = null;
    target.edtCompanyName = null;
    target.tvNextStep = null;
    target.progressBar = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    layoutSelectClickView.setOnClickListener(null);
    layoutSelectClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;
  }
}

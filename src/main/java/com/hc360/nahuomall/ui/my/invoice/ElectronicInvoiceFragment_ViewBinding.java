/*
 * Binds the electronic-invoice fragment's views. The constructor looks up seventeen views in the
 * given root by resource id and stores each in a field of the fragment. It attaches a debounced
 * click listener to seven of them, and every one of those calls the fragment's single
 * onViewClicked(View) with the clicked view, so the fragment tells the seven apart by that view.
 * unbind() undoes all of this: it clears the fragment's fields and detaches the listeners, and it
 * may run only once.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ElectronicInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null, which is how a second unbind() is detected.
   */
  private ElectronicInvoiceFragment target;

  // Views with click listeners, kept so unbind() can detach them
  private View viewTvPersonal;

  private View viewTvForm;

  private View viewLayoutInvoiceTitle;

  private View viewTvExpandFillIn;

  private View viewCbDefaultInvoiceTitle;

  private View viewTvSubmitBtn;

  private View viewIvCleanEmail;

  public ElectronicInvoiceFragment_ViewBinding(final ElectronicInvoiceFragment target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and reused for both the field and the listener.
    // findRequiredView throws IllegalStateException if source has no view with this id, and the
    // quoted description names the field in that message. A layout missing any of these ids
    // therefore fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.fragment_electronic_invoice_tv_personal, "field 'tvPersonal' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so changing the widget type in the
    // layout is caught when binding rather than at first use.
    target.tvPersonal = Utils.castView(view, R.id.fragment_electronic_invoice_tv_personal, "field 'tvPersonal'", TextView.class);
    viewTvPersonal = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_electronic_invoice_tv_form, "field 'tvForm' and method 'onViewClicked'");
    target.tvForm = Utils.castView(view, R.id.fragment_electronic_invoice_tv_form, "field 'tvForm'", TextView.class);
    viewTvForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no listener use findRequiredViewAsType, which does the lookup and type check in
    // one call, so no extra field is kept for them.
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_invoice_tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_electronic_invoice_layout_invoice_title, "field 'layoutInvoiceTitle' and method 'onViewClicked'");
    target.layoutInvoiceTitle = Utils.castView(view, R.id.fragment_electronic_invoice_layout_invoice_title, "field 'layoutInvoiceTitle'", LinearLayout.class);
    viewLayoutInvoiceTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtTaxpayerRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_invoice_edt_taxpayer_registration_number, "field 'edtTaxpayerRegistrationNumber'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_invoice_edt_email, "field 'edtEmail'", EditText.class);
    target.edtDepositBank = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_invoice_edt_deposit_bank, "field 'edtDepositBank'", EditText.class);
    target.edtBankAccount = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_invoice_edt_bank_account, "field 'edtBankAccount'", EditText.class);
    target.edtFormAddress = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_invoice_edt_form_address, "field 'edtFormAddress'", EditText.class);
    target.edtFormPhone = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_invoice_edt_form_phone, "field 'edtFormPhone'", EditText.class);
    target.layoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_invoice_layout_more_info, "field 'layoutMoreInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_electronic_invoice_tv_expand_fill_in, "field 'tvExpandFillIn' and method 'onViewClicked'");
    target.tvExpandFillIn = Utils.castView(view, R.id.fragment_electronic_invoice_tv_expand_fill_in, "field 'tvExpandFillIn'", TextView.class);
    viewTvExpandFillIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_electronic_invoice_checkbox_default_invoice_title, "field 'cbDefaultInvoiceTitle' and method 'onViewClicked'");
    // Only a click listener is attached to the checkbox, not a checked-change listener, so
    // onViewClicked sees user taps while programmatic setChecked calls never reach it.
    target.cbDefaultInvoiceTitle = Utils.castView(view, R.id.fragment_electronic_invoice_checkbox_default_invoice_title, "field 'cbDefaultInvoiceTitle'", CheckBox.class);
    viewCbDefaultInvoiceTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_electronic_invoice_tv_submit_btn, "field 'tvSubmitBtn' and method 'onViewClicked'");
    target.tvSubmitBtn = Utils.castView(view, R.id.fragment_electronic_invoice_tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    viewTvSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTaxpayerRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_invoice_layout_taxpayer_registration_number, "field 'layoutTaxpayerRegistrationNumber'", LinearLayout.class);
    target.layoutMoreInfoRoot = Utils.findRequiredViewAsType(source, R.id.fragment_electronic_invoice_layout_more_info_root, "field 'layoutMoreInfoRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_electronic_invoice_iv_clean_email, "field 'ivCleanEmail' and method 'onViewClicked'");
    target.ivCleanEmail = Utils.castView(view, R.id.fragment_electronic_invoice_iv_clean_email, "field 'ivCleanEmail'", ImageView.class);
    viewIvCleanEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicInvoiceFragment target = this.target;
    // Reading and then clearing target first makes any second unbind() fail with this exception
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views of a destroyed hierarchy; any
    // fragment code that runs after unbind() will find them null.
    target.tvPersonal = null;
    target.tvForm = null;
    target.tvInvoiceTitle = null;
    target.layoutInvoiceTitle = null;
    target.edtTaxpayerRegistrationNumber = null;
    target.edtEmail = null;
    target.edtDepositBank = null;
    target.edtBankAccount = null;
    target.edtFormAddress = null;
    target.edtFormPhone = null;
    target.layoutMoreInfo = null;
    target.tvExpandFillIn = null;
    target.cbDefaultInvoiceTitle = null;
    target.tvSubmitBtn = null;
    target.layoutTaxpayerRegistrationNumber = null;
    target.layoutMoreInfoRoot = null;
    target.ivCleanEmail = null;

    // The anonymous listeners capture the fragment, so removing them breaks each view's reference
    // back to it. These fields are never null here, because the constructor either sets all seven
    // or throws.
    viewTvPersonal.setOnClickListener(null);
    viewTvPersonal = null;
    viewTvForm.setOnClickListener(null);
    viewTvForm = null;
    viewLayoutInvoiceTitle.setOnClickListener(null);
    viewLayoutInvoiceTitle = null;
    viewTvExpandFillIn.setOnClickListener(null);
    viewTvExpandFillIn = null;
    viewCbDefaultInvoiceTitle.setOnClickListener(null);
    viewCbDefaultInvoiceTitle = null;
    viewTvSubmitBtn.setOnClickListener(null);
    viewTvSubmitBtn = null;
    viewIvCleanEmail.setOnClickListener(null);
    viewIvCleanEmail = null;
  }
}

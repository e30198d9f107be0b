/*
 * Looks up every widget of the invoice-title editing screen in a root view, stores each one in a
 * field of the activity, and sends clicks on eleven of them to the activity's single onViewClicked
 * method. The constructor does all the lookups and listener wiring at once, so the layout must
 * already be inflated into source when it runs. The matching unbind call reverses it: it nulls the
 * activity's fields, detaches the listeners and forgets the activity. It must be called at most
 * once.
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
import com.hc360.nahuomall.ui.custom.CompatToolbar;

/**
 * Keeps the binding state for one activity instance, so a new binding is needed each time that
 * activity binds its layout.
 */
public class EditInvoiceTitleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. The null check in unbind uses it to tell whether
   * the bindings were already released.
   */
  private EditInvoiceTitleActivity target;

  /**
   * Each of these view fields keeps a clickable widget only so that unbind can remove its listener
   * later. The activity's own field for that widget is nulled independently.
   */
  private View personalView;

  private View formView;

  private View expandFillInView;

  private View defaultInvoiceTitleView;

  private View submitBtnView;

  private View cleanInvoiceTitleView;

  private View cleanTaxpayerRegistrationNumberView;

  private View cleanDepositBankView;

  private View cleanBankAccountView;

  private View cleanFormAddressView;

  private View cleanFormPhoneView;

  /**
   * Widgets are looked up in source by resource id. Each description string is the text used in
   * the error if the id is missing or the view has the wrong class. Every lookup here is required,
   * so a layout without any one of these ids fails during construction.
   */
  public EditInvoiceTitleActivity_ViewBinding(final EditInvoiceTitleActivity target, View source) {
    this.target = target;

    View view;
    // Display-only widgets are found and cast in one step. Widgets that also get a click listener
    // are instead found first and cast afterwards, so the raw view can be kept for unbind.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.activity_edit_invoice_title_tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.activity_edit_invoice_title_toolbar, "field 'toolBar'", CompatToolbar.class);
    // Uses a two-step lookup because the same view fills the tvPersonal field and also receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.activity_edit_invoice_title_tv_personal, "field 'tvPersonal' and method 'onViewClicked'");
    target.tvPersonal = Utils.castView(view, R.id.activity_edit_invoice_title_tv_personal, "field 'tvPersonal'", TextView.class);
    personalView = view;
    // A debouncing listener ignores a second click that comes in before the first is finished, so
    // a fast double tap causes one call. Every clickable widget sends the clicked view to the same
    // onViewClicked method, which can tell the sources apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_invoice_title_tv_form, "field 'tvForm' and method 'onViewClicked'");
    target.tvForm = Utils.castView(view, R.id.activity_edit_invoice_title_tv_form, "field 'tvForm'", TextView.class);
    formView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These input fields and layout containers get no listener, so only the activity fields point
    // to them. Because of that, unbind only nulls them and never detaches anything from them.
    target.edtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.activity_edit_invoice_title_edt_invoice_title, "field 'edtInvoiceTitle'", EditText.class);
    target.edtTaxpayerRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.activity_edit_invoice_title_edt_taxpayer_registration_number, "field 'edtTaxpayerRegistrationNumber'", EditText.class);
    target.layoutTaxpayerRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.activity_edit_invoice_title_layout_taxpayer_registration_number, "field 'layoutTaxpayerRegistrationNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_invoice_title_tv_expand_fill_in, "field 'tvExpandFillIn' and method 'onViewClicked'");
    target.tvExpandFillIn = Utils.castView(view, R.id.activity_edit_invoice_title_tv_expand_fill_in, "field 'tvExpandFillIn'", TextView.class);
    expandFillInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtDepositBank = Utils.findRequiredViewAsType(source, R.id.activity_edit_invoice_title_edt_deposit_bank, "field 'edtDepositBank'", EditText.class);
    target.edtBankAccount = Utils.findRequiredViewAsType(source, R.id.activity_edit_invoice_title_edt_bank_account, "field 'edtBankAccount'", EditText.class);
    target.edtFormAddress = Utils.findRequiredViewAsType(source, R.id.activity_edit_invoice_title_edt_form_address, "field 'edtFormAddress'", EditText.class);
    target.edtFormPhone = Utils.findRequiredViewAsType(source, R.id.activity_edit_invoice_title_edt_form_phone, "field 'edtFormPhone'", EditText.class);
    target.layoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.activity_edit_invoice_title_layout_more_info, "field 'layoutMoreInfo'", LinearLayout.class);
    target.layoutMoreInfoRoot = Utils.findRequiredViewAsType(source, R.id.activity_edit_invoice_title_layout_more_info_root, "field 'layoutMoreInfoRoot'", LinearLayout.class);
    // The checkbox click goes through the same handler as the text buttons. The click listener
    // runs alongside the checkbox's own check toggling and does not replace it.
    view = Utils.findRequiredView(source, R.id.activity_edit_invoice_title_checkbox_default_invoice_title, "field 'cbDefaultInvoiceTitle' and method 'onViewClicked'");
    target.cbDefaultInvoiceTitle = Utils.castView(view, R.id.activity_edit_invoice_title_checkbox_default_invoice_title, "field 'cbDefaultInvoiceTitle'", CheckBox.class);
    defaultInvoiceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button follows the same pattern: it is cast to TextView and stored for listener
    // removal in unbind.
    view = Utils.findRequiredView(source, R.id.activity_edit_invoice_title_tv_submit_btn, "field 'tvSubmitBtn' and method 'onViewClicked'");
    target.tvSubmitBtn = Utils.castView(view, R.id.activity_edit_invoice_title_tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the six clear icons, from here to the end of the constructor, is cast to ImageView
    // and wired to onViewClicked just like the buttons above it.
    view = Utils.findRequiredView(source, R.id.activity_edit_invoice_title_iv_clean_invoice_title, "field 'ivCleanInvoiceTitle' and method 'onViewClicked'");
    target.ivCleanInvoiceTitle = Utils.castView(view, R.id.activity_edit_invoice_title_iv_clean_invoice_title, "field 'ivCleanInvoiceTitle'", ImageView.class);
    cleanInvoiceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_invoice_title_iv_clean_taxpayer_registration_number, "field 'ivCleanTaxpayerRegistrationNumber' and method 'onViewClicked'");
    target.ivCleanTaxpayerRegistrationNumber = Utils.castView(view, R.id.activity_edit_invoice_title_iv_clean_taxpayer_registration_number, "field 'ivCleanTaxpayerRegistrationNumber'", ImageView.class);
    cleanTaxpayerRegistrationNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_invoice_title_iv_clean_deposit_bank, "field 'ivCleanDepositBank' and method 'onViewClicked'");
    target.ivCleanDepositBank = Utils.castView(view, R.id.activity_edit_invoice_title_iv_clean_deposit_bank, "field 'ivCleanDepositBank'", ImageView.class);
    cleanDepositBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_invoice_title_iv_clean_bank_account, "field 'ivCleanBankAccount' and method 'onViewClicked'");
    target.ivCleanBankAccount = Utils.castView(view, R.id.activity_edit_invoice_title_iv_clean_bank_account, "field 'ivCleanBankAccount'", ImageView.class);
    cleanBankAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_invoice_title_iv_clean_form_address, "field 'ivCleanFormAddress' and method 'onViewClicked'");
    target.ivCleanFormAddress = Utils.castView(view, R.id.activity_edit_invoice_title_iv_clean_form_address, "field 'ivCleanFormAddress'", ImageView.class);
    cleanFormAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_invoice_title_iv_clean_form_phone, "field 'ivCleanFormPhone' and method 'onViewClicked'");
    target.ivCleanFormPhone = Utils.castView(view, R.id.activity_edit_invoice_title_iv_clean_form_phone, "field 'ivCleanFormPhone'", ImageView.class);
    cleanFormPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up, in three steps: forget the activity, null its
   * widget fields, then detach the listeners. A second call reaches the null check and throws.
   */
  @Override
  public void unbind() {
    EditInvoiceTitleActivity target = this.target;
    // The activity reference is read into a local and checked before anything is changed. A
    // repeated unbind therefore fails here at once, without touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means any later unbind call, even one made
    // while this one is still running, sees null and throws.
    this.target = null;

    // Nulls all twenty-two widget fields that the constructor filled in on the activity, so the
    // activity no longer holds views from this layout.
    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.tvPersonal = null;
    target.tvForm = null;
    target.edtInvoiceTitle = null;
    target.edtTaxpayerRegistrationNumber = null;
    target.layoutTaxpayerRegistrationNumber = null;
    target.tvExpandFillIn = null;
    target.edtDepositBank = null;
    target.edtBankAccount = null;
    target.edtFormAddress = null;
    target.edtFormPhone = null;
    target.layoutMoreInfo = null;
    target.layoutMoreInfoRoot = null;
    target.cbDefaultInvoiceTitle = null;
    target.tvSubmitBtn = null;
    target.ivCleanInvoiceTitle = null;
    target.ivCleanTaxpayerRegistrationNumber = null;
    target.ivCleanDepositBank = null;
    target.ivCleanBankAccount = null;
    target.ivCleanFormAddress = null;
    target.ivCleanFormPhone = null;

    // Each anonymous listener captured the activity through the final constructor parameter.
    // Detaching the listeners means a view that outlives the activity no longer holds a path back
    // to it. The saved view fields are nulled right after being used, so this part also cannot run
    // twice.
    personalView.setOnClickListener(null);
    personalView = null;
    formView.setOnClickListener(null);
    formView = null;
    expandFillInView.setOnClickListener(null);
    expandFillInView = null;
    defaultInvoiceTitleView.setOnClickListener(null);
    defaultInvoiceTitleView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    cleanInvoiceTitleView.setOnClickListener(null);
    cleanInvoiceTitleView = null;
    cleanTaxpayerRegistrationNumberView.setOnClickListener(null);
    cleanTaxpayerRegistrationNumberView = null;
    cleanDepositBankView.setOnClickListener(null);
    cleanDepositBankView = null;
    cleanBankAccountView.setOnClickListener(null);
    cleanBankAccountView = null;
    cleanFormAddressView.setOnClickListener(null);
    cleanFormAddressView = null;
    cleanFormPhoneView.setOnClickListener(null);
    cleanFormPhoneView = null;
  }
}

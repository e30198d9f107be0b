/*
 * Connects the paper-invoice form's layout to a PaperInvoiceFragment using ButterKnife. The
 * constructor looks up each view in the inflated source by resource id, assigns it to a field of
 * the fragment, and gives twelve views a click listener that calls the fragment's single
 * onViewClicked handler. unbind reverses this: it clears the fragment's view fields, detaches
 * those listeners and drops every reference it kept. A binding is meant to be built once per
 * inflated view and unbound once, after which it cannot be reused.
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

/**
 * Implements ButterKnife's Unbinder so the fragment can hold this object and release all view
 * references with one unbind call when its view is torn down.
 */
public class PaperInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound-state flag: non-null from construction until unbind, then null, which is
   * how a second unbind call is detected.
   */
  private PaperInvoiceFragment target;

  /**
   * Each of these twelve fields keeps the raw view that received a click listener, because unbind
   * nulls the fragment's typed fields before it detaches the listeners and so needs its own
   * references.
   */
  private View vatCommonInvoiceView;

  private View vatSpecialInvoiceView;

  private View personalView;

  private View formView;

  private View invoiceTitleLayoutView;

  private View contactAddressLayoutView;

  private View expandFillInView;

  private View defaultInvoiceTitleView;

  private View submitBtnView;

  private View cleanContactView;

  private View cleanContactPhoneView;

  private View cleanDetailAddressView;

  /**
   * Every lookup is required, so a layout missing any listed id or holding a view of the wrong
   * class makes construction throw instead of leaving a null field. Work done before the failing
   * lookup stays on the fragment.
   */
  public PaperInvoiceFragment_ViewBinding(final PaperInvoiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns the plain View and throws when the id is absent. The description
    // string only feeds that error message. castView then checks the class separately, so the same
    // View can be both cast into the field and stored for listener cleanup.
    view = Utils.findRequiredView(source, R.id.fragment_paper_invoice_tv_vat_common_invoice, "field 'tvVatCommonInvoice' and method 'onViewClicked'");
    target.tvVatCommonInvoice = Utils.castView(view, R.id.fragment_paper_invoice_tv_vat_common_invoice, "field 'tvVatCommonInvoice'", TextView.class);
    vatCommonInvoiceView = view;
    // A DebouncingOnClickListener passes a click to doClick and ignores further clicks that arrive
    // before its reset runs on the next main-thread pass. That window is shared by all such
    // listeners, so two quick taps on different views here produce only one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All clickable views share this one handler, so the fragment has to tell them apart, for
        // example by the clicked view's id. A new clickable view must also be handled there.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_paper_invoice_tv_vat_special_invoice, "field 'tvVatSpecialInvoice' and method 'onViewClicked'");
    target.tvVatSpecialInvoice = Utils.castView(view, R.id.fragment_paper_invoice_tv_vat_special_invoice, "field 'tvVatSpecialInvoice'", TextView.class);
    vatSpecialInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_paper_invoice_tv_personal, "field 'tvPersonal' and method 'onViewClicked'");
    target.tvPersonal = Utils.castView(view, R.id.fragment_paper_invoice_tv_personal, "field 'tvPersonal'", TextView.class);
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_paper_invoice_tv_form, "field 'tvForm' and method 'onViewClicked'");
    target.tvForm = Utils.castView(view, R.id.fragment_paper_invoice_tv_form, "field 'tvForm'", TextView.class);
    formView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that only need a typed field and no listener use findRequiredViewAsType, which does
    // the lookup and the class check in one call.
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    // The whole LinearLayout row is the click target rather than the title TextView inside it, so
    // a tap anywhere on the row reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.fragment_paper_invoice_layout_invoice_title, "field 'layoutInvoiceTitle' and method 'onViewClicked'");
    target.layoutInvoiceTitle = Utils.castView(view, R.id.fragment_paper_invoice_layout_invoice_title, "field 'layoutInvoiceTitle'", LinearLayout.class);
    invoiceTitleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtTaxpayerRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_edt_taxpayer_registration_number, "field 'edtTaxpayerRegistrationNumber'", EditText.class);
    target.layoutTaxpayerRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_layout_taxpayer_registration_number, "field 'layoutTaxpayerRegistrationNumber'", LinearLayout.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_edt_contact, "field 'edtContact'", EditText.class);
    target.edtContactPhone = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_edt_contact_phone, "field 'edtContactPhone'", EditText.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_tv_contact_address, "field 'tvContactAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_paper_invoice_layout_contact_address, "field 'layoutContactAddress' and method 'onViewClicked'");
    target.layoutContactAddress = Utils.castView(view, R.id.fragment_paper_invoice_layout_contact_address, "field 'layoutContactAddress'", LinearLayout.class);
    contactAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtDetailAddress = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_edt_detail_address, "field 'edtDetailAddress'", EditText.class);
    target.layoutCheckTakerRoot = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_layout_check_taker_root, "field 'layoutCheckTakerRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_paper_invoice_tv_expand_fill_in, "field 'tvExpandFillIn' and method 'onViewClicked'");
    target.tvExpandFillIn = Utils.castView(view, R.id.fragment_paper_invoice_tv_expand_fill_in, "field 'tvExpandFillIn'", TextView.class);
    expandFillInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each bank and form field comes as a pair: an asterisk TextView and its EditText. This lets
    // the fragment mark a field as required or optional on its own, without touching the input.
    target.tvAsteriskDepositBank = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_tv_asterisk_deposit_bank, "field 'tvAsteriskDepositBank'", TextView.class);
    target.edtDepositBank = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_edt_deposit_bank, "field 'edtDepositBank'", EditText.class);
    target.tvAsteriskBankAccount = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_tv_asterisk_bank_account, "field 'tvAsteriskBankAccount'", TextView.class);
    target.edtBankAccount = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_edt_bank_account, "field 'edtBankAccount'", EditText.class);
    target.tvAsteriskFormAddress = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_tv_asterisk_form_address, "field 'tvAsteriskFormAddress'", TextView.class);
    target.edtFormAddress = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_edt_form_address, "field 'edtFormAddress'", EditText.class);
    target.tvAsteriskFormPhone = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_tv_asterisk_form_phone, "field 'tvAsteriskFormPhone'", TextView.class);
    target.edtFormPhone = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_edt_form_phone, "field 'edtFormPhone'", EditText.class);
    target.layoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_layout_more_info, "field 'layoutMoreInfo'", LinearLayout.class);
    target.layoutMoreInfoRoot = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_layout_more_info_root, "field 'layoutMoreInfoRoot'", LinearLayout.class);
    // The CheckBox gets a click listener instead of a checked-change listener. By the time
    // onViewClicked runs, the box has already toggled, so the handler reads the new checked state.
    // A setChecked call from code does not reach the handler.
    view = Utils.findRequiredView(source, R.id.fragment_paper_invoice_checkbox_default_invoice_title, "field 'cbDefaultInvoiceTitle' and method 'onViewClicked'");
    target.cbDefaultInvoiceTitle = Utils.castView(view, R.id.fragment_paper_invoice_checkbox_default_invoice_title, "field 'cbDefaultInvoiceTitle'", CheckBox.class);
    defaultInvoiceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Because the click is debounced, a second tap on submit within the same window is not passed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fragment_paper_invoice_tv_submit_btn, "field 'tvSubmitBtn' and method 'onViewClicked'");
    target.tvSubmitBtn = Utils.castView(view, R.id.fragment_paper_invoice_tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFormRightEmptyView = Utils.findRequiredViewAsType(source, R.id.fragment_paper_invoice_tv_form_right_empty_view, "field 'tvFormRightEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_paper_invoice_iv_clean_contact, "field 'ivCleanContact' and method 'onViewClicked'");
    target.ivCleanContact = Utils.castView(view, R.id.fragment_paper_invoice_iv_clean_contact, "field 'ivCleanContact'", ImageView.class);
    cleanContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_paper_invoice_iv_clean_contact_phone, "field 'ivCleanContactPhone' and method 'onViewClicked'");
    target.ivCleanContactPhone = Utils.castView(view, R.id.fragment_paper_invoice_iv_clean_contact_phone, "field 'ivCleanContactPhone'", ImageView.class);
    cleanContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_paper_invoice_iv_clean_detail_address, "field 'ivCleanDetailAddress' and method 'onViewClicked'");
    target.ivCleanDetailAddress = Utils.castView(view, R.id.fragment_paper_invoice_iv_clean_detail_address, "field 'ivCleanDetailAddress'", ImageView.class);
    cleanDetailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must run at most once. It should run when the fragment's view is destroyed, so the fragment
   * stops holding views of a layout that no longer exists.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the fragment after this binding is marked unbound.
    PaperInvoiceFragment target = this.target;
    // A second call finds target already null and throws. Callers must not unbind twice, for
    // example once from each of two lifecycle callbacks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the flag before any other work, so even if a later step throws, the binding still
    // counts as unbound.
    this.target = null;

    // Nulls every view field that the constructor set on the fragment, so the fragment no longer
    // holds the old layout. Code in the fragment that touches these fields after unbind sees null.
    target.tvVatCommonInvoice = null;
    target.tvVatSpecialInvoice = null;
    target.tvPersonal = null;
    target.tvForm = null;
    target.tvInvoiceTitle = null;
    target.layoutInvoiceTitle = null;
    target.edtTaxpayerRegistrationNumber = null;
    target.layoutTaxpayerRegistrationNumber = null;
    target.edtContact = null;
    target.edtContactPhone = null;
    target.tvContactAddress = null;
    target.layoutContactAddress = null;
    target.edtDetailAddress = null;
    target.layoutCheckTakerRoot = null;
    target.tvExpandFillIn = null;
    target.tvAsteriskDepositBank = null;
    target.edtDepositBank = null;
    target.tvAsteriskBankAccount = null;
    target.edtBankAccount = null;
    target.tvAsteriskFormAddress = null;
    target.edtFormAddress = null;
    target.tvAsteriskFormPhone = null;
    target.edtFormPhone = null;
    target.layoutMoreInfo = null;
    target.layoutMoreInfoRoot = null;
    target.cbDefaultInvoiceTitle = null;
    target.tvSubmitBtn = null;
    target.tvFormRightEmptyView = null;
    target.ivCleanContact = null;
    target.ivCleanContactPhone = null;
    target.ivCleanDetailAddress = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captured the fragment as target. Without it, a surviving view would keep the fragment
    // reachable and could still send clicks to it.
    vatCommonInvoiceView.setOnClickListener(null);
    vatCommonInvoiceView = null;
    vatSpecialInvoiceView.setOnClickListener(null);
    vatSpecialInvoiceView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    formView.setOnClickListener(null);
    formView = null;
    invoiceTitleLayoutView.setOnClickListener(null);
    invoiceTitleLayoutView = null;
    contactAddressLayoutView.setOnClickListener(null);
    contactAddressLayoutView = null;
    expandFillInView.setOnClickListener(null);
    expandFillInView = null;
    defaultInvoiceTitleView.setOnClickListener(null);
    defaultInvoiceTitleView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    cleanContactView.setOnClickListener(null);
    cleanContactView = null;
    cleanContactPhoneView.setOnClickListener(null);
    cleanContactPhoneView = null;
    cleanDetailAddressView.setOnClickListener(null);
    cleanDetailAddressView = null;
  }
}

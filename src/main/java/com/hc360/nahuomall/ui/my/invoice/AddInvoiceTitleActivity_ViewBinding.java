/*
 * Connects AddInvoiceTitleActivity to its layout: the constructor finds each view by id in the
 * source view, stores it in the activity's field, and gives the 11 clickable views a debouncing
 * listener that calls onViewClicked. Each clickable view is also kept in a private field so unbind
 * can later remove its listener. unbind clears the activity's view fields and detaches those
 * listeners, and it may run only once.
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

public class AddInvoiceTitleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AddInvoiceTitleActivity target;

    /**
     * Only the clickable views are kept, since those are the ones that still hold listeners
     * pointing back at the activity.
     */
    private View viewPersonal;
    private View viewForm;
    private View viewExpandFillIn;
    private View viewDefaultInvoiceTitle;
    private View viewSubmitBtn;
    private View viewCleanInvoiceTitle;
    private View viewCleanTaxpayerRegistrationNumber;
    private View viewCleanDepositBank;
    private View viewCleanBankAccount;
    private View viewCleanFormAddress;
    private View viewCleanFormPhone;

    /**
     * Runs all lookups in one pass, so when it returns every view field on the activity is set.
     */
    public AddInvoiceTitleActivity_ViewBinding(final AddInvoiceTitleActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used in the error message if the id is missing or the view has
        // another type.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_invoice_title_tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.activity_add_invoice_title_toolbar, "field 'toolBar'", CompatToolbar.class);
        // Clickable views are found first as plain View and then cast, so a single lookup serves
        // both the field and the listener.
        view = Utils.findRequiredView(source, R.id.activity_add_invoice_title_tv_personal, "field 'tvPersonal' and method 'onViewClicked'");
        target.tvPersonal = Utils.castView(view, R.id.activity_add_invoice_title_tv_personal, "field 'tvPersonal'", TextView.class);
        viewPersonal = view;
        // The debouncing listener drops rapid repeat taps, so one double tap on submit does not
        // start two checks or two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same field-plus-listener pattern as tvPersonal, for the special-type tab.
        view = Utils.findRequiredView(source, R.id.activity_add_invoice_title_tv_form, "field 'tvForm' and method 'onViewClicked'");
        target.tvForm = Utils.castView(view, R.id.activity_add_invoice_title_tv_form, "field 'tvForm'", TextView.class);
        viewForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are not clickable are only assigned, with no listener and no saved reference.
        target.edtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_invoice_title_edt_invoice_title, "field 'edtInvoiceTitle'", EditText.class);
        target.layoutInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_invoice_title_layout_invoice_title, "field 'layoutInvoiceTitle'", LinearLayout.class);
        target.edtTaxpayerRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.activity_add_invoice_title_edt_taxpayer_registration_number, "field 'edtTaxpayerRegistrationNumber'", EditText.class);
        target.layoutTaxpayerRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.activity_add_invoice_title_layout_taxpayer_registration_number, "field 'layoutTaxpayerRegistrationNumber'", LinearLayout.class);
        // The expand row gets a listener so it can toggle the extra section through onViewClicked.
        view = Utils.findRequiredView(source, R.id.activity_add_invoice_title_tv_expand_fill_in, "field 'tvExpandFillIn' and method 'onViewClicked'");
        target.tvExpandFillIn = Utils.castView(view, R.id.activity_add_invoice_title_tv_expand_fill_in, "field 'tvExpandFillIn'", TextView.class);
        viewExpandFillIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtDepositBank = Utils.findRequiredViewAsType(source, R.id.activity_add_invoice_title_edt_deposit_bank, "field 'edtDepositBank'", EditText.class);
        target.edtBankAccount = Utils.findRequiredViewAsType(source, R.id.activity_add_invoice_title_edt_bank_account, "field 'edtBankAccount'", EditText.class);
        target.edtFormAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_invoice_title_edt_form_address, "field 'edtFormAddress'", EditText.class);
        target.edtFormPhone = Utils.findRequiredViewAsType(source, R.id.activity_add_invoice_title_edt_form_phone, "field 'edtFormPhone'", EditText.class);
        target.layoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.activity_add_invoice_title_layout_more_info, "field 'layoutMoreInfo'", LinearLayout.class);
        target.layoutMoreInfoRoot = Utils.findRequiredViewAsType(source, R.id.activity_add_invoice_title_layout_more_info_root, "field 'layoutMoreInfoRoot'", LinearLayout.class);
        // The checkbox keeps its own toggle; this listener only lets the activity read the new
        // checked state afterwards.
        view = Utils.findRequiredView(source, R.id.activity_add_invoice_title_checkbox_default_invoice_title, "field 'cbDefaultInvoiceTitle' and method 'onViewClicked'");
        target.cbDefaultInvoiceTitle = Utils.castView(view, R.id.activity_add_invoice_title_checkbox_default_invoice_title, "field 'cbDefaultInvoiceTitle'", CheckBox.class);
        viewDefaultInvoiceTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Submit button; all checks and the network call start from this listener.
        view = Utils.findRequiredView(source, R.id.activity_add_invoice_title_tv_submit_btn, "field 'tvSubmitBtn' and method 'onViewClicked'");
        target.tvSubmitBtn = Utils.castView(view, R.id.activity_add_invoice_title_tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
        viewSubmitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each of the six clear icons is wired the same way, each one emptying only its own
        // EditText.
        view = Utils.findRequiredView(source, R.id.activity_add_invoice_title_iv_clean_invoice_title, "field 'ivCleanInvoiceTitle' and method 'onViewClicked'");
        target.ivCleanInvoiceTitle = Utils.castView(view, R.id.activity_add_invoice_title_iv_clean_invoice_title, "field 'ivCleanInvoiceTitle'", ImageView.class);
        viewCleanInvoiceTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_add_invoice_title_iv_clean_taxpayer_registration_number, "field 'ivCleanTaxpayerRegistrationNumber' and method 'onViewClicked'");
        target.ivCleanTaxpayerRegistrationNumber = Utils.castView(view, R.id.activity_add_invoice_title_iv_clean_taxpayer_registration_number, "field 'ivCleanTaxpayerRegistrationNumber'", ImageView.class);
        viewCleanTaxpayerRegistrationNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_add_invoice_title_iv_clean_deposit_bank, "field 'ivCleanDepositBank' and method 'onViewClicked'");
        target.ivCleanDepositBank = Utils.castView(view, R.id.activity_add_invoice_title_iv_clean_deposit_bank, "field 'ivCleanDepositBank'", ImageView.class);
        viewCleanDepositBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_add_invoice_title_iv_clean_bank_account, "field 'ivCleanBankAccount' and method 'onViewClicked'");
        target.ivCleanBankAccount = Utils.castView(view, R.id.activity_add_invoice_title_iv_clean_bank_account, "field 'ivCleanBankAccount'", ImageView.class);
        viewCleanBankAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_add_invoice_title_iv_clean_form_address, "field 'ivCleanFormAddress' and method 'onViewClicked'");
        target.ivCleanFormAddress = Utils.castView(view, R.id.activity_add_invoice_title_iv_clean_form_address, "field 'ivCleanFormAddress'", ImageView.class);
        viewCleanFormAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_add_invoice_title_iv_clean_form_phone, "field 'ivCleanFormPhone' and method 'onViewClicked'");
        target.ivCleanFormPhone = Utils.castView(view, R.id.activity_add_invoice_title_iv_clean_form_phone, "field 'ivCleanFormPhone'", ImageView.class);
        viewCleanFormPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled before any cleanup, so a second
        // call fails at the check instead of clearing again.
        AddInvoiceTitleActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set back to null so the activity holds no views after unbinding; any
        // use of them after this would throw NullPointerException.
        target.tvToolbarTitle = null;
        target.toolBar = null;
        target.tvPersonal = null;
        target.tvForm = null;
        target.edtInvoiceTitle = null;
        target.layoutInvoiceTitle = null;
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

        // Listeners are removed from the saved views so they no longer call into the activity,
        // then the references are dropped.
        viewPersonal.setOnClickListener(null);
        viewPersonal = null;
        viewForm.setOnClickListener(null);
        viewForm = null;
        viewExpandFillIn.setOnClickListener(null);
        viewExpandFillIn = null;
        viewDefaultInvoiceTitle.setOnClickListener(null);
        viewDefaultInvoiceTitle = null;
        viewSubmitBtn.setOnClickListener(null);
        viewSubmitBtn = null;
        viewCleanInvoiceTitle.setOnClickListener(null);
        viewCleanInvoiceTitle = null;
        viewCleanTaxpayerRegistrationNumber.setOnClickListener(null);
        viewCleanTaxpayerRegistrationNumber = null;
        viewCleanDepositBank.setOnClickListener(null);
        viewCleanDepositBank = null;
        viewCleanBankAccount.setOnClickListener(null);
        viewCleanBankAccount = null;
        viewCleanFormAddress.setOnClickListener(null);
        viewCleanFormAddress = null;
        viewCleanFormPhone.setOnClickListener(null);
        viewCleanFormPhone = null;
    }
}

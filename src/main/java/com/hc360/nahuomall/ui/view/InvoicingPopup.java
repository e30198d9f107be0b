/*
 * Shows a centered confirmation popup listing the fields of an invoice application before it is
 * submitted. In onCreate, each non-empty field makes its row layout visible and writes its value
 * into that row's text view. Fields that are empty or null leave their rows as the layout defines
 * them. Cancel dismisses the popup, while submit dismisses it and then calls the listener.
 */
package com.hc360.nahuomall.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.InvoiceApplyBean;
import com.lxj.xpopup.core.CenterPopupView;

public class InvoicingPopup extends CenterPopupView {

    /**
     * May be null; then no field rows are changed and the popup still shows its two buttons.
     */
    private InvoiceApplyBean invoiceApply;

    /**
     * Used only by the submit button; null is allowed and is checked at click time.
     */
    private Listener listener;

    public InvoicingPopup(Context context, InvoiceApplyBean invoiceApply, Listener listener) {
        super(context);
        this.invoiceApply = invoiceApply;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // A null application skips all twelve field checks, so every row keeps its layout state.
        if (invoiceApply != null) {
            // TextUtils.isEmpty is true for null and for zero-length text, so a row appears only
            // when its value has at least one character, even if that character is a space.
            if (!TextUtils.isEmpty(invoiceApply.getInvoiceType())) {
                // The row container is made visible before its text is set. Each field uses its
                // own pair of layout and text view ids, so the twelve blocks are independent and
                // their order does not matter.
                findViewById(R.id.invoicing_popup_layout_invoice_type).setVisibility(VISIBLE);
                TextView tvInvoiceType = findViewById(R.id.invoicing_popup_tv_invoice_type);
                tvInvoiceType.setText(invoiceApply.getInvoiceType());
            }
            // Title type, title and tax number follow the same pattern: show the row, then fill
            // its text view.
            if (!TextUtils.isEmpty(invoiceApply.getInvoiceTitleType())) {
                findViewById(R.id.invoicing_popup_layout_invoice_title_type).setVisibility(VISIBLE);
                TextView tvInvoiceType = findViewById(R.id.invoicing_popup_tv_invoice_title_type);
                tvInvoiceType.setText(invoiceApply.getInvoiceTitleType());
            }
            if (!TextUtils.isEmpty(invoiceApply.getInvoiceTitle())) {
                findViewById(R.id.invoicing_popup_layout_invoice_title).setVisibility(VISIBLE);
                TextView tvInvoiceType = findViewById(R.id.invoicing_popup_tv_invoice_title);
                tvInvoiceType.setText(invoiceApply.getInvoiceTitle());
            }
            if (!TextUtils.isEmpty(invoiceApply.getTaxpayerRegistrationNumber())) {
                findViewById(R.id.invoicing_popup_layout_tax_number).setVisibility(VISIBLE);
                TextView tvInvoiceType = findViewById(R.id.invoicing_popup_tv_tax_number);
                tvInvoiceType.setText(invoiceApply.getTaxpayerRegistrationNumber());
            }
            if (!TextUtils.isEmpty(invoiceApply.getEmail())) {
                findViewById(R.id.invoicing_popup_layout_email).setVisibility(VISIBLE);
                TextView tvInvoiceType = findViewById(R.id.invoicing_popup_tv_email);
                tvInvoiceType.setText(invoiceApply.getEmail());
            }
            if (!TextUtils.isEmpty(invoiceApply.getContact())) {
                findViewById(R.id.invoicing_popup_layout_contact).setVisibility(VISIBLE);
                TextView tvInvoiceType = findViewById(R.id.invoicing_popup_tv_contact);
                tvInvoiceType.setText(invoiceApply.getContact());
            }
            // Contact phone and address, the bank and account details, and finally the form
            // address and phone each appear only when their getter returns non-empty text.
            if (!TextUtils.isEmpty(invoiceApply.getContactPhone())) {
                findViewById(R.id.invoicing_popup_layout_contact_phone).setVisibility(VISIBLE);
                TextView tvInvoiceType = findViewById(R.id.invoicing_popup_tv_contact_phone);
                tvInvoiceType.setText(invoiceApply.getContactPhone());
            }
            if (!TextUtils.isEmpty(invoiceApply.getContactAddress())) {
                findViewById(R.id.invoicing_popup_layout_contact_address).setVisibility(VISIBLE);
                TextView tvInvoiceType = findViewById(R.id.invoicing_popup_tv_contact_address);
                tvInvoiceType.setText(invoiceApply.getContactAddress());
            }
            if (!TextUtils.isEmpty(invoiceApply.getDepositBank())) {
                findViewById(R.id.invoicing_popup_layout_deposit_bank).setVisibility(VISIBLE);
                TextView tvInvoiceType = findViewById(R.id.invoicing_popup_tv_deposit_bank);
                tvInvoiceType.setText(invoiceApply.getDepositBank());
            }
            if (!TextUtils.isEmpty(invoiceApply.getBankAccount())) {
                findViewById(R.id.invoicing_popup_layout_bank_account).setVisibility(VISIBLE);
                TextView tvInvoiceType = findViewById(R.id.invoicing_popup_tv_bank_account);
                tvInvoiceType.setText(invoiceApply.getBankAccount());
            }
            if (!TextUtils.isEmpty(invoiceApply.getFormAddress())) {
                findViewById(R.id.invoicing_popup_layout_form_address).setVisibility(VISIBLE);
                TextView tvInvoiceType = findViewById(R.id.invoicing_popup_tv_form_address);
                tvInvoiceType.setText(invoiceApply.getFormAddress());
            }
            if (!TextUtils.isEmpty(invoiceApply.getFormPhone())) {
                findViewById(R.id.invoicing_popup_layout_form_phone).setVisibility(VISIBLE);
                TextView tvInvoiceType = findViewById(R.id.invoicing_popup_tv_form_phone);
                tvInvoiceType.setText(invoiceApply.getFormPhone());
            }
        }

        // Cancel runs dismiss() without notifying the listener; only the submit button reaches
        // confirm().
        findViewById(R.id.invoicing_popup_tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Submit is the one path that reaches listener.confirm(); with a null listener it behaves
        // like cancel.
        findViewById(R.id.invoicing_popup_tv_affirm_submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the callback, the same order as in the rules popup.
                dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // The inflated layout has to define every row and button id that onCreate looks up.
        return R.layout.invoicing_popup;
    }

    /**
     * The callback takes no arguments, so the submitted application is not passed back through it.
     */
    public interface Listener {
        void confirm();
    }
}

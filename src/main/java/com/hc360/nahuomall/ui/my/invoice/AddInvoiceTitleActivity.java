/*
 * Runs the screen for adding an invoice title, switching between an ordinary (type 4) and a
 * special (type 2) layout, checking the fields of the chosen type and sending them to the remote
 * API. The view fields are filled in by ButterKnife during onCreate, and onViewClicked routes
 * every button, toggle and clear icon. The two show*Mode methods keep invoiceType, the highlighted
 * tab and the extra-field sections in step. Submit reads and checks the EditTexts into the String
 * fields, and submitInvoiceTitle sends those fields. On a success code it returns result code 6
 * with an isAddSuccess extra and finishes.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.CommonBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

/**
 * Holds the form state between clicks: invoiceType decides which checks run on submit, and the
 * String fields keep the last values read from the inputs.
 */
public class AddInvoiceTitleActivity extends BaseActivity {

    @BindView(R.id.activity_add_invoice_title_tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.activity_add_invoice_title_toolbar)
    CompatToolbar toolBar;

    /**
     * 普通打票
     */
    @BindView(R.id.activity_add_invoice_title_tv_personal)
    TextView tvPersonal;

    /**
     * 专用打票
     */
    @BindView(R.id.activity_add_invoice_title_tv_form)
    TextView tvForm;

    @BindView(R.id.activity_add_invoice_title_edt_invoice_title)
    EditText edtInvoiceTitle;

    @BindView(R.id.activity_add_invoice_title_layout_invoice_title)
    LinearLayout layoutInvoiceTitle;

    @BindView(R.id.activity_add_invoice_title_edt_taxpayer_registration_number)
    EditText edtTaxpayerRegistrationNumber;

    @BindView(R.id.activity_add_invoice_title_layout_taxpayer_registration_number)
    LinearLayout layoutTaxpayerRegistrationNumber;

    @BindView(R.id.activity_add_invoice_title_tv_expand_fill_in)
    TextView tvExpandFillIn;

    @BindView(R.id.activity_add_invoice_title_edt_deposit_bank)
    EditText edtDepositBank;

    @BindView(R.id.activity_add_invoice_title_edt_bank_account)
    EditText edtBankAccount;

    @BindView(R.id.activity_add_invoice_title_edt_form_address)
    EditText edtFormAddress;

    @BindView(R.id.activity_add_invoice_title_edt_form_phone)
    EditText edtFormPhone;

    @BindView(R.id.activity_add_invoice_title_layout_more_info)
    LinearLayout layoutMoreInfo;

    @BindView(R.id.activity_add_invoice_title_layout_more_info_root)
    LinearLayout layoutMoreInfoRoot;

    @BindView(R.id.activity_add_invoice_title_checkbox_default_invoice_title)
    CheckBox cbDefaultInvoiceTitle;

    @BindView(R.id.activity_add_invoice_title_tv_submit_btn)
    TextView tvSubmitBtn;

    @BindView(R.id.activity_add_invoice_title_iv_clean_invoice_title)
    ImageView ivCleanInvoiceTitle;

    @BindView(R.id.activity_add_invoice_title_iv_clean_taxpayer_registration_number)
    ImageView ivCleanTaxpayerRegistrationNumber;

    @BindView(R.id.activity_add_invoice_title_iv_clean_deposit_bank)
    ImageView ivCleanDepositBank;

    @BindView(R.id.activity_add_invoice_title_iv_clean_bank_account)
    ImageView ivCleanBankAccount;

    @BindView(R.id.activity_add_invoice_title_iv_clean_form_address)
    ImageView ivCleanFormAddress;

    @BindView(R.id.activity_add_invoice_title_iv_clean_form_phone)
    ImageView ivCleanFormPhone;

    /**
     * Arrow icons for the expand row; they are loaded in initViews, so any code that calls
     * setBounds on them must run after it.
     */
    private Drawable expandUpDrawable;
    private Drawable expandDownDrawable;

    /**
     * True while the bank/address block is hidden; showFormMode resets it to false, so the block
     * is expanded again each time the special type is chosen.
     */
    private boolean moreInfoCollapsed = false;

    /**
     * 普通发票：4，专用发票：2
     */
    private int invoiceType = 4;

    /**
     * Mirrors the checkbox after each click and is sent as the text "true" or "false".
     */
    private boolean isDefaultInvoiceTitle = false;

    /**
     * Each field starts as "" and is only overwritten when submit reads it, so in ordinary mode
     * the taxpayer and bank values sent are "" or whatever an earlier special-mode submit stored.
     */
    private String invoiceTitle = "";
    private String taxpayerRegistrationNumber = "";
    private String depositBank = "";
    private String bankAccount = "";
    private String formAddress = "";
    private String formPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in the
        // content views.
        setContentView(R.layout.activity_add_invoice_title);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // These drawables are reused on every toggle instead of being loaded again each time.
        expandUpDrawable = getResources().getDrawable(R.drawable.expand_up);
        expandDownDrawable = getResources().getDrawable(R.drawable.expand_down);

        // The toolbar's back arrow closes the screen without setting a result.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Clear icons show or hide as the text changes, so the watchers are attached once the
        // EditTexts are bound.
        bindClearButtonWatchers();
    }

    /**
     * 显示'专用打票'模式的布局
     */
    private void showFormMode() {
        // Special invoices need the taxpayer number and the extra bank and address block, so both
        // are shown. The orange and grey backgrounds mark tvForm as the chosen tab.
        layoutTaxpayerRegistrationNumber.setVisibility(View.VISIBLE);
        tvForm.setBackground(getResources().getDrawable(R.drawable.corner_no_border_orange_bg));
        tvForm.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        tvPersonal.setBackground(getResources().getDrawable(R.drawable.corner_no_border_grey_bg));
        tvPersonal.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        layoutMoreInfoRoot.setVisibility(View.VISIBLE);
        layoutMoreInfo.setVisibility(View.VISIBLE);
        // Opening in expanded state means the arrow must point up, so the flag and icon are set
        // together.
        moreInfoCollapsed = false;
        // setCompoundDrawables draws with the drawable's own bounds, so without this call the
        // arrow would have zero size and not show.
        expandUpDrawable.setBounds(0, 0, expandUpDrawable.getMinimumWidth(), expandUpDrawable.getMinimumHeight());
        tvExpandFillIn.setCompoundDrawables(null, null, expandUpDrawable, null);
        invoiceType = 2;
    }

    /**
     * 显示'普通打票'模式的布局
     */
    private void showPersonalMode() {
        // Ordinary invoices hide the taxpayer row and the whole extra section. moreInfoCollapsed
        // and layoutMoreInfo are left as they are, because showFormMode resets them anyway.
        layoutTaxpayerRegistrationNumber.setVisibility(View.GONE);
        tvPersonal.setBackground(getResources().getDrawable(R.drawable.corner_no_border_orange_bg));
        tvPersonal.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        tvForm.setBackground(getResources().getDrawable(R.drawable.corner_no_border_grey_bg));
        tvForm.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        layoutMoreInfoRoot.setVisibility(View.GONE);
        invoiceType = 4;
    }

    /**
     * Every id here must also get a click listener in AddInvoiceTitleActivity_ViewBinding, or its
     * case below is never reached.
     */
    @OnClick({
            R.id.activity_add_invoice_title_tv_personal,
            R.id.activity_add_invoice_title_tv_form,
            R.id.activity_add_invoice_title_tv_expand_fill_in,
            R.id.activity_add_invoice_title_checkbox_default_invoice_title,
            R.id.activity_add_invoice_title_tv_submit_btn,
            R.id.activity_add_invoice_title_iv_clean_invoice_title,
            R.id.activity_add_invoice_title_iv_clean_taxpayer_registration_number,
            R.id.activity_add_invoice_title_iv_clean_deposit_bank,
            R.id.activity_add_invoice_title_iv_clean_bank_account,
            R.id.activity_add_invoice_title_iv_clean_form_address,
            R.id.activity_add_invoice_title_iv_clean_form_phone
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_add_invoice_title_tv_personal:
                showPersonalMode();
                break;
            case R.id.activity_add_invoice_title_tv_form:
                showFormMode();
                break;
            case R.id.activity_add_invoice_title_tv_expand_fill_in:
                // Flips the extra section: collapsed shows it with the up arrow, expanded hides it
                // with the down arrow, and the flag always follows the visibility.
                if (moreInfoCollapsed) {
                    layoutMoreInfo.setVisibility(View.VISIBLE);
                    moreInfoCollapsed = false;
                    expandUpDrawable.setBounds(0, 0, expandUpDrawable.getMinimumWidth(), expandUpDrawable.getMinimumHeight());
                    tvExpandFillIn.setCompoundDrawables(null, null, expandUpDrawable, null);
                } else {
                    layoutMoreInfo.setVisibility(View.GONE);
                    moreInfoCollapsed = true;
                    expandDownDrawable.setBounds(0, 0, expandDownDrawable.getMinimumWidth(), expandDownDrawable.getMinimumHeight());
                    tvExpandFillIn.setCompoundDrawables(null, null, expandDownDrawable, null);
                }
                break;
            case R.id.activity_add_invoice_title_checkbox_default_invoice_title:
                // Reads the checkbox after the click has changed its state, so the flag equals the
                // box's new checked value.
                if (cbDefaultInvoiceTitle.isChecked()) {
                    isDefaultInvoiceTitle = true;
                } else {
                    isDefaultInvoiceTitle = false;
                }
                break;
            case R.id.activity_add_invoice_title_tv_submit_btn:
                // Whitespace is trimmed first, so a title of only spaces counts as empty and stops
                // the submit.
                invoiceTitle = edtInvoiceTitle.getText().toString().trim();
                if (TextUtils.isEmpty(invoiceTitle)) {
                    ToastUtils.showShortToastReplacing(this, getString(R.string.please_select_invoice_title));
                    return;
                } else {
                    // Special-type checks run in screen order and stop at the first failure with
                    // one toast, so the user fixes one field at a time.
                    if (invoiceType == 2) {
                        // 专用发票
                        // 校验纳税人识别号
                        taxpayerRegistrationNumber = edtTaxpayerRegistrationNumber.getText().toString().trim();
                        if (TextUtils.isEmpty(taxpayerRegistrationNumber)) {
                            ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_taxpayer_registration_number));
                            return;
                        } else if (taxpayerRegistrationNumber.length() < 15) {
                            ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_valid_taxpayer_registration_number));
                            return;
                        }

                        // 校验开户银行
                        depositBank = edtDepositBank.getText().toString().trim();
                        if (TextUtils.isEmpty(depositBank)) {
                            ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_deposit_bank));
                            return;
                        }

                        // 校验银行账号
                        bankAccount = edtBankAccount.getText().toString().trim();
                        if (TextUtils.isEmpty(bankAccount)) {
                            ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_bank_account));
                            return;
                        } else if (bankAccount.length() < 8) {
                            ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_valid_bank_account));
                            return;
                        }

                        // 校验注册地址
                        formAddress = edtFormAddress.getText().toString().trim();
                        if (TextUtils.isEmpty(formAddress)) {
                            ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_form_address));
                            return;
                        }

                        // 校验注册电话
                        formPhone = edtFormPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(formPhone)) {
                            ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_form_phone));
                            return;
                        } else if (formPhone.length() < 7) {
                            ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_valid_form_phone));
                            return;
                        }
                    }

                    if (invoiceType == 4) {
                        // 普通发票
                        if (invoiceTitle.endsWith(getString(R.string.enterprise))) {
                            ToastUtils.showLongToastReplacing(this, getString(R.string.switch_to_form));
                            showFormMode();
                            return;
                        }
                    }

                    // Reached only after the checks pass; for type 4, only the title has been read
                    // from its input.
                    submitInvoiceTitle();
                }
                break;
            case R.id.activity_add_invoice_title_iv_clean_invoice_title:
                // Setting empty text fires the matching TextWatcher, which hides this clear icon
                // again.
                edtInvoiceTitle.setText("");
                break;
            case R.id.activity_add_invoice_title_iv_clean_taxpayer_registration_number:
                edtTaxpayerRegistrationNumber.setText("");
                break;
            case R.id.activity_add_invoice_title_iv_clean_deposit_bank:
                edtDepositBank.setText("");
                break;
            case R.id.activity_add_invoice_title_iv_clean_bank_account:
                edtBankAccount.setText("");
                break;
            case R.id.activity_add_invoice_title_iv_clean_form_address:
                edtFormAddress.setText("");
                break;
            case R.id.activity_add_invoice_title_iv_clean_form_phone:
                edtFormPhone.setText("");
                break;
        }
    }

    /**
     * Attaches one watcher per EditText that keeps its clear icon visible only while the field has
     * at least one character, checked after every edit.
     */
    private void bindClearButtonWatchers() {
        edtInvoiceTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed length, so a field holding only spaces still shows its clear
                // icon.
                if (s.length() == 0) {
                    ivCleanInvoiceTitle.setVisibility(View.GONE);
                } else {
                    ivCleanInvoiceTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        edtTaxpayerRegistrationNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanTaxpayerRegistrationNumber.setVisibility(View.GONE);
                } else {
                    ivCleanTaxpayerRegistrationNumber.setVisibility(View.VISIBLE);
                }
            }
        });

        edtDepositBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanDepositBank.setVisibility(View.GONE);
                } else {
                    ivCleanDepositBank.setVisibility(View.VISIBLE);
                }
            }
        });

        edtBankAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanBankAccount.setVisibility(View.GONE);
                } else {
                    ivCleanBankAccount.setVisibility(View.VISIBLE);
                }
            }
        });

        edtFormAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanFormAddress.setVisibility(View.GONE);
                } else {
                    ivCleanFormAddress.setVisibility(View.VISIBLE);
                }
            }
        });

        edtFormPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanFormPhone.setVisibility(View.GONE);
                } else {
                    ivCleanFormPhone.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends the values stored by the last submit, with invoiceType as "4" or "2" and the default
     * flag as "true"/"false".
     */
    public void submitInvoiceTitle() {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .addOrEditInvoiceTitle(
                        "", //不传，给空串
                        String.valueOf(invoiceType),
                        invoiceTitle,
                        taxpayerRegistrationNumber,
                        depositBank,
                        bankAccount,
                        formAddress,
                        formPhone,
                        String.valueOf(isDefaultInvoiceTitle))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean commonBean) throws Exception {
                        // Only codes 1 and 0 are handled; a null body or any other code leaves the
                        // screen open with no message.
                        if (commonBean != null) {
                            if (commonBean.getCode() == 1) {
                                ToastUtils.showShortToastReplacing(AddInvoiceTitleActivity.this, getString(R.string.add_success));
                                Intent intent = new Intent();
                                intent.putExtra("isAddSuccess", true);
                                // Sets result code 6 and the isAddSuccess extra before finish(),
                                // so the caller receives them when this screen closes.
                                setResult(6, intent);
                                finish();
                            } else if (commonBean.getCode() == 0) {
                                // On code 0 the server's own message is shown and the user stays
                                // on the form to edit and resubmit.
                                ToastUtils.showShortToastReplacing(AddInvoiceTitleActivity.this, commonBean.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void finalize() throws Throwable {
                        super.finalize();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse failures go to the shared handler; the form keeps its
                        // contents.
                        NetworkErrorHandler.showError(AddInvoiceTitleActivity.this, throwable);
                    }
                });
    }

    /**
     * Closes without calling setResult, so the caller gets no isAddSuccess extra.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}

/*
 * Shows an editable form for one invoice title, fills it from the server using the id passed in
 * the Intent extra "invoiceTitleId", and lets the user switch between a personal layout (type 4)
 * and a unit layout (type 2). initData sets up the toolbar, attaches the clear-icon text watchers
 * and then starts loadInvoiceTitleDetail, whose response fills the EditTexts and calls
 * showFormInfo or showPersonalInfo. onViewClicked keeps invoiceTitleType, moreInfoCollapsed and
 * isDefault in step with what is on screen. Its submit branch copies trimmed EditText text into
 * the string fields, checks them, and only then calls submitInvoiceTitle. On success the saved
 * values go back to the caller with result code 8 and the screen closes.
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
import com.hc360.nahuomall.data.InvoiceTitleDetailBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 编辑发票抬头
 */

public class EditInvoiceTitleActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolBar;
    @BindView(R.id.activity_edit_invoice_title_tv_personal)
    TextView tvPersonal;
    @BindView(R.id.activity_edit_invoice_title_tv_form)
    TextView tvForm;
    @BindView(R.id.activity_edit_invoice_title_edt_invoice_title)
    EditText edtInvoiceTitle;
    @BindView(R.id.activity_edit_invoice_title_iv_clean_invoice_title)
    ImageView ivCleanInvoiceTitle;
    @BindView(R.id.activity_edit_invoice_title_edt_taxpayer_registration_number)
    EditText edtTaxpayerRegistrationNumber;
    @BindView(R.id.activity_edit_invoice_title_iv_clean_taxpayer_registration_number)
    ImageView ivCleanTaxpayerRegistrationNumber;
    @BindView(R.id.activity_edit_invoice_title_edt_deposit_bank)
    EditText edtDepositBank;
    @BindView(R.id.activity_edit_invoice_title_iv_clean_deposit_bank)
    ImageView ivCleanDepositBank;
    @BindView(R.id.activity_edit_invoice_title_edt_bank_account)
    EditText edtBankAccount;
    @BindView(R.id.activity_edit_invoice_title_iv_clean_bank_account)
    ImageView ivCleanBankAccount;
    @BindView(R.id.activity_edit_invoice_title_edt_form_address)
    EditText edtFormAddress;
    @BindView(R.id.activity_edit_invoice_title_iv_clean_form_address)
    ImageView ivCleanFormAddress;
    @BindView(R.id.activity_edit_invoice_title_edt_form_phone)
    EditText edtFormPhone;
    @BindView(R.id.activity_edit_invoice_title_iv_clean_form_phone)
    ImageView ivCleanFormPhone;
    @BindView(R.id.activity_edit_invoice_title_tv_expand_fill_in)
    TextView tvExpandFillIn;
    @BindView(R.id.activity_edit_invoice_title_layout_more_info)
    LinearLayout layoutMoreInfo;
    @BindView(R.id.activity_edit_invoice_title_checkbox_default_invoice_title)
    CheckBox cbDefaultInvoiceTitle;
    @BindView(R.id.activity_edit_invoice_title_tv_submit_btn)
    TextView tvSubmitBtn;
    @BindView(R.id.activity_edit_invoice_title_layout_taxpayer_registration_number)
    LinearLayout layoutTaxpayerRegistrationNumber;
    @BindView(R.id.activity_edit_invoice_title_layout_more_info_root)
    LinearLayout layoutMoreInfoRoot;

    //更多资料折叠标识
    private boolean moreInfoCollapsed = true;
    //更多资料上箭头图片资源
    private Drawable expandUpDrawable;
    //更多资料下箭头图片资源
    private Drawable expandDownDrawable;
    //发票抬头类型（2.单位，4.个人，默认个人）
    private int invoiceTitleType = 4;
    //发票税号
    private String taxpayerRegistrationNumber = "";
    //开户银行
    private String depositBank = "";
    //银行账号
    private String bankAccount = "";
    //单位地址
    private String formAddress = "";
    //单位电话
    private String formPhone = "";
    //设置发票抬头为默认
    private boolean isDefault = false;
    //发票抬头id，默认0
    private int invoiceTitleId = 0;
    //发票抬头
    private String invoiceTitle = "";
    // Holds the detail request, so a response after the screen is destroyed is dropped.
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_invoice_title);
        // bind must come after setContentView, because ButterKnife looks the views up in the
        // layout that was just set; called earlier, it would leave the @BindView fields null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Both arrows are loaded once here and reused by every toggle. They must exist before any
        // click or detail response calls setBounds on them.
        expandUpDrawable = getResources().getDrawable(R.drawable.expand_up);
        expandDownDrawable = getResources().getDrawable(R.drawable.expand_down);

        // The toolbar's back arrow closes the screen without setting a result, the same as the
        // system back key.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //监听文本变化
        bindTextWatchers();

        // With no Intent, or no extra, invoiceTitleId stays 0. That 0 still goes into the detail
        // request here and into the submit request as the string "0".
        Intent intent = getIntent();
        if (intent != null) {
            invoiceTitleId = intent.getIntExtra("invoiceTitleId", 0);
        }

        // The watchers are already attached at this point, so text that the detail response sets
        // later also shows the matching clear icons.
        loadInvoiceTitleDetail();
    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and none of the
        // edited extras; only a successful submit returns result code 8.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing before super disposes the pending detail subscription, so its consumer will not
        // write into the views of a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @OnClick({R.id.activity_edit_invoice_title_tv_personal, R.id.activity_edit_invoice_title_tv_form,
            R.id.activity_edit_invoice_title_tv_expand_fill_in, R.id.activity_edit_invoice_title_checkbox_default_invoice_title,
            R.id.activity_edit_invoice_title_iv_clean_invoice_title, R.id.activity_edit_invoice_title_iv_clean_taxpayer_registration_number,
            R.id.activity_edit_invoice_title_iv_clean_deposit_bank, R.id.activity_edit_invoice_title_iv_clean_bank_account,
            R.id.activity_edit_invoice_title_iv_clean_form_address, R.id.activity_edit_invoice_title_iv_clean_form_phone,
            R.id.activity_edit_invoice_title_tv_submit_btn})
    public void onViewClicked(View view) {
        // One handler serves every listed id. Each clear icon empties its own EditText, and that
        // field's watcher then hides the icon, because the text length becomes 0.
        switch (view.getId()) {
            case R.id.activity_edit_invoice_title_tv_personal:
                showPersonalInfo();
                break;
            case R.id.activity_edit_invoice_title_tv_form:
                showFormInfo();
                break;
            case R.id.activity_edit_invoice_title_iv_clean_invoice_title:
                edtInvoiceTitle.setText("");
                break;
            case R.id.activity_edit_invoice_title_iv_clean_taxpayer_registration_number:
                edtTaxpayerRegistrationNumber.setText("");
                break;
            case R.id.activity_edit_invoice_title_iv_clean_deposit_bank:
                edtDepositBank.setText("");
                break;
            case R.id.activity_edit_invoice_title_iv_clean_bank_account:
                edtBankAccount.setText("");
                break;
            case R.id.activity_edit_invoice_title_iv_clean_form_address:
                edtFormAddress.setText("");
                break;
            case R.id.activity_edit_invoice_title_iv_clean_form_phone:
                edtFormPhone.setText("");
                break;
            case R.id.activity_edit_invoice_title_tv_expand_fill_in:
                // Toggles the optional block and swaps the arrow. setBounds is needed because
                // setCompoundDrawables draws a drawable at its current bounds, which start at zero
                // size, so without it the arrow would not show.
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
            case R.id.activity_edit_invoice_title_checkbox_default_invoice_title:
                // A CheckBox toggles its checked state before click listeners run, so isChecked
                // here is already the new state. isDefault copies it and is later sent to the
                // server as "true" or "false".
                if (cbDefaultInvoiceTitle.isChecked()) {
                    isDefault = true;
                } else {
                    isDefault = false;
                }
                break;
            case R.id.activity_edit_invoice_title_tv_submit_btn:
                // The checks run in order and stop at the first failure, which shows a single
                // toast. Fields read before that point keep the trimmed values already stored in
                // them.
                invoiceTitle = edtInvoiceTitle.getText().toString().trim();
                if (TextUtils.isEmpty(invoiceTitle)) {
                    ToastUtils.showShortToastReplacing(this, getString(R.string.please_select_invoice_title));
                    return;
                }
                // For a unit title, each field must be non-empty after trimming, and three fields
                // have minimum lengths only: taxpayer number 15, bank account 8, phone 7. For
                // example, a 14-character taxpayer number fails and a 15-character one passes. The
                // characters themselves are not checked.
                if (invoiceTitleType == 2) {  //单位
                    taxpayerRegistrationNumber = edtTaxpayerRegistrationNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(taxpayerRegistrationNumber)) {
                        ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_taxpayer_registration_number));
                        return;
                    }
                    if (taxpayerRegistrationNumber.length() < 15) {
                        ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_valid_taxpayer_registration_number));
                        return;
                    }
                    depositBank = edtDepositBank.getText().toString().trim();
                    if (TextUtils.isEmpty(depositBank)) {
                        ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_deposit_bank));
                        return;
                    }
                    bankAccount = edtBankAccount.getText().toString().trim();
                    if (TextUtils.isEmpty(bankAccount)) {
                        ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_bank_account));
                        return;
                    }
                    if (bankAccount.length() < 8) {
                        ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_valid_bank_account));
                        return;
                    }
                    formAddress = edtFormAddress.getText().toString().trim();
                    if (TextUtils.isEmpty(formAddress)) {
                        ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_form_address));
                        return;
                    }
                    formPhone = edtFormPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(formPhone)) {
                        ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_form_phone));
                        return;
                    }
                    if (formPhone.length() < 7) {
                        ToastUtils.showShortToastReplacing(this, getString(R.string.please_fill_in_valid_form_phone));
                        return;
                    }
                }
                // A personal title whose text ends with the R.string.enterprise string is not
                // submitted. Instead the screen switches to the unit layout and invoiceTitleType
                // becomes 2, so the user must fill in the unit fields and tap submit again.
                if (invoiceTitleType == 4) {  //个人
                    if (invoiceTitle.endsWith(getString(R.string.enterprise))) {
                        ToastUtils.showLongToastReplacing(this, getString(R.string.switch_to_form));
                        showFormInfo();
                        return;
                    }
                }

                // Reached only after every check for the current type has passed. For type 4 the
                // other string fields are not re-read here, so they are sent as they last stood:
                // empty unless an earlier unit-type submit attempt filled them.
                submitInvoiceTitle();
                break;
            default:
                break;
        }
    }

    /**
     * 切换至单位发票信息
     */
    private void showFormInfo() {
        // Shows the taxpayer row and the more-info root and highlights the unit tab. It always
        // expands the optional block, so moreInfoCollapsed becomes false and the arrow points up.
        // It then sets type 2, which the submit branch reads to decide whether to run the unit
        // checks.
        layoutTaxpayerRegistrationNumber.setVisibility(View.VISIBLE);
        tvForm.setBackground(getResources().getDrawable(R.drawable.corner_no_border_orange_bg));
        tvForm.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        tvPersonal.setBackground(getResources().getDrawable(R.drawable.corner_no_border_grey_bg));
        tvPersonal.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));

        layoutMoreInfoRoot.setVisibility(View.VISIBLE);
        layoutMoreInfo.setVisibility(View.VISIBLE);
        moreInfoCollapsed = false;
        expandUpDrawable.setBounds(0, 0, expandUpDrawable.getMinimumWidth(), expandUpDrawable.getMinimumHeight());
        tvExpandFillIn.setCompoundDrawables(null, null, expandUpDrawable, null);
        invoiceTitleType = 2;
    }

    /**
     * 切换至个人发票信息
     */
    private void showPersonalInfo() {
        // Hides the whole more-info root rather than collapsing it, so moreInfoCollapsed and the
        // arrow are left as they were. The unit EditTexts keep their text while hidden. Setting
        // type 4 makes submit skip the unit checks.
        layoutTaxpayerRegistrationNumber.setVisibility(View.GONE);
        tvPersonal.setBackground(getResources().getDrawable(R.drawable.corner_no_border_orange_bg));
        tvPersonal.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        tvForm.setBackground(getResources().getDrawable(R.drawable.corner_no_border_grey_bg));
        tvForm.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        layoutMoreInfoRoot.setVisibility(View.GONE);
        invoiceTitleType = 4;
    }

    /**
     * 监听文本变化
     */
    private void bindTextWatchers() {
        // Six watchers of the same shape follow, and only afterTextChanged does any work: the
        // field's clear icon is visible exactly when the text is non-empty. This also runs for
        // programmatic setText calls, so the clear buttons and the detail fill update the icons
        // too.
        edtInvoiceTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
     * 新增或编辑发票抬头
     */
    public void submitInvoiceTitle() {
        // Every parameter is sent as a string: the id is "0" when none was passed in, the type is
        // "2" or "4", and isDefault is "true" or "false". The string fields come from the submit
        // branch of onViewClicked, which must have filled them before this call.
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .addOrEditInvoiceTitle(String.valueOf(invoiceTitleId), String.valueOf(invoiceTitleType), invoiceTitle, taxpayerRegistrationNumber, depositBank, bankAccount, formAddress, formPhone, String.valueOf(isDefault))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean commonBean) throws Exception {
                        // With code 1, the saved values are packed under the "edited…" keys
                        // together with "isEditSuccess" = true, returned with result code 8, and
                        // the screen finishes. With code 0, the server's message is shown. A null
                        // body or any other code does nothing, and the screen stays open.
                        if (commonBean != null) {
                            if (commonBean.getCode() == 1) {
                                ToastUtils.showShortToastReplacing(EditInvoiceTitleActivity.this, getString(R.string.edit_success));
                                Intent intent = new Intent();
                                intent.putExtra("isEditSuccess", true);
                                intent.putExtra("editedInvoiceTitleId", invoiceTitleId);
                                intent.putExtra("editedInvoiceTitle", invoiceTitle);
                                intent.putExtra("editedInvoiceTitleType", invoiceTitleType);
                                intent.putExtra("editedTaxpayerRegistrationNumber", taxpayerRegistrationNumber);
                                intent.putExtra("editedDepositBank", depositBank);
                                intent.putExtra("editedBankAccount", bankAccount);
                                intent.putExtra("editedFormAddress", formAddress);
                                intent.putExtra("editedFormPhone", formPhone);
                                setResult(8, intent);
                                finish();
                            } else if (commonBean.getCode() == 0) {
                                ToastUtils.showShortToastReplacing(EditInvoiceTitleActivity.this, commonBean.getMessage());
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
                        // Request errors are passed to NetworkErrorHandler for display. The screen
                        // stays open, so the user can tap submit again.
                        NetworkErrorHandler.showError(EditInvoiceTitleActivity.this, throwable);
                    }
                });
    }

    /**
     * 获取发票抬头详情
     */
    public void loadInvoiceTitleDetail() {
        // Fetches the stored title for invoiceTitleId. The subscription is kept in disposables so
        // that onDestroy can drop a response that arrives late.
        disposables.add(ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .getInvoiceTitleDetail(invoiceTitleId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<InvoiceTitleDetailBean>() {
                    @Override
                    public void accept(InvoiceTitleDetailBean invoiceTitleDetailBean) throws Exception {
                        // A null body, data or customerInvoice ends handling silently. Code 0
                        // shows the server's message, and any other code is ignored, leaving the
                        // form as it was initialised.
                        if (invoiceTitleDetailBean != null) {
                            if (invoiceTitleDetailBean.getCode() == 1) {
                                InvoiceTitleDetailBean.DataBean dataBean = invoiceTitleDetailBean.getData();
                                if (dataBean != null) {
                                    InvoiceTitleDetailBean.DataBean.CustomerInvoiceBean customerInvoiceBean = dataBean.getCustomerInvoice();
                                    if (customerInvoiceBean != null) {
                                        // Empty server values skip setText, so the field keeps its
                                        // current text. setSelection puts the cursor after the
                                        // last character, for example at position 10 for a
                                        // 10-character name.
                                        if (!TextUtils.isEmpty(customerInvoiceBean.getCompanyName())) {
                                            edtInvoiceTitle.setText(customerInvoiceBean.getCompanyName());
                                            edtInvoiceTitle.setSelection(customerInvoiceBean.getCompanyName().length());
                                        }
                                        // The server's title value is stored before the views are
                                        // switched. A value other than 2 or 4 is kept in
                                        // invoiceTitleType, but neither view method runs, so the
                                        // layout stays as it started.
                                        invoiceTitleType = customerInvoiceBean.getTitle();
                                        if (customerInvoiceBean.getTitle() == 2) {  //单位
                                            showFormInfo();
                                            layoutMoreInfo.setVisibility(View.VISIBLE);
                                            moreInfoCollapsed = false;
                                            expandUpDrawable.setBounds(0, 0, expandUpDrawable.getMinimumWidth(), expandUpDrawable.getMinimumHeight());
                                            tvExpandFillIn.setCompoundDrawables(null, null, expandUpDrawable, null);
                                            // Each unit field is filled only from a non-empty
                                            // value, and each setText fires that field's watcher,
                                            // so its clear icon appears.
                                            if (!TextUtils.isEmpty(customerInvoiceBean.getTaxpayerIdentity())) {
                                                edtTaxpayerRegistrationNumber.setText(customerInvoiceBean.getTaxpayerIdentity());
                                            }
                                            if (!TextUtils.isEmpty(customerInvoiceBean.getRegisteredBank())) {
                                                edtDepositBank.setText(customerInvoiceBean.getRegisteredBank());
                                            }
                                            if (!TextUtils.isEmpty(customerInvoiceBean.getRegisteredBankAccount())) {
                                                edtBankAccount.setText(customerInvoiceBean.getRegisteredBankAccount());
                                            }
                                            if (!TextUtils.isEmpty(customerInvoiceBean.getRegisteredAddress())) {
                                                edtFormAddress.setText(customerInvoiceBean.getRegisteredAddress());
                                            }
                                            if (!TextUtils.isEmpty(customerInvoiceBean.getRegisteredPhone())) {
                                                edtFormPhone.setText(customerInvoiceBean.getRegisteredPhone());
                                            }
                                        } else if (customerInvoiceBean.getTitle() == 4) {  //个人
                                            showPersonalInfo();
                                        }
                                        // setChecked does not trigger the @OnClick handler, so
                                        // isDefault has to be set explicitly on the next line to
                                        // match the checkbox.
                                        cbDefaultInvoiceTitle.setChecked(customerInvoiceBean.isIsDefault());
                                        isDefault = customerInvoiceBean.isIsDefault();
                                    }
                                }

                            } else if (invoiceTitleDetailBean.getCode() == 0) {
                                ToastUtils.showShortToastReplacing(EditInvoiceTitleActivity.this, invoiceTitleDetailBean.getMessage());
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
                        // Detail request errors go to NetworkErrorHandler, and the form keeps its
                        // empty initial state.
                        NetworkErrorHandler.showError(EditInvoiceTitleActivity.this, throwable);
                    }
                }));
    }

}

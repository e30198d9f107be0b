/*
 * Builds the form for applying for a paper invoice on the orders passed in by the host activity:
 * VAT common or special invoice, personal or company title, the receiver's contact, region and
 * street address, and the company's bank and registration details. loadData resets the form to a
 * common invoice with a personal title. It then sends three independent requests: the province
 * list for the address dialog, the first saved invoice title, and the saved receiver address. The
 * region comes from a bottom dialog whose province, city and county callbacks fetch the next level
 * and hand it back to the dialog. Submitting validates the inputs into one apply bean and shows a
 * confirm popup. Confirming first saves the receiver address, then submits the application with
 * the address id the server returns.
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
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.AddOrEditCheckTakerInfoBean;
import com.hc360.nahuomall.data.CheckTakerInfoBean;
import com.hc360.nahuomall.data.CommonBean;
import com.hc360.nahuomall.data.GetCitiesResp;
import com.hc360.nahuomall.data.GetDistrictsResp;
import com.hc360.nahuomall.data.GetProvincesResp;
import com.hc360.nahuomall.data.GetTownsResp;
import com.hc360.nahuomall.data.InvoiceApplyBean;
import com.hc360.nahuomall.data.InvoiceTitleBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.view.BaseLazyFragment;
import com.hc360.nahuomall.ui.view.InvoicingPopup;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;
import lib.common.log.util.Logger;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * A lazily loaded fragment that is also the address dialog's listener for picked levels, area
 * positions, closing and region requests. The dialog calls back into this fragment, and the
 * fragment answers each request by loading the next level from the API.
 */
public class PaperInvoiceFragment extends BaseLazyFragment implements
        OnAddressSelectedListener, AddressSelector.onSelectorAreaPositionListener, AddressSelector.OnDialogCloseListener, AddressSelector.OnRegionRequestListener {

    @BindView(R.id.fragment_paper_invoice_tv_vat_common_invoice)
    TextView tvVatCommonInvoice;

    @BindView(R.id.fragment_paper_invoice_tv_vat_special_invoice)
    TextView tvVatSpecialInvoice;

    @BindView(R.id.fragment_paper_invoice_tv_personal)
    TextView tvPersonal;

    @BindView(R.id.fragment_paper_invoice_tv_form)
    TextView tvForm;

    /**
     * Shown only while the special invoice is chosen, where it takes the place of the hidden
     * personal tab next to the company tab.
     */
    @BindView(R.id.fragment_paper_invoice_tv_form_right_empty_view)
    TextView tvFormRightEmptyView;

    @BindView(R.id.fragment_paper_invoice_tv_invoice_title)
    TextView tvInvoiceTitle;

    /**
     * Mirrors whether the current invoice title is the default. A loaded or picked title sets it,
     * and so does a click, which also updates defaultTitle.
     */
    @BindView(R.id.fragment_paper_invoice_checkbox_default_invoice_title)
    CheckBox cbDefaultInvoiceTitle;

    /**
     * Row with the taxpayer number. showFormInvoiceTitle shows it and showPersonalInvoiceTitle
     * hides it, so it appears only under a company title.
     */
    @BindView(R.id.fragment_paper_invoice_layout_taxpayer_registration_number)
    LinearLayout layoutTaxpayerRegistrationNumber;

    @BindView(R.id.fragment_paper_invoice_edt_taxpayer_registration_number)
    EditText edtTaxpayerRegistrationNumber;

    /**
     * Collapsible block with the bank, account, registered address and phone. The expand text
     * toggles it, and it opens on its own when a loaded or picked title carries a registered bank.
     */
    @BindView(R.id.fragment_paper_invoice_layout_more_info)
    LinearLayout layoutMoreInfo;

    @BindView(R.id.fragment_paper_invoice_edt_contact)
    EditText edtContact;

    @BindView(R.id.fragment_paper_invoice_iv_clean_contact)
    ImageView ivCleanContact;

    @BindView(R.id.fragment_paper_invoice_edt_contact_phone)
    EditText edtContactPhone;

    @BindView(R.id.fragment_paper_invoice_iv_clean_contact_phone)
    ImageView ivCleanContactPhone;

    /**
     * Region text, province + city + district + town names joined without separators. Submit
     * requires it to be non-empty.
     */
    @BindView(R.id.fragment_paper_invoice_tv_contact_address)
    TextView tvContactAddress;

    @BindView(R.id.fragment_paper_invoice_edt_detail_address)
    EditText edtDetailAddress;

    @BindView(R.id.fragment_paper_invoice_iv_clean_detail_address)
    ImageView ivCleanDetailAddress;

    @BindView(R.id.fragment_paper_invoice_tv_expand_fill_in)
    TextView tvExpandFillIn;

    @BindView(R.id.fragment_paper_invoice_edt_deposit_bank)
    EditText edtDepositBank;

    @BindView(R.id.fragment_paper_invoice_edt_bank_account)
    EditText edtBankAccount;

    @BindView(R.id.fragment_paper_invoice_edt_form_address)
    EditText edtFormAddress;

    @BindView(R.id.fragment_paper_invoice_edt_form_phone)
    EditText edtFormPhone;

    /**
     * The four asterisks mark the bank fields as required. They are visible only for a special
     * invoice, which is also the only case where submit rejects these fields when empty.
     */
    @BindView(R.id.fragment_paper_invoice_tv_asterisk_deposit_bank)
    TextView tvAsteriskDepositBank;

    @BindView(R.id.fragment_paper_invoice_tv_asterisk_bank_account)
    TextView tvAsteriskBankAccount;

    @BindView(R.id.fragment_paper_invoice_tv_asterisk_form_address)
    TextView tvAsteriskFormAddress;

    @BindView(R.id.fragment_paper_invoice_tv_asterisk_form_phone)
    TextView tvAsteriskFormPhone;

    @BindView(R.id.fragment_paper_invoice_tv_submit_btn)
    TextView tvSubmitBtn;

    @BindView(R.id.fragment_paper_invoice_layout_invoice_title)
    LinearLayout layoutInvoiceTitle;

    @BindView(R.id.fragment_paper_invoice_layout_contact_address)
    LinearLayout layoutContactAddress;

    @BindView(R.id.fragment_paper_invoice_layout_invoice_title_root)
    LinearLayout layoutCheckTakerRoot;

    /**
     * Parent of the expandable bank block. It is visible only under a company title.
     */
    @BindView(R.id.fragment_paper_invoice_layout_more_info_root)
    LinearLayout layoutMoreInfoRoot;

    /**
     * Arrow icons for the expand text. Their bounds are set before each use, because
     * setCompoundDrawables draws a drawable at its own bounds.
     */
    private Drawable expandUpIcon;
    private Drawable expandDownIcon;
    /**
     * True while layoutMoreInfo is hidden. The expand click reads it to pick the direction, and
     * auto-expansion after loading a title sets it to false.
     */
    private boolean moreInfoCollapsed = true;
    // 1 = VAT common invoice, 2 = VAT special invoice
    private int invoiceType = 1;
    // 4 = personal title, 2 = company title
    private int invoiceTitleType = 4;
    /**
     * Whether the chosen title is marked default. submitInvoicingApply3 sends it as the string
     * "true" or "false".
     */
    private boolean defaultTitle = false;
    /**
     * Region picker built in initData. loadCheckTakerInfo, the selector callbacks and the address
     * row all use it, so initData must run before their responses arrive.
     */
    private BottomDialog addressDialog;
    /**
     * Order ids read from the host activity's intent in onCreate and passed unchanged to the final
     * submit. It is null when the intent carries no such extra.
     */
    private String orderIds = "";
    /**
     * Id of the receiver's saved address as text. It stays "" until loadCheckTakerInfo fills it,
     * and saveCheckTakerInfo replaces it with the id the server returns.
     */
    private String addrId = "";
    /**
     * The four region names are joined for tvContactAddress and handed back to the selector to
     * restore its selection.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String townName;
    /**
     * Passed through unchanged from the loaded address to the save request. It stays "" when the
     * server sends none.
     */
    private String invoiceEmail = "";
    /**
     * Region ids. Zero means the level is unset: onAddressSelected writes 0 for any level that was
     * not picked, and loadCheckTakerInfo copies only positive ids.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    private int townId;
    /**
     * Id of the current invoice title, or 0 when none is loaded, or when the picker reports that
     * this title was deleted. It is sent with the submit and handed to the title picker.
     */
    private int invoiceTitleId = 0;
    /**
     * Becomes true once a saved address with province, city and district preset the selector.
     * After that, the three list loaders pass 1 instead of 0 to the selector's setters.
     */
    private boolean addressPrefilled = false;
    // title type of the currently loaded invoice title
    private int serverTitleType = 4;

    /**
     * One apply bean, reused by every submit from this fragment. Each submit overwrites only the
     * fields its path reaches before the confirm popup shows the bean.
     */
    private InvoiceApplyBean invoiceApply = new InvoiceApplyBean();

    /**
     * Shows a failed request's error. Used by every request here but the two that also dismiss a
     * loading popup.
     */
    private final Consumer<Throwable> showNetworkError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            NetworkErrorHandler.showError(getActivity(), throwable);
        }
    };

    /**
     * Switches to the company title tab. The title text shows companyName only when the loaded
     * title is of company type (2). It is cleared when that title is personal (4), and any other
     * type leaves the text as it was. Example: a personal title loaded as "Wang", then a tap on
     * the company tab, leaves an empty title, and submit then asks for a title.
     */
    private void showFormInvoiceTitle() {
        if(serverTitleType == 2)
            tvInvoiceTitle.setText(companyName);
        else if(serverTitleType == 4)
            tvInvoiceTitle.setText("");
        layoutTaxpayerRegistrationNumber.setVisibility(View.VISIBLE);
        tvForm.setBackground(getResources().getDrawable(R.drawable.corner_no_border_orange_bg));
        tvForm.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        tvPersonal.setBackground(getResources().getDrawable(R.drawable.corner_no_border_grey_bg));
        tvPersonal.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
        layoutMoreInfoRoot.setVisibility(View.VISIBLE);
        // For a common invoice the bank fields are optional, so their asterisks are hidden. A
        // special invoice shows all four, matching the checks in the submit branch.
        if (invoiceType == 1) {
            tvAsteriskDepositBank.setVisibility(View.GONE);
            tvAsteriskBankAccount.setVisibility(View.GONE);
            tvAsteriskFormAddress.setVisibility(View.GONE);
            tvAsteriskFormPhone.setVisibility(View.GONE);
        } else if (invoiceType == 2) {
            tvAsteriskDepositBank.setVisibility(View.VISIBLE);
            tvAsteriskBankAccount.setVisibility(View.VISIBLE);
            tvAsteriskFormAddress.setVisibility(View.VISIBLE);
            tvAsteriskFormPhone.setVisibility(View.VISIBLE);
        }
        // Set last: submit, the title picker intent and onActivityResult all branch on this value.
        invoiceTitleType = 2;
    }

    /**
     * Switches to the personal title tab, mirroring showFormInvoiceTitle. companyName shows only
     * when the loaded title's type is personal (4). The taxpayer row and the bank block's parent
     * are hidden, and their values are not sent for a personal title.
     */
    private void showPersonalInvoiceTitle() {
        if(serverTitleType == 4)
            tvInvoiceTitle.setText(companyName);
        else if(serverTitleType == 2)
            tvInvoiceTitle.setText("");
        layoutTaxpayerRegistrationNumber.setVisibility(View.GONE);
        tvPersonal.setBackground(getResources().getDrawable(R.drawable.corner_no_border_orange_bg));
        tvPersonal.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        tvForm.setBackground(getResources().getDrawable(R.drawable.corner_no_border_grey_bg));
        tvForm.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
        layoutMoreInfoRoot.setVisibility(View.GONE);
        invoiceTitleType = 4;
    }

    /**
     * Each of the three receiver inputs shows its clear icon only while it holds text. The clear
     * clicks in onViewClicked set the text to "", which fires afterTextChanged and hides the icon
     * again.
     */
    private void bindAddressTextWatchers() {
        edtContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit, including programmatic setText from
                // loadCheckTakerInfo, so prefilled values show their clear icons too.
                if (s.length() == 0) {
                    ivCleanContact.setVisibility(View.GONE);
                } else {
                    ivCleanContact.setVisibility(View.VISIBLE);
                }
            }
        });
        edtContactPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanContactPhone.setVisibility(View.GONE);
                } else {
                    ivCleanContactPhone.setVisibility(View.VISIBLE);
                }
            }
        });
        edtDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanDetailAddress.setVisibility(View.GONE);
                } else {
                    ivCleanDetailAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs initData, which creates the icons and the address dialog that the requests started by
     * loadData depend on.
     */
    @Override
    protected void initView(View view) {
        Logger.log("PaperInvoiceFragment", "finishCreateView()");
        initData();
    }

    @Override
    protected void loadData() {
        // Applies the same styling and state as a tap on the common invoice tab, so every load
        // starts from a common invoice with a personal title.
        tvVatCommonInvoice.setBackground(getResources().
                getDrawable(R.drawable.corner_no_border_orange_bg));
        tvVatCommonInvoice.setTextColor(ContextCompat.
                getColor(getActivity(), R.color.colorWhite));
        tvVatSpecialInvoice.setBackground(getResources().
                getDrawable(R.drawable.corner_no_border_grey_bg));
        tvVatSpecialInvoice.setTextColor(ContextCompat.
                getColor(getActivity(), R.color.colorBlack));
        tvPersonal.setVisibility(View.VISIBLE);
        tvForm.setVisibility(View.VISIBLE);
        tvFormRightEmptyView.setVisibility(View.GONE);
        invoiceType = 1;
        showPersonalInvoiceTitle();
        // The three requests run independently and may answer in any order. Each response touches
        // its own fields, except the address dialog, which loadProvinces and loadCheckTakerInfo
        // both configure.
        loadProvinces();
        loadInvoiceTitles();
        loadCheckTakerInfo();
    }

    // Only the first invoice title of the list is used.
    public void loadInvoiceTitles() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.dismissOnBackPressed(Boolean.TRUE);
        builder.dismissOnTouchOutside(Boolean.FALSE);
        BasePopupView loadingPopup = builder.asLoading(getString(R.string.data_loading));
        loadingPopup.show();
        // The argument 1 is passed to getInvoiceTitleList as it stands.
        ApiManager.getInstance().getService(NaHuoApiService.class).
                getInvoiceTitleList(1).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new Consumer<InvoiceTitleBean>() {
                    @Override
                    public void accept(InvoiceTitleBean invoiceTitleBean) throws Exception {
                        loadingPopup.dismiss();
                        if (invoiceTitleBean != null) {
                            if (invoiceTitleBean.getCode() == 1) {
                                InvoiceTitleBean.DataBean dataBean = invoiceTitleBean.getData();
                                if (dataBean != null) {
                                    List<InvoiceTitleBean.DataBean.DataListBean> dataList =
                                            dataBean.getDataList();
                                    if (dataList != null) {
                                        if (dataList.size() > 0) {
                                            InvoiceTitleBean.DataBean.DataListBean dataListBean =
                                                    dataList.get(0);
                                            // Kept for the submit and for the title picker, which
                                            // receives it as "invoiceTitleId".
                                            invoiceTitleId = dataListBean.getBizId();

                                            // Remembers the title's own type so that later tab
                                            // switches know whether companyName belongs on the tab
                                            // being shown.
                                            serverTitleType = dataListBean.getTitle();
                                            if (!TextUtils.isEmpty(dataListBean.getCompanyName())) {
                                                // The name shows only when the title's type matches
                                                // the current tab, and otherwise the text is
                                                // cleared. Example: a company title (2) loaded while
                                                // the personal tab (4) is active shows nothing.
                                                // companyName still keeps the name, so tapping the
                                                // company tab later displays it.
                                                if((serverTitleType == 4 && invoiceTitleType == 4) || (serverTitleType == 2 && invoiceTitleType == 2))
                                                    tvInvoiceTitle.setText(dataListBean.getCompanyName());
                                                else
                                                    tvInvoiceTitle.setText("");
                                                companyName = dataListBean.getCompanyName();
                                            }
                                            // The company fields are overwritten with the title's
                                            // values, or with "" when a value is absent, so
                                            // nothing from an earlier load survives.
                                            if (!TextUtils.isEmpty(dataListBean.getTaxpayerIdentity())) {
                                                edtTaxpayerRegistrationNumber.setText(dataListBean.getTaxpayerIdentity());
                                            } else {
                                                edtTaxpayerRegistrationNumber.setText("");
                                            }
                                            // A registered bank value opens the bank block with
                                            // the up arrow, so the prefilled bank details are
                                            // visible. The block is not collapsed when the value
                                            // is missing.
                                            if (!TextUtils.isEmpty(dataListBean.getRegisteredBank())) {
                                                edtDepositBank.setText(dataListBean.getRegisteredBank());
                                                layoutMoreInfo.setVisibility(View.VISIBLE);
                                                moreInfoCollapsed = false;
                                                expandUpIcon.setBounds(0, 0, expandUpIcon.getMinimumWidth(),
                                                        expandUpIcon.getMinimumHeight());
                                                tvExpandFillIn.setCompoundDrawables(null, null,
                                                        expandUpIcon, null);
                                            } else {
                                                edtDepositBank.setText("");
                                            }
                                            if (!TextUtils.isEmpty(dataListBean.getRegisteredBankAccount())) {
                                                edtBankAccount.setText(dataListBean.getRegisteredBankAccount());
                                            } else {
                                                edtBankAccount.setText("");
                                            }
                                            if (!TextUtils.isEmpty(dataListBean.getRegisteredAddress()))
                                                edtFormAddress.setText(dataListBean.getRegisteredAddress());
                                            else
                                                edtFormAddress.setText("");
                                            if (!TextUtils.isEmpty(dataListBean.getRegisteredPhone()))
                                                edtFormPhone.setText(dataListBean.getRegisteredPhone());
                                            else
                                                edtFormPhone.setText("");
                                            // The checkbox and defaultTitle are both taken from
                                            // the title so that the submit's default flag matches
                                            // what is shown.
                                            cbDefaultInvoiceTitle.setChecked(dataListBean.isIsDefault());
                                            defaultTitle = dataListBean.isIsDefault();
                                        } else {
                                            // No saved title: the title, its id, companyName and
                                            // the company fields are cleared. The submit then
                                            // stops at the missing title until one is picked.
                                            tvInvoiceTitle.setText("");
                                            invoiceTitleId = 0;
                                            companyName = "";
                                            edtTaxpayerRegistrationNumber.setText("");
                                            edtDepositBank.setText("");
                                            edtBankAccount.setText("");
                                            edtFormAddress.setText("");
                                            edtFormPhone.setText("");
                                        }
                                    }
                                }
                            } else if (invoiceTitleBean.getCode() == 0) {
                                // The server's message is shown in a replacing toast. The form
                                // stays as it was.
                                ToastUtils.showShortToastReplacing(getActivity(),
                                        invoiceTitleBean.getMessage());
                            }
                        }
                    }

                    // Also closes the popup if the garbage collector finalizes this consumer.
                    @Override
                    protected void finalize() throws Throwable {
                        super.finalize();
                        loadingPopup.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingPopup.dismiss();
                        NetworkErrorHandler.showError(getActivity(), throwable);
                    }
                });
    }

    /**
     * Prefills the receiver section from the saved address. Each value is copied only when it is
     * non-empty or positive, so any field the response leaves out keeps its current content. Code
     * 0 shows the server message, and other codes are ignored.
     */
    public void loadCheckTakerInfo() {
        ApiManager.getInstance().getService(NaHuoApiService.class).
                getCheckTakerInfo().
                compose(RxSchedulers.applySchedulers()).
                subscribe(new Consumer<CheckTakerInfoBean>() {
                    @Override
                    public void accept(CheckTakerInfoBean checkTakerInfoBean) throws Exception {
                        if (checkTakerInfoBean != null) {
                            if (checkTakerInfoBean.getCode() == 1) {
                                CheckTakerInfoBean.DataBean dataBean = checkTakerInfoBean.getData();
                                if (dataBean != null) {
                                    CheckTakerInfoBean.DataBean.CustomerAddressBean customerAddressBean =
                                            dataBean.getCustomerAddress();
                                    if (customerAddressBean != null) {
                                        // Saved so that saveCheckTakerInfo edits this address
                                        // instead of creating a new one.
                                        addrId = String.valueOf(customerAddressBean.getId());
                                        if(!TextUtils.isEmpty(customerAddressBean.getInvEmail()))
                                            invoiceEmail = customerAddressBean.getInvEmail();
                                        if(!TextUtils.isEmpty(customerAddressBean.getCustomerName()))
                                            edtContact.setText(customerAddressBean.getCustomerName());
                                        if(!TextUtils.isEmpty(customerAddressBean.getPhoneNo()))
                                            edtContactPhone.setText(customerAddressBean.getPhoneNo());
                                        if(customerAddressBean.getProvinceId() > 0)
                                            provinceId = customerAddressBean.getProvinceId();
                                        if(customerAddressBean.getCityId() > 0)
                                            cityId = customerAddressBean.getCityId();
                                        if(customerAddressBean.getDistrictId() > 0)
                                            districtId = customerAddressBean.getDistrictId();
                                        // The town id comes from the daAddressId field.
                                        if(customerAddressBean.getDaAddressId() > 0)
                                            townId = customerAddressBean.getDaAddressId();
                                        if(!TextUtils.isEmpty(customerAddressBean.getDaAddressSnAddressProvinceName())) {
                                            provinceName = customerAddressBean.getDaAddressSnAddressProvinceName();
                                        }
                                        if(!TextUtils.isEmpty(customerAddressBean.getDaAddressSnAddressCityName())) {
                                            cityName = customerAddressBean.getDaAddressSnAddressCityName();
                                        }
                                        if(!TextUtils.isEmpty(customerAddressBean.getDaAddressSnAddressCountyName())) {
                                            districtName = customerAddressBean.getDaAddressSnAddressCountyName();
                                        }
                                        // The region text is written only when a town name is
                                        // present, and it joins all four stored names. Example: a
                                        // saved address without a town leaves the text empty, so
                                        // submit asks the user to select an area.
                                        if(!TextUtils.isEmpty(customerAddressBean.getDaAddressSnAddressTownName())) {
                                            townName = customerAddressBean.getDaAddressSnAddressTownName();
                                            tvContactAddress.setText(provinceName+cityName+districtName+townName);
                                        }
                                        // The selector is preset only when province, city and
                                        // district are all known. addressPrefilled then makes the
                                        // later city, district and town loaders pass 1 to the
                                        // selector.
                                        if (provinceId > 0 && cityId > 0 && districtId > 0) {
                                            addressDialog.getSelector().setDefaultArea(provinceId, cityId, districtId);
                                            addressPrefilled = true;
                                        }
                                        if (!TextUtils.isEmpty(customerAddressBean.getAddress()))
                                            edtDetailAddress.setText(customerAddressBean.getAddress());
                                    }
                                }
                            } else if (checkTakerInfoBean.getCode() == 0) {
                                ToastUtils.showShortToastReplacing(getActivity(),
                                        checkTakerInfoBean.getMessage());
                            }
                        }
                    }

                    // Only calls the superclass finalizer.
                    @Override
                    protected void finalize() throws Throwable {
                        super.finalize();
                    }
                }, showNetworkError);
    }

    /**
     * Prepares the resources that later callbacks rely on: the expand icons used when titles load,
     * and the bottom address dialog used by the address requests and the address row.
     */
    protected void initData() {

        expandUpIcon = getResources().getDrawable(R.drawable.expand_up);
        expandDownIcon = getResources().getDrawable(R.drawable.expand_down);
        addressDialog = new BottomDialog(getContext());
        addressDialog.setTextSize(14.0F);
        // Colors are passed as resource ids, and the selector resolves them.
        addressDialog.setIndicatorBackgroundColor(R.color.selected_address_text_color);
        addressDialog.setTextSelectedColor(android.R.color.black);
        addressDialog.setTextUnSelectedColor(android.R.color.black);
        // This fragment takes all four listener roles, so the dialog's selections, level requests,
        // close and position events all arrive at the overrides below.
        addressDialog.setOnAddressSelectedListener(this);
        addressDialog.setOnRegionRequestListener(this);
        addressDialog.setDialogDismisListener(this);
        addressDialog.setSelectorAreaPositionListener(this);

        // Watchers are attached once, before any prefill sets text, so the clear icons follow the
        // loaded values.
        bindAddressTextWatchers();
    }


    /**
     * Name of the current invoice title, loaded, picked or edited. The tab switches show it only
     * when serverTitleType matches the tab.
     */
    private String companyName = "";
    /**
     * These fields hold the trimmed inputs captured at the last submit. saveCheckTakerInfo sends
     * contactName, contactPhone and detailAddress from here, so it must run after a submit has
     * validated them.
     */
    private String invoiceTitleText = "";
    private String taxpayerNumber = "";
    private String contactName = "";
    private String contactPhone = "";
    private String contactAddress = "";
    private String detailAddress = "";
    private String depositBank = "";
    private String bankAccount = "";
    private String formAddress = "";
    private String formPhone = "";



    @OnClick({R.id.fragment_paper_invoice_tv_vat_common_invoice,
            R.id.fragment_paper_invoice_tv_vat_special_invoice,
            R.id.fragment_paper_invoice_tv_personal,
            R.id.fragment_paper_invoice_tv_form,
            R.id.fragment_paper_invoice_iv_clean_contact,
            R.id.fragment_paper_invoice_iv_clean_contact_phone,
            R.id.fragment_paper_invoice_iv_clean_detail_address,
            R.id.fragment_paper_invoice_tv_expand_fill_in,
            R.id.fragment_paper_invoice_tv_submit_btn,
            R.id.fragment_paper_invoice_checkbox_default_invoice_title,
            R.id.fragment_paper_invoice_layout_contact_address,
            R.id.fragment_paper_invoice_layout_invoice_title})
    public void onViewClicked(View view) {

        // One handler for every bound clickable view, dispatched by id.
        switch (view.getId()) {
            // Common invoice: both title tabs are available, and the form goes back to the
            // personal title.
            case R.id.fragment_paper_invoice_tv_vat_common_invoice:
                tvVatCommonInvoice.setBackground(getResources().
                        getDrawable(R.drawable.corner_no_border_orange_bg));
                tvVatCommonInvoice.setTextColor(ContextCompat.
                        getColor(getActivity(), R.color.colorWhite));
                tvVatSpecialInvoice.setBackground(getResources().
                        getDrawable(R.drawable.corner_no_border_grey_bg));
                tvVatSpecialInvoice.setTextColor(ContextCompat.
                        getColor(getActivity(), R.color.colorBlack));
                tvPersonal.setVisibility(View.VISIBLE);
                tvForm.setVisibility(View.VISIBLE);
                tvFormRightEmptyView.setVisibility(View.GONE);
                invoiceType = 1;
                showPersonalInvoiceTitle();
                break;
            // Special invoice: the personal tab is hidden, an empty view holds its place, and the
            // company title is forced, because only the company tab is offered.
            case R.id.fragment_paper_invoice_tv_vat_special_invoice:
                tvVatSpecialInvoice.setBackground(getResources().
                        getDrawable(R.drawable.corner_no_border_orange_bg));
                tvVatSpecialInvoice.setTextColor(ContextCompat.
                        getColor(getActivity(), R.color.colorWhite));
                tvVatCommonInvoice.setBackground(getResources().
                        getDrawable(R.drawable.corner_no_border_grey_bg));
                tvVatCommonInvoice.setTextColor(ContextCompat.
                        getColor(getActivity(), R.color.colorBlack));
                tvPersonal.setVisibility(View.GONE);
                tvForm.setVisibility(View.VISIBLE);
                tvFormRightEmptyView.setVisibility(View.VISIBLE);
                invoiceType = 2;
                showFormInvoiceTitle();
                break;
            case R.id.fragment_paper_invoice_tv_personal:
                showPersonalInvoiceTitle();
                break;
            case R.id.fragment_paper_invoice_tv_form:
                showFormInvoiceTitle();
                break;
            case R.id.fragment_paper_invoice_iv_clean_contact:
                edtContact.setText("");
                break;
            case R.id.fragment_paper_invoice_iv_clean_contact_phone:
                edtContactPhone.setText("");
                break;
            case R.id.fragment_paper_invoice_iv_clean_detail_address:
                edtDetailAddress.setText("");
                break;
            // Toggles the bank block and swaps the arrow. Bounds are set from each icon's minimum
            // size, because setCompoundDrawables does not size drawables itself.
            case R.id.fragment_paper_invoice_tv_expand_fill_in:
                if (moreInfoCollapsed) {
                    layoutMoreInfo.setVisibility(View.VISIBLE);
                    moreInfoCollapsed = false;
                    expandUpIcon.setBounds(0, 0, expandUpIcon.getMinimumWidth(),
                            expandUpIcon.getMinimumHeight());
                    tvExpandFillIn.setCompoundDrawables(null, null, expandUpIcon, null);
                } else {
                    layoutMoreInfo.setVisibility(View.GONE);
                    moreInfoCollapsed = true;
                    expandDownIcon.setBounds(0, 0, expandDownIcon.getMinimumWidth(),
                            expandDownIcon.getMinimumHeight());
                    tvExpandFillIn.setCompoundDrawables(null, null, expandDownIcon, null);
                }
                break;
            // Opens the title manager on tab index 1 with the current title id. "isForm" tells it
            // whether the company tab (2) or the personal tab (4) is active. Request code 3 is
            // matched in onActivityResult.
            case R.id.fragment_paper_invoice_layout_invoice_title: {
                Intent appointMallProductListIntent = new Intent(getActivity(),
                        InvoiceTitleManageActivity.class);
                appointMallProductListIntent.putExtra("tabIndex",1);
                appointMallProductListIntent.putExtra("invoiceTitleId", invoiceTitleId);
                if (invoiceTitleType == 2)
                    appointMallProductListIntent.putExtra("isForm", true);
                else if (invoiceTitleType == 4)
                    appointMallProductListIntent.putExtra("isForm", false);
                startActivityForResult(appointMallProductListIntent, 3);
                break;
            }
            // Validates the inputs in a fixed order: title, then taxpayer number (company only),
            // contact, phone, region, detail address, then bank fields (company with special
            // invoice only). The first failure shows a toast and returns, leaving the bean partly
            // updated. Passing every check leads to the confirm popup.
            case R.id.fragment_paper_invoice_tv_submit_btn: {
                // The title is read from the displayed text, so a title hidden by a mismatched tab
                // counts as missing.
                invoiceTitleText = tvInvoiceTitle.getText().toString().trim();
                if (TextUtils.isEmpty(invoiceTitleText)) {
                    ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_select_invoice_title));
                    return;
                }else {
                    invoiceApply.setInvoiceTitle(invoiceTitleText);
                }
                // Only a company title needs the taxpayer number, matching the row that
                // showFormInvoiceTitle reveals.
                if (invoiceTitleType == 2) {
                    taxpayerNumber = edtTaxpayerRegistrationNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(taxpayerNumber)) {
                        ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_fill_in_taxpayer_registration_number));
                        return;
                    }else {
                        invoiceApply.setTaxpayerRegistrationNumber(taxpayerNumber);
                    }
                }

                contactName = edtContact.getText().toString().trim();
                if (TextUtils.isEmpty(contactName)) {
                    ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_fill_in_contact));
                    return;
                }else {
                    invoiceApply.setContact(contactName);
                }

                contactPhone = edtContactPhone.getText().toString().trim();
                if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_fill_in_mobile_phone));
                    return;
                }else if(!NumberUtils.isMobileNumber(contactPhone)) {
                    ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_fill_in_valid_mobile_phone));
                    return;
                }else {
                    invoiceApply.setContactPhone(contactPhone);
                }

                // The region comes from the selector text only. The ids themselves are not checked
                // here and are sent as they are.
                contactAddress = tvContactAddress.getText().toString().trim();
                if (TextUtils.isEmpty(contactAddress)) {
                    ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_select_area));
                    return;
                }
                detailAddress = edtDetailAddress.getText().toString().trim();
                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_fill_in_detail_address));
                    return;
                }else {
                    // The bean gets region and street joined without a separator. Example: region
                    // text "AB" and detail "No. 5" become "ABNo. 5".
                    invoiceApply.setContactAddress(contactAddress + detailAddress);
                }


                // A common invoice with a company title copies the bank fields even when empty. A
                // special invoice requires all four before copying any.
                if (invoiceTitleType == 2) {
                    if (invoiceType == 1) {
                        depositBank = edtDepositBank.getText().toString().trim();
                        bankAccount = edtBankAccount.getText().toString().trim();
                        formAddress = edtFormAddress.getText().toString().trim();
                        formPhone = edtFormPhone.getText().toString().trim();
                        invoiceApply.setDepositBank(depositBank);
                        invoiceApply.setBankAccount(bankAccount);
                        invoiceApply.setFormAddress(formAddress);
                        invoiceApply.setFormPhone(formPhone);

                    } else if (invoiceType == 2) {
                        depositBank = edtDepositBank.getText().toString().trim();
                        if (TextUtils.isEmpty(depositBank)) {
                            ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_fill_in_deposit_bank));
                            return;
                        }
                        bankAccount = edtBankAccount.getText().toString().trim();
                        if (TextUtils.isEmpty(bankAccount)) {
                            ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_fill_in_bank_account));
                            return;
                        }
                        formAddress = edtFormAddress.getText().toString().trim();
                        if (TextUtils.isEmpty(formAddress)) {
                            ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_fill_in_form_address));
                            return;
                        }
                        formPhone = edtFormPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(formPhone)) {
                            ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_fill_in_form_phone));
                            return;
                        }
                        invoiceApply.setDepositBank(depositBank);
                        invoiceApply.setBankAccount(bankAccount);
                        invoiceApply.setFormAddress(formAddress);
                        invoiceApply.setFormPhone(formPhone);
                    }
                }


                // The bean gets display labels from string resources, not the numeric codes. The
                // numeric codes go to the server later in submitInvoicingApply3.
                if (invoiceTitleType == 4) {
                    invoiceApply.setInvoiceTitleType(getString(R.string.personal));
                } else if (invoiceTitleType == 2) {
                    invoiceApply.setInvoiceTitleType(getString(R.string.form));
                }

                if (invoiceType == 1) {
                    invoiceApply.setInvoiceType(getString(R.string.vat_common_invoice));
                } else if (invoiceType == 2) {
                    invoiceApply.setInvoiceType(getString(R.string.vat_special_invoice));
                }

                // The check taker info is saved and the apply submitted once the popup is confirmed.
                XPopup.Builder builder = new XPopup.Builder(getContext());
                // The popup shows the filled bean. Only its confirm callback continues to the
                // network calls, so dismissing it sends nothing.
                BasePopupView invoicingPopup = new InvoicingPopup(getContext(), invoiceApply,
                        new InvoicingPopup.Listener() {
                            @Override
                            public void confirm() {
                                saveCheckTakerInfo();
                            }
                        });
                builder.asCustom(invoicingPopup);
                invoicingPopup.show();
                break;
            }
            case R.id.fragment_paper_invoice_checkbox_default_invoice_title:
                // defaultTitle follows the checkbox after each click; loading or picking a title
                // also sets it from that title.
                if (cbDefaultInvoiceTitle.isChecked())
                    defaultTitle = true;
                else
                    defaultTitle = false;
                break;
            // The dialog's selection is restored from the stored ids and names only once provinces
            // are loaded and the selector is not busy loading. Otherwise the dialog opens with
            // whatever state it holds.
            case R.id.fragment_paper_invoice_layout_contact_address:
                if (null != addressDialog) {
                    if (addressDialog.getSelector().hasProvinces()) {
                        if (!addressDialog.getSelector().isLoading()) {
                            addressDialog.getSelector().setSelectedArea(provinceId, provinceName,
                                    cityId, cityName, districtId, districtName, townId, townName);
                        }
                    }
                    addressDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves the receiver address from the values captured at submit, under a loading popup. A
     * success with data stores the returned address id and then submits the application. Code 0
     * shows the message, and any other result stops the chain without submitting.
     */
    public void saveCheckTakerInfo() {

        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.dismissOnBackPressed(Boolean.TRUE);
        builder.dismissOnTouchOutside(Boolean.FALSE);
        BasePopupView loadingPopup = builder.asLoading(getString(R.string.data_submitting));
        loadingPopup.show();

        ApiManager.getInstance().getService(NaHuoApiService.class).
                addOrEditCheckTakerInfo(invoiceType, addrId, contactName,
                contactPhone, provinceId, cityId, districtId, townId, detailAddress,
                        invoiceEmail, "false").compose(RxSchedulers.applySchedulers()).
                subscribe(new Consumer<AddOrEditCheckTakerInfoBean>() {
            @Override
            public void accept(AddOrEditCheckTakerInfoBean addOrEditCheckTakerInfoBean) throws Exception {
                loadingPopup.dismiss();
                if(addOrEditCheckTakerInfoBean != null) {
                    if(addOrEditCheckTakerInfoBean.getCode() == 1) {
                        AddOrEditCheckTakerInfoBean.DataBean dataBean = addOrEditCheckTakerInfoBean.getData();
                        if(dataBean != null) {
                            // Submission must follow this assignment, because
                            // submitInvoicingApply3 reads addrId for the address just saved.
                            addrId = String.valueOf(dataBean.getAddrId());
                            submitInvoicingApply3();
                        }
                    } else if(addOrEditCheckTakerInfoBean.getCode() == 0) {
                        ToastUtils.showShortToastReplacing(getActivity(),
                                addOrEditCheckTakerInfoBean.getMessage());
                    }
                }
            }

            // Also closes the popup when this consumer is finalized.
            @Override
            protected void finalize() throws Throwable {
                super.finalize();
                loadingPopup.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadingPopup.dismiss();
                NetworkErrorHandler.showError(getActivity(), throwable);
            }
        });
    }

    /**
     * Sends the order ids, the saved address id, the title id and type, the invoice type, and the
     * default flag as text. Example: a company title (2) on a special invoice (2) with default
     * checked sends 2, 2 and "true". Code 1 opens the invoice manager at item 1, and code 0 shows
     * the message.
     */
    public void submitInvoicingApply3() {
        ApiManager.getInstance().getService(NaHuoApiService.class).
                submitInvoicingApply(orderIds, addrId, invoiceTitleId, invoiceTitleType,
                        invoiceType, String.valueOf(defaultTitle)).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new Consumer<CommonBean>() {
                    @Override
                    public void accept(CommonBean commonBean) throws Exception {
                        if(commonBean != null) {
                            if(commonBean.getCode() == 1) {
                                IntentNavigator.startActivityWithInt(getActivity(),
                                        InvoiceManageActivity.class, "currentItemIndex", 1);
                            } else if(commonBean.getCode() == 0) {
                                ToastUtils.showShortToastReplacing(getActivity(),
                                        commonBean.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void finalize() throws Throwable {
                        super.finalize();
                    }
                }, showNetworkError);
    }

    /**
     * Handles the title manager's result for request code 3. Result 4 carries a picked title.
     * Result 10 may report that the current title was deleted, and result 12 may report that it
     * was edited. Other codes change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (resultCode == 4) {  // an invoice title was picked
                if (data != null) {
                    // The picked title arrives as a serialized list item under "invoiceTitle".
                    InvoiceTitleBean.DataBean.DataListBean selectedInvoiceTitle =
                            (InvoiceTitleBean.DataBean.DataListBean) data.
                                    getSerializableExtra("invoiceTitle");
                    if (selectedInvoiceTitle != null) {
                        invoiceTitleId = selectedInvoiceTitle.getBizId();
                        int selectedInvoiceTitleType = selectedInvoiceTitle.getTitle();
                        serverTitleType = selectedInvoiceTitleType;
                        // Unlike the initial load, the picked name is shown whatever tab is
                        // active. An empty name leaves the previous text and companyName in place.
                        if (!TextUtils.isEmpty(selectedInvoiceTitle.getCompanyName())) {
                            tvInvoiceTitle.setText(selectedInvoiceTitle.getCompanyName());
                            companyName = selectedInvoiceTitle.getCompanyName();
                        }

                        // The company fields are cleared first so that values the picked title
                        // lacks do not carry over from the previous title.
                        edtTaxpayerRegistrationNumber.setText("");
                        edtDepositBank.setText("");
                        edtBankAccount.setText("");
                        edtFormAddress.setText("");
                        edtFormPhone.setText("");
                        if (!TextUtils.isEmpty(selectedInvoiceTitle.getTaxpayerIdentity())) {
                            edtTaxpayerRegistrationNumber.setText(selectedInvoiceTitle.getTaxpayerIdentity());
                        }
                        // As in loadInvoiceTitles, a registered bank opens the bank block with the
                        // up arrow.
                        if (!TextUtils.isEmpty(selectedInvoiceTitle.getRegisteredBank())) {
                            edtDepositBank.setText(selectedInvoiceTitle.getRegisteredBank());
                            layoutMoreInfo.setVisibility(View.VISIBLE);
                            moreInfoCollapsed = false;
                            expandUpIcon.setBounds(0, 0, expandUpIcon.getMinimumWidth(),
                                    expandUpIcon.getMinimumHeight());
                            tvExpandFillIn.setCompoundDrawables(null, null,
                                    expandUpIcon, null);
                        }
                        if (!TextUtils.isEmpty(selectedInvoiceTitle.getRegisteredBankAccount()))
                            edtBankAccount.setText(selectedInvoiceTitle.getRegisteredBankAccount());

                        if (!TextUtils.isEmpty(selectedInvoiceTitle.getRegisteredAddress()))
                            edtFormAddress.setText(selectedInvoiceTitle.getRegisteredAddress());

                        if (!TextUtils.isEmpty(selectedInvoiceTitle.getRegisteredPhone()))
                            edtFormPhone.setText(selectedInvoiceTitle.getRegisteredPhone());
                        // The default state follows the picked title, overriding any earlier click
                        // on the checkbox.
                        cbDefaultInvoiceTitle.setChecked(selectedInvoiceTitle.isIsDefault());
                        defaultTitle = selectedInvoiceTitle.isIsDefault();
                    }
                }
            }else if (resultCode == 10) {  // the original invoice title may have been deleted
                // Only an explicit "originInvoiceTitleIsDelete" true clears the title and id. The
                // company fields are cleared only while the company tab is active.
                if (data != null) {
                    if (data.getBooleanExtra("originInvoiceTitleIsDelete", false)) {
                        tvInvoiceTitle.setText("");
                        invoiceTitleId = 0;
                        companyName = "";
                        if (invoiceTitleType == 2) {
                            edtTaxpayerRegistrationNumber.setText("");
                            edtDepositBank.setText("");
                            edtBankAccount.setText("");
                            edtFormAddress.setText("");
                            edtFormPhone.setText("");
                        }
                    }
                }
            } else if (resultCode == 12) {  // the original invoice title may have been edited
                if (data != null) {
                    if (data.getBooleanExtra("originInvoiceTitleIsEdited", false)) {
                        // A missing type reads as 0. Then serverTitleType is kept and the
                        // displayed text is left alone.
                        int editedInvoiceTitleType = data.
                                getIntExtra("editedInvoiceTitleType", 0);
                        // The visible title changes only when the edited title's type matches the
                        // current tab, and is hidden when a known type no longer matches it;
                        // companyName and serverTitleType are updated either way, so a later tab
                        // switch shows the edited name under its own type.
                        if (editedInvoiceTitleType != 0)
                            serverTitleType = editedInvoiceTitleType;
                        if ((editedInvoiceTitleType == 4 && invoiceTitleType == 4) ||
                                (editedInvoiceTitleType == 2 && invoiceTitleType == 2)) {
                            tvInvoiceTitle.setText(data.
                                    getStringExtra("editedInvoiceTitle"));
                        } else if (editedInvoiceTitleType != 0) {
                            tvInvoiceTitle.setText("");
                        }
                        companyName = data.
                                getStringExtra("editedInvoiceTitle");
                        // The edited company details are copied only on the company tab. On the
                        // personal tab those inputs keep their old values.
                        if (invoiceTitleType == 2) {
                            edtTaxpayerRegistrationNumber.setText(data.
                                    getStringExtra("editedTaxpayerRegistrationNumber"));
                            edtDepositBank.setText(data.
                                    getStringExtra("editedDepositBank"));
                            edtBankAccount.setText(data.
                                    getStringExtra("editedBankAccount"));
                            edtFormAddress.setText(data.
                                    getStringExtra("editedFormAddress"));
                            edtFormPhone.setText(data.
                                    getStringExtra("editedFormPhone"));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the view exists from the host activity's intent. getStringExtra returns null
        // when "orderIds" is absent, and that null reaches the submit.
        orderIds = getActivity().getIntent().getStringExtra("orderIds");
    }



    /**
     * The dialog asks for a province's cities. The reply goes to onCitiesLoaded, which hands the
     * list back to the selector, and failures show the shared network error.
     */
    @Override
    public void onProvinceSelected(int provinceId) {
        ApiManager.getInstance().getService(NaHuoApiService.class).
                apiGetCities(provinceId).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new Consumer<GetCitiesResp>() {
                    @Override
                    public void accept(GetCitiesResp getCitiesResp) throws Exception {
                        onCitiesLoaded(getCitiesResp);
                    }
                }, showNetworkError);
    }

    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {

    }

    /**
     * Loads the towns under the chosen county. onTownsLoaded passes them to the selector.
     */
    @Override
    public void onCountySelected(int countyId) {
        ApiManager.getInstance().getService(NaHuoApiService.class).
                apiGetTowns(countyId).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new Consumer<GetTownsResp>() {
                    @Override
                    public void accept(GetTownsResp getTownsResp) throws Exception {
                        onTownsLoaded(getTownsResp);
                    }
                }, showNetworkError);
    }

    /**
     * Loads the districts of the chosen city. onDistrictsLoaded passes them to the selector.
     */
    @Override
    public void onCitySelected(int cityId) {
        ApiManager.getInstance().getService(NaHuoApiService.class).
                apiGetDistricts(cityId).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new Consumer<GetDistrictsResp>() {
                    @Override
                    public void accept(GetDistrictsResp getDistrictsResp) throws Exception {
                        onDistrictsLoaded(getDistrictsResp);
                    }
                }, showNetworkError);
    }

    @Override
    public void onAddressSelected(Province province, City city, County district, Street town) {
        provinceName = province == null ? "" : province.name;
        cityName = city == null ? "" : city.name;
        districtName = district == null ? "" : district.name;
        townName = town == null ? "" : town.name;
        provinceId = province == null ? 0 : province.id;
        cityId = city == null ? 0 : city.id;
        districtId = district == null ? 0 : district.id;
        townId = town == null ? 0 : town.id;
        tvContactAddress.setText(provinceName + cityName + districtName + townName);
        if(addressDialog != null) {
            addressDialog.getSelector().clearDefaultArea();
            addressDialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        addressDialog.dismiss();
    }

    /**
     * Converts the provinces into the selector's beans and gives it the full list, which is what
     * hasProvinces checks before a selection is restored.
     */
    private void onProvincesLoaded(GetProvincesResp getProvincesResp) {
        List<Province> provinces = new ArrayList<Province>();
        // loadProvinces calls this only on code 1. Each province name goes into name and its pk
        // into id.
        for (GetProvincesResp.Provinces item : getProvincesResp.getProvinces()) {
            Province province = new Province();
            province.name = item.getProvince_name();
            province.id = item.getPk();
            provinces.add(province);
        }
        addressDialog.getSelector().setProvinces(provinces);
    }

    /**
     * Fetches the top-level provinces. Only a response with code 1 reaches the selector, so other
     * codes leave it without provinces.
     */
    private void loadProvinces() {
        ApiManager.getInstance().getService(NaHuoApiService.class).
                apiGetProvinces().
                compose(RxSchedulers.applySchedulers()).
                subscribe(new Consumer<GetProvincesResp>() {
                    @Override
                    public void accept(GetProvincesResp getProvincesResp) throws Exception {
                        if(getProvincesResp != null && getProvincesResp.getCode() == 1)
                            onProvincesLoaded(getProvincesResp);
                    }
                }, showNetworkError);
    }

    /**
     * Converts the cities, taking the name and pk as id, and passes them to the selector. The
     * second argument is 1 after a saved address preset the selector and 0 otherwise. Responses
     * without code 1 are dropped.
     */
    private void onCitiesLoaded(GetCitiesResp getCitiesResp) {
        if(getCitiesResp != null && getCitiesResp.getCode() == 1) {
            List<City> cities = new ArrayList<City>();
            for (GetCitiesResp.Cities item : getCitiesResp.getCities()) {
                City city = new City();
                city.name = item.getCity_name();
                city.id = item.getPk();
                cities.add(city);
            }
            if(addressPrefilled)
                addressDialog.getSelector().setCities(cities, 1);
            else
                addressDialog.getSelector().setCities(cities, 0);
        }
    }

    /**
     * Town beans take their id from getId rather than a pk. An empty town name is replaced with a
     * fixed label so the entry still shows text. Passing 1 or 0 follows addressPrefilled, as for
     * cities.
     */
    private void onTownsLoaded(GetTownsResp getTownsResp) {
        if(getTownsResp != null && getTownsResp.getCode() == 1) {
            List<Street> townList = new ArrayList<Street>();
            for (GetTownsResp.Towns towns : getTownsResp.getTowns()) {
                Street town = new Street();
                town.id = towns.getId();
                town.name = towns.getTown_name().isEmpty() ? "全区" : towns.getTown_name();
                townList.add(town);
            }
            if(addressPrefilled)
                addressDialog.getSelector().setStreets(townList, 1);
            else
                addressDialog.getSelector().setStreets(townList, 0);
        }
    }

    /**
     * Converts the districts into county beans (pk as id) for the selector, passing 1 or 0 by
     * addressPrefilled. Codes other than 1 change nothing.
     */
    private void onDistrictsLoaded(GetDistrictsResp getDistrictsResp) {
        if(getDistrictsResp != null && getDistrictsResp.getCode() == 1) {
            List<County> districtList = new ArrayList<County>();
            for (GetDistrictsResp.Districts districts : getDistrictsResp.getDistricts()) {
                County district = new County();
                district.id = districts.getPk();
                district.name = districts.getDistrict_name();
                districtList.add(district);
            }
            if(addressPrefilled)
                addressDialog.getSelector().setCounties(districtList, 1);
            else
                addressDialog.getSelector().setCounties(districtList, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paper_invoice;
    }

}

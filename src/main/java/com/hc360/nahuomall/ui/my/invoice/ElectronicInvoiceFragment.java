/*
 * Drives an electronic invoice request for the order ids taken from the host activity's intent. On
 * lazy load it selects the personal tab, then fetches the first saved invoice title and the saved
 * check taker address to fill fields. The two tab buttons switch between enterprise (2) and
 * personal (4) mode, and the chosen title's name is shown only while its type matches the tab.
 * Submitting validates the form and shows a confirmation popup; confirming first saves the check
 * taker address with the entered email, then submits the invoice request with the returned address
 * id. Results from the title management screen, started with request code 1, replace, clear or
 * update the chosen title.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.AddOrEditCheckTakerInfoBean;
import com.hc360.nahuomall.data.CheckTakerInfoBean;
import com.hc360.nahuomall.data.CommonBean;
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
import lib.common.log.util.Logger;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 电子发票
 */

public class ElectronicInvoiceFragment extends BaseLazyFragment {
	//选择发票抬头
	@BindView(R.id.fragment_electronic_invoice_layout_invoice_title)
	LinearLayout layoutInvoiceTitle;
	@BindView(R.id.fragment_electronic_invoice_tv_invoice_title)
	TextView tvInvoiceTitle;
	/**
	 * Name of the chosen title, kept even while the title view is blank, so switching back to the
	 * matching tab can show it again.
	 */
	private String invoiceTitleName = "";
	/**
	 * Type of the chosen title (2 or 4), set from the server list or from a result of the title
	 * management screen; compared with invoiceTypeTab before the name is shown.
	 */
	private int invoiceTitleType = 4;
	private Drawable expandUpDrawable;
	private Drawable expandDownDrawable;
	/**
	 * Tracks whether the optional bank and address block is hidden; toggled by the expand button
	 * and cleared when a loaded title has a bank.
	 */
	private boolean moreInfoCollapsed = true;
	private int invoiceTypeTab = 4;//发票类型Tab（2-企业，4-个人）
	/**
	 * Sent to the server as the string "true" or "false" by submitInvoicingApply2; follows the
	 * checkbox and the loaded title's default flag.
	 */
	private boolean isDefaultTitle = false;
	/**
	 * These form values are read from the inputs only when submit is tapped and are copied into
	 * invoiceApply for the confirmation popup.
	 */
	private String invoiceTitleText = "";
	private String taxpayerNumber = "";
	private String email = "";
	private String depositBank = "";
	private String bankAccount = "";
	private String formAddress = "";
	private String formPhone = "";
	//订单id
	private String orderIds = "";
	//发票联系人地址id
	private String addrId = "";
	//发票抬头ID
	private int invoiceTitleId = 0;
	@BindView(R.id.fragment_electronic_invoice_tv_personal)
	TextView tvPersonal;
	@BindView(R.id.fragment_electronic_invoice_tv_form)
	TextView tvForm;
	//发票联系人信息展开更多按钮
	@BindView(R.id.fragment_electronic_invoice_tv_expand_fill_in)
	TextView tvExpandFillIn;
	/**
	 * Filled by loadCheckTakerInfo and sent unchanged by submitCheckTakerInfo; they keep their
	 * empty defaults if the load has not finished or returned empty values.
	 */
	private String checkTakerName = "";
	private String checkTakerPhone = "";
	//省份区域ID
	private int provinceId = 0;
	//地市区域ID
	private int cityId = 0;
	//地区区域ID
	private int districtId = 0;
	//大地址ID
	private int daAddressId = 0;
	private String checkTakerAddress = "";
	//发票详情实体类
	private InvoiceApplyBean invoiceApply = new InvoiceApplyBean();

	@BindView(R.id.fragment_electronic_invoice_layout_more_info_root)
	LinearLayout layoutMoreInfoRoot;
	@BindView(R.id.fragment_electronic_invoice_layout_more_info)
	LinearLayout layoutMoreInfo;

	@BindView(R.id.fragment_electronic_invoice_layout_taxpayer_registration_number)
	LinearLayout layoutTaxpayerRegistrationNumber;
	@BindView(R.id.fragment_electronic_invoice_edt_taxpayer_registration_number)
	EditText edtTaxpayerRegistrationNumber;
	@BindView(R.id.fragment_electronic_invoice_edt_deposit_bank)
	EditText edtDepositBank;
	@BindView(R.id.fragment_electronic_invoice_edt_bank_account)
	EditText edtBankAccount;
	@BindView(R.id.fragment_electronic_invoice_edt_form_address)
	EditText edtFormAddress;
	@BindView(R.id.fragment_electronic_invoice_edt_form_phone)
	EditText edtFormPhone;
	@BindView(R.id.fragment_electronic_invoice_edt_email)
	EditText edtEmail;
	@BindView(R.id.fragment_electronic_invoice_iv_clean_email)
	ImageView ivCleanEmail;
	@BindView(R.id.fragment_electronic_invoice_checkbox_default_invoice_title)
	CheckBox cbDefaultInvoiceTitle;
	@BindView(R.id.fragment_electronic_invoice_tv_submit_btn)
	TextView tvSubmitBtn;
	//收票人邮箱内容变化的监听器
	private void bindEmailWatcher(){
		// Only afterTextChanged does work: it keeps the clear-email icon in step with whether the
		// email field has text.
		edtEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Example: typing one character shows the icon; tapping the icon sets the text to
				// "", which calls back here with length 0 and hides it.
				if(s.length() == 0){
					ivCleanEmail.setVisibility(View.GONE);
				}else{
					ivCleanEmail.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	//选择增值税普通发票标签(企业)
	private void selectFormTab(){
		// Shows the stored name only if the chosen title is an enterprise one; e.g. a personal
		// title (type 4) leaves the field blank here, but invoiceTitleName is kept so the personal
		// tab can restore it.
		if(invoiceTitleType == 2){
			tvInvoiceTitle.setText(invoiceTitleName);
		}else if(invoiceTitleType == 4){
			tvInvoiceTitle.setText("");
		}

		// Enterprise mode needs the taxpayer number, which submit validates only when
		// invoiceTypeTab is 2.
		layoutTaxpayerRegistrationNumber.setVisibility(View.VISIBLE);
		//选中状态为企业发票
		tvForm.setBackground(getResources().getDrawable(R.drawable.corner_no_border_orange_bg));
		tvForm.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorWhite));
		//个人发票变灰
		tvPersonal.setBackground(getResources().getDrawable(R.drawable.corner_no_border_grey_bg));
		tvPersonal.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorBlack));
		//显示更多结算信息
		layoutMoreInfoRoot.setVisibility(View.VISIBLE);
		// Read by submit validation, the title screen launch and the invoice request, so it must
		// match the highlighted tab.
		invoiceTypeTab = 2;
	}

	//选择增值税普通发票标签(个人)
	private void selectPersonalTab(){
		if(invoiceTitleType == 4){
			tvInvoiceTitle.setText(invoiceTitleName);
		}else if(invoiceTitleType == 2){
			tvInvoiceTitle.setText("");
		}

		// Hiding these rows does not clear their text; submit simply ignores them while the tab is
		// personal.
		layoutTaxpayerRegistrationNumber.setVisibility(View.GONE);
		//选中状态为个人发票
		tvPersonal.setBackground(getResources().getDrawable(R.drawable.corner_no_border_orange_bg));
		tvPersonal.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorWhite));
		//企业发票变灰
		tvForm.setBackground(getResources().getDrawable(R.drawable.corner_no_border_grey_bg));
		tvForm.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorBlack));
		//不显示更多结算信息
		layoutMoreInfoRoot.setVisibility(View.GONE);
		invoiceTypeTab = 4;
	}

	//修改收票人信息
	public void submitCheckTakerInfo(){
		// Back closes the loading popup but touches outside do not, so the user cannot dismiss it
		// by accident while the save runs.
		XPopup.Builder builder1 = new XPopup.Builder(getContext());
		builder1.dismissOnBackPressed(true);
		builder1.dismissOnTouchOutside(false);
		final BasePopupView loadingPopup = builder1.asLoading(getString(R.string.data_submitting));
		loadingPopup.show();

		// addrId may still be empty if no saved address was loaded; the server returns the id of
		// the added or edited address, which replaces it below.
		ApiManager.getInstance().getService(NaHuoApiService.class)
				.addOrEditCheckTakerInfo(3, addrId, checkTakerName, checkTakerPhone, provinceId, cityId, districtId, daAddressId, checkTakerAddress, email, "false")
				.compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<AddOrEditCheckTakerInfoBean>() {
			@Override
			public void accept(AddOrEditCheckTakerInfoBean addOrEditCheckTakerInfoBean) throws Exception {
				// Dismissed before the code checks, so every reply, whatever its code, removes the
				// loading popup.
				loadingPopup.dismiss();
				if (addOrEditCheckTakerInfoBean != null) {
					if (addOrEditCheckTakerInfoBean.getCode() == 1) {
						AddOrEditCheckTakerInfoBean.DataBean dataBean = addOrEditCheckTakerInfoBean.getData();
						if (dataBean != null) {
							//接口返回新增或编辑的地址Id
							addrId = String.valueOf(dataBean.getAddrId());
							// The invoice request runs only after the address save succeeds, so it
							// carries the address id just returned; code 0 shows the server
							// message and any other code does nothing.
							submitInvoicingApply2();
						}
					} else if (addOrEditCheckTakerInfoBean.getCode() == 0) {
						ToastUtils.showShortToastReplacing(getActivity(), addOrEditCheckTakerInfoBean.getMessage());
					}
				}
			}

			// Also dismisses the loading popup if this consumer object is finalized.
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

	//获取收票人信息
	public void loadCheckTakerInfo(){
		// No loading popup here; this request runs alongside loadInvoiceTitles, and each fills its
		// own fields.
		ApiManager.getInstance().getService(NaHuoApiService.class).getCheckTakerInfo()
				.compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<CheckTakerInfoBean>() {
			@Override
			public void accept(CheckTakerInfoBean checkTakerInfoBean) throws Exception {
				if (checkTakerInfoBean != null) {
					if (checkTakerInfoBean.getCode() == 1) {
						CheckTakerInfoBean.DataBean dataBean = checkTakerInfoBean.getData();
						if (dataBean != null) {
							CheckTakerInfoBean.DataBean.CustomerAddressBean customerAddressBean = dataBean.getCustomerAddress();
							if (customerAddressBean != null) {
								//收票人地址id
								addrId = String.valueOf(customerAddressBean.getId());
								//收票人邮箱
								if (!TextUtils.isEmpty(customerAddressBean.getInvEmail())) {
									// Setting the text fires the email watcher, which shows the
									// clear icon.
									edtEmail.setText(customerAddressBean.getInvEmail());
								}
								//收票人名称
								if (!TextUtils.isEmpty(customerAddressBean.getCustomerName())) {
									checkTakerName = customerAddressBean.getCustomerName();
								}
								//收票人手机号码
								if (!TextUtils.isEmpty(customerAddressBean.getPhoneNo())) {
									checkTakerPhone = customerAddressBean.getPhoneNo();
								}
								//省份区域ID
								if (customerAddressBean.getProvinceId() > 0) {
									provinceId = customerAddressBean.getProvinceId();
								}
								//地市区域ID
								if (customerAddressBean.getCityId() > 0) {
									cityId = customerAddressBean.getCityId();
								}
								//地区区域ID
								if (customerAddressBean.getDistrictId() > 0) {
									districtId = customerAddressBean.getDistrictId();
								}
								//大地址ID
								if (customerAddressBean.getDaAddressId() > 0) {
									daAddressId = customerAddressBean.getDaAddressId();
								}
								//收票人详细地址
								if (!TextUtils.isEmpty(customerAddressBean.getAddress())) {
									checkTakerAddress = customerAddressBean.getAddress();
								}
							}
						}
					} else if (checkTakerInfoBean.getCode() == 0) {
						ToastUtils.showShortToastReplacing(getActivity(), checkTakerInfoBean.getMessage());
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
				NetworkErrorHandler.showError(getActivity(), throwable);
			}
		});
	}

	//获取发票抬头列表
	public void loadInvoiceTitles(){
		XPopup.Builder builder1 = new XPopup.Builder(getContext());
		builder1.dismissOnBackPressed(true);
		builder1.dismissOnTouchOutside(false);
		final BasePopupView loadingPopup = builder1.asLoading(getString(R.string.data_loading));
		loadingPopup.show();

		// Shows a loading popup for the fetch; only the first entry of the returned list is used.
		ApiManager.getInstance().getService(NaHuoApiService.class).getInvoiceTitleList(1)
				.compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<InvoiceTitleBean>() {
			@Override
			public void accept(InvoiceTitleBean invoiceTitleBean) throws Exception {
				// Logs the whole response as JSON for debugging.
				Logger.log(ElectronicInvoiceFragment.class.getSimpleName(),"获取发票抬头列表="+new Gson().toJson(invoiceTitleBean));
				loadingPopup.dismiss();
				if (invoiceTitleBean != null) {
					if (invoiceTitleBean.getCode() == 1) {
						InvoiceTitleBean.DataBean dataBean = invoiceTitleBean.getData();
						if (dataBean != null) {
							List<InvoiceTitleBean.DataBean.DataListBean> list = dataBean.getDataList();
							if (list != null) {
								if (list.size() > 0) {
									//只取第一个抬头
									InvoiceTitleBean.DataBean.DataListBean dataListBean = list.get(0);
									//发票抬头ID
									invoiceTitleId = dataListBean.getBizId();
									//选择增值税普通发票标签（2-企业，4-个人）
									invoiceTitleType = dataListBean.getTitle();
									//发票抬头
									if (!TextUtils.isEmpty(dataListBean.getCompanyName())) {
										// loadData selects the personal tab first, so e.g. a first
										// title of type 2 leaves the view blank until the
										// enterprise tab is chosen, while its name is still
										// stored.
										if((invoiceTitleType == 4 && invoiceTypeTab == 4) || (invoiceTitleType == 2 && invoiceTypeTab == 2)){
											tvInvoiceTitle.setText(dataListBean.getCompanyName());
										}else{
											tvInvoiceTitle.setText("");
										}
										invoiceTitleName = dataListBean.getCompanyName();
									}
									//纳税人识别号:
									if (!TextUtils.isEmpty(dataListBean.getTaxpayerIdentity())) {
										// Each enterprise field is overwritten or cleared, so no
										// value from a former title remains.
										edtTaxpayerRegistrationNumber.setText(dataListBean.getTaxpayerIdentity());
									}else{
										edtTaxpayerRegistrationNumber.setText("");
									}
									//开户银行:
									if (!TextUtils.isEmpty(dataListBean.getRegisteredBank())) {
										// A loaded bank name opens the optional block; setBounds
										// is needed because setCompoundDrawables draws with the
										// drawable's current bounds.
										edtDepositBank.setText(dataListBean.getRegisteredBank());
										//开户银行不为空则默认展开
										layoutMoreInfo.setVisibility(View.VISIBLE);
										moreInfoCollapsed = false;
										expandUpDrawable.setBounds(0, 0, expandUpDrawable.getMinimumWidth(), expandUpDrawable.getMinimumHeight());
										tvExpandFillIn.setCompoundDrawables(null, null, expandUpDrawable, null);
									}else{
										edtDepositBank.setText("");
									}
									//银行账户:
									if (!TextUtils.isEmpty(dataListBean.getRegisteredBankAccount())) {
										edtBankAccount.setText(dataListBean.getRegisteredBankAccount());
									}else{
										edtBankAccount.setText("");
									}
									//注册地址:
									if (!TextUtils.isEmpty(dataListBean.getRegisteredAddress())) {
										edtFormAddress.setText(dataListBean.getRegisteredAddress());
									}else{
										edtFormAddress.setText("");
									}
									//注册电话:
									if (!TextUtils.isEmpty(dataListBean.getRegisteredPhone())) {
										edtFormPhone.setText(dataListBean.getRegisteredPhone());
									}else{
										edtFormPhone.setText("");
									}
									//是否默认抬头
									cbDefaultInvoiceTitle.setChecked(dataListBean.isIsDefault());
									isDefaultTitle = dataListBean.isIsDefault();
								}else{
									// An empty list clears the title and its fields;
									// invoiceTitleType and isDefaultTitle keep their former
									// values.
									tvInvoiceTitle.setText("");
									invoiceTitleId = 0;
									invoiceTitleName = "";
									edtTaxpayerRegistrationNumber.setText("");
									edtDepositBank.setText("");
									edtBankAccount.setText("");
									edtFormAddress.setText("");
									edtFormPhone.setText("");
								}
							}
						}
					} else if (invoiceTitleBean.getCode() == 0) {
						// Code 0 shows the server message; other codes leave the form unchanged.
						ToastUtils.showShortToastReplacing(getActivity(), invoiceTitleBean.getMessage());
					}
				}
			}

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

	//提交发票申请
	public void submitInvoicingApply2(){
		// Sends the order ids, address id, title id, current tab type, a fixed 3 and the default
		// flag as a string; called only after the address save succeeds.
		ApiManager.getInstance().getService(NaHuoApiService.class)
				.submitInvoicingApply(orderIds, addrId, invoiceTitleId, invoiceTypeTab, 3, String.valueOf(isDefaultTitle))
				.compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<CommonBean>() {
			@Override
			public void accept(CommonBean commonBean) throws Exception {
				if (commonBean != null) {
					if (commonBean.getCode() == 1) {
						// On success opens the invoice management screen at the item index 1; code
						// 0 shows the server message.
						IntentNavigator.startActivityWithInt(getActivity(), InvoiceManageActivity.class, "currentItemIndex", 1);
					} else if (commonBean.getCode() == 0) {
						ToastUtils.showShortToastReplacing(getActivity(), commonBean.getMessage());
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
				NetworkErrorHandler.showError(getActivity(), throwable);
			}
		});
	}

	/**
	 * The expand drawables must be loaded here before any click or title load calls setBounds on
	 * them.
	 */
	protected void initData() {
		expandUpDrawable = getResources().getDrawable(R.drawable.expand_up);
		expandDownDrawable = getResources().getDrawable(R.drawable.expand_down);

		bindEmailWatcher();
	}

	/**
	 * One handler serves all seven clickable views; the view id picks the branch.
	 */
	@OnClick({R.id.fragment_electronic_invoice_tv_personal,R.id.fragment_electronic_invoice_tv_form,R.id.fragment_electronic_invoice_layout_invoice_title,R.id.fragment_electronic_invoice_tv_submit_btn,R.id.fragment_electronic_invoice_tv_expand_fill_in,R.id.fragment_electronic_invoice_iv_clean_email,R.id.fragment_electronic_invoice_checkbox_default_invoice_title})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			//设置默认发票抬头
			case R.id.fragment_electronic_invoice_checkbox_default_invoice_title:
				// The click arrives after the checkbox has toggled itself, so isChecked gives the
				// new state.
				if(cbDefaultInvoiceTitle.isChecked()){
					isDefaultTitle = true;
				}else{
					isDefaultTitle = false;
				}
				break;
			//清空邮箱
			case R.id.fragment_electronic_invoice_iv_clean_email:
				edtEmail.setText("");
				break;
			case R.id.fragment_electronic_invoice_tv_personal:
				selectPersonalTab();
				break;
			case R.id.fragment_electronic_invoice_tv_form:
				selectFormTab();
				break;
			case R.id.fragment_electronic_invoice_layout_invoice_title:
				// Opens the title manager with the current title id and the tab mode; its result
				// codes 2, 9 and 11 come back to onActivityResult under request code 1.
				Intent intent1 = new Intent(getActivity(), InvoiceTitleManageActivity.class);
				intent1.putExtra("tabIndex",0);
				intent1.putExtra("invoiceTitleId",invoiceTitleId);
				if(invoiceTypeTab == 2){
					//从电子发票跳转，发票类型为企业
					intent1.putExtra("isForm",true);
				}else if(invoiceTypeTab == 4){
					//从电子发票跳转，发票类型为个人
					intent1.putExtra("isForm",false);
				}
				startActivityForResult(intent1,1);
				break;
			//展示更多的结算信息
			case R.id.fragment_electronic_invoice_tv_expand_fill_in:
				if(moreInfoCollapsed){
					layoutMoreInfo.setVisibility(View.VISIBLE);
					moreInfoCollapsed = false;
					expandUpDrawable.setBounds(0, 0, expandUpDrawable.getMinimumWidth(), expandUpDrawable.getMinimumHeight());
					tvExpandFillIn.setCompoundDrawables(null, null, expandUpDrawable, null);
				}else{
					layoutMoreInfo.setVisibility(View.GONE);
					moreInfoCollapsed = true;
					expandDownDrawable.setBounds(0, 0, expandDownDrawable.getMinimumWidth(), expandDownDrawable.getMinimumHeight());
					tvExpandFillIn.setCompoundDrawables(null, null, expandDownDrawable, null);
				}
				break;
			//提交发票申请
			case R.id.fragment_electronic_invoice_tv_submit_btn:
				// The title is read from the view, so a stored title hidden by a tab mismatch
				// counts as missing and stops the submit.
				invoiceTitleText = tvInvoiceTitle.getText().toString().trim();
				if(TextUtils.isEmpty(invoiceTitleText)){
					ToastUtils.showShortToastReplacing(getActivity(),getString(R.string.please_select_invoice_title));
					return;
				}else{
					invoiceApply.setInvoiceTitle(invoiceTitleText);
				}
				// The taxpayer number is required only in enterprise mode; the personal tab skips
				// it.
				if(invoiceTypeTab == 2){
					taxpayerNumber = edtTaxpayerRegistrationNumber.getText().toString().trim();
					if(TextUtils.isEmpty(taxpayerNumber)){
						ToastUtils.showShortToastReplacing(getActivity(),getString(R.string.please_fill_in_taxpayer_registration_number));
						return;
					}else{
						invoiceApply.setTaxpayerRegistrationNumber(taxpayerNumber);
					}
				}
				// The email is checked for presence and then format with NumberUtils.isEmail; it
				// is also stored in the field that submitCheckTakerInfo sends.
				email = edtEmail.getText().toString().trim();
				if(TextUtils.isEmpty(email)){
					ToastUtils.showShortToastReplacing(getActivity(),getString(R.string.please_fill_in_check_taker_email));
					return;
				}else{
					if(NumberUtils.isEmail(email)){
						invoiceApply.setEmail(email);
					}else{
						ToastUtils.showShortToastReplacing(getActivity(),getString(R.string.email_is_not_legal));
						return;
					}
				}
				// The bank and address fields are optional: they are copied even when empty, with
				// no check.
				if(invoiceTypeTab == 2){
					depositBank = edtDepositBank.getText().toString().trim();
					bankAccount = edtBankAccount.getText().toString().trim();
					formAddress = edtFormAddress.getText().toString().trim();
					formPhone = edtFormPhone.getText().toString().trim();

					invoiceApply.setDepositBank(depositBank);
					invoiceApply.setBankAccount(bankAccount);
					invoiceApply.setFormAddress(formAddress);
					invoiceApply.setFormPhone(formPhone);
				}
				// The labels are display strings for the popup; the request itself sends
				// invoiceTypeTab.
				if(invoiceTypeTab == 4){
					invoiceApply.setInvoiceTitleType(getString(R.string.personal));
				}else if(invoiceTypeTab == 2){
					invoiceApply.setInvoiceTitleType(getString(R.string.form));
				}
				invoiceApply.setInvoiceType(getString(R.string.electronic_common));

				// The confirmation popup shows invoiceApply; only its confirm callback starts the
				// save-then-submit chain.
				XPopup.Builder builder1 = new XPopup.Builder(getContext());
				BasePopupView page1 = new InvoicingPopup(getContext(), invoiceApply, new InvoicingPopup.Listener() {
					@Override
					public void confirm() {
						// Saves the check taker address first; submitInvoicingApply2 follows only
						// on success.
						submitCheckTakerInfo();
					}
				});
				builder1.asCustom(page1);
				page1.show();
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// The order ids come from the host activity's intent; getStringExtra gives null if the
		// extra is absent.
		super.onCreate(savedInstanceState);
		//获取传过来的订单id
		orderIds = getActivity().getIntent().getStringExtra("orderIds");
	}

	@Override
	protected void initView(View view) {
		// Runs once the view exists, since initData binds the watcher to edtEmail.
		initData();
	}

	@Override
	protected void loadData() {
		//选择个人标签
		selectPersonalTab();
		loadInvoiceTitles();
		loadCheckTakerInfo();
	}

	@Override
	protected int getLayoutId() {
		// Layout inflated by the base fragment for this screen.
		return R.layout.fragment_electronic_invoice;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one used when opening the title management screen.
		if(requestCode == 1){
			//resultCode == 2表示重新选中了发票抬头
			if(resultCode == 2){
				if(data != null){
					InvoiceTitleBean.DataBean.DataListBean invoiceTitleBean = (InvoiceTitleBean.DataBean.DataListBean) data.getSerializableExtra("invoiceTitle");
					Logger.log(ElectronicInvoiceFragment.class.getSimpleName(),"重新获取用户选中的发票抬头invoiceTitleBean="+new Gson().toJson(invoiceTitleBean));
					if(invoiceTitleBean != null){
						//发票抬头ID
						invoiceTitleId = invoiceTitleBean.getBizId();
						//选择增值税普通发票标签（2-企业，4-个人）
						invoiceTitleType = invoiceTitleBean.getTitle();
						//发票抬头
						if (!TextUtils.isEmpty(invoiceTitleBean.getCompanyName())) {
							tvInvoiceTitle.setText(invoiceTitleBean.getCompanyName());
							invoiceTitleName = invoiceTitleBean.getCompanyName();
						}
						// Every enterprise field is cleared before refilling, so fields the new
						// title lacks end up empty instead of keeping old values.
						edtTaxpayerRegistrationNumber.setText("");
						edtDepositBank.setText("");
						edtBankAccount.setText("");
						edtFormAddress.setText("");
						edtFormPhone.setText("");
						//纳税人识别号:
						if (!TextUtils.isEmpty(invoiceTitleBean.getTaxpayerIdentity())) {
							edtTaxpayerRegistrationNumber.setText(invoiceTitleBean.getTaxpayerIdentity());
						}
						//开户银行:
						if (!TextUtils.isEmpty(invoiceTitleBean.getRegisteredBank())) {
							edtDepositBank.setText(invoiceTitleBean.getRegisteredBank());
							//开户银行不为空则默认展开
							layoutMoreInfo.setVisibility(View.VISIBLE);
							moreInfoCollapsed = false;
							expandUpDrawable.setBounds(0, 0, expandUpDrawable.getMinimumWidth(), expandUpDrawable.getMinimumHeight());
							tvExpandFillIn.setCompoundDrawables(null, null, expandUpDrawable, null);
						}
						//银行账户:
						if (!TextUtils.isEmpty(invoiceTitleBean.getRegisteredBankAccount())) {
							edtBankAccount.setText(invoiceTitleBean.getRegisteredBankAccount());
						}
						//注册地址:
						if (!TextUtils.isEmpty(invoiceTitleBean.getRegisteredAddress())) {
							edtFormAddress.setText(invoiceTitleBean.getRegisteredAddress());
						}
						//注册电话:
						if (!TextUtils.isEmpty(invoiceTitleBean.getRegisteredPhone())) {
							edtFormPhone.setText(invoiceTitleBean.getRegisteredPhone());
						}
						//是否默认抬头
						cbDefaultInvoiceTitle.setChecked(invoiceTitleBean.isIsDefault());
						isDefaultTitle = invoiceTitleBean.isIsDefault();
					}
				}
			//被选中的发票抬头删除
			}else if(resultCode == 9){
				if(data != null){
					boolean originInvoiceTitleIsDelete = data.getBooleanExtra("originInvoiceTitleIsDelete",false);
					if(originInvoiceTitleIsDelete){
						tvInvoiceTitle.setText("");
						invoiceTitleId = 0;
						invoiceTitleName = "";
						if(invoiceTypeTab == 2){
							edtTaxpayerRegistrationNumber.setText("");
							edtDepositBank.setText("");
							edtBankAccount.setText("");
							edtFormAddress.setText("");
							edtFormPhone.setText("");
						}
					}
				}
			//被选中的发票抬头发生了编辑
			}else if(resultCode == 11){
				if(data != null){
					boolean originInvoiceTitleIsEdited = data.getBooleanExtra("originInvoiceTitleIsEdited",false);
					if(originInvoiceTitleIsEdited){
						//选择增值税普通发票标签（2-企业，4-个人）
						int editedInvoiceTitleType = data.getIntExtra("editedInvoiceTitleType",0);
						// The default type 0 matches neither tab, so a missing type leaves the
						// visible title and its type alone. A known type is kept, and a title whose
						// type no longer matches the tab is hidden, as a tab switch would do.
						// invoiceTitleName is still updated.
						if(editedInvoiceTitleType != 0){
							invoiceTitleType = editedInvoiceTitleType;
						}
						if((editedInvoiceTitleType == 4 && invoiceTypeTab == 4) || (editedInvoiceTitleType == 2 && invoiceTypeTab == 2)){
							tvInvoiceTitle.setText(data.getStringExtra("editedInvoiceTitle"));
						}else if(editedInvoiceTitleType != 0){
							tvInvoiceTitle.setText("");
						}
						// Updated whether or not the title is shown, so a later tab switch can
						// display it; it is null if the extra is absent.
						invoiceTitleName = data.getStringExtra("editedInvoiceTitle");
						// Enterprise fields are replaced only in enterprise mode; in personal mode
						// they keep their old text.
						if(invoiceTypeTab == 2){
							edtTaxpayerRegistrationNumber.setText(data.getStringExtra("editedTaxpayerRegistrationNumber"));
							edtDepositBank.setText(data.getStringExtra("editedDepositBank"));
							edtBankAccount.setText(data.getStringExtra("editedBankAccount"));
							edtFormAddress.setText(data.getStringExtra("editedFormAddress"));
							edtFormPhone.setText(data.getStringExtra("editedFormPhone"));
						}
					}
				}
			}
		}
	}
}

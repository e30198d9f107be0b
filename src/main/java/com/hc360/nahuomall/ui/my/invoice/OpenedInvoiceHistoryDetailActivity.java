/*
 * Shows the details of one issued invoice. onCreate inflates the layout and binds the view fields,
 * and initView stores the invoice id from the launching intent, wires the back button and
 * pull-to-refresh, and starts the first load. loadInvoiceDetail requests the invoice for the
 * stored invoiceId, and its success callback copies the response's invInfo fields into the bound
 * views, using the invoice type and title to decide which sections to reveal. The first load and
 * every pull-to-refresh go through that same method, and each request is held in the shared
 * CompositeDisposable that onDestroy clears.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.OpenableInvoiceHistoryDetailBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 已开发票历史记录详情
 */
public class OpenedInvoiceHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.activity_opened_invoice_history_detail_tv_toolbar_title)
    TextView toolbarTitle; // 标题
    @BindView(R.id.activity_opened_invoice_history_detail_toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.activity_opened_invoice_history_detail_tv_invoice_status)
    TextView tvInvoiceStatus; // 发票状态
    @BindView(R.id.activity_opened_invoice_history_detail_tv_invoice_type)
    TextView tvInvoiceType; // 发票类型
    @BindView(R.id.activity_opened_invoice_history_detail_tv_invoice_title)
    TextView tvInvoiceTitle; // 发票抬头
    @BindView(R.id.activity_opened_invoice_history_detail_tv_taxpayer_registration_number)
    TextView tvTaxpayerRegistrationNumber; // 纳税人识别号
    @BindView(R.id.activity_opened_invoice_history_detail_layout_taxpayer_registration_number)
    LinearLayout layoutTaxpayerRegistrationNumber; // 纳税人识别号布局
    @BindView(R.id.activity_opened_invoice_history_detail_tv_invoice_amount)
    TextView tvInvoiceAmount; // 发票金额
    @BindView(R.id.activity_opened_invoice_history_detail_tv_invoice_content)
    TextView tvInvoiceContent; // 发票内容
    @BindView(R.id.activity_opened_invoice_history_detail_tv_open_invoice_time)
    TextView tvOpenInvoiceTime; // 开票时间
    @BindView(R.id.activity_opened_invoice_history_detail_layout_check_taker_info)
    LinearLayout layoutCheckTakerInfo; // 收、领票人信息
    @BindView(R.id.activity_opened_invoice_history_detail_tv_check_taker)
    TextView tvCheckTaker; // 发票领取人/收票人
    @BindView(R.id.activity_opened_invoice_history_detail_tv_contact_phone_number)
    TextView tvContactPhoneNumber; // 收票人手机号码
    @BindView(R.id.activity_opened_invoice_history_detail_tv_invoice_to_address)
    TextView tvInvoiceToAddress;
    @BindView(R.id.activity_opened_invoice_history_detail_tv_invoice_to_email)
    TextView tvInvoiceToEmail; // 发票邮箱
    @BindView(R.id.activity_opened_invoice_history_detail_layout_invoice_to_email)
    LinearLayout layoutInvoiceToEmail; // 邮箱布局
    @BindView(R.id.activity_opened_invoice_history_detail_smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activity_opened_invoice_history_detail_tv_invoice_code)
    TextView tvInvoiceCode; // 发票代码

    /**
     * Stays 0 until initView reads the intent extra, and 0 is also what gets requested when the
     * extra is absent; every refresh reuses the value stored here.
     */
    private int invoiceId = 0; // 发票id
    // Holds the detail requests, so a response after the screen is destroyed is dropped.
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opened_invoice_history_detail);
        // Must follow setContentView, because the lookups search the layout that was just inflated
        // and fail if a view is missing; every view used later in initView or in the response
        // callbacks depends on this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The navigation button closes the screen without setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The MaterialHeader indicator keeps showing until finishRefresh is called from one of the
        // two response callbacks in loadInvoiceDetail.
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // The callback passed to setOnRefreshListener reloads with the invoiceId already stored;
        // it does not read the intent again.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadInvoiceDetail();
            }
        });

        // getIntExtra falls back to 0 when there is no extra named invoiceId, so a launch without
        // it still sends a request, for invoice 0.
        if (getIntent() != null) {
            invoiceId = getIntent().getIntExtra("invoiceId", 0);
        }

        // The first load calls the request method directly instead of going through the refresh
        // layout, so it uses the same request path without the pull-down gesture.
        loadInvoiceDetail();
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every pending request but, unlike dispose(), leaves the container able
        // to accept new ones; it runs before super.onDestroy.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Each call adds a new subscription, so a refresh started while an earlier request is still
     * pending leaves both running, and the one that finishes last writes the views last.
     */
    private void loadInvoiceDetail() {
        disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class).getOpenableInvoiceHistoryDetail(invoiceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<OpenableInvoiceHistoryDetailBean>() {
                    @Override
                    public void accept(OpenableInvoiceHistoryDetailBean openableInvoiceHistoryDetailBean) throws Exception {
                        // Only code 1 with non-null data and invInfo fills the views; code 0 shows
                        // the server message as a toast, and any other code leaves the screen
                        // unchanged. In each of these cases the refresh indicator is stopped
                        // further down.
                        if (openableInvoiceHistoryDetailBean != null && openableInvoiceHistoryDetailBean.getCode() == 1) {
                            OpenableInvoiceHistoryDetailBean.DataBean data = openableInvoiceHistoryDetailBean.getData();

                            if (data != null) {
                                OpenableInvoiceHistoryDetailBean.DataBean.InvInfoBean invInfoBean = data.getInvInfo();
                                if (invInfoBean != null) {
                                    // States other than 1 and 2 leave the status text unchanged.
                                    if (invInfoBean.getInvState() == 1) { // 开票中
                                        tvInvoiceStatus.setText(getString(R.string.invoicing_));
                                    } else if (invInfoBean.getInvState() == 2) { // 已开发票
                                        tvInvoiceStatus.setText(getString(R.string.invoiced));
                                    }


                                    // invType also decides which contact section appears further
                                    // down: 1 or 2 reveal the receiver section and 3 reveals the
                                    // email row. Any other value sets no type text and reveals
                                    // neither.
                                    int invType = invInfoBean.getInvType();
                                    if (invType == 1) { // 增值普票
                                        tvInvoiceType.setText(getString(R.string.vat_common_invoice));
                                    } else if (invType == 2) { // 增票专票
                                        tvInvoiceType.setText(getString(R.string.vat_special_invoice));
                                    } else if (invType == 3) { // 电子普票
                                        tvInvoiceType.setText(getString(R.string.electronic_common));
                                    }

                                    // Each optional field is written only when it is non-empty, so
                                    // a blank value keeps whatever text the view already held,
                                    // including text from an earlier load of this screen.
                                    if (!TextUtils.isEmpty(invInfoBean.getCompanyName())) {
                                        tvInvoiceTitle.setText(invInfoBean.getCompanyName());
                                    }

                                    // 纳税人识别号
                                    if ("2".equals(invInfoBean.getTitle()) || "企业".equals(invInfoBean.getTitle())) {
                                        // The taxpayer row is revealed only when title equals "2"
                                        // or "企业"; both checks call equals on the literal, so a
                                        // null title simply fails them.
                                        layoutTaxpayerRegistrationNumber.setVisibility(View.VISIBLE);
                                        if (!TextUtils.isEmpty(invInfoBean.getTaxpayerIdentity())) {
                                            tvTaxpayerRegistrationNumber.setText(invInfoBean.getTaxpayerIdentity());
                                        }
                                    }

                                    if (!TextUtils.isEmpty(invInfoBean.getInvoiceCode())) {
                                        tvInvoiceCode.setText(invInfoBean.getInvoiceCode());
                                    }
                                    // Zero or negative amounts skip the update; a positive amount
                                    // is converted to a string, formatted by
                                    // NumberUtils.formatAmount and then passed through
                                    // AppUtils.trimZeroDecimal before it is shown.
                                    if (invInfoBean.getNakedAmount() > 0) {
                                        tvInvoiceAmount.setText(AppUtils.trimZeroDecimal(NumberUtils.formatAmount(String.valueOf(invInfoBean.getNakedAmount()))));
                                    }
                                    // Content is always the order-detail string resource, whatever
                                    // the response contains.
                                    tvInvoiceContent.setText(getString(R.string.order_detail));

                                    if (!TextUtils.isEmpty(invInfoBean.getInvOpenTime())) {
                                        tvOpenInvoiceTime.setText(invInfoBean.getInvOpenTime());
                                    }

                                    // 收、领票人信息
                                    if (invType == 1 || invType == 2) {
                                        // Types 1 and 2 share the receiver section with name,
                                        // phone and address. This class only ever makes the
                                        // section visible.
                                        layoutCheckTakerInfo.setVisibility(View.VISIBLE);
                                        if (!TextUtils.isEmpty(invInfoBean.getRecName())) {
                                            tvCheckTaker.setText(invInfoBean.getRecName());
                                        }
                                        if (!TextUtils.isEmpty(invInfoBean.getMobile())) {
                                            tvContactPhoneNumber.setText(invInfoBean.getMobile());
                                        }
                                        if (!TextUtils.isEmpty(invInfoBean.getRecAddr())) {
                                            tvInvoiceToAddress.setText(invInfoBean.getRecAddr());
                                        }
                                    } else if (invType == 3) {
                                        // Type 3 reveals only the email row and leaves the
                                        // receiver section as it is.
                                        layoutInvoiceToEmail.setVisibility(View.VISIBLE);
                                        // 发票邮箱
                                        if (!TextUtils.isEmpty(invInfoBean.getEmail())) {
                                            tvInvoiceToEmail.setText(invInfoBean.getEmail());
                                        }
                                    }
                                }
                            }
                        } else if (openableInvoiceHistoryDetailBean.getCode() == 0) {
                            ToastUtils.showShortToastReplacing(OpenedInvoiceHistoryDetailActivity.this, openableInvoiceHistoryDetailBean.getMessage());
                        }

                        // Reached after both success and non-success codes, so the pull-down
                        // indicator stops either way; the null check skips the call if the field
                        // has been set to null.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void finalize() throws Throwable {
                        super.finalize();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request also stops the indicator, so the user can pull again,
                        // and the data from any earlier successful load stays on screen.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        NetworkErrorHandler.showError(OpenedInvoiceHistoryDetailActivity.this, throwable);
                    }
                }));
    }
}

/*
 * Runs the payment screen for one order. It reads the order from the launching intent, then loads
 * the order detail (unless the order data came in the intent), the user's wallet and the payment
 * channels the server offers, and shows one radio button for each channel with one of them checked
 * by default. The pay button switches on payMode to start a channel flow: a bank app or web page,
 * the Alipay SDK on a worker thread, a WeChat pay request, a business-pay check that can open a
 * WeChat mini program, a verification-code popup for balance or points, or a customer-service
 * popup for offline transfer. Results come back through messageHandler, a WXPayResultEvent on
 * EventBus, or an intent extra read in onResume, and a success runs onPaySuccess. State shared
 * across these paths includes payMode, orderPrice and useBonus, which the bonus checkbox changes,
 * and the enabled state of the pay button, which each flow turns off on entry.
 */
package com.hc360.nahuomall.ui.order;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import bank.abc.sdk.BankAbcCaller;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.developers.imagezipper.ImageZipper;
import com.google.gson.Gson;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.AbcPayResp;
import com.hc360.nahuomall.data.AliPayResp;
import com.hc360.nahuomall.data.BusinessPayInfoBean;
import com.hc360.nahuomall.data.BusinessPayPayBean;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.ImgUploadResp;
import com.hc360.nahuomall.data.OrderDetailResp;
import com.hc360.nahuomall.data.OrderPayResp;
import com.hc360.nahuomall.data.PaymentGenResp;
import com.hc360.nahuomall.data.UserCenterResp2;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.hc360.nahuomall.ui.my.BusinessPayPreApplyActivity;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.OrderDeleteEvent;
import com.hc360.nahuomall.util.event.RefreshEvent;
import com.hc360.nahuomall.util.event.WXPayResultEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import lib.common.log.util.Logger;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Most state lives in fields that the network callbacks and the click listeners set and read on
 * the main thread. The radio buttons are not in a RadioGroup, so the listeners set in onCreate
 * enforce single choice by hand.
 */
public class OrderPayActivity extends BaseActivity {
    /**
     * what code that tags Alipay results posted to messageHandler. The value only has to match
     * between the sender in payAlipay and the switch in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1234567;

    /**
     * Shows the loading GIF while a request runs; showLoading is the only code that toggles it.
     */
    @BindView(R.id.act_order_pay_iv_loading_icon)
    ImageView ivLoadingIcon;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_order_pay_point)
    TextView mTvPoint;
    /**
     * Hidden until the user-center response shows a wallet balance at least equal to the order
     * price.
     */
    @BindView(R.id.rdb_balance)
    RadioButton mRdbBalance;

    /**
     * Bonus-deduction checkbox. showBonusDeduction attaches its listener only when the order has a
     * nonzero bonus and is not a points order.
     */
    @BindView(R.id.cb_order_pay_bonus)
    CheckBox mCbBonus;

    @BindView(R.id.tv_order_pay_bonus)
    TextView mTvBonus;
    @BindView(R.id.act_order_pay_tv_order_total_amount)
    TextView tvOrderTotalAmount;
    @BindView(R.id.act_order_pay_tv_please_select_payment_mode)
    TextView tvPleaseSelectPaymentMode;
    /**
     * Pay button. Its label is built by buildPayButtonText and later rewritten in place by the
     * bonus checkbox listener. It is made unclickable and grey on click, and each flow that ends
     * on this screen sets it back to clickable and orange.
     */
    @BindView(R.id.act_order_pay_tv_pay)
    TextView tvPayBtn;
    @BindView(R.id.rdb_alipay)
    RadioButton mRdbAliPay;
    @BindView(R.id.rdb_wxpay)
    RadioButton mRdbWXPay;
    @BindView(R.id.rdb_unionpay)
    RadioButton mRdbUnionPay;
    @BindView(R.id.rdb_abc)
    RadioButton mRdbAbc;
    @BindView(R.id.rdb_abc_online)
    RadioButton mRdbABCOnline;
    /**
     * Offline bank-transfer choice. Checking it shows the bank details panel and turns the pay
     * button into a customer-service action (payMode 8).
     */
    @BindView(R.id.rdb_bank)
    RadioButton mRdbBank;
    /**
     * The three bank text views are filled from a three-entry offline payment list: entry 0 goes
     * to mTvOpenAccount, entry 1 to mTvBankAccount and entry 2 to mTvDepositBank.
     */
    @BindView(R.id.tv_os_bank_account)
    TextView mTvBankAccount;
    @BindView(R.id.tv_os_bank_of_deposit)
    TextView mTvDepositBank;
    @BindView(R.id.tv_os_open_account)
    TextView mTvOpenAccount;

    @BindView(R.id.cl_pay)
    ConstraintLayout mCl;
    @BindView(R.id.balanceText)
    TextView mTvBalance;
    @BindView(R.id.cstl_bank)
    ConstraintLayout mCstlBank;
    @BindView(R.id.act_order_pay_tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.act_order_pay_layout_pay_mode)
    ConstraintLayout layoutPayMode;
    @BindView(R.id.act_order_pay_layout_order_info)
    LinearLayout layoutOrderInfo;
    /**
     * Tapping it opens the image picker through selectPic. It shows the newest transfer screenshot
     * on the server, or the one just uploaded.
     */
    @BindView(R.id.act_order_pay_iv_transfer_accounts_screenshot)
    ImageView ivTransferAccountsScreenshot;
    @BindView(R.id.act_order_pay_layout_water_mark)
    LinearLayout layoutWaterMark;

    /**
     * Numeric order id used by most API calls. orderNumber is the order number string that the
     * bank-channel calls and the order info row use instead.
     */
    private int bizId;
    /**
     * Selected channel code that onPayClick switches on: 1 bank app, 3 bank online page, 2 union
     * pay, 4 WeChat, 5 Alipay, 9 business pay, 6 balance, 7 points, 8 offline transfer.
     */
    private int payMode;
    /**
     * Starts as the intent's order price. The bonus checkbox lowers or raises it by bonusAmount,
     * so the pay button label, the points amount and the later listeners all see the adjusted
     * value.
     */
    private double orderPrice;
    private String orderNumber;
    /**
     * Null until apiUserCenter2 succeeds. showBalancePayDialog reads the mobile number from it,
     * and showConsultPopup refuses to build while it is null.
     */
    private UserCenterResp2 userCenter;
    /**
     * The balance popup and its view are built on first use and reused. Because of this,
     * verifyCodeButton and verifyCodeEdit keep pointing at the same views.
     */
    private PopupWindow balancePayPopup;
    private View balancePayView;
    /**
     * True while the 60-second resend countdown runs. It blocks a second timer and a second code
     * request.
     */
    private boolean isCountingDown;
    CountDownTimer countDownTimer;
    private TextView verifyCodeButton;
    private EditText verifyCodeEdit;
    /**
     * Set from the intent. When either is true, backToOrderList only finishes and does not open
     * the order list.
     */
    private boolean isOrderDetail,isFromOrder;
    @BindView(R.id.act_order_pay_rb_business_pay)
    RadioButton rbBusinessPay;
    private ClipboardManager clipboardManager;
    @BindView(R.id.act_order_pay_tv_offline_payment)
    FlexText tvOfflinePayment;
    @BindView(R.id.act_order_pay_tv_business_pay)
    FlexText tvBusinessPay;
    /**
     * Modal dialog shown during the screenshot upload. Touching outside it does not cancel it.
     */
    private ProgressDialog uploadProgressDialog;
    private PopupWindow consultPopup;
    private Context context;
    private File compressedImageFile;
    /**
     * Boxed bonus amount, or null when the order has none. A zero amount is stored as null so that
     * every check only has to test for null. It is sent to the pay APIs only while useBonus is
     * true.
     */
    private Object bonusAmount = null;
    /**
     * Mirrors the bonus checkbox. Each pay call passes bonusAmount when this is true and null
     * otherwise.
     */
    private boolean useBonus = false;
    /**
     * Points-order mode. It hides the channel list, forces payMode 7, hides the bonus rows and
     * routes the verification popup to payPoints.
     */
    private boolean isPoint;
    /**
     * Passed as the onError of chains whose doOnError already reports the failure. An onError
     * consumer is still needed, because RxJava 2 sends errors from a subscribe without one to the
     * global error handler as OnErrorNotImplementedException.
     */
    private final Consumer<Throwable> shownInDoOnError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            // Already shown in each chain's doOnError.
        }
    };

    /**
     * Built while the activity is constructed on the main thread, so it runs Alipay results on the
     * main thread even though PayTask posts them from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    // The Alipay SDK result map is keyed by strings. Only the status string 9000
                    // counts as success; any other status, or a missing key, shows the failure
                    // dialog.
                    String resultStatus = map.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        onPaySuccess();
                    } else {
                        // 支付失败
                        showPayFailDialog(getString(R.string.pay_failure_please_try_again_later));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The three requests below run in parallel, and their callbacks arrive after onCreate returns.
     * By then the channel listeners further down are attached, so the default setChecked in the
     * payment-channel callback does fire its listener and sets payMode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_pay);
        ButterKnife.bind(this);
        context = this;
        // Every extra has a default, so a missing extra gives a null order number, a bizId of 0 or
        // a price of 0 rather than an exception.
        orderNumber = getIntent().getStringExtra("order_number");
        bizId = getIntent().getIntExtra("biz_id", 0);
        orderPrice = getIntent().getDoubleExtra("order_price", 0);
        isOrderDetail = getIntent().getBooleanExtra("isOrderDetail", false);
        isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
        isPoint = getIntent().getBooleanExtra("isPoint", false);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        uploadProgressDialog = new ProgressDialog(this);
        uploadProgressDialog.setMessage("上传中，请稍等");
        uploadProgressDialog.setCanceledOnTouchOutside(false);
        // With isOrderDetail the caller already sent the bonus, the offline bank data and the
        // screenshot path, so no order-detail request is made.
        if (isOrderDetail) {
            // A bonus_amount of 0, or a missing extra, becomes null. Otherwise the float is read a
            // second time and autoboxed.
            bonusAmount = getIntent().getFloatExtra("bonus_amount", 0) == 0 ? null :
                    getIntent().getFloatExtra("bonus_amount", 0);
            try {
                // The "offline" extra is a JSON array whose objects carry a "value" field, used in
                // order 0, 1, 2. A parse failure is only printed, and the bank fields stay empty.
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("offline"));
                mTvOpenAccount.setText(jsonArray.getJSONObject(0).getString("value"));
                mTvBankAccount.setText(jsonArray.getJSONObject(1).getString("value"));
                mTvDepositBank.setText(jsonArray.getJSONObject(2).getString("value"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (getIntent().getStringExtra("offline_photo") != null) {
                GlideHelper
                        .with(this)
                        .load(ApiManager.combineUrl(getIntent().getStringExtra("offline_photo")))
                        .error(R.drawable.record_upload).into(ivTransferAccountsScreenshot);
            }
            showBonusDeduction();
        } else {
            // Same data as the intent branch, but fetched from the server. Responses with a code
            // other than 1 are ignored without a message.
            ApiManager.getInstance().getService(NaHuoApiService.class)
                    .apiOrderDetail(bizId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<OrderDetailResp>() {
                        @Override
                        public void accept(OrderDetailResp resp) throws Exception {
                            if (resp != null && resp.getCode() == 1) {
                                bonusAmount = resp.getData().getBonus_amount() == 0 ? null : resp.getData().getBonus_amount();
                                // Only the last recognition URL is shown. For a list of three
                                // screenshots, index 2 is loaded.
                                if (resp.getData().getRecognition().size() > 0) {
                                    int recognition_size = resp.getData().getRecognition().size();
                                    GlideHelper
                                            .with(OrderPayActivity.this)
                                            .load(ApiManager.combineUrl(resp.getData().getRecognition().get(recognition_size - 1)))
                                            .error(R.drawable.record_upload)
                                            .into(ivTransferAccountsScreenshot);
                                }
                                // The bank fields are filled only when exactly three offline
                                // entries come back, which matches the fixed index mapping to the
                                // three text views.
                                if (resp.getData().getOffline_payments().size() == 3) {
                                    mTvOpenAccount.setText(resp.getData().getOffline_payments().get(0).get("value"));
                                    mTvBankAccount.setText(resp.getData().getOffline_payments().get(1).get("value"));
                                    mTvDepositBank.setText(resp.getData().getOffline_payments().get(2).get("value"));
                                }
                                showBonusDeduction();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            NetworkErrorHandler.showError(context, throwable);
                        }
                    });
        }
        // The balance option and the points label both depend on this response, so they stay
        // hidden until it arrives.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiUserCenter2().compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<UserCenterResp2>() {
                    @Override
                    public void accept(UserCenterResp2 resp) throws Exception {
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                userCenter = resp;
                                if (!isPoint) {
                                    // The balance is cast to Double and compared with the price as
                                    // it was passed in the intent. For example, a balance of 150.0
                                    // against an order of 128.0 shows the option, and 100.0 leaves
                                    // it hidden.
                                    if ((Double) userCenter.getData().getMy_wallet().getBalance() >= orderPrice) {
                                        mRdbBalance.setVisibility(View.VISIBLE);
                                        mTvBalance.setVisibility(View.VISIBLE);
                                        mTvBalance.setText("余额支付(" + getResources().getString(R.string.rmb) + userCenter.getData().getMy_wallet().getBalance() + ")");
                                    }
                                } else {
                                    // Points orders need no channel choice. payMode is set to 7
                                    // here, and onPayClick then opens the verification popup.
                                    payMode = 7;
                                    mTvPoint.setText("积分支付(账户积分余额：" + userCenter.getData().getMy_wallet().getBonus() + ")");
                                    mTvPoint.setVisibility(View.VISIBLE);
                                    tvPayBtn.setText(buildPayButtonText("积分支付"));
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(context, throwable);
                    }
                });
        showLoading(true);
        // Loads the channels the server allows for this order. Only after a code-1 response do the
        // order info, the channel list and the pay button become visible.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiPaymentGen(bizId)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLoading(false);
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<PaymentGenResp>() {
                    @Override
                    public void accept(PaymentGenResp resp) throws Exception {
                        Logger.log("OrderPayActivity", "获取所有支付方式=" + new Gson().toJson(resp));
                        showLoading(false);
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                tvOrderNumber.setText(orderNumber);
                                tvOrderTotalAmount.setText(AppUtils.trimZeroDecimal(String.valueOf(orderPrice)));
                                layoutOrderInfo.setVisibility(View.VISIBLE);
                                tvPleaseSelectPaymentMode.setVisibility(View.VISIBLE);
                                // The first recognised channel in server order is checked by
                                // default. If the response lists WeChat before Alipay, WeChat is
                                // preselected and Alipay is only made visible.
                                boolean defaultPayWayChecked = false;
                                // Channels are matched by substring of their alias name, so one
                                // entry sets up at most one button. The business-pay entry is
                                // shown but is never preselected.
                                for (PaymentGenResp.Data data : resp.getData()) {
                                    String aliasName = data.getAlias_name();
                                    if (aliasName.contains("农业银行")) {
                                        mRdbAbc.setVisibility(View.VISIBLE);
                                        findViewById(R.id.ft_abc).setVisibility(View.VISIBLE);
                                        if (!defaultPayWayChecked) {
                                            mRdbAbc.setChecked(true);
                                            defaultPayWayChecked = true;
                                        }
                                    } else if (aliasName.contains("微信")) {
                                        mRdbWXPay.setVisibility(View.VISIBLE);
                                        findViewById(R.id.weixinText).setVisibility(View.VISIBLE);
                                        if (!defaultPayWayChecked) {
                                            mRdbWXPay.setChecked(true);
                                            defaultPayWayChecked = true;
                                        }
                                    } else if (aliasName.contains("支付宝")) {
                                        mRdbAliPay.setVisibility(View.VISIBLE);
                                        findViewById(R.id.alipayText).setVisibility(View.VISIBLE);
                                        if (!defaultPayWayChecked) {
                                            mRdbAliPay.setChecked(true);
                                            defaultPayWayChecked = true;
                                        }
                                    } else if (aliasName.contains(OrderPayActivity.this.getString(R.string.business_pay_))) {
                                        rbBusinessPay.setVisibility(View.VISIBLE);
                                        tvBusinessPay.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Offline transfer is shown whatever the server returns. It is
                                // checked by default only when no other channel matched.
                                mRdbBank.setVisibility(View.VISIBLE);
                                tvOfflinePayment.setVisibility(View.VISIBLE);
                                tvPayBtn.setVisibility(View.VISIBLE);
                                if (!defaultPayWayChecked) {
                                    mRdbBank.setChecked(true);
                                }
                            } else {
                                // A code other than 1 leaves the channel list hidden and shows the
                                // server message, or a generic busy message when the message is
                                // empty.
                                if (!TextUtils.isEmpty(resp.getMessage())) {
                                    ToastUtils.showLongToast(OrderPayActivity.this, resp.getMessage());
                                } else {
                                    ToastUtils.showLongToast(OrderPayActivity.this, getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }
                    }
                }, shownInDoOnError);
        // Channel listeners are only attached for non-points orders. For points orders the channel
        // layout is hidden in the else branch instead.
        if (!isPoint) {
            // Each listener acts only on becoming checked: it stores its payMode, unchecks every
            // other option and relabels the pay button. Unchecking the others calls their
            // listeners with false, which do nothing except in the bank listener, where it hides
            // the bank panel.
            mRdbAbc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        payMode = 1;
                        mRdbUnionPay.setChecked(false);
                        mRdbABCOnline.setChecked(false);
                        mRdbWXPay.setChecked(false);
                        mRdbAliPay.setChecked(false);
                        rbBusinessPay.setChecked(false);
                        mRdbBalance.setChecked(false);
                        mRdbBank.setChecked(false);
                        tvPayBtn.setText(buildPayButtonText("农行支付"));
                    }
                }
            });
            // Shares the bank label and payAbcBank with mode 1. payAbcBank tells them apart by
            // payMode when the response arrives.
            mRdbABCOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        payMode = 3;
                        mRdbAbc.setChecked(false);
                        mRdbUnionPay.setChecked(false);
                        mRdbWXPay.setChecked(false);
                        mRdbAliPay.setChecked(false);
                        rbBusinessPay.setChecked(false);
                        mRdbBalance.setChecked(false);
                        mRdbBank.setChecked(false);
                        tvPayBtn.setText(buildPayButtonText("农行支付"));
                    }
                }
            });
            mRdbUnionPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        payMode = 2;
                        mRdbAbc.setChecked(false);
                        mRdbABCOnline.setChecked(false);
                        mRdbWXPay.setChecked(false);
                        mRdbAliPay.setChecked(false);
                        rbBusinessPay.setChecked(false);
                        mRdbBalance.setChecked(false);
                        mRdbBank.setChecked(false);
                        tvPayBtn.setText(buildPayButtonText("银联支付"));
                    }
                }
            });
            mRdbWXPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        payMode = 4;
                        mRdbAbc.setChecked(false);
                        mRdbABCOnline.setChecked(false);
                        mRdbUnionPay.setChecked(false);
                        mRdbAliPay.setChecked(false);
                        rbBusinessPay.setChecked(false);
                        mRdbBalance.setChecked(false);
                        mRdbBank.setChecked(false);
                        tvPayBtn.setText(buildPayButtonText("微信支付"));
                    }
                }
            });
            mRdbAliPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        payMode = 5;
                        mRdbAbc.setChecked(false);
                        mRdbABCOnline.setChecked(false);
                        mRdbWXPay.setChecked(false);
                        rbBusinessPay.setChecked(false);
                        mRdbUnionPay.setChecked(false);
                        mRdbBalance.setChecked(false);
                        mRdbBank.setChecked(false);
                        tvPayBtn.setText(buildPayButtonText("支付宝支付"));
                    }
                }
            });
            // Mode 9 leads to checkBusinessPayOpen, which decides between the open-account prompt,
            // the mini program redirect and direct payment.
            rbBusinessPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        payMode = 9;
                        mRdbAbc.setChecked(false);
                        mRdbABCOnline.setChecked(false);
                        mRdbWXPay.setChecked(false);
                        mRdbAliPay.setChecked(false);
                        mRdbUnionPay.setChecked(false);
                        mRdbBalance.setChecked(false);
                        mRdbBank.setChecked(false);
                        tvPayBtn.setText(buildPayButtonText("财付通商企付"));
                    }
                }
            });
            mRdbBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        payMode = 6;
                        mRdbAbc.setChecked(false);
                        mRdbABCOnline.setChecked(false);
                        mRdbUnionPay.setChecked(false);
                        mRdbWXPay.setChecked(false);
                        mRdbAliPay.setChecked(false);
                        rbBusinessPay.setChecked(false);
                        mRdbBank.setChecked(false);
                        tvPayBtn.setText(buildPayButtonText("余额支付"));
                    }
                }
            });
            // Offline transfer shows bank details instead of a price, so the pay label loses the
            // currency amount. The bonus checkbox listener returns early while this option is
            // checked, because it can only rewrite labels that contain the currency string.
            mRdbBank.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        payMode = 8;
                        mRdbAbc.setChecked(false);
                        mRdbABCOnline.setChecked(false);
                        mRdbUnionPay.setChecked(false);
                        mRdbWXPay.setChecked(false);
                        mRdbAliPay.setChecked(false);
                        rbBusinessPay.setChecked(false);
                        mRdbBalance.setChecked(false);
                        tvPayBtn.setText("联系客服");
                        mCstlBank.setVisibility(View.VISIBLE);
                        // The bonus rows are hidden while transfer is selected, because a manual
                        // transfer cannot use the bonus deduction.
                        findViewById(R.id.textView16).setVisibility(View.GONE);
                        findViewById(R.id.rl_order_pay).setVisibility(View.GONE);
                    } else {
                        mCstlBank.setVisibility(View.GONE);
                        if (bonusAmount != null && !isPoint) {
                            findViewById(R.id.textView16).setVisibility(View.VISIBLE);
                            findViewById(R.id.rl_order_pay).setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            layoutPayMode.setVisibility(View.GONE);
        }

        // Paired with the unregister in onDestroy. The registration is needed for onWXResult to
        // receive WeChat pay results.
        EventBus.getDefault().register(this);
    }

    /**
     * Adds a watermark with the login phone only when the user is logged in, the "payment"
     * preference is non-empty and a login phone is stored.
     */
    @Override
    protected void initViews() {
        mToolbar.setNavigationOnClickListener(v -> backToOrderList());
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("payment","")) ) {
            String loginPhone = PreferenceUtils.getString("login_phone", "");
            if (!TextUtils.isEmpty(loginPhone)) {
                int width = ScreenUtils.getScreenWidth(this);
                // The watermark covers the screen height minus the status bar. For example, a 2400
                // px screen with an 80 px status bar gives a 2320 px tall drawable.
                int height = ScreenUtils.getScreenHeight(this) - App.statusBarHeight;
                layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(this, loginPhone, width, height, true));
            }
        }
    }

    /**
     * The three copy handlers put the shown text on the clipboard as plain text, so the user can
     * paste the bank details into a banking app.
     */
    @OnClick(R.id.btn_os_open_account_copy)
    public void copyOpenAccount() {
        ClipData mClipData = ClipData.newPlainText("text", mTvOpenAccount.getText().toString());
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showLongToast(context, getString(R.string.copy_success));
    }

    @OnClick(R.id.btn_os_bank_account_copy)
    public void copyBankAccount() {
        ClipData mClipData = ClipData.newPlainText("text", mTvBankAccount.getText().toString());
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showLongToast(context, getString(R.string.copy_success));
    }

    @OnClick(R.id.btn_os_bank_of_deposit_copy)
    public void copyDepositBank() {
        ClipData mClipData = ClipData.newPlainText("text", mTvDepositBank.getText().toString());
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showLongToast(context, getString(R.string.copy_success));
    }

    /**
     * Back goes through backToOrderList, so the system back key and the toolbar arrow behave the
     * same.
     */
    @Override
    public void onBackPressed() {
        backToOrderList();
    }

    /**
     * The button is disabled first so that a double tap cannot start two payments. Each flow is
     * then responsible for enabling it again.
     */
    @OnClick(R.id.act_order_pay_tv_pay)
    public void onPayClick() {
        tvPayBtn.setClickable(false);
        tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_grey_bg);
        // Modes 1 and 3 share payAbcBank, which branches on payMode when its response arrives.
        switch (payMode) {
            case 1:
                payAbcBank();
                break;
            case 3:
                payAbcBank();
                break;
            case 2:
                payUnionPay();
                break;
            case 4:
                payWechat();
                break;
            case 5:
                payAlipay();
                break;
            case 9:
                startBusinessPay();
                break;
            // Balance and points both need an SMS verification code, so they share one popup. Its
            // OK button chooses payBalance or payPoints from isPoint.
            case 6:
            case 7:
                showBalancePayDialog();
                break;
            // The consult popup is the whole action for offline transfer, so showConsultPopup
            // enables the pay button again right away.
            case 8:
                showConsultPopup();
                break;
        }
    }

    /**
     * Checks the launching intent for a bank-app result on every resume. The extra is split on
     * '&', and the success test is whether the first segment, from its sixth character on, equals
     * "0000".
     */
    @Override
    protected void onResume() {
        super.onResume();
        String bankAbcParam = getIntent().getStringExtra("from_bankabc_param");
        if (!TextUtils.isEmpty(bankAbcParam)) {
            String[] params = bankAbcParam.split("&");
            if (params[0].substring(5).equals("0000")) {
                onPaySuccess();
            }
        }
    }

    /**
     * Business pay always starts with the account check; payment itself happens only in its
     * entType 3 branch.
     */
    private void startBusinessPay() {
        checkBusinessPayOpen();
    }

    /**
     * Asks whether the customer has opened business pay. Network errors are reported in doOnError,
     * which also enables the pay button again.
     */
    private void checkBusinessPayOpen() {
        showLoading(true);
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .checkIsOpenBusinessPay()
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLoading(false);
                        NetworkErrorHandler.showError(context, throwable);
                        tvPayBtn.setClickable(true);
                        tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                    }
                })
                .subscribe(new Consumer<BusinessPayInfoBean>() {
                    @Override
                    public void accept(BusinessPayInfoBean resp) throws Exception {
                        Logger.log("OrderPayActivity", "检测客户是否开通了财付通商企付=" + new Gson().toJson(resp));
                        showLoading(false);
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                BusinessPayInfoBean.DataBean dataBean = resp.getData();
                                if (dataBean != null) {
                                    int entType = dataBean.getEntType();
                                    // entType picks the next step: 1 offers to open an account, 2
                                    // shows the server message with a link to a mini program, and
                                    // 3 goes on to payBusinessOrder. Both dialog branches enable
                                    // the pay button again on either choice.
                                    switch (entType) {
                                        case 1: {
                                            // Confirm opens BusinessPayPreApplyActivity; cancel
                                            // only restores the button so the user can choose
                                            // another channel.
                                            ConfirmPopupView confirmPopupView = new XPopup.Builder(context)
                                                    .asConfirm(getString(R.string.warm_prompt), getString(R.string.go_to_open_business_pay_hint), new OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            IntentNavigator.startActivity(context, BusinessPayPreApplyActivity.class);
                                                            tvPayBtn.setClickable(true);
                                                            tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                                                        }
                                                    }, new OnCancelListener() {
                                                        @Override
                                                        public void onCancel() {
                                                            tvPayBtn.setClickable(true);
                                                            tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                                                        }
                                                    });
                                            confirmPopupView.setConfirmText(getString(R.string.immediate_opened));
                                            confirmPopupView.setCancelText(getString(R.string.cruel_refused));
                                            confirmPopupView.show();
                                            break;
                                        }
                                        case 2: {
                                            ConfirmPopupView confirmPopupView = new XPopup.Builder(context)
                                                    .asConfirm(getString(R.string.warm_prompt), resp.getMessage(), new OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            // The mini program is launched only when both the
                                                            // username and the path are non-empty. The button is
                                                            // enabled again either way.
                                                            BusinessPayInfoBean.DataBean.RedirectBean redirect = dataBean.getRedirect();
                                                            if (redirect != null && !TextUtils.isEmpty(redirect.getMpUsername()) && !TextUtils.isEmpty(redirect.getMpPath())) {
                                                                launchMiniProgram(redirect.getMpUsername(), redirect.getMpPath());
                                                            }
                                                            tvPayBtn.setClickable(true);
                                                            tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                                                        }
                                                    }, new OnCancelListener() {
                                                        @Override
                                                        public void onCancel() {
                                                            tvPayBtn.setClickable(true);
                                                            tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                                                        }
                                                    });
                                            confirmPopupView.setConfirmText(getString(R.string.look_for_detail));
                                            confirmPopupView.setCancelText(getString(R.string.select_other_payment_mode));
                                            confirmPopupView.show();
                                            break;
                                        }
                                        case 3:
                                            payBusinessOrder();
                                            break;
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(resp.getMessage())) {
                                    ToastUtils.showLongToast(context, resp.getMessage());
                                } else {
                                    ToastUtils.showLongToast(context, getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }
                    }
                }, shownInDoOnError);
    }

    /**
     * Unlike the other flows, errors here are handled in subscribe's own onError consumer, which
     * hides loading, reports the error and enables the button again.
     */
    private void payBusinessOrder() {
        showLoading(true);
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .businessPayOrder(AppUtils.getVersionName(OrderPayActivity.this), bizId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<BusinessPayPayBean>() {
                    @Override
                    public void accept(BusinessPayPayBean resp) throws Exception {
                        Logger.log("OrderPayActivity", "判断用户是否注册商企付=" + new Gson().toJson(resp));
                        showLoading(false);
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                BusinessPayPayBean.DataBean dataBean = resp.getData();
                                if (dataBean != null) {
                                    BusinessPayPayBean.DataBean.RedirectBean redirect = dataBean.getRedirect();
                                    if (redirect != null && !TextUtils.isEmpty(redirect.getMpUsername()) && !TextUtils.isEmpty(redirect.getMpPath())) {
                                        launchMiniProgram(redirect.getMpUsername(), redirect.getMpPath());
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(resp.getMessage())) {
                                    ToastUtils.showLongToast(context, resp.getMessage());
                                } else {
                                    ToastUtils.showLongToast(context, getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                            // Any non-null response enables the button again, whether or not a
                            // mini program was launched.
                            tvPayBtn.setClickable(true);
                            tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLoading(false);
                        NetworkErrorHandler.showError(context, throwable);
                        tvPayBtn.setClickable(true);
                        tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                    }
                });
    }

    // 农行掌银支付
    private void payAbcBank() {
        // Serves both bank modes. The server returns a payment URL for the online page or a token
        // for the bank app. useBonus decides whether bonusAmount is sent.
        showLoading(true);
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiABCPay(AppUtils.getVersionName(OrderPayActivity.this), orderNumber, 1, "A", 1, useBonus ? bonusAmount : null)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("OrderPayActivity", "农行支付或农行在线支付-->doOnError-->accept-->throwable.getMessage()=" + throwable.getMessage());
                        showLoading(false);
                        NetworkErrorHandler.showError(context, throwable);
                        tvPayBtn.setClickable(true);
                        tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                    }
                })
                .subscribe(new Consumer<AbcPayResp>() {
                    @Override
                    public void accept(AbcPayResp resp) throws Exception {
                        Logger.log("OrderPayActivity", "农行支付或农行在线支付=" + new Gson().toJson(resp));
                        showLoading(false);
                        // A missing body or data block is treated as a failure, which keeps the
                        // token and URL reads below from hitting null.
                        if (resp == null || resp.getData() == null) {
                            tvPayBtn.setClickable(true);
                            tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                            ToastUtils.showLongToast(context, getString(R.string.system_is_busy_try_again_later));
                            return;
                        }
                        // Mode 3 opens the payment URL in OrderPayOnlineActivity. Otherwise the
                        // bank app is started with the token, and onResume picks up its result.
                        if (payMode == 3) {
                            Intent intent = new Intent(OrderPayActivity.this, OrderPayOnlineActivity.class);
                            intent.putExtra("payment_url", resp.getData().getPayment_url());
                            startActivity(intent);
                        } else {
                            if (BankAbcCaller.isBankAbcAvailable(OrderPayActivity.this)) {
                                BankAbcCaller.startBankAbc(OrderPayActivity.this, "com.hc360.nahuomall",
                                        "com.hc360.nahuomall.OrderPayActivity", "pay", resp.getData().getQs_dict().getTOKEN());
                            } else {
                                // The button is enabled again only when the bank app is missing.
                                // When it launches, the button stays disabled while the user pays
                                // outside this screen.
                                tvPayBtn.setClickable(true);
                                tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                                ToastUtils.showLongToast(OrderPayActivity.this, "未安装农行掌银，或当前版本不支持！");
                            }
                        }
                    }
                }, shownInDoOnError);
    }

    // 支付宝支付
    private void payAlipay() {
        // A code-1 response carries a signed parameter string that is handed to the Alipay SDK.
        // Any other code shows the failure dialog with the server message.
        showLoading(true);
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiOrderAliPay(AppUtils.getVersionName(OrderPayActivity.this), bizId, useBonus ? bonusAmount : null)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("OrderPayActivity", "支付宝支付-->doOnError-->accept-->throwable.getMessage()=" + throwable.getMessage());
                        showLoading(false);
                        NetworkErrorHandler.showError(context, throwable);
                        tvPayBtn.setClickable(true);
                        tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                    }
                })
                .subscribe(new Consumer<AliPayResp>() {
                    @Override
                    public void accept(final AliPayResp aliPayResp) throws Exception {
                        Logger.log("OrderPayActivity", "支付宝支付-->subscribe-->accept-->接口返回=" + new Gson().toJson(aliPayResp));
                        showLoading(false);
                        if (aliPayResp != null) {
                            if (aliPayResp.getCode() == 1) {
                                // PayTask.payV2 blocks until the user finishes in the Alipay UI,
                                // so it runs on a new thread and hands its result map to
                                // messageHandler.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask payTask = new PayTask(OrderPayActivity.this);
                                        Map<String, String> result = payTask.payV2(aliPayResp.getData().getUrl_encode_params(), true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        messageHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                showPayFailDialog(aliPayResp.getMessage());
                            }
                        }
                    }
                }, shownInDoOnError);
    }

    // 积分支付
    private void payPoints() {
        // The points amount is orderPrice cast to int, which drops the fraction: 99.9 is sent as
        // 99. Loading is already shown by the popup's OK handler.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiOrderPointPay(AppUtils.getVersionName(OrderPayActivity.this), bizId, verifyCodeEdit.getText().toString(), (int) orderPrice)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("OrderPayActivity", "积分支付的接口-->doOnError=" + throwable.getMessage());
                        showLoading(false);
                        NetworkErrorHandler.showError(context, throwable);
                        tvPayBtn.setClickable(true);
                        tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                    }
                })
                .subscribe(new Consumer<DummyResp>() {
                    @Override
                    public void accept(DummyResp resp) throws Exception {
                        Logger.log("OrderPayActivity", "积分支付的接口=" + new Gson().toJson(resp));
                        showLoading(false);
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                // The button stays grey after success, because onPaySuccess is
                                // about to finish the screen.
                                tvPayBtn.setClickable(false);
                                tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_grey_bg);
                                onPaySuccess();
                            } else {
                                if (!TextUtils.isEmpty(resp.getMessage())) {
                                    ToastUtils.showLongToast(context, resp.getMessage());
                                } else {
                                    ToastUtils.showLongToast(context, getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }
                    }
                }, shownInDoOnError);
    }

    // 余额支付的接口
    private void payBalance() {
        // Sends the code typed into the balance popup, and the bonus when useBonus is set. Success
        // goes to onPaySuccess, and a failure code shows a toast.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiOrderAmountPay(AppUtils.getVersionName(OrderPayActivity.this), bizId, verifyCodeEdit.getText().toString(), useBonus ? bonusAmount : null)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("OrderPayActivity", "余额支付的接口-->doOnError=" + throwable.getMessage());
                        showLoading(false);
                        NetworkErrorHandler.showError(context, throwable);
                        tvPayBtn.setClickable(true);
                        tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                    }
                })
                .subscribe(new Consumer<DummyResp>() {
                    @Override
                    public void accept(DummyResp resp) throws Exception {
                        Logger.log("OrderPayActivity", "余额支付的接口=" + new Gson().toJson(resp));
                        showLoading(false);
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                onPaySuccess();
                            } else {
                                if (!TextUtils.isEmpty(resp.getMessage())) {
                                    ToastUtils.showLongToast(context, resp.getMessage());
                                } else {
                                    ToastUtils.showLongToast(context, getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }
                    }
                }, shownInDoOnError);
    }

    // 微信支付
    private void payWechat() {
        // WeChat pay needs the app installed, so the order request is made only after
        // isWXAppInstalled succeeds. Otherwise the button is enabled again right away.
        showLoading(true);
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            ApiManager.getInstance().getService(NaHuoApiService.class)
                    .apiOrderPay(AppUtils.getVersionName(OrderPayActivity.this), bizId, "0", useBonus ? bonusAmount : null)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.log("OrderPayActivity", "微信支付-->doOnError-->accept-->throwable.getMessage()=" + throwable.getMessage());
                            showLoading(false);
                            NetworkErrorHandler.showError(context, throwable);
                            tvPayBtn.setClickable(true);
                            tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                        }
                    })
                    .subscribe(new Consumer<OrderPayResp>() {
                        @Override
                        public void accept(OrderPayResp resp) throws Exception {
                            Logger.log("OrderPayActivity", "微信支付-->subscribe-->accept-->接口返回=" + new Gson().toJson(resp));
                            showLoading(false);
                            if (resp != null) {
                                if (resp.getCode() == 1) {
                                    // The PayReq fields are copied from the server's
                                    // parameters_dict, and packageValue is the fixed "Sign=WXPay".
                                    // The result arrives later as a WXPayResultEvent handled by
                                    // onWXResult.
                                    PayReq payReq = new PayReq();
                                    payReq.appId = "YOUR_WECHAT_APP_ID";
                                    payReq.partnerId = resp.getParameters_dict().getPartnerid();
                                    payReq.prepayId = resp.getParameters_dict().getPrepayid();
                                    payReq.packageValue = "Sign=WXPay";
                                    payReq.nonceStr = resp.getParameters_dict().getNoncestr();
                                    payReq.timeStamp = resp.getParameters_dict().getTimestamp();
                                    payReq.sign = resp.getParameters_dict().getSign();
                                    api.sendReq(payReq);
                                } else if (resp.getCode() != 1) {
                                    showPayFailDialog(resp.getMessage());
                                }
                            }
                        }
                    }, shownInDoOnError);
        } else {
            tvPayBtn.setClickable(true);
            tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
            ToastUtils.showLongToast(OrderPayActivity.this, "未安装微信，或当前版本不支持！");
            showLoading(false);
        }
    }

    // 银联支付
    private void payUnionPay() {
        // Uses the same apiABCPay endpoint as payAbcBank with different fixed arguments, and
        // always hands the returned token to the bank app.
        showLoading(true);
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiABCPay(AppUtils.getVersionName(OrderPayActivity.this), orderNumber, 1, "6", 2, useBonus ? bonusAmount : null)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("OrderPayActivity", "银联支付-->doOnError-->accept-->throwable.getMessage()=" + throwable.getMessage());
                        showLoading(false);
                        NetworkErrorHandler.showError(context, throwable);
                        tvPayBtn.setClickable(true);
                        tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                    }
                })
                .subscribe(new Consumer<AbcPayResp>() {
                    @Override
                    public void accept(AbcPayResp resp) throws Exception {
                        Logger.log("OrderPayActivity", "银联支付接口=" + new Gson().toJson(resp));
                        showLoading(false);
                        if (resp == null || resp.getData() == null) {
                            tvPayBtn.setClickable(true);
                            tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                            ToastUtils.showLongToast(context, getString(R.string.system_is_busy_try_again_later));
                            return;
                        }
                        if (BankAbcCaller.isBankAbcAvailable(OrderPayActivity.this)) {
                            BankAbcCaller.startBankAbc(OrderPayActivity.this, "com.hc360.nahuomall",
                                    "com.hc360.nahuomall.OrderPayActivity", "pay", resp.getData().getQs_dict().getTOKEN());
                        } else {
                            tvPayBtn.setClickable(true);
                            tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                            ToastUtils.showLongToast(OrderPayActivity.this, "未安装农行掌银，或当前版本不支持！");
                        }
                    }
                }, shownInDoOnError);
    }

    /**
     * The countdown timer is cancelled so its callbacks do not touch the popup views after
     * destruction. The RefreshEvent lets other screens reload once this one closes.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Opens the released version of a WeChat mini program at the given path, with no check that
     * WeChat is installed.
     */
    private void launchMiniProgram(String username, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Joins the label, the currency string and the price. For example, "微信支付" with orderPrice
     * 128.0 passes the string "128.0" through AppUtils.trimZeroDecimal. The bonus listener relies
     * on the currency string being present when it rewrites this text.
     */
    private String buildPayButtonText(String payMode) {
        return payMode + getResources().getString(R.string.rmb) + AppUtils.trimZeroDecimal(String.valueOf(orderPrice));
    }

    /**
     * Builds the popup on first call and reuses it afterwards. Each show dims the window to 0.5,
     * and dismissal restores it.
     */
    private void showConsultPopup() {
        tvPayBtn.setClickable(true);
        tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
        if (consultPopup == null) {
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(this).inflate(R.layout.pop_consult, mCl, false);
            // While userCenter is null nothing is built or shown, and consultPopup stays null, so
            // the next tap tries again.
            if (userCenter == null) return;
            view.findViewById(R.id.tv_consult_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From API 23 the call permission is requested at runtime. The popup is
                    // dismissed, and onRequestPermissionsResult opens the dial prompt once the
                    // request is answered.
                    if (Build.VERSION.SDK_INT >= 23) {
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(OrderPayActivity.this, android.Manifest.permission.CALL_PHONE);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            OrderPayActivity.this.requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 0);
                            consultPopup.dismiss();
                            return;
                        }
                    }
                    dialCustomerService();//拨打客服电话
                    consultPopup.dismiss();
                }
            });
            view.findViewById(R.id.tv_consult_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    consultPopup.dismiss();
                }
            });
            // The popup is as wide as the root layout and focusable, so it takes the back key and
            // touches.
            consultPopup = new PopupWindow(view, mCl.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Below API 23 a background drawable is needed for touches outside the popup to
            // dismiss it.
            if (Build.VERSION.SDK_INT < 23) {
                consultPopup.setBackgroundDrawable(new ColorDrawable());
                consultPopup.setOutsideTouchable(true);
            }
            consultPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
            consultPopup.setAnimationStyle(R.style.PopUpDownStyle);
            consultPopup.showAtLocation(mCl, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.5f);
        } else {
            consultPopup.showAtLocation(mCl, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.5f);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is the call permission asked for by the consult phone entry. The dial
        // action needs no permission, so a denial still offers the dialer; an empty result from a
        // cancelled request does nothing.
        if (requestCode == 0 && grantResults.length > 0) {
            dialCustomerService();
        }
    }

    /**
     * ACTION_DIAL only fills in the dialer and needs no permission; the user still presses call.
     */
    private void dialCustomerService() {
        new XPopup.Builder(context)
                .asConfirm(getString(R.string.warm_prompt), "是否拨打客服电话：" + "4000000000", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "4000000000");
                        intent.setData(data);
                        startActivity(intent);

                    }
                })
                .show();

    }

    /**
     * Shared success path for every channel. The confirm call runs without waiting, and the screen
     * moves on right away.
     */
    private void onPaySuccess() {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiPaySuccessConfirm(String.valueOf(bizId))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The payment already succeeded, so a failed confirm is not shown.
                    }
                });
        // Posts an OrderDeleteEvent of type "2" so listening screens can update, then opens
        // OrderActivity with order_type 2. backToOrderList uses order_type 1 instead.
        OrderDeleteEvent msg = new OrderDeleteEvent();
        msg.setType("2");
        EventBus.getDefault().post(msg);
        ToastUtils.showLongToast(context, getString(R.string.pay_success));
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("isPoint", isPoint);
        intent.putExtra("order_type", 2);
        startActivity(intent);
        finish();
    }

    /**
     * Delivered on the main thread through EventBus. Only ERR_OK counts as success; cancel and
     * every other error code show the same failure dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXResult(WXPayResultEvent event) {
        if (event.getErrCode() == BaseResp.ErrCode.ERR_OK) {
            onPaySuccess();
        } else {
            if (event.getErrCode() == BaseResp.ErrCode.ERR_USER_CANCEL) {
                showPayFailDialog(getString(R.string.pay_failure_please_try_again_later));
            } else {
                showPayFailDialog(getString(R.string.pay_failure_please_try_again_later));
            }
        }
    }

    /**
     * Dims the whole activity window behind a popup: 0.5 while a popup shows, 1.0 on dismiss.
     * FLAG_DIM_BEHIND is added on every call.
     */
    private void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * The view, its listeners and the popup are built once. The dismiss listener is set again on
     * each call, and it enables the pay button again.
     */
    private void showBalancePayDialog() {
        if (balancePayView == null) {
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(this).inflate(R.layout.pop_balance_pay, mCl, false);
            balancePayView = view;
            TextView textView = view.findViewById(R.id.tv_balance_pay_phone);
            // Masks the middle of the phone number: 13812345678 shows as 138****5678 (characters 0
            // to 2, then from index 7 on).
            textView.setText("支付验证码("
                    + userCenter.getData().getCustomer_info().getMobile_no().substring(0, 3)
                    + "****" + userCenter.getData().getCustomer_info().getMobile_no().substring(7) +
                    ")");
            verifyCodeButton = balancePayView.findViewById(R.id.tv_balance_pay_veri);
            verifyCodeEdit = balancePayView.findViewById(R.id.et_balance_pay_veri);
            verifyCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag and the disabled button together stop a second countdown and a
                    // second SMS request until onFinish runs.
                    if (!isCountingDown) {
                        isCountingDown = true;
                        verifyCodeButton.setClickable(false);
                        // A 60-second timer ticking every second. The request below is sent right
                        // after the timer starts, so the countdown runs even when the request
                        // fails.
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Adds one so the label never shows 0. A tick at 59990 ms shows
                                // 60, and one at 990 ms shows 1.
                                String s = String.format(Locale.getDefault(), "%d", millisUntilFinished / 1000 + 1);
                                verifyCodeButton.setText(s + "秒");
                            }

                            @Override
                            public void onFinish() {
                                isCountingDown = false;
                                verifyCodeButton.setClickable(true);
                                verifyCodeButton.setText("获取验证码");
                            }
                        }.start();
                        ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiGetAmountVeri(userCenter.getData().getCustomer_info().getMobile_no())
                                .compose(RxSchedulers.applySchedulers())
                                .doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        NetworkErrorHandler.showError(context, throwable);
                                    }
                                })
                                .subscribe(new Consumer<DummyResp>() {
                                    @Override
                                    public void accept(DummyResp dummyResp) throws Exception {

                                    }
                                }, shownInDoOnError);
                    }
                }
            });
            balancePayView.findViewById(R.id.tv_balance_pay_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty code is rejected with a toast, and the popup stays open.
                    if (verifyCodeEdit.getText().toString().isEmpty()) {
                        ToastUtils.showLongToast(context, "请输入验证码");
                    } else {
                        showLoading(true);
                        // Dismissing runs the dismiss listener, so the pay button is enabled again
                        // while the balance or points request is still running.
                        balancePayPopup.dismiss();
                        if (!isPoint) {
                            payBalance();
                        } else {
                            payPoints();
                        }
                    }
                }
            });
        }
        if (balancePayPopup == null) {
            balancePayPopup = new PopupWindow(
                    balancePayView,
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(this) * 0.6));
            balancePayPopup.setFocusable(true);//设置是否可获得焦点
        }
        if (Build.VERSION.SDK_INT < 23) {
            balancePayPopup.setBackgroundDrawable(new ColorDrawable());
        }

        //窗口消失回调
        balancePayPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Enables the pay button again when the popup closes, whether by back, by tapping
                // outside or after OK.
                setWindowAlpha(1.0f);
                tvPayBtn.setClickable(true);
                tvPayBtn.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
            }
        });

        setWindowAlpha(0.5f);
        balancePayPopup.setAnimationStyle(R.style.PopUpDownStyle);
        balancePayPopup.showAtLocation(mCl, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Back and outside touches do not close it, so the user must acknowledge it. Confirm leaves
     * through backToOrderList.
     */
    private void showPayFailDialog(String msg) {
        XPopup.Builder builder = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);
        // The trailing true is the XPopup flag that hides the cancel button, so only the confirm
        // button is shown and the null cancel listener is never called.
        ConfirmPopupView customPopup = builder
                .asConfirm(getString(R.string.warm_prompt), msg, getString(R.string.cancel), getString(R.string.i_know), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        backToOrderList();
                    }
                }, null, true);
        customPopup.show();
    }

    /**
     * Single-choice picker with a camera option in two columns. The first selected file is
     * uploaded, and cancelling does nothing.
     */
    @OnClick(R.id.act_order_pay_iv_transfer_accounts_screenshot)
    public void selectPic() {
        Album
                .image(this)
                .singleChoice()
                .camera(true)
                .columnCount(2)
                .widget(
                        Widget.newDarkBuilder(this)
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(getResources().getColor(R.color.colorLightGray1))
                                .title("图片选择")
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // Single choice gives at most one file; an empty result is ignored.
                        if (result.size() > 0) {
                            uploadTransferScreenshot(result.get(0).getPath());
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        //用户取消回调
                    }
                })
                .start();
    }

    /**
     * Compresses the picked image and uploads it as a multipart form tied to bizId. The screenshot
     * view shows the server copy on success and a camera icon on a failure code.
     */
    private void uploadTransferScreenshot(String filePath) {
        // The text form fields are sent with a null media type. postId ties the upload to this
        // order.
        RequestBody resource = RequestBody.create(null, String.valueOf(3));
        RequestBody sessionKey = RequestBody.create(null, App.sessionKey);
        RequestBody appId = RequestBody.create(null, String.valueOf(1280393));
        RequestBody postId = RequestBody.create(null, String.valueOf(bizId));
        RequestBody maxImgSize = RequestBody.create(null, "10000,10000");
        // The file name uses the current time in milliseconds, so repeated uploads get different
        // names.
        String fileName = System.currentTimeMillis() + ".jpg";
        try {
            // Compresses to JPEG quality 80, capped at 4096 px on each side. An IOException shows
            // a toast and returns before the progress dialog opens.
            ImageZipper imageZipper = new ImageZipper(this);
            imageZipper.setQuality(80);
            imageZipper.setMaxWidth(4096);
            imageZipper.setMaxHeight(4096);
            compressedImageFile = imageZipper.compressToFile(new File(filePath));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showLongToast(context, "图片处理失败，请重新选择");
            return;
        }
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                "file",
                fileName,
                RequestBody.create(MediaType.parse("image/jpeg"), compressedImageFile)
        );
        uploadProgressDialog.show();
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiUploadRecordImg(resource, sessionKey, appId, postId, filePart, maxImgSize)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("OrderPayActivity", "上传转账截图-->doOnError=" + throwable.getMessage());
                        uploadProgressDialog.dismiss();
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<ImgUploadResp>() {
                    @Override
                    public void accept(ImgUploadResp resp) throws Exception {
                        uploadProgressDialog.dismiss();
                        if (resp != null) {
                            // The server message is shown for both outcomes; only a code of 1
                            // loads the returned URL.
                            ToastUtils.showLongToast(OrderPayActivity.this, resp.getMessage());
                            if (resp.getCode() == 1) {
                                GlideHelper
                                        .with(OrderPayActivity.this)
                                        .load(ApiManager.combineUrl(resp.getData().getFile_info().getUrl()))
                                        .error(android.R.drawable.ic_menu_camera)
                                        .into(ivTransferAccountsScreenshot);
                            } else {
                                ivTransferAccountsScreenshot.setImageResource(android.R.drawable.ic_menu_camera);
                            }
                        }
                    }
                }, shownInDoOnError);
    }

    /**
     * Clears App.isRefreshing, and opens the order list only when the screen was not opened from
     * an order screen. The activity finishes in both cases.
     */
    private void backToOrderList() {
        App.isRefreshing = false;
        if (!isOrderDetail && !isFromOrder) {
            Intent intent = new Intent(this, OrderActivity.class);
            intent.putExtra("isPoint", isPoint);
            intent.putExtra("order_type", 1);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Loads the loading GIF from assets each time it is shown. Hiding it sets image resource 0,
     * which clears the drawable so it does not keep animating.
     */
    private void showLoading(boolean isLoading) {
        if (isLoading) {
            ImageLoader.loadUriImage(this, Uri.parse("file:///android_asset/loading.gif"), ivLoadingIcon);
            ivLoadingIcon.setVisibility(View.VISIBLE);
        } else {
            ivLoadingIcon.setImageResource(0);
            ivLoadingIcon.setVisibility(View.GONE);
        }
    }

    //订单支持佣金抵扣
    private void showBonusDeduction() {
        // Runs once the bonus is known, from the intent or from the order detail. The rows and the
        // listener appear only for a non-null bonus on a non-points order.
        if (bonusAmount != null && !isPoint) {
            findViewById(R.id.textView16).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_order_pay).setVisibility(View.VISIBLE);
            mCbBonus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Ignored while offline transfer is checked, because that label has no
                    // currency amount to rewrite. The checkbox state can still change.
                    if (mRdbBank.isChecked()) {
                        return;
                    }
                    useBonus = b;
                    if (b) {
                        // The boxed bonus is unboxed as a float and subtracted from or added back
                        // to orderPrice. For example, 100.0 with a bonus of 12.5 becomes 87.5, and
                        // unchecking brings it back to 100.0.
                        orderPrice = orderPrice - (float) bonusAmount;
                    } else {
                        orderPrice = orderPrice + (float) bonusAmount;
                    }
                    // Keeps the label up to the first character of the currency string, then
                    // appends the price rounded half-up to two places. For example, 87.456 becomes
                    // 87.46, and 87.5 stays 87.5 because doubleValue drops trailing zeros.
                    int rmbIndex = tvPayBtn.getText().toString().indexOf(getResources().getString(R.string.rmb));
                    tvPayBtn.setText(tvPayBtn.getText().subSequence(0, rmbIndex + 1) + String.valueOf(new BigDecimal(orderPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                }
            });
            // Shows the bonus amount as its boxed value prints, after the currency string.
            mTvBonus.setText("佣金抵扣（" + getResources().getString(R.string.rmb) + bonusAmount + "）");
        }
    }
}

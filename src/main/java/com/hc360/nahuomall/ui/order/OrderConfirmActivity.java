/*
 * Runs the order confirmation screen for goods passed in through intent extras. It loads the
 * confirm data, shows the goods grouped by shop along with the address, invoice, freight and
 * total, and then submits the order. onCreate reads the extras and registers with EventBus, and
 * initView sets up the rules link, checkbox and watermark before calling loadConfirmOrder. The
 * server reply goes through renderConfirmOrder, which fills addressId, totalShipCost, orderPrice,
 * userCardIds and invoiceList; payOnline and payWithOther later send these fields. A new address
 * or invoice comes back through onActivityResult or EventBus events, and either submit path first
 * needs a nonzero addressId and rulesAgreed set.
 */
package com.hc360.nahuomall.ui.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.ConfirmOrderBean;
import com.hc360.nahuomall.data.InvoiceData;
import com.hc360.nahuomall.data.SubmitOrderBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.NoUnderlineClickableSpan;
import com.hc360.nahuomall.ui.my.AddressActivity;
import com.hc360.nahuomall.ui.view.AfterTheRulesPopup;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.AddToTrolleyEvent;
import com.hc360.nahuomall.util.event.AddressBackEvent;
import com.hc360.nahuomall.util.event.AddressUpdateEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.xiaozhiguang.views.TagTextView;
import lib.common.log.util.Logger;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the state of one checkout: the goods ids from the launching intent plus the values taken
 * from the confirm reply. The two submit buttons send both sets back to the server.
 */
public class OrderConfirmActivity extends BaseActivity {
    @BindView(R.id.act_order_confirm_toolbar)
    Toolbar mToolbar;
    /**
     * This field holds the layout that renderConfirmOrder makes visible; it stays hidden until a
     * confirm reply with code 1 arrives.
     */
    @BindView(R.id.act_order_confirm_layout_select_shipping_address)
    LinearLayout layoutAfterTheRules;
    @BindView(R.id.act_order_confirm_rv_list)
    RecyclerView mRvGoods;
    @BindView(R.id.act_order_confirm_tv_amount_contain_freight_and_service_charge)
    TextView mTvTotalPrice;
    @BindView(R.id.act_order_confirm_tv_freight)
    TextView mTvFreight;
    @BindView(R.id.act_order_confirm_tv_choose_address)
    TextView mTvChooseAddress;
    @BindView(R.id.act_order_confirm_tv_invoice_name)
    TextView mTvInvoiceName;
    @BindView(R.id.act_order_confirm_rl_card)
    RelativeLayout mRlCard;
    @BindView(R.id.act_order_confirm_tv_card_name)
    TextView mTvCardName;
    /**
     * The address row only becomes clickable in renderConfirmOrder, so the picker cannot be opened
     * before the confirm data has loaded.
     */
    @BindView(R.id.viewChooseShippingAddress)
    View viewChooseShippingAddress;
    @BindView(R.id.ivRightArrowChooseShippingAddress)
    ImageView ivRightArrowChooseShippingAddress;
    @BindView(R.id.viewDividerLine)
    View viewDividerLine;
    @BindView(R.id.tvContacts)
    TextView tvContacts;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvShippingAddress)
    TextView tvShippingAddress;
    /**
     * An ImageView rather than a ProgressBar widget; showLoading plays an animated asset gif in it
     * and clears it again.
     */
    @BindView(R.id.act_order_confirm_progress_bar)
    ImageView mProgressBar;
    @BindView(R.id.act_order_confirm_view_overlay)
    View mViewOverlay;
    @BindView(R.id.act_order_confirm_layout_water_mark)
    LinearLayout layoutWaterMark;
    @BindView(R.id.act_order_confirm_tv_after_the_rules)
    TextView tvAfterTheRules;
    @BindView(R.id.act_order_confirm_cb_read_after_the_rules)
    CheckBox cbAfterTheRules;
    @BindView(R.id.act_order_confirm_tv_offline_pay)
    TextView tvOfflinePay;
    @BindView(R.id.act_order_confirm_tv_submit_order)
    TextView tvSubmitOrder;
    /**
     * Set by the checkbox listener and by the rules popup; payOnline and payWithOther both return
     * early with a toast while it is false.
     */
    private boolean rulesAgreed = false;//是否同意售后规则
    /**
     * Zero means no address is chosen and blocks both submit paths. It is filled from the confirm
     * reply or the address picker, and reset to 0 by onAddressBackEvent.
     */
    private int addressId;
    /**
     * Spec and quantity arrive as strings from the extras, defaulting to "", and are passed
     * unchanged to the confirm and submit requests.
     */
    private String goodsSpec;
    private String goodsQuantity;
    /**
     * These ids are read with extras.get and kept as raw Objects, so null stays null when the
     * extra is absent. The API calls receive them as they are.
     */
    private Object skId;
    private Object groupGoodsId;
    /**
     * Non-null bonusGoodsId marks a points order: renderConfirmOrder then prices the total in
     * points, and startOrderPay sends isPoint true.
     */
    private Object bonusGoodsId;
    /**
     * Non-null custId makes payOnline call apiOrderSave2 with custId and shopId instead of
     * submitOrder; the confirm request also receives it.
     */
    private Object custId;
    private Object shopId;
    /**
     * Null means no invoice is requested. It is set or cleared only by the invoice screen's result
     * (request code 666).
     */
    private InvoiceData selectedInvoice;
    /**
     * Rebuilt by renderConfirmOrder from the customer's saved invoices and handed to
     * InvoiceActivity as the history list.
     */
    private List<InvoiceData> invoiceList;
    /**
     * Taken from the confirm reply and sent raw with each submit; only the on-screen freight text
     * clamps it at zero.
     */
    private int totalShipCost;
    /**
     * For cash orders this holds the Double total, so 128.5 stays 128.5. The same value goes to the
     * pay screen and to OrderSubmitActivity.
     */
    private double orderPrice;
    /**
     * Read from the extras with a default of 0 and sent with every submit request.
     */
    public int activeGoodsId = 0;
    /**
     * Card ids from the confirm reply, kept opaque and passed back unchanged in the submit
     * requests.
     */
    private Object userCardIds = null;
    private Context context;
    /**
     * Points total from the confirm reply; it is forwarded to the pay screen as bonus_amount.
     */
    private int bonusAmount = 0;//积分信息

    /**
     * Wires the screen before any data is shown, and only then starts the confirm request.
     */
    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The span starts at index 6, so only the six characters 《售后规则》 in this 12-character
        // string act as a link to AfterTheRulesActivity.
        SpannableString spannableString = new SpannableString("请阅读并知晓《售后规则》");
        spannableString.setSpan(new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, AfterTheRulesActivity.class);
                startActivity(intent);
            }
        }, 6, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAfterTheRules.setMovementMethod(LinkMovementMethod.getInstance());//必须要设置这个，否则点击事件不生效
        tvAfterTheRules.setLinkTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorBlue3));
        tvAfterTheRules.setText(spannableString);
        // Checking the box clears the isFirstSubmitOrder preference, so later confirm loads skip
        // the rules popup and pre-check the box. Unchecking only clears rulesAgreed and leaves the
        // preference alone.
        cbAfterTheRules.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rulesAgreed = isChecked;
                if (isChecked) {//已阅读
                    PreferenceUtils.putBoolean("isFirstSubmitOrder", false);
                }
            }
        });
        // The watermark is drawn only when the user is logged in, the confirmOrder preference is
        // non-empty and a login phone is stored. If any of these is missing, the layout keeps its
        // default background.
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("confirmOrder", ""))) {
            String phone_no = PreferenceUtils.getString("login_phone", "");
            if (!TextUtils.isEmpty(phone_no)) {
                //可以加水印
                int screenWidth = ScreenUtils.getScreenWidth(this);
                int screenHeight = ScreenUtils.getScreenHeight(this);
                // The drawable height leaves out App.statusBarHeight, so it covers the screen
                // below the status bar.
                layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(this, phone_no, screenWidth, screenHeight - App.statusBarHeight, true));
            }
        }
        // Called last, after the checkbox listener is in place, so that setChecked calls made from
        // the reply also update rulesAgreed.
        loadConfirmOrder();

    }

    /**
     * Opens the invoice screen with the saved invoices and the current choice; its answer comes
     * back under request code 666.
     */
    @OnClick(R.id.act_order_confirm_layout_choose_invoice)
    public void clickInvoice() {
        Intent intent = new Intent(OrderConfirmActivity.this, InvoiceActivity.class);
        intent.putExtra("hisInvoiceData", (Serializable) invoiceList);
        intent.putExtra("curInvoiceData", selectedInvoice);
        startActivityForResult(intent, 666);
    }

    /**
     * 点击弹框，选择收货地址
     */
    public void openAddressPicker() {
        Intent intent = new Intent(OrderConfirmActivity.this, AddressActivity.class);
        intent.putExtra("addressId", addressId);
        intent.putExtra("from", true);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 0 && data != null) {
            mTvChooseAddress.setVisibility(View.GONE);
            tvContacts.setVisibility(View.VISIBLE);
            tvContacts.setText(data.getStringExtra("customer_name"));
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(data.getStringExtra("phone_num"));
            tvShippingAddress.setVisibility(View.VISIBLE);
            tvShippingAddress.setText("收货地址：" + data.getStringExtra("address_desc"));
            // If the result carries no address_id, the current addressId is kept as the default
            // rather than reset.
            addressId = data.getIntExtra("address_id", addressId);
            setRegionIds(data.getIntExtra("provinceId", 0), data.getIntExtra("cityId", 0), data.getIntExtra("districtId", 0), 0);
        } else if (requestCode == 666) {
            if (resultCode == 0 && data != null) {
                // The invoice label only reports that details were filled in. The chosen
                // InvoiceData itself is kept for a later call to clickInvoice.
                selectedInvoice = (InvoiceData) data.getSerializableExtra("invoiceData");
                mTvInvoiceName.setText("已填写开具发票所需的信息");
            } else if (resultCode == -2) {
                selectedInvoice = null;
                mTvInvoiceName.setText("需要开具发票？点击这里");
            }
        }
    }


    /**
     * Receives the region ids of a picked address, with townId always 0 from its one caller, and
     * returns with no effect.
     */
    private void setRegionIds(int provinceId, int cityId, int districtId, int townId) {

    }

    /**
     * When the address flow reports back this way, the chosen address is dropped. addressId
     * returns to 0, so submitting is blocked until another address is picked. INVISIBLE keeps the
     * contact rows' space in the layout while the prompt shows again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressBackEvent(AddressBackEvent event) {
        addressId = 0;
        tvContacts.setVisibility(View.INVISIBLE);
        tvPhone.setVisibility(View.INVISIBLE);
        tvShippingAddress.setVisibility(View.INVISIBLE);
        mTvChooseAddress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The returned value is discarded.
            extras.getInt("Goods_Id", 0);
            activeGoodsId = extras.getInt("activeGoodsId");
            skId = extras.get("skId");
            goodsSpec = extras.getString("goods_spec", "");
            goodsQuantity = extras.getString("goods_quantity", "");
            groupGoodsId = extras.get("groupGoodsId");
            bonusGoodsId = extras.get("bonusGoodsId");
            custId = extras.get("cust_id");
            shopId = extras.get("shop_id");
        }
        setContentView(R.layout.act_order_confirm);
        ButterKnife.bind(this);
        // Registers for the address events handled on the main thread; onDestroy unregisters, and
        // the two calls must stay paired.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Updates only the displayed name, phone and address text. addressId is left as it is, so the
     * order still goes to the same address id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditAddressEvent(AddressUpdateEvent event) {
        mTvChooseAddress.setVisibility(View.GONE);
        tvContacts.setVisibility(View.VISIBLE);
        tvContacts.setText(event.getName());
        tvPhone.setVisibility(View.VISIBLE);
        tvPhone.setText(event.getPhone());
        tvShippingAddress.setVisibility(View.VISIBLE);
        tvShippingAddress.setText("收货地址：" + event.getAddress());
    }

    /**
     * 立即在线支付
     */
    @OnClick(R.id.act_order_confirm_tv_immediate_pay_online)
    public void payOnline() {
        ApiManager apiManager = ApiManager.getInstance();
        if (addressId == 0) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_select_shipping_address));
            return;
        }
        if (!rulesAgreed) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_read_select_after_the_rule));
            return;
        }
        tvSubmitOrder.setClickable(false);
        tvSubmitOrder.setText(getString(R.string.in_the_processing));
        tvSubmitOrder.setBackgroundResource(R.drawable.corner_big_no_border_grey_bg);
        // custId selects the endpoint. Null goes to submitOrder; otherwise apiOrderSave2 also
        // receives custId and shopId. Apart from those two ids, both calls pass the same arguments
        // in the same order.
        if (custId == null) {
            //提交订单接口
            XPopup.Builder builder = new XPopup.Builder(OrderConfirmActivity.this);
            builder.dismissOnBackPressed(Boolean.TRUE);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            // A loading popup that back can dismiss but a tap outside cannot; every reply or error
            // dismisses it.
            final BasePopupView loadingPopup = builder.asLoading(getString(R.string.data_submitting));
            loadingPopup.show();
            apiManager.getService(NaHuoApiService.class).
                    submitOrder(AppUtils.getVersionName(this), 3, addressId, 1, goodsSpec, totalShipCost, goodsQuantity, skId, groupGoodsId, bonusGoodsId, userCardIds, activeGoodsId)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            loadingPopup.dismiss();
                            NetworkErrorHandler.showError(context, throwable);
                            tvSubmitOrder.setClickable(true);
                            tvSubmitOrder.setText(getString(R.string.submit_order));
                            tvSubmitOrder.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                        }
                    })
                    .subscribe(new Consumer<SubmitOrderBean>() {
                        @Override
                        public void accept(SubmitOrderBean submitOrderBean) throws Exception {
                            Logger.log("OrderConfirmActivity", "提交订单接口=" + new Gson().toJson(submitOrderBean));
                            loadingPopup.dismiss();
                            if (submitOrderBean != null) {
                                if (submitOrderBean.getCode() == 1) {
                                    EventBus.getDefault().post(new AddToTrolleyEvent());
                                    startOrderPay(submitOrderBean.getOrder_id(), submitOrderBean.getOrder_no());
                                    finish();
                                } else {
                                    if (!TextUtils.isEmpty(submitOrderBean.getMessage())) {
                                        // Only this branch checks the message: any text containing
                                        // 库存 goes to the stock dialog, which keeps the screen
                                        // open. Every other message goes through
                                        // showMessageDialog, whose confirm button closes the
                                        // screen.
                                        if (submitOrderBean.getMessage().contains("库存")) {
                                            showStockDialog(submitOrderBean.getMessage());
                                        } else {
                                            showMessageDialog(submitOrderBean.getMessage());
                                        }
                                    } else {
                                        showMessageDialog(getString(R.string.system_is_busy_try_again_later));
                                    }
                                    tvSubmitOrder.setClickable(true);
                                    tvSubmitOrder.setText(getString(R.string.submit_order));
                                    tvSubmitOrder.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                                }
                            } else {
                                tvSubmitOrder.setClickable(true);
                                tvSubmitOrder.setText(getString(R.string.submit_order));
                                tvSubmitOrder.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Shown in doOnError above.
                        }
                    });
        } else {
            //提交订单2接口
            XPopup.Builder builder = new XPopup.Builder(OrderConfirmActivity.this);
            builder.dismissOnBackPressed(Boolean.TRUE);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            final BasePopupView loadingPopup = builder.asLoading(getString(R.string.data_submitting));
            loadingPopup.show();
            apiManager.getService(NaHuoApiService.class).
                    apiOrderSave2(AppUtils.getVersionName(this), 3, addressId, 1, goodsSpec, totalShipCost, goodsQuantity, skId, groupGoodsId, bonusGoodsId, userCardIds, custId, shopId, activeGoodsId)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            loadingPopup.dismiss();
                            NetworkErrorHandler.showError(context, throwable);
                            tvSubmitOrder.setClickable(true);
                            tvSubmitOrder.setText(getString(R.string.submit_order));
                            tvSubmitOrder.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                        }
                    })
                    .subscribe(new Consumer<SubmitOrderBean>() {
                        @Override
                        public void accept(SubmitOrderBean submitOrderBean) throws Exception {
                            loadingPopup.dismiss();
                            if (submitOrderBean != null) {
                                if (submitOrderBean.getCode() == 1) {
                                    EventBus.getDefault().post(new AddToTrolleyEvent());
                                    startOrderPay(submitOrderBean.getOrder_id(), submitOrderBean.getOrder_no());
                                    finish();
                                } else {
                                    // Unlike the submitOrder branch, every message here, stock
                                    // ones included, goes to showMessageDialog.
                                    if (!TextUtils.isEmpty(submitOrderBean.getMessage())) {
                                        showMessageDialog(submitOrderBean.getMessage());
                                    } else {
                                        showMessageDialog(getString(R.string.system_is_busy_try_again_later));
                                    }
                                    tvSubmitOrder.setClickable(true);
                                    tvSubmitOrder.setText(getString(R.string.submit_order));
                                    tvSubmitOrder.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                                }
                            } else {
                                tvSubmitOrder.setClickable(true);
                                tvSubmitOrder.setText(getString(R.string.submit_order));
                                tvSubmitOrder.setBackgroundResource(R.drawable.corner_big_no_border_orange_bg);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Shown in doOnError above.
                        }
                    });
        }
    }

    /**
     * This always uses submitOrder, whatever custId holds. A failed request only shows the error,
     * and code 1 opens OrderSubmitActivity with the whole bean and orderPrice instead of the pay
     * screen.
     */
    @OnClick(R.id.act_order_confirm_tv_pay_with_other)
    public void payWithOther() {
        // These checks match the ones in payOnline, but this path shows no loading popup and never
        // changes the button's text or background.
        if (addressId == 0) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_select_shipping_address));
            return;
        }
        if (!rulesAgreed) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.please_read_select_after_the_rule));
            return;
        }
        ApiManager apiManager = ApiManager.getInstance();
        // The button takes no tap while the request runs, so the order is not submitted twice.
        tvOfflinePay.setClickable(false);
        apiManager.getService(NaHuoApiService.class).
                submitOrder(AppUtils.getVersionName(this), 3, addressId, 1, goodsSpec, totalShipCost, goodsQuantity, skId, groupGoodsId, bonusGoodsId, userCardIds, activeGoodsId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<SubmitOrderBean>() {
                    @Override
                    public void accept(SubmitOrderBean submitOrderBean) throws Exception {
                        // Clickability is restored as the first step of both the success and error
                        // consumers, whatever the reply holds.
                        tvOfflinePay.setClickable(true);
                        if (submitOrderBean != null) {
                            // Only code 1 leaves this screen. OrderSubmitActivity gets the whole
                            // bean under "order" plus the current orderPrice. A null bean does
                            // nothing beyond re-enabling the button.
                            if (submitOrderBean.getCode() == 1) {
                                EventBus.getDefault().post(new AddToTrolleyEvent());
                                Intent intent = new Intent(OrderConfirmActivity.this, OrderSubmitActivity.class);
                                intent.putExtra("order", submitOrderBean);
                                intent.putExtra("order_price", orderPrice);
                                startActivity(intent);
                                finish();
                            } else {
                                if (!TextUtils.isEmpty(submitOrderBean.getMessage())) {
                                    showMessageDialog(submitOrderBean.getMessage());
                                } else {
                                    showMessageDialog(getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tvOfflinePay.setClickable(true);
                        NetworkErrorHandler.showError(context, throwable);
                    }
                });
    }


    /**
     * Fetches the confirm data for the goods in the extras, with a full-screen loading gif shown
     * until the reply or error arrives. The two null arguments are passed as literals.
     */
    private void loadConfirmOrder() {
        showLoading(true);
        ApiManager apiManager = ApiManager.getInstance();
        apiManager.getService(NaHuoApiService.class).
                getConfirmOrderData(AppUtils.getVersionName(this), String.valueOf(goodsSpec), String.valueOf(goodsQuantity), null, null, skId, groupGoodsId, bonusGoodsId, custId)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path only hides the loading gif and shows the error; the
                        // submit buttons keep their layout state.
                        showLoading(false);
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<ConfirmOrderBean>() {
                    @Override
                    public void accept(ConfirmOrderBean confirmOrderBean) throws Exception {
                        showLoading(false);
                        if (confirmOrderBean != null) {
                            if (confirmOrderBean.getCode() == 1) {
                                // On the first order the rules popup appears, capped at 70% of the
                                // screen height; e.g. a 2000 px screen gives a 1400 px cap.
                                // Confirming it checks the box. Once the preference is false, the
                                // box is checked directly and no popup appears.
                                if (PreferenceUtils.getBoolean("isFirstSubmitOrder", true)) {
                                    int popupHeight = (int) (ScreenUtils.getScreenHeight(OrderConfirmActivity.this) * 0.7);
                                    XPopup.Builder builder = new XPopup.Builder(OrderConfirmActivity.this);
                                    builder.dismissOnBackPressed(Boolean.TRUE);
                                    builder.dismissOnTouchOutside(Boolean.FALSE);
                                    builder.maxHeight(popupHeight);
                                    BasePopupView view = new AfterTheRulesPopup(OrderConfirmActivity.this, new AfterTheRulesPopup.Listener() {
                                        @Override
                                        public void confirm() {
                                            cbAfterTheRules.setChecked(true);
                                            rulesAgreed = true;
                                        }
                                    });
                                    // The builder's settings are attached through asCustom, and
                                    // show is then called on the popup view.
                                    builder.asCustom(view);
                                    view.show();
                                } else {
                                    cbAfterTheRules.setChecked(true);
                                    rulesAgreed = true;
                                }
                                // Rendering continues while the rules popup is still open, so the
                                // order details fill in behind it.
                                renderConfirmOrder(confirmOrderBean);
                            } else {
                                // A non-1 code hides both submit buttons before the dialog opens,
                                // and that dialog's confirm closes the screen, so a failed confirm
                                // load cannot be submitted.
                                tvOfflinePay.setVisibility(View.GONE);
                                tvSubmitOrder.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(confirmOrderBean.getMessage())) {
                                    showMessageDialog(confirmOrderBean.getMessage());
                                } else {
                                    showMessageDialog(getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        } else {
                            tvOfflinePay.setVisibility(View.GONE);
                            tvSubmitOrder.setVisibility(View.GONE);
                            showMessageDialog(getString(R.string.system_is_busy_try_again_later));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shown in doOnError above.
                    }
                });
    }

    /**
     * Turns a code-1 confirm reply into screen state. It enables the address row, rebuilds
     * invoiceList, fills the address and goods list, and sets totalShipCost, orderPrice and
     * userCardIds for the submit calls. It assumes getData() is non-null.
     */
    private void renderConfirmOrder(final ConfirmOrderBean confirmOrderBean) {
        viewDividerLine.setVisibility(View.VISIBLE);
        ivRightArrowChooseShippingAddress.setVisibility(View.VISIBLE);
        viewChooseShippingAddress.setClickable(true);
        viewChooseShippingAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddressPicker();
            }
        });
        layoutAfterTheRules.setVisibility(View.VISIBLE);
        tvSubmitOrder.setVisibility(View.VISIBLE);
        // The list is replaced rather than appended to. With no saved invoices it stays empty, not
        // null, once this runs.
        invoiceList = new ArrayList<>();
        if (confirmOrderBean.getData().getCustomer_invoice() != null && confirmOrderBean.getData().getCustomer_invoice().size() > 0) {
            // Each saved invoice is copied field by field into an InvoiceData, since
            // InvoiceActivity receives InvoiceData objects.
            for (ConfirmOrderBean.Customer_invoice ci : confirmOrderBean.getData().getCustomer_invoice()) {
                InvoiceData id = new InvoiceData();
                id.setInvoice_type(ci.getInvoice_type());
                id.setTitle(ci.getTitle());
                id.setCompany_name(ci.getCompany_name());
                id.setTaxpayer_identity(ci.getTaxpayer_identity());
                id.setRegistered_address(ci.getRegistered_address());
                id.setRegistered_bank(ci.getRegistered_bank());
                id.setRegistered_phone(ci.getRegistered_phone());
                id.setRegistered_bank_account(ci.getRegistered_bank_account());
                id.setPhone(ci.getPhone());
                id.setEmail(ci.getEmail());
                invoiceList.add(id);
            }
        }
        bonusAmount = confirmOrderBean.getData().getTotal_integral_amount();//积分信息
        ConfirmOrderBean.Customer_address customerAddress = confirmOrderBean.getData().getCustomer_address();
        // A default address counts only when its street text is non-empty. In that case its id
        // becomes addressId; otherwise addressId stays as it was and the choose-address prompt is
        // shown.
        if (customerAddress != null && !TextUtils.isEmpty(customerAddress.getAddress())) {
            tvContacts.setText(customerAddress.getCustomer_name());
            tvPhone.setText(customerAddress.getPhone_no());
            // The five parts are joined with no separators in province, city, county, town, street
            // order; e.g. parts P, C, D, T, S give PCDTS.
            String addressDesc = String.format(Locale.getDefault(), "%s%s%s%s%s", customerAddress.getDa_address__sn_address__province_name(), customerAddress.getDa_address__sn_address__city_name(), customerAddress.getDa_address__sn_address__county_name(), customerAddress.getDa_address__sn_address__town_name(), customerAddress.getAddress());
            tvShippingAddress.setText("收货地址：" + addressDesc);
            addressId = customerAddress.getId();
        } else {
            mTvChooseAddress.setVisibility(View.VISIBLE);
        }
        //设置商品信息
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        // One row per shop. Each row inflates its own goods views into a plain LinearLayout
        // instead of nesting a second RecyclerView.
        com.chad.library.adapter.base.BaseQuickAdapter<ConfirmOrderBean.Shop_order_goods, com.chad.library.adapter.base.BaseViewHolder> adapter = new com.chad.library.adapter.base.BaseQuickAdapter<ConfirmOrderBean.Shop_order_goods, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_order_confirm) {
            @SuppressLint("ResourceType")
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, ConfirmOrderBean.Shop_order_goods item) {
                holder.setText(R.id.tv1_item_confirm, item.getShop_name());
                LinearLayout linearLayout = holder.getView(R.id.ll_item_confirm);
                // Recycled holders still hold the last shop's goods views, so the container is
                // emptied before refilling.
                linearLayout.removeAllViews();
                List<ConfirmOrderBean.Order_goods_list> order_goods_lists = item.getOrder_goods_list();
                for (ConfirmOrderBean.Order_goods_list order_goods_list : order_goods_lists) {
                    View view = LayoutInflater.from(OrderConfirmActivity.this).inflate(R.layout.item_confirm_order_goods, mRvGoods, false);
                    GlideHelper.with(OrderConfirmActivity.this)
                            .load(ApiManager.combineUrl(order_goods_list.getShowcase_img_url()))
                            .into((ImageView) view.findViewById(R.id.item_confirm_order_goods_iv_goods_image));
                    // Goods with a shop channel name get it as a white tag on a red background in
                    // front of the cleaned goods name. Goods without one show the raw name.
                    if (TextUtils.isEmpty(order_goods_list.getShop_ch_name())) {
                        TagTextView tvGoodsTitle = view.findViewById(R.id.item_confirm_order_goods_tv_goods_name);
                        tvGoodsTitle.setText(order_goods_list.getGoods_name());
                    } else {
                        TagTextView tvGoodsTitle = view.findViewById(R.id.item_confirm_order_goods_tv_goods_name);
                        tvGoodsTitle.setTagTextColor(getResources().getString(R.color.colorWhite));
                        tvGoodsTitle.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
                        tvGoodsTitle.setSingleTagAndContent(order_goods_list.getShop_ch_name(), AppUtils.cleanString(order_goods_list.getGoods_name()));
                    }
                    TextView tvGoodsSpec = view.findViewById(R.id.item_confirm_order_goods_tv_goods_spec);
                    tvGoodsSpec.setText(order_goods_list.getSpec_names());
                    TextView tvGoodsSalePrice = view.findViewById(R.id.item_confirm_order_goods_tv_goods_sale_price);
                    tvGoodsSalePrice.setText(AppUtils.trimZeroDecimal(NumberUtils.formatAmount(order_goods_list.getSale_price().toString())));
                    TextView tvGoodsQty = view.findViewById(R.id.item_confirm_order_goods_tv_goods_qty);
                    tvGoodsQty.setText("x" + order_goods_list.getGoods_qty());
                    // The coupon line shows only when card info exists and its reduce_cost parses
                    // as a number greater than zero; e.g. 0 or 0.00 keeps it hidden.
                    if (order_goods_list.getCard_user_info() != null && !TextUtils.isEmpty(order_goods_list.getCard_user_info().getReduce_cost().toString()) && Double.parseDouble(order_goods_list.getCard_user_info().getReduce_cost().toString()) > 0) {
                        view.findViewById(R.id.item_confirm_order_goods_layout_coupon_deduction).setVisibility(View.VISIBLE);
                        TextView tvCardName = view.findViewById(R.id.item_order_confirm_tv_coupon_deduction_amount);
                        tvCardName.setText(AppUtils.trimZeroDecimal(NumberUtils.formatAmount(order_goods_list.getCard_user_info().getReduce_cost().toString())));
                    }
                    linearLayout.addView(view);
                }
                // Freight label choice: 1 and 2 each have their own label, and every other value
                // falls back to the third label.
                int shipCostType = item.getShip_cost_type();
                if (shipCostType == 1) {
                    holder.setText(R.id.item_order_confirm_tv_freight_type, getString(R.string.package_mail));
                } else if (shipCostType == 2) {
                    holder.setText(R.id.item_order_confirm_tv_freight_type, getString(R.string.package_un_mail));
                } else {
                    holder.setText(R.id.item_order_confirm_tv_freight_type, getString(R.string.other_package_mail));
                }
                holder.setText(R.id.item_order_confirm_tv_freight_amount, AppUtils.trimZeroDecimal(NumberUtils.formatAmount(String.valueOf(item.getShip_cost_amount()))));

                holder.setText(R.id.act_order_confirm_tv_amount_contain_freight_and_service_charge, AppUtils.trimZeroDecimal(NumberUtils.formatAmount(item.getGoods_amount().toString())));
                // Every shop row shows the order's total points, not a per-shop figure.
                holder.setText(R.id.act_order_confirm_tv_total_score, String.valueOf(confirmOrderBean.getData().getTotal_integral_amount()));
            }
        };
        adapter.setNewData(confirmOrderBean.getData().getShop_order_goods());

        mRvGoods.setAdapter(adapter);
        totalShipCost = confirmOrderBean.getData().getTotal_ship_cost();
        // Cash orders use total_amount. Points orders use total_integral_amount.
        orderPrice = bonusGoodsId == null ? (Double) confirmOrderBean.getData().getTotal_amount() : confirmOrderBean.getData().getTotal_integral_amount();
        // Cash totals go through formatAmount and trimZeroDecimal. Points totals print as an
        // integer followed by 积分; e.g. 500.0 gives "500积分".
        mTvTotalPrice.setText(bonusGoodsId == null ? AppUtils.trimZeroDecimal(NumberUtils.formatAmount(String.valueOf(orderPrice))) : (int) orderPrice + "积分");
        // Negative freight is shown as 0 and anything else is printed as is; e.g. -1 shows "0" and
        // 12 shows "12". The empty %s argument adds no text.
        mTvFreight.setText(String.format(Locale.getDefault(), "%s%d", "", totalShipCost >= 0 ? totalShipCost : 0));
        userCardIds = confirmOrderBean.getData().getUser_card_ids();
    }

    /**
     * Showing plays the asset gif in mProgressBar. Hiding clears the image with resource 0 as well
     * as hiding the view.
     */
    private void showLoading(boolean isShow) {
        if (isShow) {
            GlideHelper.with(this)
                    .load(Uri.parse("file:///android_asset/loading.gif"))
                    .into(mProgressBar);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setImageResource(0);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the order id and number from the submit reply, plus orderPrice and bonusAmount from
     * the confirm reply. isPoint is true exactly when bonusGoodsId is non-null.
     */
    private void startOrderPay(int order_id, String order_no) {
        Intent intent = new Intent(OrderConfirmActivity.this, OrderPayActivity.class);
        intent.putExtra("order_number", order_no);
        intent.putExtra("biz_id", order_id);
        intent.putExtra("order_price", orderPrice);
        intent.putExtra("bonus_amount", bonusAmount);
        intent.putExtra("isPoint", bonusGoodsId != null);
        startActivity(intent);
    }

    /**
     * Appends ",请重新选择收货地址" to the server message. Its confirm does nothing and a tap outside
     * dismisses it, so the user stays on this screen to change the address.
     */
    private void showStockDialog(String msg) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.dismissOnBackPressed(Boolean.TRUE);
        builder.dismissOnTouchOutside(Boolean.TRUE);
        builder.asConfirm(getString(R.string.warm_prompt), msg + ",请重新选择收货地址", getString(R.string.cancel), getString(R.string.i_know), new OnConfirmListener() {
            @Override
            public void onConfirm() {
            }
        }, null, true).show();
    }

    /**
     * Tapping outside does not dismiss it, and its confirm button finishes the activity. Every
     * failure routed here therefore ends the confirm screen once the user acknowledges it.
     */
    private void showMessageDialog(String msg) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.dismissOnBackPressed(Boolean.TRUE);
        builder.dismissOnTouchOutside(Boolean.FALSE);
        builder.asConfirm(getString(R.string.warm_prompt), msg, getString(R.string.cancel), getString(R.string.i_know), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        }, null, true).show();
    }


}

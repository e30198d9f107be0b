/*
 * Shows one order fetched from the server by the id passed in the launching intent, and offers the
 * actions that fit the order's state. onCreate reads the intent extras and binds the views,
 * initData sets up the toolbar and optional watermark and calls loadOrderDetail, and on success
 * showOrderDetail fills the screen. showOrderDetail also caches orderNo, orderPrice, bizId,
 * bonusAmount and the offline payment data, which onViewClicked later passes to the payment,
 * logistics and invoice screens. Cancel and delete post OrderDeleteEvent and close the screen,
 * while confirming receipt reloads it in place.
 */
package com.hc360.nahuomall.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.OrderCancelResp;
import com.hc360.nahuomall.data.OrderDeleteResp;
import com.hc360.nahuomall.data.OrderDetailResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.hc360.nahuomall.ui.home.DiscoverDetailActivity;
import com.hc360.nahuomall.ui.home.ShopActivity;
import com.hc360.nahuomall.ui.my.invoice.InvoicingActivity;
import com.hc360.nahuomall.ui.order.adapter.OrderGoods;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.OrderDeleteEvent;
import com.hc360.nahuomall.util.event.OrderDetailRefreshEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.xiaozhiguang.views.TagTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reads three intent extras: order_id as an int, and isPoint and isStore as booleans. A missing
 * order_id falls back to 0, and that value is sent to the server unchanged.
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.act_order_detail_tv_order_time)
    TextView tvOrderTime;
    /**
     * Made visible only when the order carries recognition photos; mIv then shows the last photo
     * in that list.
     */
    @BindView(R.id.tv_order_detail_)
    TextView mTv_;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_order_detail_state)
    TextView mTvOrderState;
    @BindView(R.id.tv_order_detail_invoice_state)
    TextView mTvInvoiceState;
    @BindView(R.id.tv_order_detail_name)
    TextView mTvOrderBuyerName;
    @BindView(R.id.tv_order_detail_address)
    TextView mTvOrderAddress;
    @BindView(R.id.tv_order_detail_2)
    FlexText tvShopName;
    @BindView(R.id.rv_order_detail_goods_list)
    RecyclerView mRvOrderGoodsList;
    @BindView(R.id.tv_order_detail_num)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_detail_total_price)
    TextView mTvOrderTotalPrice;
    @BindView(R.id.tv_order_detail_freight)
    TextView mTvOrderFreight;
    @BindView(R.id.act_order_detail_btn_cancel_order)
    Button btnCancelOrder;
    @BindView(R.id.act_order_detail_btn_go_to_pay)
    Button btnGoToPay;
    @BindView(R.id.act_order_detail_btn_confirm_receipt)
    Button btnConfirmReceipt;
    @BindView(R.id.iv_order_detail)
    ImageView mIv;
    @BindView(R.id.act_order_detail_btn_delete_order)
    Button btnDeleteOrder;
    @BindView(R.id.act_order_detail_btn_check_logistics)
    Button btnCheckLogistics;
    @BindView(R.id.act_order_detail_btn_apply_invoice)
    Button btnApplyInvoice;
    @BindView(R.id.act_order_detail_tv_rmb)
    TextView tvRmb;
    @BindView(R.id.iv_order_detail_2)
    ImageView mIvHeader;
    @BindView(R.id.act_order_detail_tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.act_order_detail_tv_pay_time)
    TextView tvPayTime;
    /**
     * An ImageView, not a progress widget: loadOrderDetail plays a GIF asset into it and clears it
     * with setImageResource(0) when the request ends.
     */
    @BindView(R.id.progressBar)
    ImageView progressBar;
    /**
     * Its background is set once in initData, and only when the watermark conditions there hold.
     */
    @BindView(R.id.act_order_detail_layout_water_mark)
    LinearLayout layoutWaterMark;
    /**
     * Every server request on this screen uses this id; it is 0 when the extra is absent.
     */
    private int orderId;
    /**
     * The order's biz id from the last successful load, 0 before that; the logistics, invoice and
     * payment screens receive it.
     */
    private int bizId;
    /**
     * Null until the first successful load, so tapping pay earlier passes a null order number.
     */
    private String orderNo;
    /**
     * Cash total, or the points amount when isPoint; passed on as "order_price".
     */
    private double orderPrice;
    /**
     * Float copied from the response and passed to the payment screen as a float extra.
     */
    private float bonusAmount = 0;
    /**
     * Holds the last recognition photo path. It changes only when a load returns a non-empty list,
     * so a later empty list leaves the earlier value in place.
     */
    private String offlinePhoto;
    /**
     * Replaced on every load, even by null. It is serialized with Gson before it goes to the
     * payment screen.
     */
    private List<Map<String, String>> offlinePayments;
    /**
     * When true, prices show as points amounts with a suffix instead of cash, and both currency
     * symbols are hidden.
     */
    private boolean isPoint = false;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * On code 1 posts OrderDeleteEvent so list screens drop this order, then closes; code 0 shows
     * the server message; a null response or any other code does nothing; a failed request shows
     * the network error.
     */
    private void cancelOrder() {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiOrderCancel(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<OrderCancelResp>() {
                    @Override
                    public void accept(OrderCancelResp resp) throws Exception {
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                ToastUtils.showShortToastReplacing(OrderDetailActivity.this, getString(R.string.cancel_order_success));
                                EventBus.getDefault().post(new OrderDeleteEvent());
                                finish();
                            } else if (resp.getCode() == 0) {
                                ToastUtils.showShortToastReplacing(OrderDetailActivity.this, resp.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(OrderDetailActivity.this, throwable);
                    }
                });
    }

    /**
     * Unlike cancel and delete, the screen stays open and reloads so the new state and buttons
     * show. Only code 1 is handled; any other result, or a failed request, is silent.
     */
    private void confirmReceipt() {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiOrderOK(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<OrderCancelResp>() {
                    @Override
                    public void accept(OrderCancelResp resp) throws Exception {
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                ToastUtils.showShortToastReplacing(OrderDetailActivity.this, "已完成");
                                loadOrderDetail();
                                EventBus.getDefault().post(new OrderDeleteEvent());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Silent, like any result other than code 1.
                    }
                });
    }

    /**
     * Same result handling as cancelOrder: code 1 toasts, posts OrderDeleteEvent and finishes;
     * code 0 shows the server message; other codes and null do nothing; a failed request goes to
     * NetworkErrorHandler.
     */
    private void deleteOrder() {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiOrderDelete(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<OrderDeleteResp>() {
                    @Override
                    public void accept(OrderDeleteResp resp) throws Exception {
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                ToastUtils.showShortToastReplacing(OrderDetailActivity.this, getString(R.string.delete_order_success));
                                EventBus.getDefault().post(new OrderDeleteEvent());
                                // The event is posted before finish so that listeners receive it
                                // while this screen is still closing.
                                finish();
                            } else if (resp.getCode() == 0) {
                                ToastUtils.showShortToastReplacing(OrderDetailActivity.this, resp.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(OrderDetailActivity.this, throwable);
                    }
                });
    }

    /**
     * Fills every view from a code 1 response and caches the fields onViewClicked needs. It runs
     * on the first load, after a receipt is confirmed, and on OrderDetailRefreshEvent, so it
     * rebuilds the list each time. It reads getData and getOrder_info without null checks, so any
     * code 1 response must carry both.
     */
    private void showOrderDetail(OrderDetailResp orderDetail) {
        bizId = orderDetail.getData().getOrder_info().getBiz_id();
        bonusAmount = orderDetail.getData().getBonus_amount();

        // The state name is compared as exact text. The state switch further down then sets both
        // of these buttons again for every order state.
        if (!orderDetail.getData().getOrder_info().getOrder_state_name().equals("订单已提交")) {
            btnCancelOrder.setVisibility(View.GONE);
            btnGoToPay.setVisibility(View.GONE);
        }
        orderNo = orderDetail.getData().getOrder_info().getOrder_no();
        // The cash total is read through its text, e.g. "120" gives 120 and "12.50" gives 12.5.
        orderPrice = isPoint ? orderDetail.getData().getOrder_info().getIntegral_amount() : Double.parseDouble(orderDetail.getData().getOrder_info().getTotal_price().toString());
        mTvOrderNo.setText(String.format(Locale.getDefault(), "%s%s", "订单号：", orderDetail.getData().getOrder_info().getOrder_no()));
        mTvOrderState.setText(orderDetail.getData().getOrder_info().getOrder_state_name());
        // Name and phone number share one line, separated by four spaces.
        mTvOrderBuyerName.setText(orderDetail.getData().getOrder_info().getAddress__customer_name() + "    " + orderDetail.getData().getOrder_info().getAddress__phone_no());
        mTvOrderAddress.setText(String.format("%s%s", "地址：", orderDetail.getData().getOrder_info().getAddress__address()));
        tvShopName.setText(orderDetail.getData().getOrder_info().getShop__shop_name());
        // The listener captures this response, so after a reload it opens the shop from the newest
        // data.
        tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivity.this, ShopActivity.class);
                intent.putExtra("id", orderDetail.getData().getOrder_info().getShop__biz_id());
                intent.putExtra("name", orderDetail.getData().getOrder_info().getShop__shop_name());
                startActivity(intent);
            }
        });
        // The delivery row appears once a deliver time exists and opens the same transport screen
        // as the logistics button. No later load hides it again.
        if (orderDetail.getData().getOrder_info().getDeliver_time() != null) {
            findViewById(R.id.rl_order_detail2).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_order_detail2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, DiscoverDetailActivity.class);
                    intent.putExtra("type", "transport");
                    intent.putExtra("id", bizId);
                    startActivity(intent);
                }
            });
        }
        // Declared final because the item click listener below indexes into it by position.
        final List<OrderGoods> list = new ArrayList<>();
        for (OrderDetailResp.Goods_list goods_list : orderDetail.getData().getOrder_info().getGoods_list()) {
            OrderGoods orderGoods = new OrderGoods();
            orderGoods.setGoodsName(goods_list.getGoods__goods_name());
            orderGoods.setTag(goods_list.getShop_ch_name());
            // Price is a String with the points suffix for points orders and the unit price text
            // otherwise; the adapter prints it through toString, so both kinds work.
            orderGoods.setPrice(isPoint ? (goods_list.getBonus_price() + "积分") : goods_list.getUnit_price().toString());
            orderGoods.setQuantity(goods_list.getQty());
            orderGoods.setImageUrl(goods_list.getThumb_url());
            // can_return and the state come from the order, not the line, so every row in one
            // order gets the same values; the return label in convert depends on both.
            orderGoods.setCanReturn(orderDetail.getData().getOrder_info().getCan_return());
            orderGoods.setStatus(orderDetail.getData().getOrder_info().getOrder_state());
            // order biz id
            orderGoods.setOrderBizId(orderDetail.getData().getOrder_info().getBiz_id());

            // order line biz id
            orderGoods.setLineBizId(goods_list.getBiz_id());

            // rights info biz id
            orderGoods.setRightsInfoBizId(goods_list.getRightsinfo_biz_id());
            orderGoods.setShopCh(goods_list.getShop_ch());
            orderGoods.setSpec(goods_list.getGoods_spec__spec_names());
            orderGoods.setGoodsId(goods_list.getGoods__biz_id());
            list.add(orderGoods);
        }

        // A new layout manager and adapter are created on each call, so a reload replaces the
        // whole list.
        mRvOrderGoodsList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<OrderGoods, BaseViewHolder> adapter = new BaseQuickAdapter<OrderGoods, BaseViewHolder>
                (R.layout.item_confirm_order_goods) {
            @SuppressLint("ResourceType")
            @Override
            protected void convert(BaseViewHolder holder, OrderGoods goods) {
                // An empty tag gives plain text; otherwise the tag is drawn as a badge in front of
                // the goods name.
                if (TextUtils.isEmpty(goods.getTag())) {
                    holder.setText(R.id.item_confirm_order_goods_tv_goods_name, goods.getGoodsName());
                } else {
                    TagTextView tagTextView = holder.getView(R.id.item_confirm_order_goods_tv_goods_name);
                    // Calling getString on a color resource returns the color's value as text,
                    // which is why convert carries SuppressLint ResourceType.
                    tagTextView.setTagTextColor(getResources().getString(R.color.colorWhite));
                    tagTextView.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
                    tagTextView.setSingleTagAndContent(goods.getTag(), AppUtils.cleanString(goods.getGoodsName()));
                }

                // Visibility is set in both branches because row views are recycled and may still
                // carry the previous row's state.
                if (TextUtils.isEmpty(goods.getSpec())) {
                    holder.getView(R.id.item_confirm_order_goods_tv_goods_spec).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_confirm_order_goods_tv_goods_spec).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_confirm_order_goods_tv_goods_spec, goods.getSpec());
                }

                // Both branches set visibility for the same recycling reason; points rows drop the
                // currency symbol because their price text already ends in the points suffix.
                if (isPoint) {
                    holder.getView(R.id.item_confirm_order_goods_tv_rmb).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_confirm_order_goods_tv_rmb).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.item_confirm_order_goods_tv_goods_sale_price, goods.getPrice().toString());
                holder.setText(R.id.item_confirm_order_goods_tv_goods_qty,
                        String.format(Locale.getDefault(), "%s%d", "x", goods.getQuantity()));
                Glide.with(mContext).load(ApiManager.combineUrl(goods.getImageUrl())).into(
                        (ImageView) holder.getView(R.id.item_confirm_order_goods_iv_goods_image));

                // The refund label needs one of states 3, 4, 5 or 9 plus can_return. For example,
                // state 4 with can_return true shows it, and state 4 with can_return false leaves
                // it as it was. Tapping it only shows a toast about customer service and sends no
                // request.
                if ((goods.getStatus() == 3
                        || goods.getStatus() == 4
                        || goods.getStatus() == 5
                        || goods.getStatus() == 9) && goods.isCanReturn()) {
                    holder.getView(R.id.tv_item_order_element_return).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_item_order_element_return, getString(R.string.refund_return));
                    holder.getView(R.id.tv_item_order_element_return).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShortToastReplacing(OrderDetailActivity.this, getString(R.string.refund_application_please_contact_customer_service));
                        }
                    });
                }

            }
        };
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getGoodsId carries the goods biz id set above.
                IntentNavigator.startActivityWithInt(OrderDetailActivity.this, PopDetailsActivity.class, "Goods_Id", list.get(position).getGoodsId());
            }
        });
        mRvOrderGoodsList.setAdapter(adapter);

        // The currency symbol beside the total follows the points flag, just as it does on each
        // row.
        if (isPoint) {
            tvRmb.setVisibility(View.GONE);
        } else {
            tvRmb.setVisibility(View.VISIBLE);
        }
        // A points order shows the integral amount with the points suffix; a cash order shows the
        // total price text as the server sent it.
        mTvOrderTotalPrice.setText(isPoint ? (orderDetail.getData().getOrder_info().getIntegral_amount() + "积分") : orderDetail.getData().getOrder_info().getTotal_price().toString());
        int shippingCost = (Integer) orderDetail.getData().getOrder_info().getShipping_cost();

        // Type 1 and type 2 each have their own label; any other value, including 0, falls through
        // to the third label.
        mTvOrderFreight.setText(getShipCostTypeName(orderDetail.getData().getOrder_info().getOrder_ship_cost_type()));

        tvOrderTime.setText(orderDetail.getData().getOrder_info().getCreate_time());

        // header image and action buttons follow the order state
        int orderState = orderDetail.getData().getOrder_info().getOrder_state();
        // Each branch sets the header image and the button set for one state. For example, state 0
        // or 1 shows pay and cancel, and state 4 shows confirm receipt and logistics. Any state
        // not listed, such as 5 or 6, shows only logistics.
        switch (orderState) {
            case 0:
            case 1:
                mIvHeader.setImageResource(R.mipmap.order_detail_2_background_1);
                btnConfirmReceipt.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.GONE);
                btnGoToPay.setVisibility(View.VISIBLE);
                btnCancelOrder.setVisibility(View.VISIBLE);
                btnCheckLogistics.setVisibility(View.GONE);
                break;
            case 2:
                mIvHeader.setImageResource(R.mipmap.order_detail_2_background_2);
                btnConfirmReceipt.setVisibility(View.GONE);
                btnCancelOrder.setVisibility(View.GONE);
                btnGoToPay.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.GONE);
                btnCheckLogistics.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 9:
                mIvHeader.setImageResource(R.mipmap.order_detail_2_background_1);
                btnConfirmReceipt.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.GONE);
                btnGoToPay.setVisibility(View.GONE);
                btnCancelOrder.setVisibility(View.VISIBLE);
                btnCheckLogistics.setVisibility(View.GONE);
                break;
            case 4:
                mIvHeader.setImageResource(R.mipmap.order_detail_2_background_3);
                btnConfirmReceipt.setVisibility(View.VISIBLE);
                btnDeleteOrder.setVisibility(View.GONE);
                btnGoToPay.setVisibility(View.GONE);
                btnCancelOrder.setVisibility(View.GONE);
                btnCheckLogistics.setVisibility(View.VISIBLE);
                break;
            case 7:
            case 8:
                mIvHeader.setImageResource(R.mipmap.order_detail_2_background_2);
                btnConfirmReceipt.setVisibility(View.GONE);
                btnCancelOrder.setVisibility(View.GONE);
                btnGoToPay.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.VISIBLE);
                // State 7 shows logistics. State 8 leaves the logistics button with whatever
                // visibility it already had.
                if (orderState == 7) {
                    btnCheckLogistics.setVisibility(View.VISIBLE);
                }
                break;
            default:
                mIvHeader.setImageResource(R.mipmap.order_detail_2_background_2);
                btnConfirmReceipt.setVisibility(View.GONE);
                btnCancelOrder.setVisibility(View.GONE);
                btnGoToPay.setVisibility(View.GONE);
                btnDeleteOrder.setVisibility(View.GONE);
                btnCheckLogistics.setVisibility(View.VISIBLE);
                break;
        }

        // The invoice button is only ever made visible here, so a reload that returns another
        // value does not hide it.
        if (orderDetail.getData().getCan_inv_state() == 0) {
            btnApplyInvoice.setVisibility(View.VISIBLE);
        }

        // The last element is the one used: with three photos, i is 3 and index 2 is read.
        if (orderDetail.getData().getRecognition().size() > 0) {
            int i = orderDetail.getData().getRecognition().size();
            mTv_.setVisibility(View.VISIBLE);
            offlinePhoto = orderDetail.getData().getRecognition().get(i - 1);
            GlideHelper.with(this).load(ApiManager.combineUrl(offlinePhoto)).into(mIv);
        }
        offlinePayments = orderDetail.getData().getOffline_payments();
        // The payment time is written only when non-empty, so an empty value keeps the earlier
        // text.
        if (!TextUtils.isEmpty(orderDetail.getData().getOrder_info().getPayment_time())) {
            tvPayTime.setText(orderDetail.getData().getOrder_info().getPayment_time());
        }
    }


    /**
     * Shows the loading GIF, then requests the order. Code 1 renders the screen, code 0 shows the
     * server message, and null or any other code only hides the loader. The subscription goes into
     * disposables so that onDestroy stops a pending result.
     */
    private void loadOrderDetail() {
        GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(progressBar);
        progressBar.setVisibility(View.VISIBLE);
        disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiOrderDetail(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<OrderDetailResp>() {
                    @Override
                    public void accept(OrderDetailResp resp) throws Exception {
                        // Both callbacks clear and hide the loader first, so it never stays on
                        // screen whatever the outcome.
                        progressBar.setImageResource(0);
                        progressBar.setVisibility(View.GONE);
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                showOrderDetail(resp);
                            } else if (resp.getCode() == 0) {
                                ToastUtils.showShortToastReplacing(OrderDetailActivity.this, resp.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressBar.setImageResource(0);
                        progressBar.setVisibility(View.GONE);
                        NetworkErrorHandler.showError(OrderDetailActivity.this, throwable);
                    }
                }));
    }

    @Override
    protected void initData() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The watermark needs three things: a logged-in user, a non-empty orderDetail preference
        // and a non-empty stored login phone, which is also the watermark text. The drawable's
        // height is the screen height minus the status bar.
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("orderDetail", ""))) {
            String username = PreferenceUtils.getString("login_phone", "");
            if (!TextUtils.isEmpty(username)) {
                int screenWidth = ScreenUtils.getScreenWidth(this);
                int screenHeight = ScreenUtils.getScreenHeight(this) - App.statusBarHeight;
                layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(this, username, screenWidth, screenHeight, true));
            }
        }
        // The first load starts only after the toolbar and watermark are set up.
        loadOrderDetail();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly; no extra state is handed back.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a late detail response from touching views while the activity is
        // being destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The extras are read before the layout is inflated; nothing here depends on views.
        orderId = getIntent().getIntExtra("order_id", 0);
        isPoint = getIntent().getBooleanExtra("isPoint", false);
        // The layout must be inflated before ButterKnife.bind, because bind looks up the annotated
        // fields in it.
        setContentView(R.layout.act_order_detail);
        ButterKnife.bind(this);
        // When isStore is true the ll_order_detail section stays hidden for the life of the
        // screen, because reloads never change it.
        if (getIntent().getBooleanExtra("isStore", false)) {
            findViewById(R.id.ll_order_detail).setVisibility(View.GONE);
        }
    }

    /**
     * Each event triggers a full reload on the main thread, which runs loadOrderDetail and then
     * showOrderDetail again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailRefresh(OrderDetailRefreshEvent event) {
        loadOrderDetail();
    }

    /**
     * Maps the ship cost type to a label: 1 and 2 each have their own text, and any other value
     * gets the third.
     */
    private String getShipCostTypeName(int orderShipCostType) {
        if (orderShipCostType == 1)
            return "包邮";
        else if (orderShipCostType == 2)
            return "不包邮";
        else
            return "不需要快递";
    }

    /**
     * Navigation buttons build an intent that is started at the end. Cancel, confirm and delete
     * only open a confirmation dialog and leave the intent null.
     */
    @OnClick({R.id.act_order_detail_btn_go_to_pay, R.id.act_order_detail_btn_delete_order, R.id.act_order_detail_btn_cancel_order, R.id.act_order_detail_btn_check_logistics, R.id.act_order_detail_btn_confirm_receipt, R.id.act_order_detail_btn_apply_invoice})
    public void onViewClicked(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.act_order_detail_btn_go_to_pay:
                intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("order_number", orderNo);
                // Sent as a double extra, and bonus_amount as a float, so the receiver must read
                // each with the matching type.
                intent.putExtra("order_price", orderPrice);
                intent.putExtra("isOrderDetail", true);
                intent.putExtra("bonus_amount", bonusAmount);
                intent.putExtra("offline_photo", offlinePhoto);
                // Gson turns the payment list into JSON text; a null list becomes the text "null".
                intent.putExtra("offline", new Gson().toJson(offlinePayments));
                intent.putExtra("isPoint", isPoint);
                intent.putExtra("biz_id", bizId);
                break;
            case R.id.act_order_detail_btn_cancel_order:
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.warm_prompt), "是否取消订单？", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                cancelOrder();
                            }
                        }).show();
                break;
            case R.id.act_order_detail_btn_confirm_receipt:
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.warm_prompt), "是否确认收货？", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                confirmReceipt();
                            }
                        }).show();
                break;
            case R.id.act_order_detail_btn_delete_order:
                new XPopup.Builder(this)
                        .asConfirm(getString(R.string.warm_prompt), "是否删除订单？", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deleteOrder();
                            }
                        }).show();
                break;
            case R.id.act_order_detail_btn_check_logistics:
                intent = new Intent(this, DiscoverDetailActivity.class);
                intent.putExtra("type", "transport");
                intent.putExtra("id", bizId);
                break;
            case R.id.act_order_detail_btn_apply_invoice:
                intent = new Intent(this, InvoicingActivity.class);
                // Sent as a String, e.g. biz id 42 becomes "42", under the plural key orderIds.
                intent.putExtra("orderIds", String.valueOf(bizId));
                break;
        }
        // Null for the three confirmation buttons, which act only when their dialog is confirmed.
        if (intent != null) {
            startActivity(intent);
        }
    }
}

/*
 * Binds a list of orders into rows, each with its own nested list of goods, state-dependent action
 * buttons, a shop link and invoice text. convert builds each row. The cancel, confirm-receipt and
 * delete buttons get click listeners that hold this adapter and the order, show a confirm dialog,
 * and on confirmation call back into cancelOrder, confirmReceipt or deleteOrder. Those methods
 * send the request through ApiManager with RxSchedulers.applySchedulers and, on success, post
 * OrderDeleteEvent on the default EventBus. Point mode is read from the hosting OrderActivity on
 * each bind, while isStore is fixed at construction.
 */
package com.hc360.nahuomall.ui.order.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.OrderCancelResp;
import com.hc360.nahuomall.data.OrderDeleteResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.hc360.nahuomall.ui.home.DiscoverDetailActivity;
import com.hc360.nahuomall.ui.home.ShopActivity;
import com.hc360.nahuomall.ui.order.OrderActivity;
import com.hc360.nahuomall.ui.order.OrderDetailActivity;
import com.hc360.nahuomall.ui.order.OrderPayActivity;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.OrderDeleteEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.xiaozhiguang.views.TagTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import io.reactivex.functions.Consumer;

/**
 * 订单的列表适配器
 */
public class OrderListAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime. When true it hides each row's action area, and its value
     * is passed on to the order detail screen.
     */
    private boolean isStore = false;

    /**
     * layoutResId must be a row layout holding every view id that convert looks up.
     */
    public OrderListAdapter(int layoutResId, List<Order> data, boolean isStore) {
        super(layoutResId, data);
        this.isStore = isStore;
    }

    /**
     * Binds one order row. Each cast of mContext to OrderActivity here and in goToPay needs the adapter
     * to be hosted by an OrderActivity, or it throws ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, final Order item) {
        //子列表适配器
        RecyclerView goodsRecyclerView = helper.getView(R.id.rv_order_goods_item);
        // A new layout manager and goods adapter are made on every bind because RecyclerView
        // reuses row views. setAdapter below replaces whatever adapter a reused row held for an
        // earlier order.
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<OrderGoods, BaseViewHolder> goodsAdapter = new BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.item_order_goods) {
            @SuppressLint("ResourceType")
            @Override
            protected void convert(BaseViewHolder helper, OrderGoods item) {
                // Reading the price as text throws on null. In point mode the text is parsed as a
                // float and rounded, so "12.6" becomes 13 followed by the points suffix, and
                // non-numeric text throws NumberFormatException.
                String goodsSalePrice = item.getPrice().toString();
                if (((OrderActivity) (mContext)).isPoint()) {
                    goodsSalePrice = (Math.round(Float.valueOf(goodsSalePrice))) + "积分";
                    helper.getView(R.id.item_order_goods_tv_rmb).setVisibility(View.GONE);
                } else {
                    // Set back to visible explicitly, because a reused row may have hidden it for
                    // an earlier item.
                    helper.getView(R.id.item_order_goods_tv_rmb).setVisibility(View.VISIBLE);
                }
                // With no tag, the name is set as plain text. Otherwise the same view is used as a
                // TagTextView, so the layout's name view must be a TagTextView.
                if (TextUtils.isEmpty(item.getTag())) {
                    helper.setText(R.id.item_order_goods_tv_goods_name, item.getGoodsName());
                } else {
                    TagTextView tagTextView = helper.getView(R.id.item_order_goods_tv_goods_name);
                    tagTextView.setTagTextColor(mContext.getResources().getString(R.color.colorWhite));//标签文字的颜色
                    tagTextView.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);//标签的背景样式
                    // The name goes through AppUtils.cleanString only in the tagged case; the
                    // plain branch sets it unchanged.
                    tagTextView.setSingleTagAndContent(item.getTag(), AppUtils.cleanString(item.getGoodsName()));
                }
                //如果是空，隐藏
                if (TextUtils.isEmpty(item.getSpec())) {
                    helper.getView(R.id.item_order_goods_tv_goods_spec).setVisibility(View.GONE);
                } else {
                    // Made visible again because a reused row may have hidden it for a goods line
                    // with no spec.
                    helper.getView(R.id.item_order_goods_tv_goods_spec).setVisibility(View.VISIBLE);
                    helper.setText(R.id.item_order_goods_tv_goods_spec, item.getSpec());
                }
                helper.setText(R.id.item_order_goods_tv_goods_sale_price, goodsSalePrice);
                // Quantity 3 gives "x3".
                helper.setText(R.id.item_order_goods_tv_goods_qty, String.format(Locale.getDefault(), "%s%d", "x", item.getQuantity()));
                Glide.with(mContext)
                        .load(ApiManager.combineUrl(item.getImageUrl()))
                        .into((ImageView) helper.getView(R.id.item_order_goods_iv_goods_image));
                //隐藏底部分隔线
                helper.getView(R.id.item_order_goods_iv_bottom_divider_line).setVisibility(View.GONE);
            }
        };

        // Tapping any goods line opens the whole order's detail, not the goods line's. It sends
        // the outer order's id, the host's current point flag and isStore.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("order_id", item.getOrderId());
                intent.putExtra("isPoint", ((OrderActivity) (mContext)).isPoint());
                intent.putExtra("isStore", isStore);
                mContext.startActivity(intent);
            }
        });
        // The data is set before the adapter is attached, so the first layout pass already has the
        // order's goods.
        goodsAdapter.setNewData(item.getGoods());
        goodsRecyclerView.setAdapter(goodsAdapter);

        //总数和总价
        if(item.isPointOrder()){
            helper.setText(R.id.tv_order_goods_qty, String.format(Locale.getDefault(),"共%d件商品  合计：",item.getGoodsCount()));
        } else {
            helper.setText(R.id.tv_order_goods_qty, String.format(Locale.getDefault(),"共%d件商品  合计：",item.getGoodsCount()));
        }
        // The total is shown through its text. In point mode the label textView25 is hidden and
        // the points suffix is appended, so 120 is shown as 120 followed by the suffix. Otherwise
        // the label shows and the bare text follows it.
        Object price = item.getTotalPrice();
        if (((OrderActivity) (mContext)).isPoint()) {
            helper.getView(R.id.textView25).setVisibility(View.GONE);
            helper.setText(R.id.tv_order_total_price, price + "积分");
        } else {
            helper.getView(R.id.textView25).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_total_price, String.valueOf(price));
        }
        //按订单状态显示操作按钮
        int itemCode = item.getState().getCode();
        // Buttons by state code: 0 and 1 give cancel and pay; 3 and 9 give cancel only; 4 gives
        // logistics and confirm receipt; 7 and 8 give delete, with logistics for 7 only; any other
        // code gives logistics alone. Every branch sets the visibility of all three controls, so a
        // reused row never keeps an earlier order's buttons.
        if (itemCode == 0 || itemCode == 1) {
            //显示取消订单和去付款
            helper.getView(R.id.btn_item_order_other).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_item_order_other, mContext.getString(R.string.cancel_order));
            helper.getView(R.id.btn_item_order_other).setBackground(mContext.getDrawable(R.drawable.selector_check_logistics_bg));
            ((Button) helper.getView(R.id.btn_item_order_other)).setTextColor(ContextCompat.getColor(mContext, R.color.colorGrey31));
            // The listener holds this adapter and item. After the user confirms, its callback
            // calls cancelOrder with item's id.
            helper.getView(R.id.btn_item_order_other).setOnClickListener(new CancelOrderClickListener(this,item));

            helper.getView(R.id.btn_item_order_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_item_order_pay, mContext.getString(R.string.go_to_pay));
            helper.getView(R.id.btn_item_order_pay).setBackground(mContext.getDrawable(R.drawable.selector_go_pay_bg));
            ((Button) helper.getView(R.id.btn_item_order_pay)).setTextColor(ContextCompat.getColor(mContext, R.color.orange1));
            helper.getView(R.id.btn_item_order_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Object total is read through its text, so a price with cents such as
                    // "12.50" gives 12.5; null throws NullPointerException.
                    goToPay(item.getOrderId(), item.getOrderNumber(), Double.parseDouble(item.getTotalPrice().toString()));

                }
            });
            //查看物流
            helper.getView(R.id.item_order_btn_check_logistics).setVisibility(View.GONE);
        } else {
            // These states use OtherCancelClickListener, which ends in the same cancelOrder call
            // as states 0 and 1. The pay button is hidden.
            if (itemCode == 3 || itemCode == 9) {
                //显示取消订单
                helper.getView(R.id.btn_item_order_other).setVisibility(View.VISIBLE);
                helper.setText(R.id.btn_item_order_other, mContext.getString(R.string.cancel_order));
                helper.getView(R.id.btn_item_order_other).setBackground(mContext.getDrawable(R.drawable.selector_check_logistics_bg));
                ((Button) helper.getView(R.id.btn_item_order_other)).setTextColor(ContextCompat.getColor(mContext, R.color.colorGrey31));
                helper.getView(R.id.btn_item_order_other).setOnClickListener(new OtherCancelClickListener(this,item));

                helper.getView(R.id.btn_item_order_pay).setVisibility(View.GONE);
                //查看物流
                helper.getView(R.id.item_order_btn_check_logistics).setVisibility(View.GONE);
            } else {
                // The pay button is reused here as confirm receipt. Its text, background, colour
                // and listener are all replaced, because a reused view may still carry pay or
                // delete settings.
                if (itemCode == 4) {
                    //查看物流
                    helper.getView(R.id.item_order_btn_check_logistics).setVisibility(View.VISIBLE);
                    // Logistics opens DiscoverDetailActivity with type "transport" and the order
                    // id. The fallback branch and state 7 build the same intent.
                    helper.getView(R.id.item_order_btn_check_logistics).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, DiscoverDetailActivity.class);
                            intent.putExtra("type", "transport");
                            intent.putExtra("id", item.getOrderId());
                            mContext.startActivity(intent);
                        }
                    });
                    //底部确认收货按钮
                    helper.setText(R.id.btn_item_order_pay, mContext.getString(R.string.confirm_receipt));
                    helper.getView(R.id.btn_item_order_pay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_item_order_pay).setBackground(mContext.getDrawable(R.drawable.selector_go_pay_bg));
                    ((Button) helper.getView(R.id.btn_item_order_pay)).setTextColor(ContextCompat.getColor(mContext, R.color.orange1));
                    helper.getView(R.id.btn_item_order_pay).setOnClickListener(new ConfirmReceiptClickListener(this,item));

                    helper.getView(R.id.btn_item_order_other).setVisibility(View.GONE);
                } else {
                    if (itemCode == 7 || itemCode == 8) {
                        // 删除订单
                        helper.setText(R.id.btn_item_order_pay, mContext.getString(R.string.delete_order));
                        helper.getView(R.id.btn_item_order_pay).setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_item_order_pay).setBackground(mContext.getDrawable(R.drawable.selector_check_logistics_bg));
                        ((Button) helper.getView(R.id.btn_item_order_pay)).setTextColor(ContextCompat.getColor(mContext, R.color.colorGrey31));
                        helper.getView(R.id.btn_item_order_pay).setOnClickListener(new DeleteOrderClickListener(this,item));
                        //查看物流
                        helper.getView(R.id.item_order_btn_check_logistics).setVisibility(View.GONE);
                        // Logistics was hidden for both codes just above and is shown again only
                        // for 7, so a state 8 row shows delete alone.
                        if (itemCode == 7) {
                            //查看物流
                            helper.getView(R.id.item_order_btn_check_logistics).setVisibility(View.VISIBLE);
                            helper.getView(R.id.item_order_btn_check_logistics).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, DiscoverDetailActivity.class);
                                    intent.putExtra("type", "transport");
                                    intent.putExtra("id", item.getOrderId());
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                        helper.getView(R.id.btn_item_order_other).setVisibility(View.GONE);
                    } else {
                        //查看物流
                        helper.getView(R.id.item_order_btn_check_logistics).setVisibility(View.VISIBLE);
                        // Any state code not handled above lands here and shows only logistics.
                        helper.getView(R.id.item_order_btn_check_logistics).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, DiscoverDetailActivity.class);
                                intent.putExtra("type", "transport");
                                intent.putExtra("id", item.getOrderId());
                                mContext.startActivity(intent);
                            }
                        });

                        helper.getView(R.id.btn_item_order_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_item_order_other).setVisibility(View.GONE);
                    }
                }
            }
        }
        ((FlexText) helper.getView(R.id.tv_item_order_no)).setText(item.getShopName());
        // Shows the shop name. Tapping it opens ShopActivity with the shop's id and name.
        helper.getView(R.id.tv_item_order_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopActivity.class);
                // The shop id comes from Order.getShopId(), which reads Order's shopId field.
                intent.putExtra("id", item.getShopId());
                intent.putExtra("name", item.getShopName());
                mContext.startActivity(intent);
            }
        });
        // Unlike the buttons, the state label is set for every code, including codes with no
        // branch of their own.
        helper.setText(R.id.tv_item_order_state, item.getState().getName());
        //门店模式下隐藏订单操作控件
        if (isStore) {
            // Store mode hides the whole action area, so the buttons configured above stay bound
            // but out of sight.
            helper.getView(R.id.rl_item_order_oper).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_item_order_oper).setVisibility(View.VISIBLE);
        }

        // Only -1, 0, 1 and 2 set text. Any other value leaves whatever text the reused view
        // showed for an earlier order.
        int invoiceState = item.getInvoiceState();
        TextView tvInvoiceState = helper.getView(R.id.item_order_tv_invoice_state);
        if (invoiceState == -1) {
            tvInvoiceState.setText(mContext.getString(R.string.can_not_invoice));
        } else if (invoiceState == 0) {
            tvInvoiceState.setText(mContext.getString(R.string.can_invoice));
        } else if (invoiceState == 1) {
            tvInvoiceState.setText(mContext.getString(R.string.invoicing_));
        } else if (invoiceState == 2) {
            tvInvoiceState.setText(mContext.getString(R.string.invoiced));
        }
    }
    /**
     * 取消订单
     *
     * @param orderId 订单ID
     */
    final void cancelOrder(int orderId) {
        // Code 1 shows success and posts OrderDeleteEvent. Code 0 shows the server's message. A
        // null response or any other code shows nothing. A failed request shows the network error.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiOrderCancel(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<OrderCancelResp>() {
                    @Override
                    public void accept(OrderCancelResp orderCancelResp) throws Exception {
                        if (null != orderCancelResp) {
                            if (orderCancelResp.getCode() == 1) {
                                // The row is not removed or updated here. The list changes only if
                                // a subscriber to OrderDeleteEvent reloads it.
                                ToastUtils.showShortToastReplacing(mContext, mContext.getString(R.string.cancel_order_success));
                                //发出eventBus 订单删除成功事件
                                EventBus.getDefault().post(new OrderDeleteEvent());
                            } else if (orderCancelResp.getCode() == 0) {
                                ToastUtils.showShortToastReplacing(mContext, orderCancelResp.getMessage());
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(mContext, throwable);
                    }
                });
    }

    /**
     * 确认收货
     *
     * @param orderId 订单ID
     */
    final void confirmReceipt(int orderId) {
        // Success posts the same OrderDeleteEvent as cancel and delete, with a fixed "已完成" toast.
        // A code other than 1, or a failed request, shows nothing.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiOrderOK(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<OrderCancelResp>() {
                    @Override
                    public void accept(OrderCancelResp orderCancelResp) throws Exception {
                        if (null != orderCancelResp) {
                            if (orderCancelResp.getCode() == 1) {
                                // As in cancelOrder, the list changes only through a subscriber to
                                // the posted event.
                                ToastUtils.showShortToastReplacing(mContext, "已完成");
                                //发出eventBus 订单删除成功事件
                                EventBus.getDefault().post(new OrderDeleteEvent());
                            } else  {
                                int code = orderCancelResp.getCode();
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Silent, like any code other than 1.
                    }
                });
    }

    /**
     * 删除订单
     *
     * @param orderId 订单ID
     */
    final void deleteOrder(int orderId) {
        // Handles the response like cancelOrder: success toast and OrderDeleteEvent on 1, server
        // message on 0, nothing otherwise. A failed request shows the network error.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiOrderDelete(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<OrderDeleteResp>() {
                    @Override
                    public void accept(OrderDeleteResp orderDeleteResp) throws Exception {
                        if (null != orderDeleteResp) {
                            if (orderDeleteResp.getCode() == 1) {
                                // The row is not removed here; removal relies on a subscriber to
                                // OrderDeleteEvent reloading the list.
                                ToastUtils.showShortToastReplacing(mContext, mContext.getString(R.string.delete_order_success));
                                //发出eventBus 订单删除成功事件
                                EventBus.getDefault().post(new OrderDeleteEvent());
                            } else if (orderDeleteResp.getCode() == 0) {
                                ToastUtils.showShortToastReplacing(mContext, orderDeleteResp.getMessage());
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(mContext, throwable);
                    }
                });
    }

    /**
     * isFromOrder is always true from this screen.
     */
    private void goToPay(int orderId, String orderNumber, double totalPrice) {
        // Extras: the order number, the order id under biz_id, the total already parsed by the pay
        // button, and the host's point flag read at tap time.
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("order_number", orderNumber);
        intent.putExtra("biz_id", orderId);
        intent.putExtra("order_price", totalPrice);
        intent.putExtra("isPoint", ((OrderActivity) mContext).isPoint());
        intent.putExtra("isFromOrder", true);
        mContext.startActivity(intent);
    }

}

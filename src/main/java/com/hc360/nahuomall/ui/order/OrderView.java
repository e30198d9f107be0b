/*
 * Shows a paged list of orders in a RecyclerView inside a FrameLayout. bindOrders takes a
 * first-page response, resets paging, turns each order and its goods into Order and OrderGoods
 * objects, and installs a new adapter and a scroll listener. The listener calls loadNextPage when
 * the list cannot scroll further down and fewer orders are held than the reported total.
 * loadNextPage appends each page to the same list the adapter shows, using the values given
 * earlier through setState and setStore. The context must be an OrderActivity, because its
 * isPoint() picks point amounts over money prices.
 */
package com.hc360.nahuomall.ui.order;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.OrderResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.order.adapter.Order;
import com.hc360.nahuomall.ui.order.adapter.OrderGoods;
import com.hc360.nahuomall.ui.order.adapter.OrderListAdapter;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderView extends FrameLayout {

    private RecyclerView recyclerView;

    /**
     * Order state sent as the first argument of apiOrder. It is 0 until setState is called.
     */
    private int state;

    /**
     * True only while the synchronous body of bindOrders runs, and reported by isLoading.
     */
    private boolean loading;

    /**
     * Keeps bottom-of-list scroll events from starting another request while a page is still in
     * flight. It is cleared when the request finishes or a new bind starts.
     */
    private boolean loadingMore = false;

    /**
     * Kept so that bindOrders can dispose a page request still in flight, which stops a late
     * answer from appending old orders to the rebound list.
     */
    private Disposable nextPageRequest;

    /**
     * Last page requested. It is reset to 1 by bindOrders.
     */
    private int page = 1;

    /**
     * When true, loadNextPage sends 1 as the last request argument, and otherwise null. It is also
     * handed to the adapter when the adapter is created.
     */
    private boolean store = false;

    /**
     * One list shared with the adapter. It is cleared and refilled rather than replaced, so the
     * adapter sees changes after notifyDataSetChanged.
     */
    private List<Order> orders;

    /**
     * Total order count from the first-page response. orders.size() is compared with it to stop
     * paging and to add the footer.
     */
    private int orderQty;

    OrderListAdapter orderAdapter;

    ImageView progressBar;

    public OrderView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout into this view and creates the list once. bindOrders and loadNextPage
     * rely on orders being non-null.
     */
    private void initView(Context context) {
        inflate(context, R.layout.order_view, this);
        recyclerView = (RecyclerView)findViewById(R.id.rcv_orders);
        progressBar = (ImageView)findViewById(R.id.progressBar);

        orders = new ArrayList<>();
    }

    public OrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public boolean isLoading() {
        return loading;
    }

    public void bindOrders(OrderResp orderList) {
        loading = true;
        page=1;
        if (nextPageRequest != null) nextPageRequest.dispose();
        loadingMore = false;
        // Setting resource 0 drops the animated image that the spinner may still hold.
        progressBar.setImageResource(0);
        progressBar.setVisibility(GONE);
        // orderAdapter is null only before the first successful bind.
        if (orderAdapter!=null){
            orders.clear();
            orderAdapter.notifyDataSetChanged();
        }
        // On a null response or a code other than 1, the list stays cleared, and no new adapter or
        // scroll listener is installed.
        if (orderList != null && orderList.getCode() == 1) {
            orderQty = orderList.getData().getOrderQty();
            for (OrderResp.User_orders user_orders : orderList.getData().getUser_orders()) {
                Order order = new Order();
                order.setOrderId(user_orders.getBiz_id());
                order.setOrderNo(user_orders.getOrder_no());
                // The cast to Object makes the conditional's type Object, so each branch keeps its
                // own boxed type and no numeric conversion happens between the two.
                order.setTotalPrice( ((OrderActivity)getContext()).isPoint() ? (Object)user_orders.getIntegral_amount() : user_orders.getTotal_price());
                order.setGoodsCount(user_orders.getGoods_qty());
                order.setOrderNumber(user_orders.getOrder_no());
                order.setState(user_orders.getOrder_state_name());
                order.setShopId(user_orders.getShop__biz_id());
                order.setShopName(user_orders.getShop__shop_name());
                // A state of 1 marks the order as a point order. Otherwise the flag keeps Order's
                // default.
                if (user_orders.getOrder_state()==1) order.setPointOrder(true);
                order.setInvoiceState(user_orders.getCan_inv_state());
                List<OrderGoods> goodsList = new ArrayList<>();
                for (OrderResp.Goods_list goods_list : user_orders.getGoods_list()) {
                    OrderGoods goods = new OrderGoods();
                    goods.setGoodsName(goods_list.getGoods__goods_name());
                    goods.setTag(goods_list.getShop_ch_name());
                    goods.setImageUrl(goods_list.getGoods__showcase_img_url());
                    goods.setGoodsId(goods_list.getGoods_id());
                    goods.setPrice(((OrderActivity) getContext()).isPoint()? (Object) goods_list.getBonus_price():goods_list.getUnit_price());
                    goods.setQuantity(goods_list.getQty());
                    goods.setShopCh(goods_list.getShop_ch());
                    goods.setSpec(goods_list.getGoods_spec__spec_names());
                    goods.setTag(goods_list.getShop_ch_name());
                    goodsList.add(goods);
                }
                order.setGoods(goodsList);
                orders.add(order);
            }
            // Each successful bind creates a new layout manager and a new adapter over the same
            // orders list.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            orderAdapter = new OrderListAdapter(R.layout.item_order,orders,store);
            // Clearing first keeps repeated binds from stacking listeners that would each start a
            // load.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // load the next page once the list is scrolled to the bottom
                    if (!OrderView.this.recyclerView.canScrollVertically(1) && orders.size() < orderQty && !loadingMore){
                        // The spinner shows before loadNextPage and is hidden again when its request
                        // finishes.
                        GlideHelper.with(getContext()).load(Uri.parse("file:///android_asset/loading.gif")).into(progressBar);
                        progressBar.setVisibility(VISIBLE);
                        loadNextPage();
                    }
                }
            });
            recyclerView.setAdapter(orderAdapter);
            // The empty view goes into the RecyclerView's parent, which is this view.
            orderAdapter.setEmptyView(R.layout.empty_order_view,(ViewGroup) recyclerView.getParent());
        }
        loading = false;
    }

    public void loadNextPage() {
        // page moves forward before the request, so the first call after bindOrders asks for page
        // 2. A failed request or a failure answer moves it back.
        page+=1;
        loadingMore=true;
        // The third argument is "1" in point mode and null otherwise.
        nextPageRequest = ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiOrder(state, page,((OrderActivity)getContext()).isPoint() ? "1" : null, store? Integer.valueOf(1) : null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<OrderResp>() {
                    @Override
                    public void accept(OrderResp orderList) throws Exception {
                        progressBar.setImageResource(0);
                        progressBar.setVisibility(GONE);
                        loadingMore=false;
                        // A null answer, a failure code or missing data counts as a failed page,
                        // so the page number is rolled back and the same page is asked for on the
                        // next scroll.
                        if (orderList == null || orderList.getCode() != 1 || orderList.getData() == null) {
                            page-=1;
                            return;
                        }
                        // This maps orders the same way bindOrders does, so a change to one
                        // mapping must be made in both places.
                        for (OrderResp.User_orders user_orders : orderList.getData().getUser_orders()) {
                            Order order = new Order();
                            order.setOrderId(user_orders.getBiz_id());
                            order.setOrderNo(user_orders.getOrder_no());
                            order.setTotalPrice( ((OrderActivity)getContext()).isPoint() ? (Object)user_orders.getIntegral_amount() : user_orders.getTotal_price());
                            order.setGoodsCount(user_orders.getGoods_qty());
                            order.setOrderNumber(user_orders.getOrder_no());
                            order.setState(user_orders.getOrder_state_name());
                            order.setShopId(user_orders.getShop__biz_id());
                            order.setShopName(user_orders.getShop__shop_name());
                            if (user_orders.getOrder_state()==1) order.setPointOrder(true);
                            order.setInvoiceState(user_orders.getCan_inv_state());
                            List<OrderGoods> goodsList = new ArrayList<>();
                            for (OrderResp.Goods_list goods_list : user_orders.getGoods_list()) {
                                OrderGoods goods = new OrderGoods();
                                goods.setGoodsName(goods_list.getGoods__goods_name());
                                goods.setTag(goods_list.getShop_ch_name());
                                goods.setImageUrl(goods_list.getGoods__showcase_img_url());
                                goods.setGoodsId(goods_list.getGoods_id());
                                goods.setPrice(((OrderActivity) getContext()).isPoint()? (Object) goods_list.getBonus_price():goods_list.getUnit_price());
                                goods.setQuantity(goods_list.getQty());
                                goods.setShopCh(goods_list.getShop_ch());
                                goods.setSpec(goods_list.getGoods_spec__spec_names());
                                goodsList.add(goods);
                            }
                            order.setGoods(goodsList);
                            orders.add(order);
                        }
                        // Only the orders list changed, so refreshing the whole adapter shows the
                        // appended rows.
                        orderAdapter.notifyDataSetChanged();

                        // The footer is added only when the count equals orderQty exactly. For
                        // example, with orderQty 25 the footer appears when the 25th order
                        // arrives; a count that goes past 25 gets no footer.
                        if (orders.size() == orderQty) {
                            orderAdapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.item_footer_view, OrderView.this, false));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        progressBar.setImageResource(0);
                        progressBar.setVisibility(GONE);
                        loadingMore=false;
                        // Same cleanup as the success path, plus the page rollback and an error
                        // message.
                        page-=1;
                        NetworkErrorHandler.showError(getContext(), throwable);
                    }
                });
    }

    /**
     * Takes effect on the next loadNextPage. bindOrders does not read it.
     */
    public void setState(int state) {
        this.state = state;
    }


    /**
     * Read when bindOrders creates the adapter, so it must be set before binding to reach the
     * adapter.
     */
    public void setStore(boolean store) {
        this.store = store;
    }

}

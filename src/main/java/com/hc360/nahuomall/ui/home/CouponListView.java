/*
 * Shows one filter's coupon list in a RecyclerView and pages in more coupons when the user reaches
 * the bottom. bindCards takes the first response, turns each server card into a ListItemInfo in
 * the shared coupons list, and builds the adapter, click handling and scroll listener. The scroll
 * listener calls loadMore, which requests the next page of ten for the current state and appends
 * the results to the same list. The page counter, the loading flag and the server total cardQty
 * are shared between these paths. setState must be called before loadMore runs, because its value
 * is sent with every page request.
 */
package com.hc360.nahuomall.ui.home;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.CardUserListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.home.adapter.ListItemInfo;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CouponListView extends FrameLayout {

    private List<ListItemInfo> coupons; //项目列表
    /**
     * Filter value sent to the server with each page request. It is set only through setState.
     */
    private int state;

    /**
     * Last page requested. It starts at 1, so the first loadMore asks for page 2. A failed request
     * lowers it back again.
     */
    private int page=1;
    /**
     * Total coupon count reported by the server. Further loading stops once the coupons list
     * reaches it.
     */
    private int cardQty;

    ImageView progress;
    /**
     * Set true by bindCards before the response is checked, so it is true even when the response
     * is null or not code 1.
     */
    private boolean loaded;
    /**
     * True while a page request is in flight, so scroll events cannot start a second one.
     */
    private boolean loading;
    private RecyclerView recyclerView;
    com.chad.library.adapter.base.BaseQuickAdapter<ListItemInfo, com.chad.library.adapter.base.BaseViewHolder> adapter;

    public CouponListView(Context context) {
        this(context, null);
    }

    public CouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.order_view, this);

        recyclerView = findViewById(R.id.rcv_orders);
        progress = findViewById(R.id.progressBar);


        coupons = new ArrayList<>();

    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Builds the list only for a non-null response with code 1; otherwise nothing is attached.
     * Coupons are appended to the existing list rather than replacing it, so a second call adds
     * its items after the first call's.
     */
    public void bindCards(CardUserListResp cardUserListResp) {
        loaded=true;
        if (cardUserListResp != null && cardUserListResp.getCode() == 1){
            cardQty=cardUserListResp.getData().getCard_qty(); //优惠券总数
            List<CardUserListResp.Card_list> card_list = cardUserListResp.getData().getCard_list(); //优惠券列表

            // Copies each server card field into a ListItemInfo, so the adapter and click handler
            // work with one flat type. loadMore repeats the same mapping.
            for (CardUserListResp.Card_list card_list1 : card_list) {
                ListItemInfo listItemInfo=new ListItemInfo();
                listItemInfo.setCardId(card_list1.getCard__biz_id());
                listItemInfo.setReduceCost(card_list1.getCard__reduce_cost());
                listItemInfo.setName(card_list1.getCard__title());
                listItemInfo.setDescription(card_list1.getCard__description());
                listItemInfo.setBeginTime(card_list1.getCard__begin_timestamp());  //有效期起始时间
                listItemInfo.setEndTime(card_list1.getCard__end_timestamp());  //有效期截至时间
                listItemInfo.setUserStatus(card_list1.getUser_status());
                listItemInfo.setUserStatusText(card_list1.getUser_status_text());
                listItemInfo.setCardType(card_list1.getCard__card_type());  //类型
                listItemInfo.setPriceText(card_list1.getCard_user_text());
                listItemInfo.setCardAbstract(card_list1.getCard__abstract());
                listItemInfo.setReceived(card_list1.isIs_receive());
                listItemInfo.setUsed(card_list1.isIs_used());
                listItemInfo.setExpired(card_list1.isIs_expired());

                coupons.add(listItemInfo);
            }


            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            (adapter = new com.chad.library.adapter.base.BaseQuickAdapter<ListItemInfo, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_coupon_list) {
                @Override
                protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ListItemInfo item) {
                    //优惠券
                    if (!TextUtils.isEmpty(item.getPriceText())) {
                        // When the text begins with the rmb string, only its first character is
                        // dropped before display. Other text is shown as is, and empty text sets
                        // nothing.
                        if (item.getPriceText().startsWith(mContext.getString(R.string.rmb))) {
                            helper.setText(R.id.item_coupon_list_tv_price, item.getPriceText().substring(1));
                        } else {
                            helper.setText(R.id.item_coupon_list_tv_price, item.getPriceText());
                        }

                    }



                    helper.setText(R.id.item_coupon_list_tv_title, item.getName()); //优惠券标头
                    helper.setText(R.id.item_coupon_list_tv_description, item.getDescription());  //优惠券描述


                    // Type "CASH" gets the full-reduction label and any other non-empty type the
                    // discount label. An empty type clears the label.
                    if (!TextUtils.isEmpty(item.getCardType())) {
                        if (item.getCardType().equals("CASH") ) {
                            helper.setText(R.id.item_coupon_list_tv_type, "-满减券-");  //优惠券类型
                        } else{
                            helper.setText(R.id.item_coupon_list_tv_type,"-折扣券-");
                        }
                    } else {
                        helper.setText(R.id.item_coupon_list_tv_type, "");
                    }


                    //优惠券有效期
                    helper.setText(R.id.tv_item_couponlist_exp, "有效期：" + item.getBeginTime() + "~" + item.getEndTime());


                    // Example: a received coupon that is both used and expired gets the gray
                    // background with only the used mark. A received coupon that is only expired
                    // gets gray with the expired mark.
                    boolean isReceived = item.isReceived();
                    boolean isUsed = item.isUsed();
                    boolean isExpired = item.isExpired();
                    // For received coupons used takes precedence over expired; any other coupon
                    // gets the normal background.
                    if (isReceived) {
                        if (isUsed) {
                            helper.getView(R.id.item_coupon_list_layout_root).setBackgroundResource(R.mipmap.gray);
                            helper.getView(R.id.item_coupon_list_iv_is_used).setVisibility(VISIBLE);
                            helper.getView(R.id.item_coupon_list_iv_is_expired).setVisibility(GONE);
                        } else if (isExpired) {
                            helper.getView(R.id.item_coupon_list_layout_root).setBackgroundResource(R.mipmap.gray);
                            helper.getView(R.id.item_coupon_list_iv_is_used).setVisibility(GONE);
                            helper.getView(R.id.item_coupon_list_iv_is_expired).setVisibility(VISIBLE);
                        } else {
                            helper.getView(R.id.item_coupon_list_layout_root).setBackgroundResource(R.mipmap.coupon_core_back);
                            helper.getView(R.id.item_coupon_list_iv_is_used).setVisibility(GONE);
                            helper.getView(R.id.item_coupon_list_iv_is_expired).setVisibility(GONE);
                        }
                    } else {
                        helper.getView(R.id.item_coupon_list_layout_root).setBackgroundResource(R.mipmap.coupon_core_back);
                        helper.getView(R.id.item_coupon_list_iv_is_used).setVisibility(GONE);
                        helper.getView(R.id.item_coupon_list_iv_is_expired).setVisibility(GONE);
                    }
                }


            }).setNewData(coupons);


            // Only a coupon that is received, not used and not expired opens the detail screen,
            // with its card id passed under the key id. A click on any other coupon does nothing.
            adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
                    ListItemInfo listItemInfo=coupons.get(position);

                    if (listItemInfo != null){
                        boolean isReceived = listItemInfo.isReceived();
                        boolean isUsed = listItemInfo.isUsed();
                        boolean isExpired = listItemInfo.isExpired();

                        if (isReceived) {
                            if (isUsed) {
                            } else if (isExpired) {
                            } else {

                                IntentNavigator.startActivityWithInt(getContext(),CouponDetailActivity.class,"id",listItemInfo.getCardId());
                            }
                        }

                    }

                }
            });

            //数据为空时展示
            if (card_list.size() == 0) {
                // The empty view is set only when the first response carries no cards.
                adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_content_view, recyclerView, false));
            }

            // Clearing first keeps repeated binds from stacking several listeners that would each
            // call loadMore.
            recyclerView.clearOnScrollListeners();
            // Example: with cardQty 25 and 20 coupons held, reaching the bottom calls loadMore; at
            // 25 held it no longer does.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Runs on any scroll-state change while the list cannot scroll further down,
                    // as long as fewer coupons are held than the server total and no page is loading.
                    if (!recyclerView.canScrollVertically(1)
                            && coupons.size() < cardQty && !loading) {
                        // Shows the animated loading image from assets until one of loadMore's
                        // callbacks clears it.
                        GlideHelper.with(getContext())
                                .load(Uri.parse("file:///android_asset/loading.gif"))
                                .into(progress);
                        progress.setVisibility(VISIBLE);
                        loadMore();
                    }
                }
            });
            recyclerView.setAdapter(adapter);  //加载到界面上


        }

    }

    //上拉加载更多
    public void loadMore() {
        //进行page累加
        page++;
        // Set before the request and cleared in both callbacks, so a failed request still lets the
        // next scroll retry.
        loading=true;
        // Requests ten items of the current page for the current state.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiCardUserList(state, page, 10)
                .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<CardUserListResp>() {
            @Override
            public void accept(CardUserListResp cardUserListResp) throws Exception {

                // The loading image is cleared and hidden first, so it goes away even when the
                // response is rejected.
                progress.setImageResource(0);
                progress.setVisibility(GONE);
                loading=false;
                // A missing or failed response undoes the page increment, so the next scroll asks
                // for the same page again. Example: page 3 requested and rejected drops back to 2,
                // and the next loadMore asks for 3 again.
                if (cardUserListResp == null || cardUserListResp.getCode() != 1 || cardUserListResp.getData() == null) {
                    page--;
                    return;
                }

                List<CardUserListResp.Card_list> card_list = cardUserListResp.getData().getCard_list(); //优惠券列表
                // Same mapping as in bindCards, appended after the coupons already held.
                for (CardUserListResp.Card_list card_list1 : card_list) {
                    ListItemInfo listItemInfo=new ListItemInfo();
                    listItemInfo.setCardId(card_list1.getCard__biz_id());
                    listItemInfo.setReduceCost(card_list1.getCard__reduce_cost());
                    listItemInfo.setName(card_list1.getCard__title());
                    listItemInfo.setDescription(card_list1.getCard__description());
                    listItemInfo.setBeginTime(card_list1.getCard__begin_timestamp());  //有效期起始时间
                    listItemInfo.setEndTime(card_list1.getCard__end_timestamp());  //有效期截至时间
                    listItemInfo.setUserStatus(card_list1.getUser_status());
                    listItemInfo.setUserStatusText(card_list1.getUser_status_text());
                    listItemInfo.setCardType(card_list1.getCard__card_type());  //类型
                    listItemInfo.setPriceText(card_list1.getCard_user_text());
                    listItemInfo.setCardAbstract(card_list1.getCard__abstract());
                    listItemInfo.setReceived(card_list1.isIs_receive());
                    listItemInfo.setUsed(card_list1.isIs_used());
                    listItemInfo.setExpired(card_list1.isIs_expired());
                    coupons.add(listItemInfo);
                 }

                // Redraws all rows after the new items are appended.
                adapter.notifyDataSetChanged();

                //数据加载完成显示的布局
                if (coupons.size() == cardQty){
                    // Added when the held count equals the server total. Example: with cardQty 25,
                    // pages of 10, 10 and 5 reach 25 and add the footer.
                    adapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.item_footer_view, CouponListView.this, false));
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                progress.setImageResource(0);
                progress.setVisibility(GONE);
                // Undoes the page increment, so the failed page is requested again on the next
                // scroll.
                page--;
                loading=false;
            }
        });
    }

    /**
     * Must be set before loadMore, since the value goes out with each page request.
     */
    public void setState(int state) {
        this.state = state;
    }
}

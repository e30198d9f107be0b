/*
 * Shows a paged list of coupons that the user can claim or open. Each onResume runs loadCoupons,
 * which resets to page 1, fetches ten cards and rebuilds the adapter, header, empty view and
 * scroll listener; scrolling to the bottom then calls loadMoreCoupons to append further pages of
 * ten until the count reaches the server's total. Tapping a claimable card calls receiveCoupon,
 * whose result goes to CardReceiveCallback, which reads and writes the package fields adapter,
 * resultPopup and the result views. Each request reports its errors through NetworkErrorHandler in
 * a doOnError step.
 */
package com.hc360.nahuomall.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.CardListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.CouponRefreshEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponCenterActivity extends BaseActivity {
    private Context context;
    /**
     * 1-based number of the page last requested; it rises before a load-more request and falls
     * back if that request fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Set while a load-more request is in flight, so the scroll listener does not start a second
     * one.
     */
    private boolean isLoadingMore;

    @BindView(R.id.act_coupon_center_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.act_coupon_center_recyclerview)
    RecyclerView recyclerView;
    /**
     * Total card count reported by the first page; paging stops once cardList reaches it.
     */
    private int cardQty;
    /**
     * The list from the first page, handed to the adapter; later pages are appended to this same
     * list.
     */
    private List<CardListResp.Card_list> cardList;
    /**
     * Package-visible so CardReceiveCallback can write a claimed card back into the list.
     */
    BaseQuickAdapter<CardListResp.Card_list, BaseViewHolder> adapter;

    /**
     * Result popup and its views, replaced by CardReceiveCallback each time a claim answer
     * arrives; ResultButtonListener reads resultPopup to close it.
     */
    PopupWindow resultPopup;
    ImageView resultImage;
    TextView resultMessage, resultButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_coupon_center);
        // Paired with the unregister in onDestroy; without it, events on the default bus would not
        // reach onRefreshEvent.
        EventBus.getDefault().register(this);
        context = this;
    }

    /**
     * Delivered on the main thread; it re-runs initListeners, which sets the toolbar back action
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CouponRefreshEvent event) {
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here means the list is fetched again from page 1 every time the screen returns
        // to the front, for example after coming back from CouponDetailActivity.
        loadCoupons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListeners() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void loadCoupons() {
        page = 1;
        // The loading dialog can be closed with back but not by touching outside it.
        final BasePopupView loadingPopup = new XPopup.Builder(this).dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asLoading(getString(R.string.data_loading));
        loadingPopup.show();

        // Requests the first page with a page size of ten.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiCardList(page, 10)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        loadingPopup.dismiss();
                        NetworkErrorHandler.showError(context, t);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<CardListResp>() {
                    @Override
                    public void accept(final CardListResp cardListResp) throws Exception {
                        loadingPopup.dismiss();
                        if (cardListResp != null) {
                            // Only code 1 counts as success; any other code shows the server
                            // message, or a generic busy message when that is empty.
                            if (cardListResp.getCode() == 1) {
                                cardQty = cardListResp.getData().getCard_qty();
                                cardList = cardListResp.getData().getCard_list();
                                //给recyclerview设置布局管理器
                                recyclerView.setLayoutManager(new LinearLayoutManager(CouponCenterActivity.this,
                                        LinearLayoutManager.VERTICAL, false));
                                adapter = new BaseQuickAdapter<CardListResp.Card_list, BaseViewHolder>(R.layout.item_coupon_center) {
                                    @Override
                                    protected void convert(final BaseViewHolder holder, final CardListResp.Card_list cardList) {
                                        // Empty or null price text leaves the price view as it
                                        // was; text starting with either currency string loses
                                        // only its first character through substring(1).
                                        if (!TextUtils.isEmpty(cardList.getCard_user_text())) {
                                            if (cardList.getCard_user_text().startsWith(getString(R.string.rmb))
                                                    || cardList.getCard_user_text()
                                                    .startsWith(getString
                                                            (R.string.rmb_wrong))) {
                                                holder.setText(R.id.item_coupon_center_tv_price,
                                                        cardList.getCard_user_text()
                                                                .substring(1));
                                            } else {
                                                holder.setText(R.id.item_coupon_center_tv_price,
                                                        cardList.getCard_user_text());
                                            }
                                        }
                                        holder.setText(R.id.item_coupon_center_tv_title, cardList.getTitle());
                                        holder.setText(R.id.item_coupon_center_tv_description, cardList.getDescription());
                                        holder.setText(R.id.item_coupon_center_tv_immediately_to_receive,
                                                cardList.getUser_status_text());
                                        // The validity period is shown as the raw begin and end
                                        // values joined by a tilde.
                                        holder.setText(R.id.item_coupon_center_tv_use_time,
                                                cardList.getBegin_timestamp() + "~" + cardList.getEnd_timestamp());

                                        final TextView textView = holder.getView(R.id.item_coupon_center_tv_immediately_to_receive);
                                        textView.setText(cardList.getUser_status_text());
                                        // Status 0 shows a grey button and clears any listener
                                        // left from a recycled row; 1 claims the card; 2 opens its
                                        // detail page; any other value gets the active look but a
                                        // click does nothing.
                                        final int status = cardList.getUser_status();
                                        if (status == 0) {
                                            textView.setTextColor(getResources().getColor(R.color.colorGrey61));
                                            textView.setBackgroundResource(R.drawable.coupon_center_bg_2);
                                            textView.setOnClickListener(null);
                                        } else {
                                            textView.setTextColor(Color.WHITE);
                                            textView.setBackgroundResource(R.drawable.coupon_center_bg_1);
                                            textView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (status == 1) {
                                                        // The adapter position is read at click time, so it
                                                        // includes the header row; receiveCoupon passes it
                                                        // on to CardReceiveCallback.
                                                        receiveCoupon(cardList.getCard__biz_id(),
                                                                holder.getAdapterPosition(), cardList);
                                                    } else if (status == 2) {
                                                        IntentNavigator.startActivityWithInt(CouponCenterActivity.this,
                                                                CouponDetailActivity.class, "id",
                                                                cardList.getCard__biz_id());
                                                    }
                                                }
                                            });
                                        }
                                    }
                                };
                                adapter.setNewData(cardList);
                                ImageView headerView = new ImageView(CouponCenterActivity.this);
                                headerView.setImageResource(R.mipmap.coupon_list);
                                headerView.setScaleType(ImageView.ScaleType.FIT_XY);
                                // The header image gets 20 px of padding on every side.
                                int padding = 20;
                                headerView.setPadding(padding, padding, padding, padding);
                                adapter.addHeaderView(headerView);
                                // The empty view appears only when the first page has no cards.
                                if (cardListResp.getData().getCard_list().size() == 0) {
                                    adapter.setEmptyView(LayoutInflater.from(CouponCenterActivity.this).inflate(R.layout.empty_content_view, recyclerView, false));
                                }

                                //设置onscrolllistener实现滚动分页
                                recyclerView.clearOnScrollListeners();
                                // Since loadCoupons runs on every resume, clearing the listeners
                                // first keeps a single listener instead of stacking one per
                                // reload, each of which would call loadMoreCoupons.
                                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        // 满足条件进行分页
                                        if (!isLoadingMore && !recyclerView.canScrollVertically(1)
                                                && cardList.size() < cardQty) {
                                            loadMoreCoupons();
                                        }
                                    }
                                });
                                // The adapter is attached only after its header, empty view and
                                // data are set up.
                                recyclerView.setAdapter(adapter);
                            } else {
                                if (!TextUtils.isEmpty(cardListResp.getMessage())) {
                                    ToastUtils.showShortToastReplacing(context, cardListResp.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    // Passing an error consumer keeps RxJava from treating the error as unhandled
                    // once doOnError has shown it.
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Shown in doOnError above.
                    }
                });
    }

    private void loadMoreCoupons() {
        // The page number and flag are set before the request so that a second scroll event cannot
        // request the same page.
        page++;
        isLoadingMore = true;

        ApiManager.getInstance().getService(NaHuoApiService.class).apiCardList(page, 10)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the flag clears and the page steps back, so the next scroll
                        // to the bottom asks for the same page again.
                        isLoadingMore = false;
                        page--;
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<CardListResp>() {
                    @Override
                    public void accept(CardListResp cardListResp) throws Exception {
                        isLoadingMore = false;
                        // A null response or missing data counts as a failed page and rolls the
                        // page number back the same way.
                        if (cardListResp == null || cardListResp.getData() == null) {
                            page--;
                            return;
                        }

                        for (CardListResp.Card_list card : cardListResp.getData().getCard_list()) {
                            cardList.add(card);
                        }
                        // The whole list is redrawn after the new cards are appended.
                        adapter.notifyDataSetChanged();
                        // The footer is added only when the count lands exactly on cardQty, for
                        // example 25 of 25.
                        if (cardList.size() == cardQty) {
                            View footerView = LayoutInflater.from(CouponCenterActivity.this).inflate(R.layout.item_footer_view, recyclerView, false);
                            adapter.addFooterView(footerView);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shown in doOnError above.
                    }
                });
    }

    private void receiveCoupon(final int id, final int position, final CardListResp.Card_list card) {
        // id is the card's business id; it is sent to apiCardReceive and handed to the callback as
        // cardId, while position and card let the callback rewrite the row.
        final BasePopupView loadingPopup = new XPopup.Builder(this).dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asLoading(getString(R.string.data_loading));
        loadingPopup.show();

        ApiManager.getInstance().getService(NaHuoApiService.class).apiCardReceive(id)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        loadingPopup.dismiss();
                        NetworkErrorHandler.showError(context, t);
                    }
                })
                .subscribe(new CardReceiveCallback(this, loadingPopup, card, position, id),
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                // Shown in doOnError above.
                            }
                        });
    }


    /**
     * 设置窗口透明度
     */
    final void setWindowAlpha(float alpha) {
        // Applies the alpha to the whole activity window and sets FLAG_DIM_BEHIND;
        // CardReceiveCallback passes 0.5 while the result popup shows, and PopupDismissListener
        // passes 1.0 to restore it.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
    }

}

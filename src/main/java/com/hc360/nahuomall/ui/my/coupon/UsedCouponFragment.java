/*
 * Shows the user's used coupons in a paged list with pull-to-refresh and load-more. The base
 * class's loadData hook and a pull-to-refresh call loadCoupons(false), which starts again at page
 * 1 and replaces the list; load-more raises pageNum and calls loadCoupons(true), which appends.
 * Each request passes 2 as its first argument and shows a loading popup, and on a result or a
 * failure it closes the popup, ends the refresh or load-more animation and sets the empty view.
 * couponAdapter is created in initRefreshAndList, so initView must run before any load.
 */
package com.hc360.nahuomall.ui.my.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.CardUserListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.my.adapter.CouponListAdapter;
import com.hc360.nahuomall.ui.view.BaseLazyFragment;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UsedCouponFragment extends BaseLazyFragment {
    @BindView(R.id.fragment_used_coupon_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_used_coupon_smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Saved in onCreate for the toasts and error messages shown in the request callbacks.
     */
    private Context context;
    private CouponListAdapter couponAdapter;
    /**
     * Handed to the adapter when it is created; load-more compares its size with couponTotal.
     */
    private List<CardUserListResp.Card_list> cardList = new ArrayList<>();
    /**
     * Page to request, counted from 1; a refresh resets it to 1 and a failed load-more lowers it
     * back.
     */
    private int pageNum = 1;
    /**
     * Total count from the latest successful refresh; while it is 0, load-more goes straight to
     * no-more-data.
     */
    private int couponTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_used_coupon;
    }

    @Override
    protected void initView(View view) {
        initData();
        initRefreshAndList();
    }

    @Override
    protected void loadData() {
        loadCoupons(false);
    }

    private void initData() {

    }

    //请求已使用优惠券列表
    private void loadCoupons(boolean isLoadMore) {
        // A refresh always starts at the first page; a load-more keeps the page onLoadMore has
        // already raised.
        if (!isLoadMore) {
            pageNum = 1;
        }

        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.dismissOnBackPressed(true);
        // The popup can be closed with back but not by a tap outside it.
        builder.dismissOnTouchOutside(false);
        BasePopupView loadingPopup = builder.asLoading(getString(R.string.data_loading));

        loadingPopup.show();
        // Pages hold 10 items; the first argument is 2 for every request from this fragment.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiCardUserList(2, pageNum, 10).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadingPopup.dismiss();
                // The bound view fields become null when the view is unbound, so each UI step
                // after the request is guarded.
                if (smartRefreshLayout != null) {
                    if (isLoadMore)
                        smartRefreshLayout.finishLoadMore();
                    else
                        smartRefreshLayout.finishRefresh();
                }
                if (isLoadMore)
                    pageNum = pageNum - 1;
                // The empty layout is set on failure as well as after every response, while the
                // view exists.
                if (recyclerView != null)
                    couponAdapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());

                NetworkErrorHandler.showError(context, throwable);
            }
        }).subscribe(new Consumer<CardUserListResp>() {
            @Override
            public void accept(CardUserListResp resp) throws Exception {
                loadingPopup.dismiss();
                if (resp != null) {
                    // Only code 1 counts as success; any other code shows the server's message, or
                    // a general busy message when that message is empty.
                    if (resp.getCode() == 1) {
                        CardUserListResp.Data data = resp.getData();
                        if (data != null) {
                            List<CardUserListResp.Card_list> list = data.getCard_list();
                            if (isLoadMore) {
                                if (list != null) {
                                    couponAdapter.addData(list);
                                }
                            } else {
                                // The total is read only on a refresh, so it stays the same
                                // through later load-more pages.
                                couponTotal = data.getCard_qty();
                                if (list != null) {
                                    couponAdapter.replaceData(list);
                                }
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(resp.getMessage())) {
                            ToastUtils.showShortToastReplacing(context, resp.getMessage());
                        } else {
                            ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                        }
                    }
                }

                if (recyclerView != null)
                    couponAdapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
                // Ends whichever animation started this request: the footer for load-more, the
                // header for a refresh.
                if (smartRefreshLayout != null) {
                    if (isLoadMore)
                        smartRefreshLayout.finishLoadMore();
                    else
                        smartRefreshLayout.finishRefresh();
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
     * Only forwards to the base class; a result returned to this fragment does not reload the
     * list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    protected void initRefreshAndList() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCoupons(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with couponTotal 12 and 10 items loaded, page 2 is requested; with 12
                // loaded, the footer shows no-more-data instead.
                if (cardList != null && cardList.size() < couponTotal) {
                    // Incremented before the call, so a load-more request asks for the next page;
                    // a failed request puts it back.
                    pageNum = pageNum + 1;
                    loadCoupons(true);
                } else {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is created over cardList, and the click listener below reads the tapped
        // coupon from the adapter's current data at that position.
        couponAdapter = new CouponListAdapter(cardList);
        couponAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                CardUserListResp.Card_list item = (CardUserListResp.Card_list) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_coupon_list_layout_root: { //优惠券详情
                        break;
                    }
                }
            }
        });

        recyclerView.setAdapter(couponAdapter);
    }
}

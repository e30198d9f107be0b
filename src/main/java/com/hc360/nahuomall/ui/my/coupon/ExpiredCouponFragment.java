/*
 * Lists coupons fetched through apiCardUserList with 3 as its first argument, in pages of 10, with
 * pull-to-refresh and load-more. loadData and the refresh listener load page 1, which replaces the
 * rows and records couponTotal. The load-more listener advances pageNo and appends while fewer
 * coupons are listed than that total. Each request shows a loading dialog, and on either outcome
 * sets the empty view and ends the refresh or load-more state. The callbacks use the adapter built
 * in initRecycler and the context captured in onCreate, so initView must run before any load.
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ExpiredCouponFragment extends BaseLazyFragment {
    /**
     * Backing list given to CouponListAdapter; the load-more check reads its size.
     */
    private List<CardUserListResp.Card_list> coupons = new ArrayList<>();
    /**
     * Captured in onCreate for toasts and error display in the request callbacks.
     */
    private Context context;
    @BindView(R.id.fragment_expired_coupon_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_expired_coupon_smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private CouponListAdapter couponAdapter;

    /**
     * Coupon total from the latest page-1 response; it is the upper bound for load-more.
     */
    private int couponTotal;
    /**
     * 1-based page number sent with each request; the load-more listener advances it before
     * calling loadCoupons.
     */
    private int pageNo = 1;

    private void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expired_coupon;
    }

    @Override
    protected void initView(View view) {
        initData();
        initRecycler();
    }

    @Override
    protected void loadData() {
        loadCoupons(false);
    }

    /**
     * isLoadMore true keeps the pageNo advanced by the load-more callback; false restarts at page 1
     * and reads couponTotal again. Each page asks for 10 coupons.
     */
    private void loadCoupons(final boolean isLoadMore) {
        if (!isLoadMore) {
            pageNo = 1;
        }
        XPopup.Builder loadingBuilder = new XPopup.Builder(getContext());
        loadingBuilder.dismissOnBackPressed(true);
        loadingBuilder.dismissOnTouchOutside(false);
        BasePopupView loadingDialog = loadingBuilder.asLoading(getString(R.string.data_loading));
        loadingDialog.show();
        // Page size is fixed at 10; AllCouponFragment calls the same endpoint with 0 as the first
        // argument.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiCardUserList(3, pageNo, 10).
                compose(RxSchedulers.applySchedulers()).doOnError(throwable -> {
            loadingDialog.dismiss();
            if (isLoadMore) {
                pageNo--;
            }
            if (smartRefreshLayout != null) {
                if (isLoadMore) {
                    smartRefreshLayout.finishLoadMore();
                } else {
                    smartRefreshLayout.finishRefresh();
                }
            }
            if (recyclerView != null) {
                couponAdapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
            }
            NetworkErrorHandler.showError(context, throwable);
        }).subscribe(new Consumer<CardUserListResp>() {
            @Override
            public void accept(CardUserListResp resp) {
                loadingDialog.dismiss();
                // Only code 1 with non-null data changes the rows: load-more appends, and refresh
                // replaces them and stores the new total. A code other than 1 shows the server
                // message, or a generic busy text when the message is empty; a null response only
                // closes the dialog and finishes the layout.
                if (resp != null) {
                    if (resp.getCode() == 1) {
                        CardUserListResp.Data data = resp.getData();
                        if (data != null) {
                            List<CardUserListResp.Card_list> targetList = data.getCard_list();
                            if (isLoadMore) {
                                if (targetList != null) {
                                    couponAdapter.addData(targetList);
                                }
                            } else {
                                // On refresh, a missing card list still updates couponTotal but
                                // keeps the current rows.
                                couponTotal = data.getCard_qty();
                                if (targetList != null) {
                                    couponAdapter.replaceData(targetList);
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(resp.getMessage())) {
                        ToastUtils.showShortToastReplacing(context, resp.getMessage());
                    } else {
                        ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                    }
                }
                // Runs after every response, null included, so the refresh layout's spinner is
                // closed once a response arrives.
                if (recyclerView != null) {
                    couponAdapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
                }
                if (smartRefreshLayout != null) {
                    if (isLoadMore) {
                        smartRefreshLayout.finishLoadMore();
                    } else {
                        smartRefreshLayout.finishRefresh();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Shown in doOnError above.
            }
        });
    }

    protected void initRecycler() {
        // Material header for pull-to-refresh, and a ClassicsFooter with the scale spinner style
        // for load-more.
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCoupons(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: couponTotal 15 with 10 coupons listed moves pageNo from 1 to 2 and
                // requests page 2 (a failed request puts it back to 1); once the size reaches 15,
                // no more requests are sent.
                if (coupons != null && coupons.size() < couponTotal) {
                    pageNo++;
                    loadCoupons(true);
                } else if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built on coupons, the same list the load-more check counts.
        couponAdapter = new CouponListAdapter(coupons);
        couponAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                CardUserListResp.Card_list couponInfo = (CardUserListResp.Card_list) adapter.getData().get(position);
                // Clicks are dispatched by child view id; the row root is the only case listed,
                // and it ends without further action.
                switch (view.getId()) {
                    case R.id.item_coupon_list_layout_root:
                        break;
                }
            }
        });
        recyclerView.setAdapter(couponAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

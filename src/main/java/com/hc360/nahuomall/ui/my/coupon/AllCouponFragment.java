/*
 * Shows the user's coupons in a paged list with pull-to-refresh and load-more. loadCoupons fetches
 * one page of 10 behind a loading dialog. A refresh resets to page 1, replaces the rows and stores
 * the total count, while load-more appends. The load-more listener advances pageNo only while the
 * listed count is below that total. Tapping a received, unexpired, unused coupon opens
 * CouponDetailActivity, and a result reporting it as used reloads the list. loadCoupons uses the
 * adapter and views set up in initRecycler, so it must not run before initView.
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
import com.hc360.nahuomall.ui.home.CouponDetailActivity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class AllCouponFragment extends BaseLazyFragment {
    /**
     * Backing list handed to CouponListAdapter; the load-more check compares its size with
     * couponTotal.
     */
    private List<CardUserListResp.Card_list> coupons = new ArrayList<>();
    @BindView(R.id.fragment_all_coupon_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_all_coupon_smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private CouponListAdapter couponAdapter;
    /**
     * Total coupon count from the last page-1 response; load-more pages do not change it.
     */
    private int couponTotal;
    /**
     * 1-based page number sent with each request.
     */
    private int pageNo = 1;
    /**
     * Captured in onCreate and used for toasts and error display inside the request callbacks.
     */
    private Context context;


    private void initData() {
    }

    /**
     * isLoadMore true is the load-more path and keeps the pageNo the caller already advanced; false
     * resets to page 1 and reads the total again. Each page asks for 10 coupons.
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
        // The first argument is 0 here, while ExpiredCouponFragment passes 3; the page size is
        // fixed at 10.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiCardUserList(0, pageNo, 10).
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
        }).subscribe(resp -> {
            loadingDialog.dismiss();
            // A null response skips straight to setting the empty view and ending the refresh
            // state. A code other than 1 shows the server message, or a generic busy text when
            // there is none.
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
                            // Only a refresh updates couponTotal; a missing coupon list leaves the
                            // current rows unchanged.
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
            // The empty view is set after every response, and the refresh or load-more is finished
            // on both outcomes, so the layout's spinner does not stay open.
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
        }, throwable -> {
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_coupon;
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

    protected void initRecycler() {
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
                // Example: with couponTotal 25 and 20 listed, pageNo goes from 2 to 3 and page 3
                // is requested. At 25 listed, the footer switches to its no-more-data state
                // without sending a request.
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
        couponAdapter = new CouponListAdapter(coupons);
        // A row child click reads the coupon at the clicked position from the adapter's data.
        couponAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                CardUserListResp.Card_list couponInfo = (CardUserListResp.Card_list) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_coupon_list_layout_root:
                        // Only received, unexpired and unused coupons open the detail screen;
                        // clicks on other coupons do nothing.
                        if (couponInfo != null && couponInfo.isIs_receive() && !couponInfo.isIs_expired() && !couponInfo.isIs_used()) {
                            Intent detailIntent = new Intent(getActivity(), CouponDetailActivity.class);
                            detailIntent.putExtra("userCardId", couponInfo.getBiz_id());
                            // Request code 15 is the one matched in onActivityResult.
                            startActivityForResult(detailIntent, 15);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(couponAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the detail screen returns result 16 with the extra is_used
        // set to true; any other result leaves the list as it is.
        if (requestCode == 15 && resultCode == 16) {
            if (data != null && data.getBooleanExtra("is_used", false)) {
                loadCoupons(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }
}

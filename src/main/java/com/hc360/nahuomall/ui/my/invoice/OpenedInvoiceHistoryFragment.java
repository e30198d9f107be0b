/*
 * Shows the user's already-issued invoices in a pull-to-refresh list that loads further pages from
 * the remote API on pull-up, and lets an item open a detail screen or a bottom sheet of that
 * invoice's orders. The base-class hooks initView and loadData set up the refresh layout, adapter
 * and watermark, then request the first page. loadInvoiceHistory is the single path for both
 * refresh and load-more. It shares pageIndex, totalQty and dataList with the load-more listener,
 * and totalQty, taken from a first-page response, decides whether another page is requested. Each
 * request shows its own loading popup, which is dismissed on both the result and the error path.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.OpenableInvoiceOrderDetailBean;
import com.hc360.nahuomall.data.OpenedInvoiceHistoryBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.my.adapter.OpenedInvoiceHistoryAdapter;
import com.hc360.nahuomall.ui.my.adapter.OpenableInvoiceOrderDetailAdapter;
import com.hc360.nahuomall.ui.view.BaseLazyFragment;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 已开发票历史页面
 */
public class OpenedInvoiceHistoryFragment extends BaseLazyFragment {

    /**
     * Captured in onCreate and used by the response callbacks for toasts and error display.
     */
    private Context context;
    /**
     * Kept in a field so the close button inside the sheet can cancel it; each
     * showOrderDetailSheet call replaces it with a new dialog.
     */
    private BottomSheetDialog bottomSheetDialog;
    private OpenedInvoiceHistoryAdapter adapter;
    /**
     * Handed to the adapter when it is built; the load-more listener compares its size with
     * totalQty.
     */
    private List<OpenedInvoiceHistoryBean.DataBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Starts at 1 and is reset to 1 by every first-page load; load-more raises it before its
     * request and puts it back when that request fails or is refused.
     */
    private int pageIndex = 1;
    /**
     * Used only as the page size of the order-detail request, which always asks for page 1.
     */
    private int pageSize = 1000;
    /**
     * Set only by successful first-page responses and 0 until then, so before the first success
     * every pull-up ends with no more data.
     */
    private int totalQty; //已开发票数量
    /**
     * These fields are filled by OpenedInvoiceHistoryFragment_ViewBinding and set back to null by
     * its unbind, which is why the callbacks check smartRefreshLayout for null.
     */
    @BindView(R.id.fragment_opened_invoice_history_layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.fragment_opened_invoice_history_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_opened_invoice_history_smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    //水印布局
    @BindView(R.id.fragment_opened_invoice_history_layout_water_mark)
    LinearLayout layoutWaterMark;

    /**
     * Empty hook, run from initView before the list is set up.
     */
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opened_invoice_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    protected void initView(View view) {
        initData();
        initRefreshAndList();
    }

    /**
     * 初始化刷新和列表
     */
    private void initRefreshAndList() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        classicsFooter.setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down reloads the first page, which resets pageIndex to 1 and replaces the
                // list.
                loadInvoiceHistory(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalQty 25 and 20 items shown, pageIndex goes from 1 to 2 and
                // page 2 is requested; once 25 items are shown, the pull-up ends without a
                // request.
                if (dataList != null && dataList.size() < totalQty) {
                    pageIndex++;
                    loadInvoiceHistory(true);
                } else {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built on dataList, so its data and the size used by load-more start from
        // the same list.
        adapter = new OpenedInvoiceHistoryAdapter(dataList);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's own data at the clicked position.
                OpenedInvoiceHistoryBean.DataBean.DataListBean dataListBean = (OpenedInvoiceHistoryBean.DataBean.DataListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_opened_invoice_history_tv_open_invoice_order_detail:
                        //点击了查看开票订单信息
                        loadOrderDetail(dataListBean.getBizId());
                        break;
                    case R.id.tem_opened_invoice_history_layout_top:
                        //点击了发票布局，跳到已开发票详情
                        IntentNavigator.startActivityWithInt(getActivity(), OpenedInvoiceHistoryDetailActivity.class,
                                "invoiceId", dataListBean.getBizId());
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        //水印.
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("invoiceList", ""))) {
            String loginPhone = PreferenceUtils.getString("login_phone", "");
            if (!TextUtils.isEmpty(loginPhone)) {
                int screenWidth = ScreenUtils.getScreenWidth(getActivity());
                int screenHeight = ScreenUtils.getScreenHeight(getActivity()) - App.statusBarHeight;
                layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(getActivity(), loginPhone, screenWidth, screenHeight, true));
            }
        }
    }

    @Override
    protected void loadData() {
        // The grey background is reset on each load; an empty first page switches it to white in
        // loadInvoiceHistory.
        layoutRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorGrey11));
        loadInvoiceHistory(false);
    }

    /**
     * 加载可开发票列表数据.
     *
     * @param isLoadMore 为true，是上拉加载；为false，为第一页数据
     */
    private void loadInvoiceHistory(boolean isLoadMore) {
        // A false isLoadMore means a first-page load, so paging restarts at 1 whatever load-more had
        // reached.
        if (!isLoadMore) {
            pageIndex = 1;
        }
        // A new popup is built for every request; back press can dismiss it, but a touch outside
        // cannot.
        BasePopupView loadingPopup = new XPopup.Builder(getContext()).dismissOnBackPressed(true).dismissOnTouchOutside(false).asLoading(getString(R.string.data_loading));
        loadingPopup.show();
        // Only pageIndex is sent with this request.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .getOpenableInvoiceHistoryList(pageIndex)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path mirrors the result path: it dismisses the popup, rolls
                        // back a load-more page, stops the matching refresh or load-more animation
                        // and sets the empty view.
                        loadingPopup.dismiss();
                        if (isLoadMore) {
                            pageIndex--; // the failed page is asked for again on the next pull-up
                        }
                        if (smartRefreshLayout != null) {
                            if (isLoadMore) {
                                smartRefreshLayout.finishLoadMore();
                            } else {
                                smartRefreshLayout.finishRefresh();
                            }
                        }
                        // The empty view is set here too, so a failed first load with no items
                        // shows the placeholder.
                        adapter.setEmptyView(R.layout.empty_content_view_opened_invoice_history, (ViewGroup) recyclerView.getParent());
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<OpenedInvoiceHistoryBean>() {
                    @Override
                    public void accept(OpenedInvoiceHistoryBean openedInvoiceHistoryBean) throws Exception {
                        loadingPopup.dismiss();
                        if (openedInvoiceHistoryBean != null) {
                            // Only code 1 is treated as success; any other code goes to the toast
                            // branch.
                            if (openedInvoiceHistoryBean.getCode() == 1) {
                                OpenedInvoiceHistoryBean.DataBean data = openedInvoiceHistoryBean.getData();
                                if (data != null) {
                                    List<OpenedInvoiceHistoryBean.DataBean.DataListBean> dataListBeans = data.getDataList();
                                    if (isLoadMore) {
                                        if (dataListBeans != null) {
                                            // Load-more appends the page. A null list leaves the
                                            // data as it was, but pageIndex stays advanced.
                                            adapter.addData(dataListBeans);
                                        }
                                    } else {
                                        // totalQty is refreshed only on first-page responses, so
                                        // later pages cannot change the load-more limit.
                                        totalQty = data.getTotalQty();
                                        if (dataListBeans != null) {
                                            if (dataListBeans.size() == 0) {
                                                // An empty first page switches the root to a white
                                                // background behind the empty view.
                                                layoutRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                                            }
                                            // replaceData swaps in the whole first page, so items
                                            // from earlier load-more pages are dropped on refresh.
                                            adapter.replaceData(dataListBeans);
                                        }
                                    }
                                }
                            } else {
                                if (isLoadMore) {
                                    pageIndex--; // the refused page is asked for again on the next pull-up
                                }
                                // The server message is toasted when present, otherwise a generic
                                // busy message.
                                if (!TextUtils.isEmpty(openedInvoiceHistoryBean.getMessage())) {
                                    ToastUtils.showShortToastReplacing(context, openedInvoiceHistoryBean.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }
                        // This runs for every response, including a null bean, so the spinner
                        // always stops and the empty view is always set.
                        adapter.setEmptyView(R.layout.empty_content_view_opened_invoice_history, (ViewGroup) recyclerView.getParent());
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
                    public void accept(Throwable throwable) throws Exception {
                        // Shown in doOnError above.
                    }
                });
    }

    /**
     * 加载订单信息
     * <p>
     * 请求失败时不提示
     */
    private void loadOrderDetail(int invoiceId) {
        // The request asks for page 1 with pageSize 1000 for the given invoice id, and shows a
        // loading popup while it runs.
        BasePopupView loadingPopup = new XPopup.Builder(getContext()).dismissOnBackPressed(true).dismissOnTouchOutside(false).asLoading(getString(R.string.data_loading));
        loadingPopup.show();
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .getOpenableInvoiceOrderDetail(1, pageSize, invoiceId)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the popup is closed; no message is shown.
                        loadingPopup.dismiss();
                    }
                })
                .subscribe(new Consumer<OpenableInvoiceOrderDetailBean>() {
                    @Override
                    public void accept(OpenableInvoiceOrderDetailBean openableInvoiceOrderDetailBean) throws Exception {
                        loadingPopup.dismiss();
                        // The sheet opens only for code 1 with non-null data and list. An empty
                        // list still opens it, and the sheet's empty view then shows.
                        if (openableInvoiceOrderDetailBean != null && openableInvoiceOrderDetailBean.getCode() == 1) {
                            OpenableInvoiceOrderDetailBean.DataBean data = openableInvoiceOrderDetailBean.getData();
                            if (data != null) {
                                List<OpenableInvoiceOrderDetailBean.DataBean.DataListBean> dataListBeans = data.getDataList();
                                if (dataListBeans != null) {
                                    showOrderDetailSheet(dataListBeans);
                                }
                            }
                        } else if (openableInvoiceOrderDetailBean.getCode() == 0) {
                            ToastUtils.showShortToastReplacing(getActivity(), openableInvoiceOrderDetailBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Handled in doOnError above, which only closes the popup.
                    }
                });
    }

    /**
     * 显示底部弹出对话框
     */
    private void showOrderDetailSheet(List<OpenableInvoiceOrderDetailBean.DataBean.DataListBean> dataListBeans) {
        // A new dialog is built on each call and stored in the field used by the close button.
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.bottomSheetDialog);
        View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_dialog_opened_invoice_order_detail, null);
        // The views are filled before setContentView, so the sheet appears with its final content.
        fillOrderDetailSheet(sheetView, dataListBeans);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }


    /**
     * 填充开票订单详情底部弹窗的值
     *
     * @param parent 底部弹窗的父布局
     * @param dataListBeans 开票订单详情数据集合
     */
    private void fillOrderDetailSheet(View parent, List<OpenableInvoiceOrderDetailBean.DataBean.DataListBean> dataListBeans) {
        //订单列表
        RecyclerView recyclerView = parent.findViewById(R.id.bottom_sheet_dialog_opened_invoice_order_detail_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        com.chad.library.adapter.base.BaseQuickAdapter<OpenableInvoiceOrderDetailBean.DataBean.DataListBean, com.chad.library.adapter.base.BaseViewHolder>
                openableInvoiceOrderDetailAdapter = new OpenableInvoiceOrderDetailAdapter(dataListBeans);
        openableInvoiceOrderDetailAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                OpenableInvoiceOrderDetailBean.DataBean.DataListBean dataListBean = (OpenableInvoiceOrderDetailBean.DataBean.DataListBean) adapter.getData().get(position);
                view.getId();
            }
        });
        recyclerView.setAdapter(openableInvoiceOrderDetailAdapter);
        // The empty view attaches to the sheet list's parent and shows when the order list is
        // empty.
        openableInvoiceOrderDetailAdapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
        //关闭
        ImageView bottomSheetDialogOpenedInvoiceOrderDetailIvRightClose = parent.findViewById(R.id.bottom_sheet_dialog_opened_invoice_order_detail_iv_right_close);
        bottomSheetDialogOpenedInvoiceOrderDetailIvRightClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog != null) {
                    // This cancels the dialog held in the field, which is the most recently shown
                    // sheet.
                    bottomSheetDialog.cancel();
                }
            }
        });
        //标题
        TextView bottomSheetDialogOpenInvoiceOrderDetailTvCenterTitle = parent.findViewById(R.id.bottom_sheet_dialog_opened_invoice_order_detail_tv_center_title);
        bottomSheetDialogOpenInvoiceOrderDetailTvCenterTitle.setText(getString(R.string.open_invoice_order_detail));
        //显示订单的数量
        TextView bottomSheetDialogOpenInvoiceOrderDetailTvCenterSubTitle = parent.findViewById(R.id.bottom_sheet_dialog_opened_invoice_order_detail_tv_center_sub_title);
        // The order-count subtitle is made visible only for a non-empty list; otherwise it keeps
        // the visibility set in the layout.
        if (dataListBeans != null && dataListBeans.size() > 0) {
            bottomSheetDialogOpenInvoiceOrderDetailTvCenterSubTitle.setVisibility(View.VISIBLE);
            bottomSheetDialogOpenInvoiceOrderDetailTvCenterSubTitle.setText("(共有" + dataListBeans.size() + "个订单)");
        }
    }

}

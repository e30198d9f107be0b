/*
 * Shows a paged list of orders that can be invoiced, lets the user tick rows, totals the ticked
 * amounts and hands the ticked ids to InvoicingActivity. setupViews wires the refresh layout,
 * adapter and watermark, and loadData resets the bottom bar and fetches page 1. loadInvoiceOrders
 * is the only fetch path, used by both refresh and pull-up, and it shares pageIndex and totalCount
 * with the load-more listener. Every change to a row's checked flag is followed by refreshSummary,
 * which recomputes totalAmount. The go-to-invoice click reads that total and the ids from
 * joinSelectedBizIds.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.OpenableInvoiceBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.my.adapter.OpenableInvoiceAdapter;
import com.hc360.nahuomall.ui.view.BaseLazyFragment;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 可开票 list
 */
public class OpenableInvoiceFragment extends BaseLazyFragment {

    /**
     * The view fields below are filled by the binding class from the fragment_openable_invoice
     * layout and set back to null when it unbinds, so they hold views only between those two
     * points.
     */
    @BindView(R.id.fragment_openable_invoice_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_openable_invoice_smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_openable_invoice_checkbox_all)
    CheckBox checkboxAll;
    @BindView(R.id.fragment_openable_invoice_tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.fragment_openable_invoice_tv_go_to_open_invoice)
    TextView tvGoToOpenInvoice;
    @BindView(R.id.fragment_openable_invoice_layout_water_mark)
    LinearLayout layoutWaterMark;
    @BindView(R.id.fragment_openable_invoice_layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.fragment_openable_invoice_layout_go_to_invoice)
    LinearLayout layoutGoToInvoice;
    /**
     * Captured in onCreate and used for toasts and error messages inside the network callbacks.
     */
    private Context context;

    /**
     * Handed to the adapter when it is built; the row-select, summary, id-joining and load-more
     * code all read this list as the rows on screen.
     */
    private List<OpenableInvoiceBean.DataBean.DataListBean> invoiceList = new ArrayList<>();
    private OpenableInvoiceAdapter adapter;
    /**
     * The 1-based page to request. It is reset to 1 for a fresh load, raised by pull-up, and
     * stepped back when that page fails or is refused.
     */
    private int pageIndex = 1;
    /**
     * The unrounded sum of the ticked rows' order prices. Only refreshSummary writes it, and the
     * go-to-invoice click checks it against the limit.
     */
    private double totalAmount = 0.00;
    /**
     * The row count the server reports. It is taken only from first-page responses, and pull-up
     * stops once invoiceList holds this many rows.
     */
    private int totalCount;


    @Override
    protected void initView(View view) {
        initData();
        setupViews();

    }

    /**
     * The bottom bar returns to the nothing-selected state (grey, disabled, 0 selected) before
     * page 1 is fetched, so old selection figures don't stay visible while the list reloads.
     */
    @Override
    protected void loadData() {

        //点击 tab 拉取可开票订单
        layoutRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorGrey11));
        checkboxAll.setChecked(false);
        tvTotalAmount.setText("0.00");
        tvGoToOpenInvoice.setText("去开票(已选0个)");
        tvGoToOpenInvoice.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorGrey72));
        tvGoToOpenInvoice.setEnabled(false);
        loadInvoiceOrders(false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_openable_invoice;
    }

    protected void initData() {

    }

    /**
     * With isLoadMore false this is a first-page load that replaces the rows and updates
     * totalCount. With true the caller has already advanced pageIndex and the rows are appended. A
     * loading popup covers the screen until a response or error arrives; back press can dismiss
     * it, touching outside cannot.
     */
    private void loadInvoiceOrders(boolean isLoadMore) {

        if (isLoadMore == false) {
            pageIndex = 1;
        }

        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.dismissOnBackPressed(true);
        builder.dismissOnTouchOutside(false);
        BasePopupView popup = builder.asLoading(getString(R.string.data_loading));
        popup.show();

        // An error passes through doOnError, which closes the popup, stops the refresh or load
        // animation, rolls back pageIndex, sets the empty view and reports the error; the
        // subscribe error consumer then has nothing left to do.
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .getOpenableInvoiceOrderList(pageIndex)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        popup.dismiss();
                        // The view can already be nulled by unbind when a late response arrives,
                        // hence the check before finishing the animation.
                        if (smartRefreshLayout != null) {
                            if (isLoadMore == true) {
                                smartRefreshLayout.finishLoadMore();
                            } else {
                                smartRefreshLayout.finishRefresh();
                            }
                        }
                        if (isLoadMore) {
                            pageIndex--; // the failed page is asked for again on the next pull-up
                        }
                        // Setting the empty view after a failure lets a list that has no rows show
                        // the placeholder layout instead of a blank area.
                        adapter.setEmptyView(R.layout.empty_content_view_openable_invoice, (ViewGroup) recyclerView.getParent());
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<OpenableInvoiceBean>() { //处理拿到的数据
                    @Override
                    public void accept(OpenableInvoiceBean openableInvoiceBean) throws Exception {

                        popup.dismiss();
                        if (openableInvoiceBean != null) {
                            // Only code 1 is treated as success. Any other code shows the server
                            // message, or a generic busy message when that message is empty.
                            if (openableInvoiceBean.getCode() == 1) {
                                OpenableInvoiceBean.DataBean data = openableInvoiceBean.getData();
                                if (data != null) {
                                    List<OpenableInvoiceBean.DataBean.DataListBean> dataList = data.getDataList();
                                    // Appended pages leave totalCount and the bottom bar alone,
                                    // and a null page list is skipped.
                                    if (isLoadMore) {
                                        if (dataList != null) {
                                            adapter.addData(dataList);
                                        }
                                    } else {
                                        totalCount = data.getTotalQty();
                                        if (dataList != null) {
                                            // An empty first page switches the background to white
                                            // and hides the bottom bar; a non-empty one shows the
                                            // bar again.
                                            if (dataList.size() == 0) {
                                                layoutRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                                                layoutGoToInvoice.setVisibility(View.GONE);
                                            } else {
                                                layoutGoToInvoice.setVisibility(View.VISIBLE);
                                            }
                                            adapter.replaceData(dataList);
                                        }

                                    }
                                }
                            } else {
                                if (isLoadMore) {
                                    pageIndex--; // the refused page is asked for again on the next pull-up
                                }
                                if (!TextUtils.isEmpty(openableInvoiceBean.getMessage())) {
                                    ToastUtils.showShortToastReplacing(context, openableInvoiceBean.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                                }
                            }

                        }
                        // Runs for every delivered response, including a null body or a refused
                        // code, so the empty view is set and the refresh or load animation stops
                        // in each of those cases.
                        adapter.setEmptyView(R.layout.empty_content_view_openable_invoice, (ViewGroup) recyclerView.getParent());
                        if (smartRefreshLayout != null) {
                            if (isLoadMore == true) {
                                smartRefreshLayout.finishLoadMore();
                            } else {
                                smartRefreshLayout.finishRefresh();
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shown in doOnError above.
                    }
                });

    }

    /**
     * The refresh header and footer, both listeners, the adapter and the watermark are set up
     * here; the fetch callbacks call into the adapter, so it must exist before any response
     * arrives.
     */
    private void setupViews() {

        //刷新 Head
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        // 加载 Footer
        smartRefreshLayout.setRefreshFooter((com.scwang.smart.refresh.layout.api.RefreshFooter) new ClassicsFooter(getActivity())
                .setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale));

        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // loadInvoiceOrders(false) resets pageIndex to 1, and the bottom bar then goes
                // back to the nothing-selected state.
                loadInvoiceOrders(false);
                checkboxAll.setChecked(false);
                tvTotalAmount.setText("0.00");
                tvGoToOpenInvoice.setText("去开票(已选0个)");
                tvGoToOpenInvoice.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorGrey72));
                tvGoToOpenInvoice.setEnabled(false);
            }
        });

        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Example: with totalCount 45 and 20 rows held, pageIndex goes from 1 to 2 and the
                // next page is fetched. Once 45 rows are held, the footer switches to no-more-data
                // instead. The select-all box is cleared here, but the summary is not recomputed.
                if (invoiceList != null && invoiceList.size() < totalCount) {
                    pageIndex++;
                    loadInvoiceOrders(true);
                    checkboxAll.setChecked(false);
                } else {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();

                    }
                }

            }
        });


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new OpenableInvoiceAdapter(invoiceList, getActivity());

        //点击事件
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the adapter's data. The clicked child is either the row
                // checkbox or the copy icon.
                OpenableInvoiceBean.DataBean.DataListBean dataListBean = (OpenableInvoiceBean.DataBean.DataListBean) baseQuickAdapter.getData().get(position);
                switch (view.getId()) {
                    //选择
                    case R.id.item_openable_invoice_checkbox:
                        // The clicked row is found by bizId, then the checked flag of the row at
                        // position is flipped, and the whole list is redrawn afterwards.
                        for (OpenableInvoiceBean.DataBean.DataListBean bean : invoiceList) {
                            if (dataListBean.getBizId() == bean.getBizId()) {
                                invoiceList.get(position).setChecked(!dataListBean.isChecked());
                                break;
                            }
                        }
                        baseQuickAdapter.notifyDataSetChanged();

                        // anyUnchecked becomes true as soon as any row is unchecked; an empty list
                        // leaves it false, which ticks select-all.
                        boolean anyUnchecked = false;
                        for (OpenableInvoiceBean.DataBean.DataListBean bean : invoiceList) {
                            if (!bean.isChecked()) { // 未选中
                                anyUnchecked = true;
                                break;
                            }
                        }

                        // Select-all follows the rows: it is ticked only when no row is left
                        // unchecked.
                        if (anyUnchecked) {
                            checkboxAll.setChecked(false);
                        } else {
                            checkboxAll.setChecked(true);
                        }

                        //金额
                        refreshSummary();
                        break;
                    //复制单号
                    case R.id.item_openable_invoice_iv_copy_order_number:
                        // The order number is copied as plain text with no label; an empty number
                        // shows a toast instead.
                        if (!TextUtils.isEmpty(dataListBean.getOrderNo())) {
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(ClipData.newPlainText(null, dataListBean.getOrderNo()));
                            ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.copy_success));
                        } else {
                            ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.no_order_number));
                        }
                        break;

                }

            }
        });
        recyclerView.setAdapter(adapter);

        // A phone-number watermark is drawn behind the list only when logged in and both the
        // "invoiceList" and "login_phone" preferences are non-empty. Its height leaves out the
        // status bar.
        if (App.isLoggedIn) {
            String namePhone = PreferenceUtils.getString("invoiceList", "");
            if (!TextUtils.isEmpty(namePhone)) {
                String phone = PreferenceUtils.getString("login_phone", "");
                if (!TextUtils.isEmpty(phone)) {
                    int width = ScreenUtils.getScreenWidth(getActivity());
                    int height = ScreenUtils.getScreenHeight(getActivity()) - App.statusBarHeight;
                    Drawable watermarkDrawable = WatermarkUtils.createWatermarkDrawable(getActivity(), phone, width, height, true);
                    layoutWaterMark.setBackground(watermarkDrawable);
                }
            }
        }


    }

    /**
     * For select-all, the checkbox has already toggled when this runs, so its new state is copied
     * to every row and the summary is recomputed.
     */
    @OnClick({R.id.fragment_openable_invoice_checkbox_all, R.id.fragment_openable_invoice_tv_go_to_open_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击全选
            case R.id.fragment_openable_invoice_checkbox_all:
                for (OpenableInvoiceBean.DataBean.DataListBean bean : invoiceList) {
                    bean.setChecked(checkboxAll.isChecked());
                }
                adapter.notifyDataSetChanged();

                refreshSummary();
                break;
            //点击去开票
            case R.id.fragment_openable_invoice_tv_go_to_open_invoice:
                // Example: a total of exactly 100000 opens the invoicing screen, while 100000.01
                // shows the limit dialog, whose confirm listener is empty. refreshSummary enables
                // the button only when the total is above 0.
                if (totalAmount > 0 && totalAmount <= 100000) {
                    String bizIds = joinSelectedBizIds();
                    // The selected ids go to InvoicingActivity as one comma-joined string under
                    // the "orderIds" extra.
                    IntentNavigator.startActivityWithString(getActivity(), InvoicingActivity.class, "orderIds", bizIds);

                } else {
                    ConfirmPopupView confirmPopupView = new XPopup.Builder(getContext()).asConfirm(getString(R.string.warm_prompt), "超过10万，请联系客服!", new com.lxj.xpopup.interfaces.OnConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }
                    });
                    confirmPopupView.setConfirmText("知道了");
                    confirmPopupView.show();

                }

                break;
        }
    }

    /**
     * Sums the prices with NumberUtils.add and counts the ticked rows. Example: ticked prices 12.5
     * and 7.5 give totalAmount 20.0 and a label showing 2 selected. With nothing ticked, or ticked
     * rows that sum to 0, the bar falls back to 0.00, grey and disabled.
     */
    private void refreshSummary() {
        double totalPrice = 0.00;
        int checkedCount = 0;
        for (OpenableInvoiceBean.DataBean.DataListBean bean : invoiceList) {

            if (bean.isChecked()) {
                //选中总金额：
                totalPrice = NumberUtils.add(totalPrice, bean.getOrderTotalPrice());
                checkedCount++;
            }
        }
        totalAmount = totalPrice;

        if (totalAmount > 0) {
            // Only the shown text is rounded by NumberUtils.round and has its trailing zero
            // decimals trimmed; totalAmount keeps the unrounded sum used by the limit check.
            tvTotalAmount.setText(AppUtils.trimZeroDecimal(NumberUtils.round(Double.valueOf(totalPrice).toString())));
            tvGoToOpenInvoice.setText("去开票(已选" + checkedCount + "个)");
            tvGoToOpenInvoice.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.orange1));
            tvGoToOpenInvoice.setEnabled(true);

        } else {
            tvTotalAmount.setText("0.00");
            tvGoToOpenInvoice.setText("去开票(已选0个)");
            tvGoToOpenInvoice.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorGrey72));
            tvGoToOpenInvoice.setEnabled(false);

        }
    }


    /**
     * Joins the bizIds of ticked rows in list order with commas and no spaces. Example: rows 7, 9
     * and 12 with 7 and 12 ticked give "7,12"; nothing ticked gives an empty string.
     */
    private String joinSelectedBizIds() {

        StringBuilder stringBuilder = new StringBuilder();
        int count = 0;
        for (int i = 0; i < invoiceList.size(); i++) {

            if (invoiceList.get(i).isChecked()) {

                if (count > 0) {
                    stringBuilder.append("," + invoiceList.get(i).getBizId());

                } else {
                    stringBuilder.append(invoiceList.get(i).getBizId());
                }
                count++;
            }

        }
        return stringBuilder.toString();

    }
}

/*
 * A single pager page that shows a paged list of apply records in a RecyclerView. The fragment
 * sets the state filter with setState and hands the first-page response to bindData, which resets
 * the page counter, rebuilds the items and adapter, and installs a scroll listener. Reaching the
 * bottom while fewer than totalQty items are held calls loadNextPage, which appends the next page
 * under the same state. The loaded flag tells the fragment whether a first page was bound, and the
 * loading flag keeps next-page requests from starting while one is pending.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.EmployMoneyListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.my.adapter.PremoneyRecord;
import com.hc360.nahuomall.ui.my.adapter.PremoneyRecordAdapter;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EmployMoneyView extends FrameLayout {

    private RecyclerView recyclerView;

    /**
     * Set by bindData even when the response is null or carries a code other than 1, so such a
     * page still counts as loaded.
     */
    private boolean loaded;
    private List<PremoneyRecord> items;
    PremoneyRecordAdapter adapter;
    /**
     * Number of the last page requested; bindData resets it to 1, loadNextPage raises it before
     * each request and lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * Total record count reported by the first-page response; compared with items.size() to decide
     * whether more pages exist.
     */
    private int totalQty;
    /**
     * Filter sent with every next-page request; the fragment sets it before each first-page
     * request.
     */
    private int state;
    private boolean loading;
    ImageView progressView;

    public EmployMoneyView(Context context) {
        this(context, null);
    }

    public EmployMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        FrameLayout.inflate(context, R.layout.order_view, this);
        recyclerView = (RecyclerView) findViewById(R.id.rcv_orders);
        progressView = (ImageView) findViewById(R.id.progressBar);

        items = new ArrayList<>();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void bindData(EmployMoneyListResp resp) {
        loaded = true;
        items.clear();
        page = 1;

        // Returns before any adapter or scroll listener is built, so such a response offers no way
        // to load further pages.
        if (resp == null || resp.getCode() != 1) {
            return;
        }

        totalQty = resp.getData().getTotal_qty();
        List<EmployMoneyListResp.Data.Bonus_apply_list> bonusApplyList = resp.getData().getBonus_apply_list();

        for (EmployMoneyListResp.Data.Bonus_apply_list list : bonusApplyList) {
            PremoneyRecord record = new PremoneyRecord();
            // Joins the explain text and the collection name with " | ", so "a" and "b" give "a |
            // b".
            record.setSource(list.getApply_explain() + " | " + list.getCollection_name());
            record.setStatusText(list.getApply_state_name());
            record.setWithdrawState(list.getApply_state());
            record.setAmount(list.getBonus_amount());
            record.setTime(list.getBonus_apply_time());
            record.setId(list.getBiz_id());
            items.add(record);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter on every bind, backed by the same items list that loadNextPage appends to.
        adapter = new PremoneyRecordAdapter(R.layout.item_premoney, items);
        // The empty view is attached only when the first page has no records.
        if (bonusApplyList.size() == 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            View emptyView = layoutInflater.inflate(R.layout.empty_content_view, recyclerView, false);
            adapter.setEmptyView(emptyView);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentNavigator.startActivityWithInt(getContext(), EmployDetailActivity.class, "id", items.get(position).getId());
            }
        });
        // Replaces the listener of an earlier bindData call.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!recyclerView.canScrollVertically(1)) {
                    //已经滑到底不能下拉了
                    if (items.size() < totalQty && !loading) {
                        GlideHelper.with(getContext())
                                .load(Uri.parse("file:///android_asset/loading.gif"))
                                .into(progressView);
                        progressView.setVisibility(View.VISIBLE);
                        loadNextPage();
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void loadNextPage() {
        // The counter is raised before the request so the request carries the new page; both
        // failure paths lower it again, so the next bottom scroll retries the same page.
        page++;
        loading = true;
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiEmployMoneyList(page, state)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<EmployMoneyListResp>() {
                    @Override
                    public void accept(EmployMoneyListResp resp) throws Exception {
                        // Replaces the animated image set by the scroll listener with none before
                        // hiding the view.
                        progressView.setImageResource(0);
                        progressView.setVisibility(View.GONE);
                        loading = false;
                        if (resp.getData() == null) {
                            page--;
                            return;
                        }
                        List<EmployMoneyListResp.Data.Bonus_apply_list> more = resp.getData().getBonus_apply_list();
                        for (EmployMoneyListResp.Data.Bonus_apply_list list : more) {
                            PremoneyRecord record = new PremoneyRecord();
                            record.setSource(list.getApply_explain() + " | " + list.getCollection_name());
                            record.setStatusText(list.getApply_state_name());
                            record.setWithdrawState(list.getApply_state());
                            record.setAmount(list.getBonus_amount());
                            record.setTime(list.getBonus_apply_time());
                            record.setId(list.getBiz_id());
                            items.add(record);
                        }
                        adapter.notifyDataSetChanged();
                        // The footer is added only when the count matches exactly; with totalQty
                        // 25 and pages of 10, it appears after the third page brings items to 25.
                        if (items.size() == totalQty) {
                            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                            View footView = layoutInflater.inflate(R.layout.item_footer_view, EmployMoneyView.this, false);
                            adapter.addFooterView(footView);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading = false;
                        page--;
                        progressView.setImageResource(0);
                        progressView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Does not reload; the new state applies to the next request built by the fragment or by
     * loadNextPage.
     */
    public void setState(int state) {
        this.state = state;
    }
}

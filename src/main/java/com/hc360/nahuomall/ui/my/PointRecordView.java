/*
 * One scrolling list of point records that pages through its own data. The owner sets the filter
 * with setState and hands page one to bindData, which replaces the rows and installs the adapter
 * and a scroll listener. When the list reaches the bottom while it holds fewer rows than the
 * server's count, it fetches the next page of 10 with the same filter and appends it. loaded tells
 * the owner that the view has already been filled.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.BonusFlowListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PointRecordView extends FrameLayout {
    /**
     * Set by every bindData call, even for a failed response; cleared only through setLoaded.
     */
    private boolean loaded;
    /**
     * Blocks a second next-page request while one is still in flight.
     */
    private boolean loadingMore = false;
    private RecyclerView recyclerView;
    BaseQuickAdapter<BonusFlowListResp.Page_data, BaseViewHolder> adapter;
    private int pageNumber = 1;//记录当前页数
    /**
     * Rows given to the adapter: replaced by the first page's list, then extended by loadNextPage.
     */
    private List<BonusFlowListResp.Page_data> pageData;
    /**
     * Row count the server reports for the filter; scrolling stops asking for more pages once
     * pageData reaches it.
     */
    private int totalCount;
    /**
     * Filter sent with every next-page request: null, 1 or 0, as set by the owner.
     */
    private Object state;

    ImageView progressBar;

    public PointRecordView(Context context) {
        this(context, null);
    }

    public PointRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.order_view, this);
        findViewById(R.id.order_view_layout_root).setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        recyclerView = (RecyclerView) findViewById(R.id.rcv_orders);
        progressBar = (ImageView) findViewById(R.id.progressBar);

        pageData = new ArrayList<>();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void bindData(BonusFlowListResp data) {
        loaded = true;
        // Old rows are dropped first, so a failed response does not leave the previous rows in
        // pageData.
        if (pageData != null) {
            pageData.clear();
        }

        // Only code 1 counts as success. Any other code leaves the view marked loaded, with no new
        // adapter.
        if (data == null || data.getCode() != 1) {
            return;
        }

        // Restarts paging, so the next request asks for page 2.
        pageNumber = 1;
        totalCount = data.getData().getCount();
        pageData = data.getData().getPage_data();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<BonusFlowListResp.Page_data, BaseViewHolder>(R.layout.item_point_record) {
            @Override
            protected void convert(BaseViewHolder helper, BonusFlowListResp.Page_data p) {

                helper.setText(R.id.tv_item_point_record_1, p.getDesc());
                helper.setText(R.id.tv_item_point_record_2, p.getCreate_time());
                // Use is_income
                helper.setText(R.id.tv_item_point_record_3, (p.isIs_income() ? "+" : "-") + p.getBonus_num());
                helper.setTextColor(R.id.tv_item_point_record_3, getResources().getColor(p.isIs_income() ? R.color.colorOrangeDark: R.color.colorGreen3));

            }
        };
        // An empty first page shows the empty-content layout instead of a blank list.
        if (pageData.size() == 0) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_content_view, recyclerView, false);
            adapter.setEmptyView(emptyView);
        }
        // Drops the listener from an earlier bindData, so repeated binds do not fire duplicate
        // page requests.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example with count 25: 10 rows fetches page 2, 20 rows fetches page 3, and at 25
                // rows the size check stops any further requests.
                if (!recyclerView.canScrollVertically(1) && pageData.size() < totalCount && !loadingMore) {
                    //显示本地加载动画
                    GlideHelper.with(getContext()).load(Uri.parse("file:///android_asset/loading.gif")).into(progressBar);

                    progressBar.setVisibility(View.VISIBLE);
                    loadNextPage();
                }
            }
        });
        adapter.setNewData(pageData);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Advances pageNumber before the request, then appends the returned rows and redraws. On
     * failure it steps pageNumber back, so the next scroll to the bottom retries the same page.
     */
    public void loadNextPage() {
        loadingMore = true;
        pageNumber += 1;
        ApiManager.getInstance().getService(NaHuoApiService.class).apiBonusFlowList(pageNumber, 10, state).compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<BonusFlowListResp>() {
                    @Override
                    public void accept(BonusFlowListResp resp) throws Exception {
                        loadingMore = false;
                        progressBar.setImageResource(0);
                        progressBar.setVisibility(View.GONE);
                        for (BonusFlowListResp.Page_data m : resp.getData().getPage_data()) {
                            pageData.add(m);
                        }
                        adapter.notifyDataSetChanged();
                        // The end-of-list footer is added only when the row count exactly equals
                        // totalCount.
                        if (pageData.size() == totalCount) {
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_footer_view, PointRecordView.this, false);
                            adapter.addFooterView(view);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingMore = false;
                        pageNumber -= 1;
                        progressBar.setImageResource(0);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }


    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setState(Object state) {
        this.state = state;
    }
}

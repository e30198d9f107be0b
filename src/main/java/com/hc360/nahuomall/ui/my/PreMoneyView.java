/*
 * One ledger page: a RecyclerView of PremoneyRecord2 rows built from PreMoneyListResp, paged by
 * scrolling. bindData takes the first page from the caller, rebuilds the adapter and installs a
 * scroll listener. When the list can scroll no further down and fewer rows than the server total
 * are shown, loadNextPage fetches the next page for the same state and appends it. The loaded flag
 * tells the hosting fragment whether this page still needs its first request.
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
import com.hc360.nahuomall.data.PreMoneyListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.my.adapter.PremoneyAdapter;
import com.hc360.nahuomall.ui.my.adapter.PremoneyRecord2;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PreMoneyView extends FrameLayout {

    private RecyclerView recyclerView;

    /**
     * This page's own loading gif, shown only while a next page is fetched.
     */
    ImageView progressBar;

    private boolean loaded;

    private List<PremoneyRecord2> items;

    /**
     * page starts at 1 and grows by one per loadNextPage, going back if that load fails; totalQty is the total count used to stop
     * paging.
     */
    private int page = 1;
    /**
     * Total record count from the first response; paging stops once items reaches it.
     */
    private int totalQty;
    /**
     * Blocks a second request when more scroll-idle callbacks arrive before the first request
     * returns.
     */
    private boolean loadingNextPage;
    /**
     * Sent as the type of each next-page request; the fragment sets it to the tab position.
     */
    private int state;

    PremoneyAdapter adapter;

    public PreMoneyView(Context context) {
        this(context, null);
    }

    public PreMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        inflate(context, R.layout.order_view, this);

        findViewById(R.id.order_view_layout_root).setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        recyclerView = findViewById(R.id.rcv_orders);
        progressBar = findViewById(R.id.progressBar);
        items = new ArrayList<>();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Replaces the list with a first page: page goes back to 1 and items is cleared before rows
     * are added, so a refresh never mixes with older pages. Rows are only built when code is 1,
     * but loaded is set either way.
     */
    public void bindData(PreMoneyListResp preMoneyListResp) {//第一次请求数据
        loaded = true;
        page = 1;
        if (items != null)
            items.clear();
        if (preMoneyListResp != null) {
            if (preMoneyListResp.getCode() == 1) {
                totalQty = preMoneyListResp.getData().getTotal_qty();
                List<PreMoneyListResp.Data.Paragraph_list> paragraph_list = preMoneyListResp.getData().getParagraph_list();
                for (PreMoneyListResp.Data.Paragraph_list list : paragraph_list) {
                    PremoneyRecord2 record = new PremoneyRecord2();
                    record.setSource(list.getIs_income_name() + " | " + list.getSource());
                    record.setRemark(list.getCan_charge_name());// 可提现
                    record.setPositive(list.isCan_charge());
                    record.setAmount(list.getAmount());// 180.00
                    record.setTime(list.getCreate_time());
                    items.add(record);
                }
                // A fresh adapter on each bind means no empty view or footer from an earlier bind
                // is carried over.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new PremoneyAdapter(R.layout.item_premoney, items);
                // 如果数据为空, setEmptyView
                if (paragraph_list.size() == 0) {
                    View emptyContentView = LayoutInflater.from(getContext())
                            .inflate(R.layout.empty_content_view, recyclerView, false);
                    adapter.setEmptyView(emptyContentView);
                }
                // Clearing first keeps repeated binds from stacking listeners that would each
                // start a load.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {// 监听RecyclerView是否向下滑动到底
                        if (!recyclerView.canScrollVertically(1)) {    // 向下滑倒底
                            // Example: with totalQty 25 and 10 rows shown, reaching the bottom
                            // loads page 2; once items reaches 25 this test fails and further
                            // scrolling requests nothing.
                            if (items.size() < totalQty && !loadingNextPage) {    // 没有加载完成
                                GlideHelper.with(getContext()).load(Uri.parse("file:///android_asset/loading.gif")).into(progressBar);
                                progressBar.setVisibility(View.VISIBLE);
                                loadNextPage();
                            }
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public void loadNextPage() {// 加载下一页，需要调接口
        // Raised before the request so it names the page being fetched; the error path lowers it
        // again so the next scroll asks for the same page.
        page++;
        loadingNextPage = true;
        ApiManager.getInstance()
                .getService(NaHuoApiService.class).apiPreMoneyList(page, state)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<PreMoneyListResp>() {
                    @Override
                    public void accept(PreMoneyListResp preMoneyListResp) throws Exception {
                        loadingNextPage = false;
                        progressBar.setImageResource(0);
                        progressBar.setVisibility(View.GONE);
                        List<PreMoneyListResp.Data.Paragraph_list> paragraph_list = preMoneyListResp.getData().getParagraph_list();
                        for (PreMoneyListResp.Data.Paragraph_list list : paragraph_list) {
                            PremoneyRecord2 record = new PremoneyRecord2();
                            record.setSource(list.getIs_income_name()+" | "+list.getSource());
                            record.setRemark(list.getCan_charge_name());
                            record.setPositive(list.isCan_charge());
                            record.setAmount(list.getAmount());// 180.00
                            record.setTime(list.getCreate_time());
                            items.add(record);
                        }
                        adapter.notifyDataSetChanged();

                        // The footer is added when the appended rows bring the count exactly to
                        // totalQty; after that the scroll test stops further loads, so it is not
                        // added twice.
                        if (items.size() == totalQty) {// 已加载完成
                            View footView = LayoutInflater.from(getContext()).inflate(R.layout.item_footer_view, PreMoneyView.this, false);
                            adapter.addFooterView(footView);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingNextPage = false;
                        page--;
                        progressBar.setImageResource(0);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setState(int state) {
        this.state = state;// 收入或者支出
    }
}

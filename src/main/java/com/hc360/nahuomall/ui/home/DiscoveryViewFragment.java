/*
 * Shows a paged, pull-to-refresh list of discovery news for one category. The first page, its
 * category and the page totals are supplied from outside through applyPageData. After that,
 * pulling down refetches page 1 and replaces the list, and pulling up appends the next page while
 * currentPage is below totalPages. Both gestures go through requestNews, which stops the matching
 * spinner whether the request succeeds or fails. Tapping an item's root layout opens the detail
 * screen with that item's id.
 */
package com.hc360.nahuomall.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.DiscoveryNewsBean;
import com.hc360.nahuomall.data.source.remote.DiscoveryApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.home.adapter.NewsListAdapter;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.RxSchedulers;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lib.common.log.util.Logger;
import io.reactivex.functions.Consumer;

public class DiscoveryViewFragment extends Fragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NewsListAdapter adapter;


    /**
     * Backing list handed to the adapter at construction; later changes go through adapter.addData
     * and adapter.replaceData rather than this field.
     */
    private List<DiscoveryNewsBean.DataBean.ListBean> newsList = new ArrayList<>();
    /**
     * Stays 0 until applyPageData sets it; every refresh and load-more request sends it.
     */
    private int categoryId =0;//当前分类
    private int currentPage = 1; // 初始页码
    /**
     * Zero until applyPageData runs, so a load-more before then finds 1 < 0 false and finishes
     * immediately with no more data.
     */
    private int totalPages = 0; // 总页数


    /**
     * isLoadmore decides two things: whether the returned items are appended or replace the list,
     * and whether the load-more or the refresh spinner is stopped. Callers here always pass an
     * empty keyword string.
     */
    private void requestNews(int paramPage, int paramCategoryId, String paramKeywords, boolean isLoadmore){

        DiscoveryApiManager.getInstance().getService(NaHuoApiService.class)
                .getNewsList(paramPage, paramCategoryId, paramKeywords)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<DiscoveryNewsBean>() {
                    @Override
                    public void accept(final DiscoveryNewsBean resp) throws Exception {

                        // Only code 1 updates the list; any other code leaves the shown items as
                        // they are but still falls through to stop the spinner.
                        if (resp != null && resp.getCode() == 1 ) {

                            if(resp.getData() != null && resp.getData().size() > 0){
                                // Only the first element of data is read. Page totals in the
                                // response are not read, so totalPages keeps the value
                                // applyPageData gave it.
                                DiscoveryNewsBean.DataBean dataBean = resp.getData().get(0);
                                List<DiscoveryNewsBean.DataBean.ListBean> newList = dataBean.getList();

                                // A null list is skipped in both branches, so the current items
                                // stay on screen.
                                if(isLoadmore){
                                    if(newList != null){
                                        adapter.addData(newList);
                                    }
                                }else{
                                    if(newList != null){
                                        adapter.replaceData(newList);
                                    }
                                }

                            }

                        }

                        // The spinner has to be stopped on every outcome, or the header or footer
                        // would keep animating.
                        if (refreshLayout != null){
                            if(isLoadmore){
                                refreshLayout.finishLoadMore();
                            }else{
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged. currentPage was already advanced in onLoadMore
                        // and is not rolled back here, so the next load-more asks for the page
                        // after the failed one.
                        Logger.log("DiscoveryFragmentView", "requestNews failed: " + throwable);
                        if (refreshLayout != null){
                            if(isLoadmore){
                                refreshLayout.finishLoadMore();
                            }else{
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                });
    }


    /**
     * Builds a vertical DividerItemDecoration that draws the given drawable between rows.
     */
    public RecyclerView.ItemDecoration createDivider(int drawableId) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(drawableId));
        return dividerItemDecoration;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.discovery_fragment_view, container, false);
        Logger.log("aa", "MineFragment-onCreateView");

        // initData runs first and only reads the "index" argument for logging; initView then
        // creates the adapter that applyPageData relies on.
        initData();
        initView(rootView);

        return rootView;
    }

    // 初始化刷新和加载控件
    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.discovery_fragment_view_smart_refresh_layout);

        // 设置刷新的头部View
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));

        // 设置底部加载更多的View
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        // Scale style makes the footer grow with the drag distance instead of sliding.
        classicsFooter.setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);
        refreshLayout.setRefreshFooter(classicsFooter);
        // 设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // 在这里执行下拉刷新操作
                // 例如: 加载最新数据
                currentPage = 1;
                // Resetting currentPage to 1 makes the next load-more ask for page 2. totalPages
                // is left unchanged.
                requestNews(1, categoryId, "", false);
            }
        });


        // 设置上拉加载更多监听器
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // 在这里执行上拉加载更多操作
                // 例如: 加载更多数据
                if(currentPage < totalPages){
                    currentPage++;
                    requestNews(currentPage, categoryId, "", true);
                }else {
                    if (refreshLayout != null){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }
        });

        // 初始化 RecyclerView
        recyclerView = view.findViewById(R.id.discovery_fragment_view_recyclerview);
        // 创建线性布局管理器并设置到 RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


        // 添加分割线，可以调整RecycleView的item之间的距离
        recyclerView.addItemDecoration(createDivider(R.drawable.buyer_list_item_divider));

        // 创建适配器并设置到 RecyclerView
        adapter = new NewsListAdapter(newsList, getActivity());
        // Only clicks on the item root id are handled; other child ids fall through the switch and
        // do nothing.
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {

                // position indexes the adapter's current data, which includes every page appended
                // so far.
                DiscoveryNewsBean.DataBean.ListBean itemData = (DiscoveryNewsBean.DataBean.ListBean) quickAdapter.getData().get(position);//点击回调的数据，根据position获取数据
                switch (view.getId()) {
                    case R.id.item_discovery_news_ll_root:
                        // Passes the item id as the int extra "articleId" for the detail activity.
                        IntentNavigator.startActivityWithInt(getActivity(), DiscoveryNewsDetailActivity.class, "articleId", itemData.getId());
                        break;

                }
            }
        });
        recyclerView.setAdapter(adapter);



        //设置mAdapter无数据显示
        adapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
    }


    private void initData() {
        Bundle bundle = getArguments();

        // Defaults to 0 and is logged 1-based, so index 2 logs as the third page.
        int index = bundle.getInt("index", 0);

        Logger.log("DiscoveryFragmentView", "当前是第"+(index+1)+"个页面");
    }

    /**
     * Seeds paging state from a first page loaded elsewhere and replaces the list with its items.
     * It uses adapter, so it must be called after onCreateView.
     */
    public void applyPageData(DiscoveryNewsBean.DataBean dataBean, int currentCateId){
        this.categoryId = currentCateId;
        this.currentPage =  Integer.valueOf(dataBean.getPage());
        this.totalPages = dataBean.getTotalPage();
        adapter.replaceData(dataBean.getList());
    }
}

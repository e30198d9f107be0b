/*
 * Displays one tab of the server list. bindServerList replaces the contents with page 1 of a
 * response, builds a new adapter and installs a scroll listener that fetches more when the list
 * reaches its bottom. loadNextPage appends each later page to the same items list. It tracks page,
 * totalCount and loadingMore so that only one fetch runs at a time. The owner sets the state
 * before loading so later pages use it, and setLoaded lets the owner force a reload.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.ServerListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.my.adapter.ServerItem;
import com.hc360.nahuomall.ui.my.adapter.ServerListAdapter;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FxManageView extends FrameLayout {
    private RecyclerView recyclerView;
    ImageView loadingIcon;
    ServerListAdapter adapter;
    private List<ServerItem> items;
    /**
     * Last page requested. It is reset to 1 on each bind, raised before a fetch, and lowered again
     * if that fetch fails.
     */
    private int page = 1;
    private int totalCount;
    /**
     * Set on every bindServerList call, whatever the response; the fragment reads it to avoid
     * loading the tab again.
     */
    private boolean loaded;
    private int state;
    /**
     * True while a next-page request is pending; it stops the scroll listener from starting
     * another one.
     */
    private boolean loadingMore;

    public FxManageView(Context context) {
        this(context, null);
    }

    public FxManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.order_view, this);
        recyclerView = (RecyclerView) findViewById(R.id.rcv_orders);
        loadingIcon = (ImageView) findViewById(R.id.progressBar);
        items = new ArrayList<>();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void bindServerList(ServerListResp serverListResp) {
        items.clear();
        loaded = true;
        // Resets paging so that the next scroll fetch asks for page 2.
        page = 1;

        if (serverListResp != null) {
            if (serverListResp.getCode() == 1) {
                // Example: a server_qty of 25 with 20 rows in this response lets the scroll
                // listener fetch page 2.
                totalCount = serverListResp.getData().getServer_qty();

                List<ServerListResp.DistributorData> list = serverListResp.getData().getDistributor_list();

                for (ServerListResp.DistributorData data : list) {
                    ServerItem item = new ServerItem();
                    item.setId(data.getBiz_id());
                    item.setAvatarUrl(data.getPortrait());
                    item.setName(data.getDistributor_name());
                    item.setState(data.getState_str());
                    item.setTime(data.getCreate_time());
                    items.add(item);
                }

                // A new layout manager and adapter are created on each bind and replace the
                // previous ones on the RecyclerView.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new ServerListAdapter(R.layout.item_server, items);

                //判空
                if (list.size() == 0) {
                    // The empty placeholder is attached only when the first page has no rows.
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_content_view, recyclerView, false);
                    adapter.setEmptyView(emptyView);
                }

                //RecyclerView设置上拉加载下一页
                recyclerView.clearOnScrollListeners();
                // Listeners were cleared just before this, so repeated binds leave only one scroll
                // listener.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // When canScrollVertically(1) is false, the list cannot move further down,
                        // which means the bottom has been reached.
                        if (!FxManageView.this.recyclerView.canScrollVertically(1)) {
                            // Fetches only while fewer rows than totalCount are held and no other
                            // fetch is pending.
                            if (items.size() < totalCount && !loadingMore) {
                                GlideHelper.with(getContext()).load(Uri.parse("file:///android_asset/loading.gif")).into(loadingIcon);
                                loadingIcon.setVisibility(View.VISIBLE);
                                loadNextPage();
                            }
                        }
                    }
                });

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        Intent intent = new Intent(getContext(), ServerDetailActivity.class);
                        // The position indexes items, the list given to the adapter, to pass the
                        // row's biz_id to the detail screen.
                        intent.putExtra("biz_id", items.get(position).getId());
                        getContext().startActivity(intent);
                    }
                });

                recyclerView.setAdapter(adapter);
            }
        }
    }

    public void loadNextPage() {
        // Incremented before the request and decremented on any failure, so the next attempt asks
        // for the same page.
        page++;
        loadingMore = true;
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiServerList(state, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ServerListResp>() {
                    @Override
                    public void accept(ServerListResp serverListResp) throws Exception {
                        // Resource 0 clears the animated image before the icon is hidden.
                        loadingIcon.setImageResource(0);
                        loadingIcon.setVisibility(View.GONE);
                        loadingMore = false;

                        // A null response, a code other than 1, or missing data counts as a
                        // failure and rolls page back.
                        if (serverListResp == null || serverListResp.getCode() != 1 || serverListResp.getData() == null) {
                            page--;
                            return;
                        }

                        List<ServerListResp.DistributorData> list = serverListResp.getData().getDistributor_list();

                        for (ServerListResp.DistributorData data : list) {
                            ServerItem item = new ServerItem();
                            item.setId(data.getBiz_id());
                            item.setAvatarUrl(data.getPortrait());
                            item.setName(data.getDistributor_name());
                            item.setState(data.getState_str());
                            item.setTime(data.getCreate_time());
                            items.add(item);
                        }

                        // Rows were appended to the list the adapter was built with, so a full
                        // refresh makes them visible.
                        adapter.notifyDataSetChanged();

                        // The end footer is added once the held count exactly equals totalCount,
                        // for example 25 of 25.
                        if (items.size() == totalCount) {
                            adapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.item_footer_view, FxManageView.this, false));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingIcon.setImageResource(0);
                        loadingIcon.setVisibility(View.GONE);
                        loadingMore = false;
                        // Rolling back lets the next scroll to the bottom try the same page again.
                        page--;
                    }
                });
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setState(int state) {
        this.state = state;
    }
}

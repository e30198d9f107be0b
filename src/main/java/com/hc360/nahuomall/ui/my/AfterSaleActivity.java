/*
 * Shows the customer's after-sales requests page by page and opens a request's detail when it is
 * tapped. It loads the next page when the list is scrolled to its end. loadRepairs drives all
 * fetching: a first-page call resets page and records the server's total count, while a load-more
 * call appends rows and adds an end footer once every record is in. The scroll listener and the
 * request callbacks share page, isLoading and totalCount. A failed load-more rolls page back, so
 * the next scroll retries the same page.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.RepairListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.my.adapter.RepairAdapter;
import com.hc360.nahuomall.ui.my.adapter.RepairItem;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.act_after_sale_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.act_after_sale_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.act_after_sale_iv_loading_icon)
    ImageView ivLoadingIcon;
    @BindView(R.id.act_after_sale_layout_root)
    ConstraintLayout layoutRoot;
    @BindView(R.id.act_after_sale_tv_back)
    TextView tvBack;

    private RepairAdapter adapter;
    /**
     * List handed to RepairAdapter; the click handler and the scroll check read positions and
     * counts from it.
     */
    private List<RepairItem> repairItems = new ArrayList<>();
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Total record count from the first-page response. It stays 0 until that response arrives, so
     * the scroll check cannot request more before then.
     */
    private int totalCount;
    /**
     * True while a request is in flight, so scroll events do not start another.
     */
    private boolean isLoading;

    private Context context;

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new RepairAdapter(R.layout.item_repair, repairItems);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The position indexes repairItems directly; the detail screen receives the
                // request's id under "id".
                IntentNavigator.startActivityWithInt(AfterSaleActivity.this, RepairDetailActivity.class, "id", repairItems.get(position).getId());
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list cannot move further down. Example:
                // with 10 rows loaded and totalCount 25, reaching the end while idle raises page
                // from 1 to 2 and appends that page.
                boolean bottom = !recyclerView.canScrollVertically(1);
                if (bottom && !isLoading && repairItems.size() < totalCount) {
                    page++;
                    loadRepairs(true);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // The first load always starts at page 1.
        loadRepairs(false);
    }

    @OnClick(R.id.act_after_sale_tv_back)
    public void goBack() {
        finish();
    }

    private void loadRepairs(final boolean isLoadMore) {
        // A fresh load resets to page 1; a load-more keeps the page the scroll listener already
        // incremented.
        if (!isLoadMore) {
            page = 1;
        }
        showLoading(true);
        // Set before the request and cleared on both the error and success paths, so the scroll
        // listener can request again afterwards.
        isLoading = true;

        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiRepairList(page)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        showLoading(false);
                        isLoading = false;
                        if (isLoadMore) {
                            // Undoes the scroll listener's increment, so the next scroll asks for
                            // the same page again.
                            page--;
                        }
                        NetworkErrorHandler.showError(context, t);
                    }
                })
                .subscribe(new Consumer<RepairListResp>() {
                    @Override
                    public void accept(RepairListResp resp) throws Exception {
                        showLoading(false);
                        isLoading = false;
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                tvBack.setVisibility(View.VISIBLE);
                                if (resp.getData() != null) {
                                    List<RepairListResp.Data.Rights_list> rightsList = resp.getData().getRights_list();
                                    List<RepairItem> itemList = new ArrayList<>();
                                    // A missing or empty list still yields an empty itemList, so a
                                    // first load with no records clears the adapter.
                                    if (rightsList != null && rightsList.size() > 0) {
                                        for (RepairListResp.Data.Rights_list right : rightsList) {
                                            RepairItem item = new RepairItem();
                                            item.setId(right.getBiz_id());
                                            item.setName(right.getOrder_goods_rel__goods_name());
                                            item.setDate(right.getApply_time());
                                            item.setState(right.getGet_rights_state_display());
                                            item.setImageUrl(right.getOrder_goods_rel__goods__showcase_img_url());

                                            itemList.add(item);
                                        }
                                    }

                                    if (isLoadMore) {
                                        adapter.addData(itemList);
                                        // Any earlier footer is removed first, so at most one
                                        // footer is shown.
                                        adapter.removeAllFooterView();
                                        // all records loaded: show the footer
                                        if (repairItems.size() == totalCount) {
                                            // Inflated with layoutRoot only for layout parameters
                                            // and not attached to it; the adapter attaches the
                                            // view as its footer.
                                            adapter.addFooterView(getLayoutInflater()
                                                    .inflate(R.layout.item_footer_view, layoutRoot, false));
                                        }
                                    } else {
                                        // totalCount comes only from the first page; later pages
                                        // leave it unchanged.
                                        totalCount = resp.getData().getRightQty();
                                        adapter.replaceData(itemList);
                                    }
                                }
                            } else {
                                tvBack.setVisibility(View.GONE);
                                if (isLoadMore) {
                                    // Same rollback as the error path when the server rejects a
                                    // load-more.
                                    page--;
                                }
                                if (!TextUtils.isEmpty(resp.getMessage())) {
                                    ToastUtils.showShortToastReplacing(context, resp.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }
                        // Set after every response, including rejected ones, so an empty list
                        // shows the placeholder.
                        adapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Already reported in doOnError above.
                    }
                });
    }

    private void showLoading(boolean isShowLoading) {
        if (isShowLoading) {
            // The animated GIF comes from the app's assets; on hide, image resource 0 drops it
            // before the view is made GONE.
            ImageLoader.loadUriImage(this, Uri.parse("file:///android_asset/loading.gif"), ivLoadingIcon);
            ivLoadingIcon.setVisibility(View.VISIBLE);
        } else {
            ivLoadingIcon.setImageResource(0);
            ivLoadingIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_after_sale);
        // Fills the @BindView fields; it runs after setContentView so the views can be found.
        ButterKnife.bind(this);
        context = this;
    }
}

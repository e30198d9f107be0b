/*
 * Shows a two-column, paged grid of group-buy products. After the toolbar and an optional
 * watermark of the login phone number are set up, the first page of ten items is requested. On
 * success the rows are copied into the shared goodsItems list, and the adapter, header image,
 * scroll listener and item offset are created once. Later pages come from loadNextPage, which
 * fires when the list can no longer scroll down, fewer than totalCount items are loaded and no
 * page request is running. It appends to the same list and refreshes the adapter. pageIndex,
 * totalCount and loadingMore are the state the two loaders share.
 */
package com.hc360.nahuomall.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.GroupActiveResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.home.adapter.ProductExtra;
import com.hc360.nahuomall.ui.product.GroupProductDetailsActivity;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.xiaozhiguang.views.TagTextView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseActivity {


    @BindView(R.id.layout_water_mark)
    LinearLayout layoutWaterMark;
    @BindView(R.id.mRv) RecyclerView mRv;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.progress_bar)
    ImageView progressBar;

    /**
     * Set in onCreate and passed by both error handlers to NetworkErrorHandler, so it must be
     * assigned before any request can fail.
     */
    private Context context;
    /**
     * Backing list for the grid. Both loaders append to it, and the click handler reads it by
     * position.
     */
    private List<ProductExtra> goodsItems;
    private BaseQuickAdapter<ProductExtra, BaseViewHolder> adapter;
    /**
     * Page number, starting at 1; loadNextPage increments it before each request.
     */
    private int pageIndex = 1;
    /**
     * Total item count reported by the server and refreshed on each successful response. It is
     * compared with goodsItems.size() to decide whether more pages exist.
     */
    private int totalCount;
    /**
     * True while a next-page request is running, so scroll events in the meantime do not start a
     * second one.
     */
    private boolean loadingMore = false;

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 水印
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("groupList", ""))) {
            String loginPhone = PreferenceUtils.getString("login_phone", "");
            if (!TextUtils.isEmpty(loginPhone)) {
                int watermarkWidth = ScreenUtils.getScreenWidth(this);
                // The height leaves out the status bar, so the watermark matches the area below
                // it.
                int watermarkHeight = ScreenUtils.getScreenHeight(this) - App.statusBarHeight;
                layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(this, loginPhone, watermarkWidth, watermarkHeight, true));
            }
        }
        // The list must exist before the first response arrives, because the success handler
        // appends to it.
        goodsItems = new ArrayList<>();
        loadFirstPage();
    }

    private void loadFirstPage() {
        showLoading(true);
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGroupActive(pageIndex, 10)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLoading(false);
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<GroupActiveResp>() {
                    @Override
                    public void accept(GroupActiveResp resp) throws Exception {
                        showLoading(false);
                        if (null != resp) {
                            // A code of 1 is treated as success. Any other code shows the server
                            // message and closes the screen.
                            if (resp.getCode() == 1) {
                                totalCount = resp.getData().getGroup_active_goods_qty();
                                List<GroupActiveResp.Data.Group_active_goods_list> goodsList = resp.getData().getGroup_active_goods_list();
                                for (GroupActiveResp.Data.Group_active_goods_list goods : goodsList) {
                                    ProductExtra item = new ProductExtra();
                                    item.setBizId(goods.getBiz_id());
                                    item.setGoodsId(goods.getGoods_id());
                                    item.setGoodsName(goods.getGoods__goods_name());
                                    item.setImgUrl(goods.getGoods__showcase_img_url());
                                    item.setSalePrice(goods.getGoods_spec_time__sale_price());
                                    item.setGroupActivePrice(goods.getGroup_active_price());
                                    item.setNowBuyerNum(goods.getNow_buyer_num());
                                    item.setStock(goods.getStock());
                                    item.setActiveGoodsStatus(goods.getActive_goods_status());
                                    item.setPercent(goods.getPercent());
                                    item.setIsSelf(goods.getIs_self());
                                    goodsItems.add(item);
                                }
                                // The layout manager, adapter, listeners and decoration are
                                // created only here, on the first successful page. loadNextPage
                                // assumes adapter already exists.
                                mRv.setLayoutManager(new GridLayoutManager(GroupListActivity.this, 2));
                                adapter = new BaseQuickAdapter<ProductExtra, BaseViewHolder>(R.layout.item_grouplist) {
                                    @SuppressLint("ResourceType")
                                    @Override
                                    protected void convert(BaseViewHolder helper, ProductExtra item) {
                                        Glide.with(GroupListActivity.this).load(ApiManager.combineUrl(item.getImgUrl())).into((ImageView) helper.getView(R.id.iv_item_grouplist));
                                        ((ProgressBar) helper.getView(R.id.pb_item_grouplist)).setProgress(Math.round(item.getPercent()));
                                        helper.setText(R.id.tv_group_nowprice, item.getGroupActivePrice().toString());
                                        helper.setText(R.id.tv_group_oldprice, "单买" + getResources().getString(R.string.rmb) + item.getSalePrice());
                                        // Any status other than 1 is shown as sold out with the
                                        // overlay visible, and status 1 shows how many have
                                        // joined. Both branches set the overlay's visibility
                                        // because rows are reused for other items.
                                        if (item.getActiveGoodsStatus() != 1) {
                                            helper.setText(R.id.tv_item_grouplist_soldnum, "已售罄");
                                            helper.getView(R.id.iv_item_grouplist_sold_out).setVisibility(View.VISIBLE);
                                        } else {
                                            helper.setText(R.id.tv_item_grouplist_soldnum, "已拼" + item.getNowBuyerNum() + "件");
                                            helper.getView(R.id.iv_item_grouplist_sold_out).setVisibility(View.GONE);
                                        }

                                        // An isSelf value of 0 shows the plain cleaned name; any
                                        // other value puts a proprietary tag in front of it.
                                        if (item.getIsSelf() == 0) {
                                            helper.setText(R.id.tv_item_grouplist_name, AppUtils.cleanString(item.getGoodsName()));
                                        } else {
                                            TagTextView tagTextView = helper.getView(R.id.tv_item_grouplist_name);
                                            tagTextView.setTagTextColor(mContext.getResources().getString(R.color.colorWhite));
                                            tagTextView.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
                                            tagTextView.setSingleTagAndContent(getString(R.string.proprietary), AppUtils.cleanString(item.getGoodsName()));
                                        }
                                    }
                                };
                                // An empty view is set only when the first page returns no rows.
                                if (goodsList.size() == 0) {
                                    adapter.setEmptyView(LayoutInflater.from(GroupListActivity.this).inflate(R.layout.empty_content_view, mRv, false));
                                }
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        // Details open only for logged-in users, passing the biz
                                        // id as Goods_Id and the goods id as oriId. Others just
                                        // get a toast.
                                        if (App.isLoggedIn) {
                                            Intent intent = new Intent(GroupListActivity.this, GroupProductDetailsActivity.class);
                                            intent.putExtra("Goods_Id", goodsItems.get(position).getBizId());
                                            intent.putExtra("oriId", goodsItems.get(position).getGoodsId());
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.showShortToastReplacing(GroupListActivity.this, getString(R.string.please_login_first));
                                        }

                                    }
                                });
                                adapter.setNewData(goodsItems);
                                // 滑到底部且还有未加载的数据时加载下一页
                                mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                            @Override
                                                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                                // canScrollVertically(1) is false once the bottom is
                                                                // reached. Example: with totalCount 25, after pages
                                                                // 1 and 2 there are 20 items, so reaching the bottom
                                                                // requests page 3. After that, 25 is no longer below
                                                                // 25 and no further request fires.
                                                                if (!mRv.canScrollVertically(1) && goodsItems.size() < totalCount && !loadingMore) {
                                                                    loadNextPage();
                                                                }
                                                            }
                                                        }

                                );
                                // A fixed header image sits above the products at adapter position
                                // 0. FIT_XY with adjusted bounds stretches it to the available
                                // width.
                                final ImageView header = new ImageView(GroupListActivity.this);
                                header.setImageResource(R.mipmap.group_header);
                                header.setScaleType(ImageView.ScaleType.FIT_XY);
                                header.setAdjustViewBounds(true);
                                adapter.addHeaderView(header);
                                mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                                    @Override
                                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                        super.getItemOffsets(outRect, view, parent, state);
                                        int position = parent.getChildAdapterPosition(view);
                                        // 头部视图的底部向上收200像素
                                        if (position == 0) {
                                            // A negative bottom offset of 200 px on the header
                                            // lets the first product row move up under it.
                                            outRect.bottom = -200;
                                        }
                                    }
                                });
                                mRv.setAdapter(adapter);
                            } else {
                                ToastUtils.showShortToastReplacing(GroupListActivity.this, resp.getMessage());
                                finish();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error consumer is still passed so that RxJava does not treat the error as
                    // unhandled.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误已在 doOnError 中处理
                    }
                });
    }

    /**
     * Fetches and appends the next page. loadingMore is set first, so scroll events during the
     * request do not start another one, and pageIndex moves to the page being requested.
     */
    private void loadNextPage() {
        loadingMore = true;
        pageIndex++;
        showLoading(true);
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiGroupActive(pageIndex, 10)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clearing the flag on failure lets a later scroll to the bottom try
                        // again.
                        loadingMore = false;
                        showLoading(false);
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<GroupActiveResp>() {
                    @Override
                    public void accept(GroupActiveResp resp) throws Exception {
                        showLoading(false);
                        loadingMore = false;
                        if (resp != null && resp.getCode() == 1) {
                            // The total is refreshed from each response, so the scroll check and
                            // the footer check use the latest server count.
                            totalCount = resp.getData().getGroup_active_goods_qty();
                            List<GroupActiveResp.Data.Group_active_goods_list> goodsList = resp.getData().getGroup_active_goods_list();
                            for (GroupActiveResp.Data.Group_active_goods_list goods : goodsList) {
                                ProductExtra item = new ProductExtra();
                                item.setBizId(goods.getBiz_id());
                                item.setGoodsId(goods.getGoods_id());
                                item.setGoodsName(goods.getGoods__goods_name());
                                item.setImgUrl(goods.getGoods__showcase_img_url());
                                item.setSalePrice(goods.getGoods_spec_time__sale_price());
                                item.setGroupActivePrice(goods.getGroup_active_price());
                                item.setNowBuyerNum(goods.getNow_buyer_num());
                                item.setStock(goods.getStock());
                                item.setActiveGoodsStatus(goods.getActive_goods_status());
                                item.setPercent(goods.getPercent());
                                item.setIsSelf(goods.getIs_self());
                                goodsItems.add(item);
                            }
                            // Redraws every row after the new items are appended to goodsItems.
                            adapter.notifyDataSetChanged();
                            // When the loaded count equals totalCount, a footer marks the end of
                            // the list. From then on the scroll listener's size check also stops
                            // further requests.
                            if (goodsItems.size() == totalCount) {
                                adapter.addFooterView(LayoutInflater.from(GroupListActivity.this).inflate(R.layout.item_footer_view, mRv, false));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误已在 doOnError 中处理
                    }
                });
    }

    /**
     * While loading, the image view plays an animated GIF from the assets folder. Hiding clears
     * the image with resource 0 and removes the view from the layout with GONE.
     */
    private void showLoading(boolean bShow) {
        if (bShow) {
            GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(progressBar);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setImageResource(0);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.act_group_list);
        ButterKnife.bind(this);
        context = this;
    }
}

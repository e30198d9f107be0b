/*
 * Shows a paged list of shops, plus an optional image banner, fetched from the remote API and
 * extended page by page when the user scrolls to the end. setupViews wires the toolbar, the
 * load-more footer and the list adapter, shows the loading placeholder, then requests the first
 * page. loadHrCompanyList fetches one page and either replaces the adapter data (first page) or
 * appends to it (load-more). The list handed to the adapter is the shopInfoList field, and
 * onLoadMore compares its size with totalQty, which only a first-page response sets. showLoading
 * toggles an animated placeholder that is hidden once any response or error arrives.
 */
package com.hc360.nahuomall.ui.home.hrc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.HrCompanyBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.ui.home.ShopActivity;
import com.hc360.nahuomall.ui.home.adapter.HrCompanyAdapter;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HrCompanyActivity extends BaseActivity {

    @BindView(R.id.activity_hr_company_toolbar)
    CompatToolbar toolBar;
    @BindView(R.id.activity_hr_company_carouselView)
    CarouselView carouselView;
    @BindView(R.id.activity_hr_company_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.activity_hr_company_smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activity_hr_company_iv_loading_icon)
    ImageView ivLoadingIcon;

    private HrCompanyAdapter adapter;
    /**
     * List given to the adapter at construction; the load-more check reads its size.
     */
    private List<HrCompanyBean.DataBean.ShopInfoListBean> shopInfoList = new ArrayList<>();
    /**
     * 1-based page number sent with each request; reset to 1 for a first-page load and incremented
     * just before each load-more.
     */
    private int pageNum = 1;
    private Context context;
    /**
     * Total item count reported by the server. Only a successful first-page response sets it, so
     * it stays 0 until then, and with 0 every load-more attempt ends with no-more-data.
     */
    private int totalQty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_company);
        ButterKnife.bind(this);
        // Kept for NetworkErrorHandler, which is called from inside the request's error callback.
        context = this;
    }

    @Override
    protected void setupViews() {

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The footer's spinner animates by scaling while a further page loads.
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load the next page only while fewer items are shown than the server reported
                if (shopInfoList != null && shopInfoList.size() < totalQty){
                    // Example: with totalQty 25 and 20 items shown, pageNum goes from 1 to 2 and
                    // page 2 is appended; once 25 are shown, the next pull takes the else branch.
                    pageNum++;
                    loadHrCompanyList(true);
                }else{
                    if (smartRefreshLayout != null){
                        // Tells the footer that no further pages exist, so it stops offering
                        // load-more.
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(HrCompanyActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HrCompanyAdapter(shopInfoList, HrCompanyActivity.this);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's item is taken from the adapter's current data by position;
                // only the enter-shop child view acts on it.
                HrCompanyBean.DataBean.ShopInfoListBean shopInfo = (HrCompanyBean.DataBean.ShopInfoListBean) adapter.getData().get(position);
                if (view.getId() == R.id.item_hr_company_tv_enter_shop){
                    Intent intent = new Intent(HrCompanyActivity.this, ShopActivity.class);
                    // ShopActivity receives the shop's bizId under "id" and its name under "name".
                    intent.putExtra("id", shopInfo.getShopInfo().getBizId());
                    intent.putExtra("name", shopInfo.getShopInfo().getShopName());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // The placeholder stays visible until the first response or error hides it.
        showLoading(true);
        loadHrCompanyList(false);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Fetches page pageNum; isLoadMore picks whether the result is appended or replaces the list,
     * and which refresh-layout animation is finished afterwards.
     */
    private void loadHrCompanyList(boolean isLoadMore){
        if (!isLoadMore){
            pageNum = 1;
        }

        // The service call is composed with the app's shared scheduler transformer; doOnError does
        // all UI cleanup for failures before the error reaches the subscriber's empty error
        // consumer.
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .getHrCompanyList(pageNum)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, hide the placeholder, end the footer or header animation
                        // that matches the request kind, hide the banner and attach the empty view
                        // before showing the error.
                        showLoading(false);
                        if (smartRefreshLayout != null){
                            if (isLoadMore) {
                                smartRefreshLayout.finishLoadMore();
                            } else {
                                smartRefreshLayout.finishRefresh();
                            }
                        }
                        carouselView.setVisibility(View.GONE);

                        adapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
                        NetworkErrorHandler.showError(context,throwable);
                    }

                })
                .subscribe(new Consumer<HrCompanyBean>() {
                    @Override
                    public void accept(HrCompanyBean bean) throws Exception {
                        showLoading(false);
                        if (bean != null){
                            // Code 1 is success and code 0 carries a server message; any other
                            // code only falls through to the cleanup below.
                            if (bean.getCode() == 1){
                                HrCompanyBean.DataBean data = bean.getData();
                                if (data != null){
                                    List<HrCompanyBean.DataBean.ShopSlideListBean> shopSlideList = data.getShopSlideList();
                                    // The banner is shown only when the response has at least one
                                    // slide, and is hidden otherwise on every response with data.
                                    if (shopSlideList != null && shopSlideList.size() > 0){
                                        carouselView.setVisibility(View.VISIBLE);
                                        // Banner takes 27% of the screen height
                                        carouselView.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight(HrCompanyActivity.this) * 0.27);
                                        carouselView.setImageListener(new ImageListener() {
                                            @Override
                                            public void setImageForPosition(int position, ImageView imageView) {

                                                // Wrap-content params together with adjustViewBounds
                                                // let the image size itself by its aspect ratio,
                                                // capped by the max height below.
                                                imageView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

                                                // Rounds the loaded bitmap's corners with a 20-pixel
                                                // radius.
                                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                                                imageView.setAdjustViewBounds(true);
                                                // Example: on a 1920-pixel-high screen the cap is
                                                // 518 pixels (518.4 truncated), the same as the
                                                // banner height set above.
                                                imageView.setMaxHeight((int) (ScreenUtils.getScreenHeight(HrCompanyActivity.this) * 0.27));

                                                // Slide image paths are combined by
                                                // ApiManager.combineUrl before Glide loads them.
                                                Glide.with(HrCompanyActivity.this)
                                                        .load(ApiManager.combineUrl(shopSlideList.get(position).getImgUrl()))
                                                        .apply(options)
                                                        .into(imageView);
                                            }
                                        });
                                        carouselView.setPageCount(shopSlideList.size());
                                    }else{
                                        carouselView.setVisibility(View.GONE);
                                    }

                                    // This local list from the response shadows the field of the
                                    // same name; the field itself is not reassigned here.
                                    List<HrCompanyBean.DataBean.ShopInfoListBean> shopInfoList = data.getShopInfoList();
                                    if (isLoadMore) {
                                        if (shopInfoList != null) {
                                            // Later pages are appended without touching totalQty.
                                            adapter.addData(shopInfoList);
                                        }
                                    } else {
                                        // Only a first-page response refreshes totalQty, the bound
                                        // used by the load-more check.
                                        totalQty = data.getTotalQty();

                                        if (shopInfoList != null) {
                                            // A first-page load replaces whatever the adapter
                                            // held.
                                            adapter.replaceData(shopInfoList);
                                        }
                                    }
                                }
                            }else if (bean.getCode() == 0){
                                // The server's message is shown when present, otherwise a generic
                                // busy-try-later text.
                                if (!TextUtils.isEmpty(bean.getMessage())) {
                                    ToastUtils.showShortToastReplacing(HrCompanyActivity.this, bean.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(HrCompanyActivity.this, getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }

                        // Runs for every response, including null beans and unexpected codes, so
                        // the spinner never stays running.
                        if (smartRefreshLayout != null){
                            if (isLoadMore) {
                                smartRefreshLayout.finishLoadMore();
                            } else {
                                smartRefreshLayout.finishRefresh();
                            }
                        }

                        // The empty view is attached after every response as well as after
                        // failures.
                        adapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
                    }
                }, new Consumer<Throwable>() {
                    // Supplying an error consumer keeps RxJava from routing the error to its
                    // global handler as an unhandled OnErrorNotImplementedException.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is already shown by the doOnError step above.
                    }
                });

    }


    /**
     * Shows the animated loading GIF from assets, or clears and hides it.
     */
    private void showLoading(boolean show) {
        if (show) {
            ImageLoader.loadUriImage(this, Uri.parse("file:///android_asset/loading.gif"), ivLoadingIcon);
            ivLoadingIcon.setVisibility(View.VISIBLE);
        } else {
            // Resource id 0 clears the drawable, so the GIF is released while hidden.
            ivLoadingIcon.setImageResource(0);
            ivLoadingIcon.setVisibility(View.GONE);
        }
    }
}

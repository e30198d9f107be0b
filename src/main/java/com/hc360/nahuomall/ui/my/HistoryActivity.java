/*
 * Shows the user's browsing history as a list of products grouped under date headers. initView
 * sets up the RecyclerView with a TrackAdapter over section objects and adds a phone-number
 * watermark when the login conditions hold. It then shows a loading animation and starts
 * loadHistory. On success, buildSections flattens the response into header and item sections,
 * which replace the adapter's data. Errors are handled once in doOnError. The request's Disposable
 * is kept so that onDestroy can cancel it.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.BrowsingHistoryResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.SwipeItemLayout;
import com.hc360.nahuomall.ui.my.adapter.TrackAdapter;
import com.hc360.nahuomall.ui.my.adapter.TrackItem;
import com.hc360.nahuomall.ui.my.adapter.TrackSection;
import com.hc360.nahuomall.ui.product.ProductKeyHolder;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    @BindView(R.id.activity_history_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_history_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.act_history_iv_loading_icon)
    ImageView ivLoadingIcon;
    @BindView(R.id.act_history_layout_water_mark)
    LinearLayout layoutWaterMark;
    /**
     * Kept for the error handler, which needs a Context inside the anonymous Consumer.
     */
    private Context context;
    /**
     * The adapter's initial, empty backing list; loaded data arrives later through replaceData.
     */
    List<TrackSection> trackSections = new ArrayList<>();
    TrackAdapter adapter;
    /**
     * Disposed in onDestroy so that a late response does not reach a finished screen.
     */
    private Disposable historyDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Binding comes after setContentView so that the annotated fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        context = this;
    }

    private void loadHistory() {
        historyDisposable = ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiBrowsingHistory()
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    // doOnError runs before the error reaches the subscriber. It hides the loading
                    // icon, sets the empty view and reports the error, which is why the
                    // subscriber's own error consumer is empty.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLoading(false);
                        adapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<BrowsingHistoryResp>() {
                    @Override
                    public void accept(BrowsingHistoryResp browsingHistoryResp) throws Exception {
                        // Loading is hidden on every success path, before the response is
                        // examined.
                        showLoading(false);
                        if (browsingHistoryResp != null) {

                            // Code 1 means success. Otherwise the server's message is shown as a
                            // toast, or a generic busy text when that message is empty.
                            if (browsingHistoryResp.getCode() == 1) {
                                if (buildSections(browsingHistoryResp) != null) {
                                    adapter.replaceData(buildSections(browsingHistoryResp));
                                }
                            } else if (!TextUtils.isEmpty(browsingHistoryResp.getMessage())) {
                                ToastUtils.showShortToastReplacing(HistoryActivity.this, browsingHistoryResp.getMessage());
                            } else {
                                ToastUtils.showShortToastReplacing(HistoryActivity.this, getString(R.string.system_is_busy_try_again_later));
                            }
                        }
                        // Set after any data on every successful response, so an empty history
                        // shows the placeholder.
                        adapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Already shown to the user in doOnError.
                    }
                });
    }

    /**
     * Flattens each date group into one header section followed by one section per product.
     * Example: date A with 3 goods and date B with 2 gives 7 sections: header A, 3 items, header
     * B, 2 items. A missing data object or an empty list yields an empty list rather than null.
     */
    private List<TrackSection> buildSections(BrowsingHistoryResp historyResp) {
        List<TrackSection> result = new ArrayList();

        if (historyResp.getData() != null) {
            List<BrowsingHistoryResp.User_trails_list> list = historyResp.getData().getUser_trails_list();
            if (list != null && list.size() > 0) {
                for (BrowsingHistoryResp.User_trails_list user : list) {
                    // true marks a header section, which carries the date text.
                    result.add(new TrackSection(true, user.getDate()));

                    // user.getData() is iterated directly, so each date group must have a non-null
                    // list.
                    for (BrowsingHistoryResp.User_trails_list.Data data : user.getData()) {
                        TrackItem item = new TrackItem();
                        item.setGoodsName(data.getGoods__goods_name());
                        item.setTag(data.getShop_ch_name());
                        item.setFavor(data.getIs_favor());
                        item.setHistoryId(data.getGoods_id());
                        item.setGoodsId(data.getGoods__biz_id());
                        item.setImageUrl(data.getGoods__showcase_img_url());
                        item.setPrice(data.getSale_price());
                        item.setNahuoQty(data.getMini_qty());
                        item.setShopCh(data.getShop_ch());
                        item.setStatus(data.getGoods__mod_type());
                        List<ProductKeyHolder> keyHolderList = new ArrayList();
                        List<BrowsingHistoryResp.Price> priceList = data.getPrice();
                        // Price levels are set only when the response has a price list; otherwise
                        // the item keeps its default.
                        if (priceList != null) {
                            for (BrowsingHistoryResp.Price price : priceList) {
                                ProductKeyHolder keyHolder = new ProductKeyHolder();
                                // Each level keeps the price as a string; the area price name
                                // is not kept.
                                keyHolder.setPrice(String.valueOf(price.getNahuo_price()));
                                // The area price name is copied along with the price, so each
                                // holder pairs a level's name with its price.
                                keyHolder.setAreaPriceName(price.getArea_price_name());
                                keyHolderList.add(keyHolder);
                            }
                            item.setPriceLevels(keyHolderList);
                        }

                        // false marks an item section; its text is the goods name, and the full
                        // TrackItem is attached to it.
                        TrackSection section = new TrackSection(false, data.getGoods__goods_name());
                        section.setTrackItem(item);
                        result.add(section);
                    }
                }
            }
        }

        return result;
    }

    /**
     * 显示或隐藏加载动画
     */
    private void showLoading(boolean isShow) {
        // Showing loads the animated loading asset; hiding clears the image with resource 0 before
        // removing the view.
        if (isShow) {
            ImageLoader.loadUriImage(this, Uri.parse("file:///android_asset/loading.gif"), ivLoadingIcon);
            ivLoadingIcon.setVisibility(View.VISIBLE);
        } else {
            ivLoadingIcon.setImageResource(0);
            ivLoadingIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built over the still-empty trackSections; replaceData supplies the real sections later.
        adapter = new TrackAdapter(R.layout.item_my_track, R.layout.item_track_header, trackSections);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSlideItemTouchListener(this));
        recyclerView.setAdapter(adapter);
        // The watermark is drawn only when the user is logged in, the browseList preference is
        // non-empty and a login phone is stored.
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("browseList", ""))) {
            String phone = PreferenceUtils.getString("login_phone", "");
            if (!TextUtils.isEmpty(phone)) {
                int width = ScreenUtils.getScreenWidth(HistoryActivity.this);
                // Screen height minus the status bar height, for example 2340 − 80 = 2260 pixels.
                int height = ScreenUtils.getScreenHeight(HistoryActivity.this) - App.statusBarHeight;
                layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(
                        HistoryActivity.this, phone, width, height, true));
            }
        }

        // The loading icon is shown before the request starts, and loadHistory's handlers hide it.
        showLoading(true);
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        // Null if loadHistory never ran; otherwise disposing stops callbacks that would touch
        // views after destroy.
        if (historyDisposable != null) {
            historyDisposable.dispose();
        }
        super.onDestroy();
    }
}

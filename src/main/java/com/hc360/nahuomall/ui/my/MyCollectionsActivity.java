/*
 * Shows a paged list of favorites fetched from apiMyCollections. initView sets up the list, a
 * bottom-of-list scroll listener and an optional phone-number watermark, shows a loading gif and
 * requests page 0. loadCollections maps each server favorite into a CollectionItem. It then either
 * replaces the adapter data (a fresh load, which also stores the server's total count) or appends
 * it (later pages). The scroll listener and the request callbacks share isLoading, pageIndex and
 * totalCount, and collectionList is the list handed to the adapter.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.MyCollectionsResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.SwipeItemLayout;
import com.hc360.nahuomall.ui.my.adapter.CollectionItem;
import com.hc360.nahuomall.ui.my.adapter.MyCollectionsAdapter;
import com.hc360.nahuomall.ui.product.ProductKeyHolder;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionsActivity extends BaseActivity {
    @BindView(R.id.activity_my_collections_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.act_my_collection_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.act_my_collection_layout_water_mark)
    LinearLayout layoutWaterMark;

    @BindView(R.id.act_my_collection_iv_loading_icon)
    ImageView ivLoadingIcon;

    @BindView(R.id.activity_my_collections_layout_root)
    ConstraintLayout layoutRoot;

    private MyCollectionsAdapter adapter;

    /**
     * The list handed to the adapter in initView; the scroll listener compares its size against
     * totalCount, and removeItem changes it directly.
     */
    private List<CollectionItem> collectionList = new ArrayList<>();
    /**
     * Kept so the error callback can pass the activity to NetworkErrorHandler.
     */
    private Context context;

    /**
     * Zero-based page sent to apiMyCollections; reset to 0 for a fresh load and raised only by the
     * scroll listener just before a load-more.
     */
    private int pageIndex = 0;

    /**
     * True while a favorites request is in flight.
     */
    private boolean isLoading = false;

    /**
     * Server total taken from favorite_qty, set only on a fresh (non-load-more) response; the
     * scroll listener stops asking for pages once collectionList is no longer smaller than it.
     */
    private int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collections);
        ButterKnife.bind(this);
        context = this;
    }

    /**
     * With isLoadmore false it restarts at page 0 and replaces the adapter data; with true it
     * requests the current pageIndex and appends, so the caller must advance pageIndex first.
     * Results arrive on the schedulers chosen by RxSchedulers.applySchedulers.
     */
    private void loadCollections(boolean isLoadmore) {
        if (!isLoadmore) {
            pageIndex = 0;
        }
        // Set before the request so that further scroll-state events while it runs cannot start a
        // second one; the success and error callbacks each clear it.
        isLoading = true;
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiMyCollections(pageIndex)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        isLoading = false;
                        showLoading(false);
                        // On failure the adapter gets the empty layout, parented to the
                        // RecyclerView's container, and the error is reported through
                        // NetworkErrorHandler.
                        adapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
                        NetworkErrorHandler.showError(context, error);
                    }
                })
                .subscribe(new Consumer<MyCollectionsResp>() {
                    @Override
                    public void accept(MyCollectionsResp result) throws Exception {
                        isLoading = false;
                        showLoading(false);
                        // Only code 1 counts as success. Any other code shows the server message
                        // as a toast if it is non-empty. A null result changes nothing except the
                        // empty view set below.
                        if (result != null) {
                            if (result.getCode() == 1) {
                                if (result.getData() != null) {
                                    List<MyCollectionsResp.Favorite_list> temlist = result.getData().getFavorite_list();
                                    List<CollectionItem> list = new ArrayList<>();
                                    if (temlist != null && temlist.size() > 0) {
                                        for (MyCollectionsResp.Favorite_list item : temlist) {
                                            CollectionItem collectionItem = new CollectionItem();
                                            collectionItem.setId(item.getId());
                                            collectionItem.setImageUrl(item.getThumb_url());
                                            collectionItem.setFavor(item.getIs_favor());
                                            collectionItem.setName(item.getName());
                                            collectionItem.setTag(item.getShop_ch_name());
                                            // The sale price is shown as the plain String.valueOf
                                            // text of the number, with no currency formatting.
                                            collectionItem.setPriceText(String.valueOf(item.getSale_price()));
                                            collectionItem.setMinQuantity(item.getMini_qty());
                                            collectionItem.setShopCh(item.getShop_ch());
                                            collectionItem.setStatus(item.getMod_type());
                                            // Each server price tier becomes a ProductKeyHolder
                                            // with its area name and price; a null price list
                                            // leaves the item with an empty tier list rather than
                                            // null.
                                            List<ProductKeyHolder> productKeyHolders = new ArrayList<>();
                                            List<MyCollectionsResp.Price> priceList = item.getPrice();
                                            if (priceList != null) {
                                                for (MyCollectionsResp.Price price : priceList) {
                                                    ProductKeyHolder productKeyHolder = new ProductKeyHolder();
                                                    productKeyHolder.setAreaPriceName(price.getArea_price_name());
                                                    productKeyHolder.setPrice(String.valueOf(price.getNahuo_price()));
                                                    productKeyHolders.add(productKeyHolder);
                                                }
                                            }
                                            collectionItem.setPriceLevels(productKeyHolders);
                                            list.add(collectionItem);
                                        }
                                    }
                                    // Load-more appends, then rebuilds the footer. Old footers are
                                    // removed first, so at most one end-of-list footer remains,
                                    // and it is added only when the list size equals totalCount
                                    // exactly. Example: with totalCount 25, 25 items shows the
                                    // footer and 24 does not.
                                    if (isLoadmore) {
                                        adapter.addData(list);
                                        adapter.removeAllFooterView();
                                        if (collectionList.size() == totalCount) {
                                            adapter.addFooterView(getLayoutInflater().inflate(R.layout.item_footer_view, layoutRoot, false));
                                        }
                                    } else {
                                        // totalCount is refreshed only here, so every later page
                                        // relies on the count from the first page.
                                        totalCount = result.getData().getFavorite_qty();
                                        adapter.replaceData(list);
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(result.getMessage())) {
                                    ToastUtils.showShortToastReplacing(MyCollectionsActivity.this, result.getMessage());
                                }
                            }
                        }
                        // Set on every response, success included; the adapter is handed the empty
                        // layout each time whether or not data arrived.
                        adapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // Already handled in doOnError.
                    }
                });
    }


    /**
     * Shows the animated gif from the app's assets, or clears the image with resource 0 and uses
     * GONE so the hidden icon takes no space.
     */
    private void showLoading(boolean isShow) {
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
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given collectionList itself as its data list.
        adapter = new MyCollectionsAdapter(R.layout.item_collection, collectionList);

        // Load the next page once the list can no longer scroll down
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list is at its bottom. A page is
                // requested only when no request is running and the known total exceeds what is
                // held. Example: with totalCount 25 and 20 items, pageIndex goes up by one and
                // that page is loaded.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!isLoading && collectionList.size() < totalCount) {
                        pageIndex++;
                        loadCollections(true);
                    }
                }
            }
        });

        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSlideItemTouchListener(this));
        recyclerView.setAdapter(adapter);

        // Watermark the list with the logged-in phone number
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("collectionList", ""))) {
            String loginPhone = PreferenceUtils.getString("login_phone", "");
            if (!TextUtils.isEmpty(loginPhone)) {
                int width = ScreenUtils.getScreenWidth(this);
                int height = ScreenUtils.getScreenHeight(this) - App.statusBarHeight;
                layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(this, loginPhone, width, height, true));
            }
        }

        // The gif stays visible until one of loadCollections' callbacks calls showLoading(false).
        showLoading(true);

        loadCollections(false);
    }

    /**
     * Removes the row locally and redraws the whole list; no request is sent and totalCount keeps
     * the server's value.
     */
    public void removeItem(int position) {
        collectionList.remove(position);
        adapter.notifyDataSetChanged();
    }
}

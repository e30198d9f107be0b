/*
 * Shows a store's goods as a paged list that can be searched by keyword and sorted by price or
 * sales. onCreate reads the category and shop ids from the intent and requests page one.
 * bindGoodsResponse turns each successful page-one response into a fresh goodsList, adapter and
 * scroll listener, and loadMoreGoods appends later pages when the list reaches the bottom. The two
 * sort filters and the keyword field each request page one again, and sortOrder, keyword and
 * categoryId together define the current query. Every request's Disposable is collected and
 * disposed in onDestroy.
 */
package com.hc360.nahuomall.ui.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.GetStoreAllGoodsResp2;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.adapter.CategoryProduct;
import com.hc360.nahuomall.ui.category.adapter.CategorySearchAdapter;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView;
import com.hc360.nahuomall.ui.custom.ScrollDirectionListener;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.event.CollectEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerShopCategorySearchResultActivity extends BaseActivity {
    /**
     * Replaced with a new list on each successful page-one response. loadMoreGoods compares its
     * captured reference against this field to tell whether a page still belongs to the current
     * query.
     */
    List<com.hc360.nahuomall.ui.category.adapter.CategoryProduct> goodsList;

    @BindView(R.id.mCstlParent)
    FrameLayout mCstlParent;

    @BindView(R.id.ll_search_header)
    LinearLayout mLlHeader;

    @BindView(R.id.progressBar)
    ImageView mProgressBar;

    @BindView(R.id.rv_results)
    RecyclerView mRvResults;

    @BindView(R.id.tv_what)
    EditText mTvWhat;

    /**
     * Each filter's click handler resets the other one if it is not in ORIGIN, so after a click at
     * most one of them shows a sort direction.
     */
    StatusTextView priceFilter;
    StatusTextView salesFilter;

    private CategorySearchAdapter adapter;

    View.OnLayoutChangeListener layoutChangeListener;

    /**
     * Every request subscription is appended and never removed, so onDestroy can dispose whatever
     * is still running.
     */
    private List<Disposable> disposables;

    /**
     * Read from the intent's "Category_Id" extra, defaulting to 0, and sent with every request.
     */
    private int categoryId;

    private View categoryView;

    /**
     * Boxed so it can be null: an absent "customer_shop" extra and an explicit -1 both end up as
     * null, and it is passed on as is to every request.
     */
    private Integer customerShopId;
    /**
     * The header given to each new adapter. It is replaced on every layout change of the search
     * header, so only adapters built afterwards use the new one.
     */
    LinearLayout headerPlaceholder;

    private PopupWindow filterPopup;
    private View filterPopupView;
    /**
     * Sort value for keyword queries and later pages. The filters set it to 0, 2, -2, 3 or -3 just
     * before their own page-one request.
     */
    private int sortOrder = 0;
    /**
     * Adapter position of the last item opened; onCollectEvent updates the product at this
     * position.
     */
    private int clickedPosition;
    /**
     * pageIndex is the last page loaded and is 1 after a page-one response; totalCount is the
     * current query's total and stops paging. Example: with a total of 45 and 20 loaded, paging
     * continues, and at 45 the footer is added.
     */
    private int pageIndex, totalCount;
    /**
     * Starts empty, so the request in onCreate searches with an empty keyword.
     */
    private String keyword = "";
    /**
     * Set by the scroll listener before a page request and cleared when that request ends. This
     * keeps repeated bottom-of-list scroll events from starting overlapping requests.
     */
    private boolean loadingMore = false;
    /**
     * Only the latest keyword request is held here; afterTextChanged disposes it before issuing
     * the next one.
     */
    private Disposable keywordRequest;
    /**
     * A failed page-one request only hides the loading image; the list keeps what it showed.
     */
    private final Consumer<Throwable> hideLoadingOnError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            showLoading(false);
        }
    };

    /**
     * Moves mLlHeader up by the measured height of the ll_search_header_2 view with accelerating
     * motion; showHeaderAnimated moves it back to 0.
     */
    private void hideHeaderAnimated() {
        mLlHeader.animate()
                .translationY(-(findViewById(R.id.ll_search_header_2)).getHeight())
                .setInterpolator(new AccelerateInterpolator(2));
    }

    /**
     * Requests the page after pageIndex for the current query and appends it. pageIndex is
     * advanced before the request and stepped back on failure, so the same page is asked for again
     * on the next bottom-reach. Example: after page 1 this asks for page 2, and if that fails
     * pageIndex returns to 1.
     */
    private void loadMoreGoods() {
        showLoading(true);
        pageIndex++;
        // Captured so both callbacks can tell whether a page-one response replaced goodsList while
        // this page was in flight.
        final List<CategoryProduct> pageList = goodsList;
        Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetStoreRandomGoods(customerShopId, sortOrder, keyword, pageIndex, categoryId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetStoreAllGoodsResp2>() {
                    @Override
                    public void accept(GetStoreAllGoodsResp2 getStoreAllGoodsResp2) throws Exception {
                        // Cleared before the staleness check so that a dropped page still unblocks
                        // paging.
                        loadingMore = false;
                        showLoading(false);
                        // A page of a query that has since been replaced is dropped.
                        if (pageList != goodsList) {
                            return;
                        }
                        for (GetStoreAllGoodsResp2.Cust_goods_list featured : getStoreAllGoodsResp2.getData().getNs_goods_list()) {
                            CategoryProduct product = new CategoryProduct();
                            product.setProductId(featured.getBiz_id());
                            product.setDescription(featured.getGoods__goods_name());
                            product.setImageUrl(featured.getGoods__showcase_img_url());
                            product.setPrice(String.valueOf(featured.getSpec_price__market_price()));
                            product.setSalesCount(featured.getSell_num());
                            goodsList.add(product);
                        }
                        adapter.notifyDataSetChanged();
                        // Exact equality: the footer appears only when the loaded count equals the
                        // total, for example 45 of 45.
                        if (goodsList.size() == totalCount) {
                            adapter.addFooterView(getLayoutInflater().inflate(R.layout.item_footer_view, mCstlParent, false));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingMore = false;
                        showLoading(false);
                        // Stepped back only if no newer page-one response has reset pageIndex to 1
                        // in the meantime.
                        if (pageList == goodsList) {
                            pageIndex--;
                        }
                    }
                });
        disposables.add(disposable);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindGoodsResponse(GetStoreAllGoodsResp2 getStoreAllGoodsResp2) {
        showLoading(false);
        if (getStoreAllGoodsResp2 != null && getStoreAllGoodsResp2.getCode() == 1) {
            goodsList = new ArrayList();

            // totalCount and pageIndex are reset here, so paging starts over for the new query.
            totalCount = getStoreAllGoodsResp2.getData().getTotal_qty();
            pageIndex = 1;
            for (GetStoreAllGoodsResp2.Cust_goods_list featured : getStoreAllGoodsResp2.getData().getNs_goods_list()) {
                CategoryProduct product = new CategoryProduct();
                product.setProductId(featured.getBiz_id());
                product.setDescription(featured.getGoods__goods_name());
                product.setImageUrl(featured.getGoods__showcase_img_url());
                product.setPrice(String.valueOf(featured.getSpec_price__market_price()));
                product.setMinOrderQty(1);
                product.setSalesCount(featured.getSell_num());
                goodsList.add(product);
            }

            mRvResults.setLayoutManager(new LinearLayoutManager(this));
            mRvResults.addOnScrollListener(new ScrollDirectionListener() {
                @Override
                public void onScrollChanged(RecyclerView recyclerView, int state) {
                    // Load the next page once the list can no longer scroll down
                    if (!mRvResults.canScrollVertically(1) && goodsList.size() < totalCount && !loadingMore) {
                        // Set before the request and cleared in both loadMoreGoods callbacks, so
                        // further scroll events cannot start a second page while one is pending.
                        loadingMore = true;
                        loadMoreGoods();
                    }
                }

                @Override
                public void onHide() {
                    hideHeaderAnimated();
                }

                @Override
                public void onShow() {
                    showHeaderAnimated();
                }
            });
            adapter = new CategorySearchAdapter(R.layout.item_category_search_result, goodsList);
            // The same placeholder may still be the header of an earlier adapter. A View can have
            // only one parent, so it is detached before it is added again.
            if (headerPlaceholder.getParent() != null) {
                ((ViewGroup) headerPlaceholder.getParent()).removeView(headerPlaceholder);
            }
            adapter.addHeaderView(headerPlaceholder);
            adapter.openLoadAnimation();
            // Page one can already hold every result, for example a total of 8 with 8 returned,
            // and then the footer is added at once.
            if (goodsList.size() == totalCount) {
                adapter.addFooterView(getLayoutInflater().inflate(R.layout.item_footer_view, mCstlParent, false));
            }
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Remembered so onCollectEvent knows which product to update.
                    clickedPosition = position;
                    Intent intent = new Intent(CustomerShopCategorySearchResultActivity.this, PopDetailsActivity.class);
                    // Forwards this activity's own shop extra, or -1 when it had none.
                    intent.putExtra("custoemr_shop", getIntent().getIntExtra("customer_shop", -1));
                    intent.putExtra("Goods_Id", goodsList.get(position).getProductId());
                    startActivity(intent);
                }
            });
            mRvResults.setAdapter(adapter);

        }
    }

    /**
     * Showing loads the asset GIF into mProgressBar. Hiding clears its image with resource 0
     * before the view is set to GONE.
     */
    private void showLoading(boolean show) {
        if (show) {
            GlideHelper.with(this)
                    .load(Uri.parse("file:///android_asset/loading.gif"))
                    .into(mProgressBar);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setImageResource(0);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void showHeaderAnimated() {
        mLlHeader.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2));
    }

    @Override
    protected void initViews() {
        categoryView = findViewById(R.id.cf_cat);
        priceFilter = (StatusTextView) categoryView.findViewById(R.id.stv_price);
        salesFilter = (StatusTextView) categoryView.findViewById(R.id.stv_sales);
        View filterDivider2 = categoryView.findViewById(R.id.view_divider2);

        // Inflated against mCstlParent without attaching, so the root gets that parent's layout
        // params.
        filterPopupView = getLayoutInflater().inflate(
                R.layout.pop_classify, mCstlParent, false);

        RecyclerView rcvFilterBrand = (RecyclerView) filterPopupView.findViewById(R.id.rcv_filter_brand);
        Button btnReset = (Button) filterPopupView.findViewById(R.id.btn_reset);
        Button btnEnsure = (Button) filterPopupView.findViewById(R.id.btn_filter_ensure);

        priceFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (salesFilter.getStatus() != StatusTextView.Status.ORIGIN) {
                    salesFilter.resetStatus();
                }
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    Drawable filterDrawable = getResources().getDrawable(R.drawable.vector_drawable_filter_grey);
                    filterDrawable.setBounds(0, 0, filterDrawable.getMinimumWidth(), filterDrawable.getMinimumHeight());
                }
                // The price filter's current status picks the sort: ORIGIN sends 0, DESCEND 3 and
                // ASCEND -3. Each case stores the value in sortOrder, then requests page one with
                // the current keyword and category and rebuilds the list in bindGoodsResponse.
                switch (priceFilter.getStatus()) {
                    case ORIGIN:
                        sortOrder = 0;
                        Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiGetStoreRandomGoods(customerShopId, 0, keyword, 1, categoryId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<GetStoreAllGoodsResp2>() {
                                    @Override
                                    public void accept(GetStoreAllGoodsResp2 getStoreAllGoodsResp2) throws Exception {
                                        bindGoodsResponse(getStoreAllGoodsResp2);
                                    }
                                }, hideLoadingOnError);
                        disposables.add(disposable);
                        break;
                    case DESCEND:
                        sortOrder = 3;
                        Disposable disposable2 = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiGetStoreRandomGoods(customerShopId, 3, keyword, 1, categoryId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<GetStoreAllGoodsResp2>() {
                                    @Override
                                    public void accept(GetStoreAllGoodsResp2 getStoreAllGoodsResp2) throws Exception {
                                        bindGoodsResponse(getStoreAllGoodsResp2);
                                    }
                                }, hideLoadingOnError);
                        disposables.add(disposable2);
                        break;
                    case ASCEND:
                        sortOrder = -3;
                        Disposable disposable3 = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiGetStoreRandomGoods(customerShopId, -3, keyword, 1, categoryId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<GetStoreAllGoodsResp2>() {
                                    @Override
                                    public void accept(GetStoreAllGoodsResp2 getStoreAllGoodsResp2) throws Exception {
                                        bindGoodsResponse(getStoreAllGoodsResp2);
                                    }
                                }, hideLoadingOnError);
                        disposables.add(disposable3);
                        break;
                }
            }
        });

        salesFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceFilter.getStatus() != StatusTextView.Status.ORIGIN) {
                    priceFilter.resetStatus();
                }
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    Drawable filterDrawable = getResources().getDrawable(R.drawable.vector_drawable_filter_grey);
                    filterDrawable.setBounds(0, 0, filterDrawable.getMinimumWidth(), filterDrawable.getMinimumHeight());
                }
                // Same flow as the price filter, with the sales values: ORIGIN 0, DESCEND 2 and
                // ASCEND -2.
                switch (salesFilter.getStatus()) {
                    case ORIGIN:
                        sortOrder = 0;
                        Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiGetStoreRandomGoods(customerShopId, 0, keyword, 1, categoryId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<GetStoreAllGoodsResp2>() {
                                    @Override
                                    public void accept(GetStoreAllGoodsResp2 getStoreAllGoodsResp2) throws Exception {
                                        bindGoodsResponse(getStoreAllGoodsResp2);
                                    }
                                }, hideLoadingOnError);
                        disposables.add(disposable);
                        break;
                    case DESCEND:
                        sortOrder = 2;

                        Disposable disposable2 = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiGetStoreRandomGoods(customerShopId, 2, keyword, 1, categoryId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<GetStoreAllGoodsResp2>() {
                                    @Override
                                    public void accept(GetStoreAllGoodsResp2 getStoreAllGoodsResp2) throws Exception {
                                        bindGoodsResponse(getStoreAllGoodsResp2);
                                    }
                                }, hideLoadingOnError);
                        disposables.add(disposable2);
                        break;
                    case ASCEND:
                        sortOrder = -2;

                        Disposable disposable3 = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiGetStoreRandomGoods(customerShopId, -2, keyword, 1, categoryId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<GetStoreAllGoodsResp2>() {
                                    @Override
                                    public void accept(GetStoreAllGoodsResp2 getStoreAllGoodsResp2) throws Exception {
                                        bindGoodsResponse(getStoreAllGoodsResp2);
                                    }
                                }, hideLoadingOnError);
                        disposables.add(disposable3);

                        break;
                }
            }
        });

        // Keeps a placeholder header as tall as the floating search header
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                // Each layout change of the search header creates a new placeholder as tall as the
                // header is at that moment. The next page-one response attaches whichever
                // placeholder is current, and a list already shown keeps its old one.
                headerPlaceholder = new LinearLayout(CustomerShopCategorySearchResultActivity.this);
                headerPlaceholder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        mLlHeader.getHeight()));
            }
        };
        // Stands in until the header's first layout, in case the first page arrives before it.
        headerPlaceholder = new LinearLayout(CustomerShopCategorySearchResultActivity.this);
        // Registered after the fallback placeholder is assigned, so headerPlaceholder is never
        // null when bindGoodsResponse reads it.
        mLlHeader.addOnLayoutChangeListener(layoutChangeListener);

        mTvWhat.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every text change stores the keyword and requests page one with the current sort
                // and category. A pending keyword request is cancelled first, so only the latest
                // keyword's response rebuilds the whole list.
                if (keywordRequest != null && !keywordRequest.isDisposed()) {
                    keywordRequest.dispose();
                }
                keyword = s.toString();
                Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                        .apiGetStoreRandomGoods(customerShopId, sortOrder, keyword, 1, categoryId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Consumer<GetStoreAllGoodsResp2>() {
                            @Override
                            public void accept(GetStoreAllGoodsResp2 getStoreAllGoodsResp2) throws Exception {
                                bindGoodsResponse(getStoreAllGoodsResp2);
                            }
                        }, hideLoadingOnError);
                // Kept so the next text change can cancel it; it is also added to disposables so
                // onDestroy can dispose it.
                keywordRequest = disposable;
                disposables.add(disposable);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }
        });
    }

    @OnClick(R.id.iv_category_search_back)
    public void onBackClick() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(CollectEvent event) {
        goodsList.get(clickedPosition).setFavored(event.getCollectState());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so collect events reach onCollectEvent
        // only during this window.
        EventBus.getDefault().register(this);
        disposables = new ArrayList<>();

        categoryId = getIntent().getIntExtra("Category_Id", 0);
        // Example: with no extra the lookup returns the default -1, and that maps to null, the
        // same as an explicit -1.
        customerShopId = getIntent().getIntExtra("customer_shop", -1) == -1 ? null : Integer.valueOf(getIntent().getIntExtra("customer_shop", -1));
        setContentView(R.layout.act_category_search_result_2);

        showLoading(true);
        Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetStoreRandomGoods(customerShopId, 0, keyword, 1, categoryId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetStoreAllGoodsResp2>() {
                    @Override
                    public void accept(GetStoreAllGoodsResp2 getStoreAllGoodsResp2) throws Exception {
                        bindGoodsResponse(getStoreAllGoodsResp2);
                    }
                }, hideLoadingOnError);
        disposables.add(disposable);

        if (keyword != null && !keyword.isEmpty()) {
            mTvWhat.setText(keyword);
        }
    }

    @Override
    protected void onDestroy() {
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (mLlHeader != null) {
            mLlHeader.removeOnLayoutChangeListener(layoutChangeListener);
        }
        layoutChangeListener = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

/*
 * Shows one brand's products in a two-column grid, loading the first search page in onCreate and
 * further pages as the list is scrolled to its bottom. onCreate reads brandId and requests page 1,
 * showSearchResult turns that response into CategoryProduct items and builds the adapter, scroll
 * listener, brand header and decoration, and loadNextPage appends each later page to the same
 * goodsList. The loading flag keeps only one page request in flight, and goodsTotal from the first
 * response decides when paging stops and the end footer appears. Prices containing '*' are stored
 * as "-1" and drawn as asterisks.
 */
package com.hc360.nahuomall.ui.home;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.CategorySearchResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.adapter.CategoryProduct;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.ui.product.ProductKeyHolder;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.xiaozhiguang.views.TagTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BrandDetailActivity extends BaseActivity {
    @BindView(R.id.ll_brand_detail)
    LinearLayout mLlParent;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_brand_detail)
    RecyclerView mRv;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Created by showSearchResult and given to the adapter; loadNextPage appends to it, which
     * works because paging only starts from the scroll listener registered after this list exists.
     */
    private List<CategoryProduct> goodsList;
    /**
     * Total product count reported by the first response; paging continues only while goodsList
     * holds fewer items than this.
     */
    private int goodsTotal;
    private com.chad.library.adapter.base.BaseQuickAdapter<CategoryProduct, com.chad.library.adapter.base.BaseViewHolder> adapter;
    /**
     * Number of the last page requested, starting at 1; it moves up before each next-page request
     * and back down if that request fails.
     */
    private int page = 1;
    /**
     * Set by the scroll listener before calling loadNextPage and cleared in both of its callbacks,
     * so repeated scroll events cannot start a second request.
     */
    private boolean loading = false;
    /**
     * Replaced in onCreate by the "brandId" intent extra and sent with every search request.
     */
    private String brandId = "";

    /**
     * Fetches the page after the current one for the same brand, converts each product exactly as
     * the first page does and appends it to goodsList.
     */
    private void loadNextPage() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Incremented before the request so the call asks for the next page, e.g. page 2 after the
        // first load.
        page++;
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiCategorySearch(0, 0, "", brandId, null, null, page, null, null, null, null, 0, 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<CategorySearchResp>() {
                    @Override
                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                        // Cleared first so a later bottom scroll can ask for the following page.
                        loading = false;
                        mProgressBar.setVisibility(View.GONE);
                        for (CategorySearchResp.G_t_p_rel goods : categorySearchResp.getData().getG_t_p_rel()) {
                            CategoryProduct product = new CategoryProduct();
                            product.setProductId(goods.getGoods_info__biz_id());
                            product.setDescription(goods.getGoods_info__goods_name());
                            product.setImageUrl(goods.getGoods_info__showcase_img_url());
                            product.setSalesCount(goods.getGoods_info__sales());
                            product.setSelfOperated(goods.getShop_ch() == 0);
                            // The sale price is turned into a string to look for the '*' mask;
                            // "-1" is the marker the adapter draws as "****".
                            if (goods.getSale_price().toString().contains("*")) {
                                product.setPrice("-1");
                            } else {
                                product.setPrice(String.valueOf(goods.getSale_price()));
                            }
                            List<ProductKeyHolder> priceLevels = new ArrayList<>();
                            List<CategorySearchResp.Area_price_list> areaPrices = goods.getArea_price_list();
                            if (areaPrices != null) {
                                for (CategorySearchResp.Area_price_list areaPrice : areaPrices) {
                                    ProductKeyHolder priceHolder = new ProductKeyHolder();
                                    priceHolder.setAreaPriceName(areaPrice.getArea_price_name());
                                    if (areaPrice.getNahuo_price().contains("*")) {
                                        priceHolder.setPrice("-1");
                                    } else {
                                        priceHolder.setPrice(areaPrice.getNahuo_price());
                                    }
                                    priceLevels.add(priceHolder);
                                }
                            }
                            product.setPriceLevels(priceLevels);
                            goodsList.add(product);
                        }
                        // The appended rows only appear after this refresh of the adapter holding
                        // goodsList.
                        adapter.notifyDataSetChanged();

                        // With goodsTotal 45, the footer is added on the response that brings the
                        // list to exactly 45 items.
                        if (goodsList.size() == goodsTotal) {
                            adapter.addFooterView(getLayoutInflater().inflate(R.layout.item_footer_view, mLlParent, false));
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failed page is asked for again on the next scroll to the bottom.
                        page--;
                        loading = false;
                        mProgressBar.setVisibility(View.GONE);
                        NetworkErrorHandler.showError(BrandDetailActivity.this, throwable);
                    }
                });
    }

    /**
     * Builds the whole screen from the first page; nothing is set up unless the response code is 1
     * and the product list is present.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showSearchResult(CategorySearchResp response) {
        // Hidden before the checks so the spinner also stops for a failed or empty response.
        mProgressBar.setVisibility(View.GONE);
        if (response != null && response.getCode() == 1) {
            goodsList = new ArrayList<>();
            List<CategorySearchResp.G_t_p_rel> gTPRelList = response.getData().getG_t_p_rel();
            // Returning here leaves goodsTotal at 0 and registers no adapter or scroll listener,
            // so no paging follows.
            if (gTPRelList == null) {
                return;
            } else {
                goodsTotal = response.getData().getGoods_qty();
            }
            // Resets the page counter so loadNextPage asks for page 2 next.
            page = 1;
            for (CategorySearchResp.G_t_p_rel goods : gTPRelList) {
                CategoryProduct product = new CategoryProduct();
                product.setProductId(goods.getGoods_info__biz_id());
                product.setDescription(goods.getGoods_info__goods_name());
                product.setImageUrl(goods.getGoods_info__showcase_img_url());
                product.setSalesCount(goods.getGoods_info__sales());
                product.setSelfOperated(goods.getShop_ch() == 0);
                // masked prices (containing '*') are stored as "-1"
                if (goods.getSale_price().toString().contains("*")) {
                    product.setPrice("-1");
                } else {
                    product.setPrice(String.valueOf(goods.getSale_price()));
                }
                // Favorite state is copied only here, for first-page products.
                product.setFavored(goods.getHas_fav());
                List<ProductKeyHolder> priceLevels = new ArrayList<>();
                List<CategorySearchResp.Area_price_list> areaPrices = goods.getArea_price_list();
                if (areaPrices != null) {
                    for (CategorySearchResp.Area_price_list areaPrice : areaPrices) {
                        ProductKeyHolder priceHolder = new ProductKeyHolder();
                        priceHolder.setAreaPriceName(areaPrice.getArea_price_name());
                        // Area prices use the same '*' masking as the sale price.
                        if (areaPrice.getNahuo_price().contains("*")) {
                            priceHolder.setPrice("-1");
                        } else {
                            priceHolder.setPrice(areaPrice.getNahuo_price());
                        }
                        priceLevels.add(priceHolder);
                    }
                }
                product.setPriceLevels(priceLevels);
                goodsList.add(product);
            }

            mRv.setLayoutManager(new GridLayoutManager(this, 2));
            mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView v, int newState) {
                    // canScrollVertically(1) is false once the list can't move further down; with
                    // 20 of 45 items loaded and no request running, this starts loadNextPage.
                    if (!mRv.canScrollVertically(1) && goodsList.size() < goodsTotal && !loading) {
                        loading = true;
                        loadNextPage();
                    }
                }
            });

            // Binds one grid cell: image, name with an optional tag, price, and sales count.
            adapter = new com.chad.library.adapter.base.BaseQuickAdapter<CategoryProduct, com.chad.library.adapter.base.BaseViewHolder>(R.layout.section_item_content) {
                @Override
                protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CategoryProduct item) {
                    Glide.with(BrandDetailActivity.this)
                            .load(ApiManager.combineUrl(item.getImageUrl()))
                            .into((ImageView) helper.getView(R.id.iv_section));

                    // Self-operated items show a red-bordered label before the cleaned name;
                    // others get plain text.
                    if (!item.isSelfOperated()) {
                        helper.setText(R.id.tv_section_name, AppUtils.cleanString(item.getDescription()));
                    } else {
                        TagTextView tag = (TagTextView) helper.getView(R.id.tv_section_name);
                        tag.setTagTextColor("#E12829");
                        tag.setTagsBackgroundStyle(R.drawable.corner_red_border_white_bg);
                        tag.setSingleTagAndContent(getString(R.string.proprietary), AppUtils.cleanString(item.getDescription()));
                    }

                    List<ProductKeyHolder> priceLevels = item.getPriceLevels();
                    // With no area price levels the product's own price is shown as stored;
                    // otherwise the first level is parsed and shown with two decimals, e.g. "12.5"
                    // becomes "12.50".
                    if (priceLevels.size() == 0) {
                        if (item.getPrice().equals("-1")) {
                            helper.setText(R.id.tv_section_nahuo_price, "****");
                        } else {
                            helper.setText(R.id.tv_section_nahuo_price, String.valueOf(item.getPrice()));
                        }
                    } else {
                        ProductKeyHolder tmp = priceLevels.get(0);
                        if (tmp.getPrice().equals("-1")) {
                            helper.setText(R.id.tv_section_nahuo_price, "****");
                        } else {
                            // Expects a numeric string here; the "-1" mask case is handled above.
                            helper.setText(R.id.tv_section_nahuo_price, String.format(Locale.getDefault(), "%.2f", Double.parseDouble(tmp.getPrice())));
                        }
                    }

                    // The sales count is followed by a fixed text suffix.
                    helper.setText(R.id.tv_section_population, item.getSalesCount() + "人付款");
                }
            };
            adapter.openLoadAnimation();

            // If the first page already holds every product, the end footer is added at once and
            // no scroll paging happens.
            if (goodsList.size() == goodsTotal) {
                adapter.addFooterView(getLayoutInflater().inflate(R.layout.item_footer_view, mLlParent, false));
            }

            adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // Opens the product detail screen with the product id under the "Goods_Id"
                    // key.
                    IntentNavigator.startActivityWithInt(BrandDetailActivity.this, PopDetailsActivity.class, "Goods_Id", goodsList.get(position).getProductId());
                }
            });
            adapter.setNewData(goodsList);
            // The header image comes from the first brand entry; get(0) throws if that list is
            // empty.
            ImageView header = new ImageView(this);
            Glide.with(BrandDetailActivity.this)
                    .load(ApiManager.combineUrl(response.getData().getGoods_brand().get(0).getImg_url()))
                    .into(header);
            adapter.setHeaderView(header);
            // Adapter position 0 is the header, so only it gets the negative bottom offset.
            mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // pull the items below the brand header up a little
                    if (position == 0)
                        outRect.bottom = -(int) (ScreenUtils.getScreenWidth(BrandDetailActivity.this) * 0.05);
                }
            });
            // Set after the header, footer and listeners so the first layout already includes
            // them.
            mRv.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_brand_detail);

        // Read before the request below, which passes brandId with page still at 1.
        brandId = getIntent().getStringExtra("brandId");

        mProgressBar.setVisibility(View.VISIBLE);
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiCategorySearch(0, 0, "", brandId, null, null, page, null, null, null, null, 0, 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<CategorySearchResp>() {
                    @Override
                    public void accept(CategorySearchResp response) throws Exception {
                        showSearchResult(response);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the spinner stops and the error is shown; no retry is
                        // scheduled.
                        mProgressBar.setVisibility(View.GONE);
                        NetworkErrorHandler.showError(BrandDetailActivity.this, throwable);
                    }
                });
    }

    @Override
    protected void initListeners() {
        // The toolbar's navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

/*
 * Builds a customer shop's home page from one network response: a banner carousel, a four-column
 * category grid and a two-column goods grid, with pull-to-refresh reloading it. initData attaches
 * the refresh listener, moves the header below the status bar and calls loadHomeData, which
 * requests the home data for the shop id taken from the hosting activity's intent. On a response
 * with code 1, the carousel is sized and given an image listener, and each grid gets a new layout
 * manager and adapter only when its list is non-empty. Tapping a category opens the category
 * search results, and tapping a goods item opens the goods details screen. Either outcome of the
 * request ends the refresh spinner.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.ShopCustomerHomeResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ShopCustomerHomeFragment extends BaseFragment {
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    @BindView(R.id.rv_home_cat)
    RecyclerView recyclerViewCat;
    @BindView(R.id.rcv_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout sr;
    /**
     * Holds the latest home request; each refresh overwrites it, and onDestroyView disposes
     * whichever request is current.
     */
    private Disposable homeDisposable;

    public static ShopCustomerHomeFragment newInstance() {
        return new ShopCustomerHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_shop_main_customer;
    }

    @Override
    protected void initData() {
        this.sr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShopCustomerHomeFragment.this.loadHomeData();
            }
        });
        ((FrameLayout.LayoutParams) getView().findViewById(R.id.cstl).getLayoutParams()).topMargin = App.statusBarHeight;
        loadHomeData();
    }

    public void loadHomeData() {
        // The shop id is the activity's "id" extra, with 20528620 as the fallback.
        homeDisposable = ApiManager.getInstance().getService(NaHuoApiService.class).apiShopCustomerHome(getActivity().getIntent().getIntExtra("id", 20528620)).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<ShopCustomerHomeResp>() {
            @Override
            public void accept(final ShopCustomerHomeResp shopCustomerHomeResp) throws Exception {
                // The spinner is stopped before the code is checked, so a rejected response still
                // ends the refresh.
                ShopCustomerHomeFragment.this.sr.setRefreshing(false);
                if (shopCustomerHomeResp != null && shopCustomerHomeResp.getCode() == 1) {
                    // The carousel height is 27% of the screen width; for example, a screen 1080
                    // px wide gives (int)(1080 × 0.27) = 291 px.
                    ShopCustomerHomeFragment.this.carouselView.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth(ShopCustomerHomeFragment.this.getContext()) * 0.27d);
                    ShopCustomerHomeFragment.this.carouselView.setImageListener(new ImageListener() {
                        @Override
                        public void setImageForPosition(int i, ImageView imageView) {
                            // Each page image gets wrap-content size, adjusted bounds and a max
                            // height equal to the carousel height, so it scales to fit without
                            // growing past the carousel.
                            imageView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            // Rounds the loaded bitmap's corners with a radius of 20 px.
                            RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCorners(20));
                            imageView.setAdjustViewBounds(true);
                            imageView.setMaxHeight((int) (ScreenUtils.getScreenWidth(ShopCustomerHomeFragment.this.getContext()) * 0.27d));
                            // Position i indexes the slice list of the response this listener
                            // captured; setPageCount below bounds i by that list's size.
                            Glide.with(ShopCustomerHomeFragment.this).load(ApiManager.combineUrl(shopCustomerHomeResp.getData().getSlice_list().get(i).getImg_url())).apply(bitmapTransform).into(imageView);
                        }
                    });
                    // The page count is set after the listener is in place, so the carousel draws
                    // each page through that listener.
                    ShopCustomerHomeFragment.this.carouselView.setPageCount(shopCustomerHomeResp.getData().getSlice_list().size());
                    // With no default categories, the grid keeps whatever layout manager and
                    // adapter it had before, if any.
                    if (shopCustomerHomeResp.getData().getDefault_category_list().size() > 0) {
                        // Four columns, vertical, not reversed.
                        GridLayoutManager categoryLayoutManager = new GridLayoutManager(ShopCustomerHomeFragment.this.getContext(), 4, GridLayoutManager.VERTICAL, false);
                        ShopCustomerHomeFragment.this.recyclerViewCat.setLayoutManager(categoryLayoutManager);
                        BaseQuickAdapter<ShopCustomerHomeResp.Goods_category, BaseViewHolder> categoryAdapter = new BaseQuickAdapter<ShopCustomerHomeResp.Goods_category, BaseViewHolder>(R.layout.item_home_category) {
                            @Override
                            protected void convert(BaseViewHolder holder, ShopCustomerHomeResp.Goods_category goods_category) {
                                GlideHelper.with(ShopCustomerHomeFragment.this.getContext()).load(ApiManager.combineUrl(goods_category.getCls_icon())).into((ImageView) holder.getView(R.id.item_home_category_iv_icon));
                                holder.setText(R.id.item_home_category_tv_icon_name, goods_category.getCategory_name());
                            }
                        };
                        categoryAdapter.setNewData(shopCustomerHomeResp.getData().getDefault_category_list());
                        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                Intent intent = new Intent(ShopCustomerHomeFragment.this.getContext(), CustomerShopCategorySearchResultActivity.class);
                                // The tapped position indexes the same default category list the
                                // adapter was given, and its id is passed as the category to
                                // search, along with the shop id.
                                intent.putExtra("Category_Id", shopCustomerHomeResp.getData().getDefault_category_list().get(i).getId());
                                intent.putExtra("customer_shop", ShopCustomerHomeFragment.this.getActivity().getIntent().getIntExtra("id", 20528620));
                                ShopCustomerHomeFragment.this.startActivity(intent);
                            }
                        });
                        ShopCustomerHomeFragment.this.recyclerViewCat.setAdapter(categoryAdapter);
                        // Turns off nested scrolling for the grid, so it does not dispatch scroll
                        // events to a nested-scrolling parent.
                        ShopCustomerHomeFragment.this.recyclerViewCat.setNestedScrollingEnabled(false);
                    }
                    if (shopCustomerHomeResp.getData().getRandom_goods_list().size() > 0) {
                        // Two columns, vertical, not reversed.
                        GridLayoutManager goodsLayoutManager = new GridLayoutManager(ShopCustomerHomeFragment.this.getContext(), 2, GridLayoutManager.VERTICAL, false);
                        ShopCustomerHomeFragment.this.recyclerViewGoods.setLayoutManager(goodsLayoutManager);
                        BaseQuickAdapter<ShopCustomerHomeResp.Customer_goods, BaseViewHolder> goodsAdapter = new BaseQuickAdapter<ShopCustomerHomeResp.Customer_goods, BaseViewHolder>(R.layout.section_item_content) {
                            @Override
                            protected void convert(BaseViewHolder holder, ShopCustomerHomeResp.Customer_goods customer_goods) {
                                GlideHelper.with(ShopCustomerHomeFragment.this.getContext()).load(ApiManager.combineUrl(customer_goods.getGoods__showcase_img_url())).into((ImageView) holder.getView(R.id.iv_section));
                                holder.setText(R.id.tv_section_name, customer_goods.getGoods__goods_name());
                                // The shown price is the market price field turned to text by
                                // String.valueOf, with no currency sign or rounding applied.
                                holder.setText(R.id.tv_section_nahuo_price, String.valueOf(customer_goods.getSpec_price__market_price()));
                                // The sold count is followed by a fixed Chinese label meaning
                                // people who have paid.
                                holder.setText(R.id.tv_section_population, customer_goods.getSell_num() + "人付款");
                            }
                        };
                        goodsAdapter.setNewData(shopCustomerHomeResp.getData().getRandom_goods_list());
                        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                Intent intent = new Intent(ShopCustomerHomeFragment.this.getContext(), PopDetailsActivity.class);
                                // Passes the shop id and the tapped item's biz id as extras to the
                                // details screen.
                                intent.putExtra("custoemr_shop", ShopCustomerHomeFragment.this.getActivity().getIntent().getIntExtra("id", 20528620));
                                intent.putExtra("Goods_Id", shopCustomerHomeResp.getData().getRandom_goods_list().get(i).getBiz_id());
                                ShopCustomerHomeFragment.this.startActivity(intent);
                            }
                        });
                        ShopCustomerHomeFragment.this.recyclerViewGoods.setAdapter(goodsAdapter);
                        ShopCustomerHomeFragment.this.recyclerViewGoods.setNestedScrollingEnabled(false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request only stops the spinner; whatever the page was already showing
                // stays in place.
                ShopCustomerHomeFragment.this.sr.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a pending response from reaching views that are about to be
        // unbound.
        if (homeDisposable != null) {
            homeDisposable.dispose();
        }
        super.onDestroyView();
    }
}

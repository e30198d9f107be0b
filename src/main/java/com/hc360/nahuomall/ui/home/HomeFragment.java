/*
 * Builds the home screen from two kinds of results: showHomeInfo fills the carousel, the nav-tab
 * grid, the new-product images, the group-buy row, the coupon icon and the ad floor, while
 * showRecommendedGoods starts a two-column grid of recommended goods. The presenter arrives
 * through onResult; initData calls its onShow, and pull-to-refresh and the login and logout events
 * call loadData. A scroll listener on the outer NestedScrollView fades the search-bar background
 * and, at the bottom of the content, calls loadMoreGoods. That method fetches the next page itself
 * and appends to the same goodsList the adapter shows. onCreate must create goodsList and register
 * with EventBus before any of this runs.
 */
package com.hc360.nahuomall.ui.home;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.HomeInfoBean;
import com.hc360.nahuomall.data.HomeInfoBean.Group_active_goods;
import com.hc360.nahuomall.data.HomeInfoBean.Nav_tab_com;
import com.hc360.nahuomall.data.HomeInfoBean.Shop_slide_list;
import com.hc360.nahuomall.data.HomeRecommendedForYouGoodsBean;
import com.hc360.nahuomall.data.HomeRecommendedForYouGoodsBean.Rec_foru_goods_list;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.CategorySearchResultActivity;
import com.hc360.nahuomall.ui.category.SearchActivity;
import com.hc360.nahuomall.ui.home.adapter.StatusInfo;
import com.hc360.nahuomall.ui.home.hrc.HrCompanyActivity;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.my.AboutActivity;
import com.hc360.nahuomall.ui.my.PointMainActivity;
import com.hc360.nahuomall.ui.product.GroupProductDetailsActivity;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.ui.zhaohuo.ExhListActivity;
import com.hc360.nahuomall.ui.zhaohuo.ZhaoHuoActivity;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkUtils;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.LoginEvent;
import com.hc360.nahuomall.util.event.LogoutEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;
import com.xiaozhiguang.views.TagTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements HomeView {


    /**
     * Set only through onResult, so it can be null before then; initData and both event handlers
     * check for null before using it.
     */
    private HomePresenter presenter;

    @BindView(R.id.sr_home_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @BindView(R.id.fram_home_carousel)
    CarouselView mCarouselView;

    @BindView(R.id.rv_categories)
    RecyclerView mRvHotCategories;


    @BindView(R.id.layout_watermark)
    LinearLayout layoutWaterMark;


    @BindView(R.id.home_toolbar)
    LinearLayout llHomeToolbar;

    @BindView(R.id.iv_na_huo_mall_logo)
    ImageView ivNaHuoMallLogo;

    @BindView(R.id.rl_search_bar)
    RelativeLayout mLlySearchBar;
    @BindView(R.id.iv_search_bar)
    ImageView mIvSearchBackground;

    @BindView(R.id.tv_search_bar)
    TextView mTvSearch;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;

    @BindView(R.id.nested_sv)
    NestedScrollView mNestedSv;

    @BindView(R.id.rcv_goods)
    RecyclerView mRcvGoods;
    @BindView(R.id.rcv_group)
    RecyclerView mRcvGroup;
    @BindView(R.id.img_progress)
    ImageView mProgress;
    @BindView(R.id.tv_new_up)
    LinearLayout mTvNewUp;
    @BindView(R.id.ll_group)
    LinearLayout mLlGroup;
    @BindView(R.id.tv_brand_selection)
    LinearLayout mTvBrandSelection;
    @BindView(R.id.rcv_cat_home)
    RecyclerView mRvCat;
    @BindView(R.id.rcv_newup_goods)
    RecyclerView mRvNewUpGoods;
    @BindView(R.id.iv_new_1)
    ImageView mIvNew1;
    @BindView(R.id.iv_new_2)
    ImageView mIvNew2;
    @BindView(R.id.iv_new_3)
    ImageView mIvNew3;
    @BindView(R.id.iv_new_4)
    ImageView mIvNew4;
    @BindView(R.id.ll_brand_selection_1)
    LinearLayout mLlBrandSelection1;
    @BindView(R.id.ll_brand_selection_2)
    LinearLayout mLlBrandSelection2;
    @BindView(R.id.ll_brand_selection_3)
    LinearLayout mLlBrandSelection3;
    @BindView(R.id.ll_brand_selection_4)
    LinearLayout mLlBrandSelection4;
    @BindView(R.id.ll_brand_selection_5)
    LinearLayout mLlBrandSelection5;
    @BindView(R.id.ll_brand_selection_6)
    LinearLayout mLlBrandSelection6;
    @BindView(R.id.iv_brand_selection_1)
    ImageView mIvBrandSelection1;
    @BindView(R.id.iv_brand_selection_2)
    ImageView mIvBrandSelection2;
    @BindView(R.id.iv_brand_selection_3)
    ImageView mIvBrandSelection3;
    @BindView(R.id.iv_brand_selection_4)
    ImageView mIvBrandSelection4;
    @BindView(R.id.iv_brand_selection_5)
    ImageView mIvBrandSelection5;
    @BindView(R.id.iv_brand_selection_6)
    ImageView mIvBrandSelection6;
    @BindView(R.id.cstl_login)
    ConstraintLayout mCstlLogin;

    @BindView(R.id.ll_ad)
    LinearLayout mLlAd;
    @BindView(R.id.iv_coupon)
    ImageView mIvCoupon;

    @BindView(R.id.iv_second_kill)
    ImageView mIvSecondKill;
    /**
     * Total number of recommended goods the server reports. The scroll listener compares it with
     * goodsList.size() to decide whether another page exists, and loadMoreGoods uses it to decide
     * when to add the end footer.
     */
    private int totalGoodsQty;
    /**
     * Stops page requests from overlapping. loadMoreGoods sets it, and it is cleared either after
     * a successful page or in finishFailedLoadMore.
     */
    private boolean loadingMore = false;
    /**
     * Measured once in the global layout listener of initData and copied to the height of the
     * search background image.
     */
    private int searchBarHeight;
    /**
     * Flips only when the scroll direction changes: false on the first scroll down, true again on
     * the first scroll back up.
     */
    private boolean scrollingUp = true;
    /**
     * Animates a value from 0 to 1 that is used as the alpha of the search background. start()
     * fades the background in and reverse() fades it out. It is created only after the search
     * bar's first layout.
     */
    private ValueAnimator searchBackgroundAnimator;

    // 页数
    private int pageIndex = 1;

    /**
     * Built again on every showRecommendedGoods call. loadMoreGoods only notifies it after
     * appending to goodsList.
     */
    private BaseQuickAdapter<StatusInfo, BaseViewHolder> goodsAdapter;

    /**
     * Backing list of the recommended grid. showRecommendedGoods replaces it and hands the new
     * list to the adapter's setNewData, so later pages appended here show up after a notify. The
     * item click listener also looks up positions in this list.
     */
    private List<StatusInfo> goodsList;
    /**
     * Taken from getContext() in onCreate. It is used for layout managers and the network check in
     * the refresh listener.
     */
    private Context context;
    /**
     * 滑动入场
     */
    private Animation slideInAnimation;

    /**
     * Fills an Information object for the customer-service chat SDK, with auto-send content, no
     * back-pop prompt and no satisfaction prompt, then opens the chat screen with the fragment's
     * context.
     */
    private void openCustomerService() {
        //启动服务（开始咨询）
        Information information =
            new Information();
        //设置渠道id
        information.setApp_key("YOUR_SOBOT_APP_KEY");
        //消息
        ConsultingContent content = new ConsultingContent();
        content.setAutoSend(true);//是否自动发送商品信息
        information.setContent(content);
        information.setShowLeftBackPop(false);
        information.setShowSatisfaction(false);
        information.setTranReceptionistFlag(1);
        information.setChoose_adminid("YOUR_SOBOT_ADMIN_ID");
        ZCSobotApi.openZCChat(getContext(), information);
    }

    /**
     * Dispatches a nav-tab link by testing substrings in a fixed order, and the first match wins.
     * Every target except ShopList needs a login and opens LoginActivity otherwise. Unmatched
     * links only show a "coming soon" toast. mainName must be non-null because contains is called
     * on it directly.
     */
    private void openNavTab(String mainName) {
        if (mainName.contains("ShowList")) {
            if (App.isLoggedIn) {
                IntentNavigator.startActivity(getActivity(), ExhListActivity.class);
            } else {
                IntentNavigator.startActivity(getActivity(), LoginActivity.class);
            }
        } else if (mainName.contains("ShowFindProduct")) {
            if (App.isLoggedIn) {
                IntentNavigator.startActivity(getActivity(), ZhaoHuoActivity.class);
            } else {
                IntentNavigator.startActivity(getActivity(), LoginActivity.class);
            }
        } else if (mainName.contains("FastList")) {
            if (App.isLoggedIn) {
                IntentNavigator.startActivity(getActivity(), SecondKillActivity.class);
            } else {
                IntentNavigator.startActivity(getActivity(), LoginActivity.class);
            }
        } else if (mainName.contains("SpellgroupList")) {
            if (App.isLoggedIn) {
                IntentNavigator.startActivity(getActivity(), GroupListActivity.class);
            } else {
                IntentNavigator.startActivity(getActivity(), LoginActivity.class);
            }
        } else if (mainName.contains("ShopList")) {
            // "ShopList?isPromotion=1" opens the search results with the int extra is_promotion =
            // 1. Any other ShopList link opens the same screen with the boolean isSelf = true.
            // Neither case needs a login.
            if (mainName.contains("isPromotion=1")) {
                // 特惠
                IntentNavigator.startActivityWithInt(getActivity(),
                    CategorySearchResultActivity.class, "is_promotion", 1);
            } else {
                // 自营
                Intent intent = new Intent(getActivity(), CategorySearchResultActivity.class);
                intent.putExtra("isSelf", true);
                startActivity(intent);
            }
        } else if (mainName.contains("IntergralList")) {
            if (App.isLoggedIn) {
                IntentNavigator.startActivity(getActivity(), PointMainActivity.class);
            } else {
                IntentNavigator.startActivity(getActivity(), LoginActivity.class);
            }
        } else if (mainName.contains("CouponReceiveCenter")) {
            if (App.isLoggedIn) {
                IntentNavigator.startActivity(getActivity(), CouponCenterActivity.class);
            } else {
                IntentNavigator.startActivity(getActivity(), LoginActivity.class);
            }
        } else if (mainName.contains("TradingPushList")) {
            if (App.isLoggedIn) {
                IntentNavigator.startActivity(getActivity(), BuyerListActivity.class);
            } else {
                IntentNavigator.startActivity(getActivity(), LoginActivity.class);
            }
        } else if (mainName.contains("DiscountEnterprise")) {
            if (App.isLoggedIn) {
                IntentNavigator.startActivity(getActivity(), HrCompanyActivity.class);
            } else {
                IntentNavigator.startActivity(getActivity(), LoginActivity.class);
            }
        } else {
            ToastUtils.showShortToastReplacing(getContext(), "即将推出，敬请期待");
        }
    }

    /**
     * Advances pageIndex before the request and asks for 10 goods per page. The scroll listener
     * has already checked that more goods exist and that no request is running. Only code 1
     * appends items. Every other code and every error goes through finishFailedLoadMore.
     */
    private void loadMoreGoods() {
        loadingMore = true;
        pageIndex++;
        ApiManager.getInstance()
            .getService(NaHuoApiService.class)
            .getHomeRecommendedForYouGoodsList(pageIndex, 10)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new io.reactivex.functions.Consumer<HomeRecommendedForYouGoodsBean>() {
                @Override
                public void accept(HomeRecommendedForYouGoodsBean bean) throws Exception {
                    if (bean != null) {
                        switch (bean.getCode()) {
                            case 1:
                                // The total is read again from each page, so the footer and the
                                // more-pages check follow the server's latest count.
                                totalGoodsQty = bean.getData().getTotal_qty();
                                List<Rec_foru_goods_list> recommendedList = bean.getData().getRec_foru_goods_list();
                                for (Rec_foru_goods_list goods : recommendedList) {
                                    StatusInfo statusInfo = new StatusInfo();
                                    statusInfo.setBizId(goods.getBiz_id());
                                    statusInfo.setGoodsName(goods.getGoods_name());
                                    statusInfo.setShopChName(goods.getShop_ch_name());
                                    statusInfo.setImgUrl(goods.getShowcase_img_url());
                                    statusInfo.setSalesPrice(goods.getSales_price());
                                    statusInfo.setSales(goods.getSales());
                                    statusInfo.setStock(goods.getStock());
                                    // A goods item counts as self-operated only when its shop_ch
                                    // equals 0.
                                    statusInfo.setSelfOperated(goods.getShop_ch() == 0);
                                    goodsList.add(statusInfo);
                                }

                                // goodsList is the adapter's own data list, so appending and then
                                // notifying is enough to show the new items.
                                goodsAdapter.notifyDataSetChanged();

                                // The footer is added only on exact equality. For example, with a
                                // total of 25 and pages of 10, the list holds 10, 20 and then 25
                                // items, and the footer is added after the third page.
                                if (goodsList.size() == totalGoodsQty) {
                                    goodsAdapter.addFooterView(LayoutInflater.from(getContext())
                                        .inflate(R.layout.item_footer_view, mRcvGoods, false));
                                }
                                mProgress.setImageResource(0);
                                mProgress.setVisibility(View.GONE);
                                loadingMore = false;
                                break;
                            case 99:
                                break;
                            case -100:
                                // Only code 1 changes the list. Codes 99 and -100, and any other
                                // code, leave the loaded goods as they are and end the page load
                                // below.
                                break;
                        }
                        // The switch alone does not roll back a failed page. This check sends
                        // every code other than 1 to the same cleanup as a network error.
                        if (bean.getCode() != 1) {
                            finishFailedLoadMore();
                        }
                    }
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network or parsing errors undo the page advance in the same way as a non-1
                    // code.
                    finishFailedLoadMore();
                }
            });
    }

    /**
     * With pageIndex at 2, a failed request for page 3 returns pageIndex to 2, so the next call
     * again increments it to 3. It also hides the loading spinner and clears loadingMore so the
     * scroll listener can retry.
     */
    private void finishFailedLoadMore() {
        // Steps back to the page that was not loaded so the next scroll asks for it again.
        pageIndex--;
        mProgress.setImageResource(0);
        mProgress.setVisibility(View.GONE);
        loadingMore = false;
    }

    /**
     * Plain factory method. The fragment keeps no arguments and takes the presenter later through
     * onResult.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * 首页轮播图
     */
    private void setupCarousel(List<Shop_slide_list> slides) {
        // The carousel takes 27 percent of the screen height, so a 2000 px tall screen gives 540
        // px.
        mCarouselView.getLayoutParams().height =
            (int) (ScreenUtils.getScreenHeight(getContext()) * 0.27);
        mCarouselView.setImageListener(new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                // Each page image gets new wrap-content parameters, bounds that follow the
                // picture's aspect ratio and the same 27 percent height cap, so wide pictures
                // scale down to fit. Glide rounds the corners with a 20 px radius.
                imageView.setLayoutParams(
                    new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT));
                RoundedCorners transformation = new RoundedCorners(20);
                RequestOptions requestOptions = RequestOptions.bitmapTransform(transformation);
                imageView.setAdjustViewBounds(true);
                imageView.setMaxHeight(
                    (int) (ScreenUtils.getScreenHeight(getContext()) * 0.27));
                Glide.with(HomeFragment.this)
                    .load(ApiManager.combineUrl(slides.get(position).getImg_url()))
                    .apply(requestOptions)
                    .into(imageView);
            }
        });
        mCarouselView.setPageCount(slides.size());
        mCarouselView.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(int position) {
                // A click needs a login. The target is picked in this order: the slide's goods id
                // opens the product detail; failing that, a non-empty link_url opens a web page;
                // failing that, mp_link is parsed.
                if (App.isLoggedIn) {
                    Integer bizIds = slides.get(position).getGoods__biz_id();
                    if (bizIds != null) {
                        openGoodsDetail(bizIds);
                    } else {
                        // link_url
                        String linkUrl = slides.get(position).getLink_url();
                        if (!TextUtils.isEmpty(linkUrl)) {
                            // The web page screen receives type "web" together with the slide's
                            // name as the title and its link_url as the url.
                            Intent intent = new Intent(getContext(), DiscoverDetailActivity.class);
                            intent.putExtra("type", "web");
                            intent.putExtra("title", slides.get(position).getSlide_name());
                            intent.putExtra("url", slides.get(position).getLink_url());
                            startActivity(intent);
                        } else {
                            //mp_link
                            String mpLink = slides.get(position).getMp_link();
                            if(!TextUtils.isEmpty(mpLink)){
                                // Activity links are tested before goods_list and seckill, so a
                                // link holding several of these parts opens the activity page.
                                if(mpLink.contains("activity/category/category") || mpLink.contains("activity/brand/brand") || mpLink.contains("activity/single/single")){
                                    //进入活动界面
                                    int id =  0;
                                    if(mpLink.contains("=")){
                                      String subString = mpLink.substring(mpLink.indexOf("=") + 1);
                                        if (subString.contains("&")) {
                                            subString = subString.substring(0, subString.indexOf("&"));
                                        }
                                        // The id runs from the first '=' to the next '&' or the
                                        // end, so "activity/brand/brand?id=12" gives 12. Text
                                        // there that is not a plain integer makes
                                        // Integer.parseInt throw. A link without '=' keeps id 0.
                                        id = Integer.parseInt(subString);
                                    }
                                    // The type number follows the order of the substring tests:
                                    // category gives 1, brand gives 2 and single gives 3. For
                                    // example, "activity/single/single?id=7" opens
                                    // ActivePageActivity with id 7 and activeTypeId 3.
                                    int activeTypeId =  0;
                                    if(mpLink.contains("activity/category/category")){
                                        activeTypeId = 1;
                                    }else if(mpLink.contains("activity/brand/brand")){
                                        activeTypeId = 2;
                                    }else if(mpLink.contains("activity/single/single")){
                                        activeTypeId = 3;
                                    }
                                    IntentNavigator.startActivityWithInts(getContext(), ActivePageActivity.class,
                                            "id", id, "activeTypeId", activeTypeId);
                                }else if(slides.get(position).getMp_link().contains("goods_list")){
                                    if(slides.get(position).getMp_link().contains("recomm=1")){
                                        IntentNavigator.startActivityWithInt(getActivity(),
                                                CategorySearchResultActivity.class, "is_promotion", 1);
                                    }
                                }else if(mpLink.contains("activity/seckill/seckill")){
                                    //首页二-快抢-三
                                    IntentNavigator.startActivity(getActivity(), SecondKillActivity.class);
                                }

                            }
                        }
                    }
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
    }

    /**
     * HomeView callback that hands over the presenter used by refresh, initData and the login and
     * logout events.
     */
    @Override
    public void onResult(HomePresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * A non-empty list shows the group-buy section as a horizontal list with a new adapter. An
     * empty list hides both the title row and the list.
     */
    public void showGroupGoods(List<HomeInfoBean.Group_active_goods> rcvList) {
        if (rcvList.size() > 0) {
            mLlGroup.setVisibility(View.VISIBLE);
            mRcvGroup.setVisibility(View.VISIBLE);
            mRcvGroup.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            BaseQuickAdapter<HomeInfoBean.Group_active_goods, BaseViewHolder> groupAdapter = new BaseQuickAdapter<Group_active_goods, BaseViewHolder>(R.layout.item_group_goods_2) {

                @Override
                protected void convert(BaseViewHolder base, Group_active_goods item) {
                    // Each card is 22 percent of the screen width, so a 1080 px wide screen shows
                    // cards 237 px wide and about four of them are visible at once.
                    base.itemView.getLayoutParams().width =
                        (int) (ScreenUtils.getScreenWidth(getContext()) * 0.22);
                    base.setText(R.id.tv_item_group_goods_name, item.getGoods__goods_name());
                    // The group price is turned into a string and passed through
                    // AppUtils.trimZeroDecimal before it is shown. The sold count appears as
                    // "已拼N件".
                    base.setText(R.id.tv_item_group_goods_price,
                        AppUtils.trimZeroDecimal(item.getGroup_active_price().toString()));
                    Glide.with(getContext())
                        .load(ApiManager.combineUrl(item.getGoods__showcase_img_url()))
                        .into((ImageView) base.getView(R.id.iv_item_group_goods));
                    base.setText(R.id.tv_item_group_goods_sold,
                        "已拼" + item.getNow_buyer_num() + "件");
                }
            };
            groupAdapter.setNewData(rcvList);
            groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opening a group product needs a login. The click passes the group entry's
                    // biz_id as Goods_Id and the underlying goods__biz_id as oriId, both read from
                    // the captured rcvList.
                    if (App.isLoggedIn) {
                        Intent intent1 = new Intent(getContext(), GroupProductDetailsActivity.class);
                        intent1.putExtra("Goods_Id", rcvList.get(position).getBiz_id());
                        intent1.putExtra("oriId", rcvList.get(position).getGoods__biz_id());
                        startActivity(intent1);
                    } else {
                        IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                    }
                }
            });
            mRcvGroup.setAdapter(groupAdapter);
        } else {
            mLlGroup.setVisibility(View.GONE);
            mRcvGroup.setVisibility(View.GONE);

        }

    }

    /**
     * 商品详情界面
     */
    public void openGoodsDetail(int bizId) {
        Intent intent1 = new Intent(getActivity(), PopDetailsActivity.class);
        intent1.putExtra("Goods_Id", bizId);
        startActivity(intent1);
    }

    /**
     * Opens without any login check, unlike the group, nav-tab and carousel targets.
     */
    @OnClick(R.id.rl2_home_3)
    public void clickShop() {
        IntentNavigator.startActivity(getContext(), DailyGoodShopActivity.class);
    }

    @OnClick(R.id.rl1_home_3)
    public void clickZhao() {
        IntentNavigator.startActivity(getContext(), ZhaoHuoActivity.class);
    }


    /**
     * Needs a login in the same way as the group-buy item clicks.
     */
    @OnClick(R.id.tv_home_group_more)
    public void goGroupMore() {
        if (App.isLoggedIn) {
            IntentNavigator.startActivity(context, GroupListActivity.class);
        } else {
            IntentNavigator.startActivity(getActivity(), LoginActivity.class);
        }
    }

    /**
     * Fills the first page of the recommended grid, for example after a refresh. It resets paging,
     * drops the old adapter, builds a new list and adapter, and shows an empty view when the first
     * page has no goods. Later pages come from loadMoreGoods.
     */
    @Override
    public void showRecommendedGoods(HomeRecommendedForYouGoodsBean bean) {
        // 刷新事将分页恢复到开始
        pageIndex = 1;
        mProgress.setVisibility(View.GONE);
        if (goodsList != null && goodsAdapter != null) {
            goodsList.clear();
            goodsAdapter = null;
            mRcvGoods.removeAllViews();
        }
        mTvRecommend.setVisibility(View.VISIBLE);
        GridLayoutManager glm = new GridLayoutManager(context, 2);
        mRcvGoods.setLayoutManager(glm);

        // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole page. The
        // bottom-of-content check there is what triggers paging.
        mRcvGoods.setNestedScrollingEnabled(false);
        mRcvGoods.setLayoutFrozen(true);
        goodsList = new ArrayList<>();
        // This first page sets the total that the scroll listener compares against.
        totalGoodsQty = bean.getData().getTotal_qty();
        List<HomeRecommendedForYouGoodsBean.Rec_foru_goods_list> recommendedList =
            bean.getData().getRec_foru_goods_list();

        for (Rec_foru_goods_list goods : recommendedList) {
            StatusInfo statusInfo = new StatusInfo();
            statusInfo.setBizId(goods.getBiz_id());
            statusInfo.setGoodsName(goods.getGoods_name());
            statusInfo.setShopChName(goods.getShop_ch_name());
            statusInfo.setImgUrl(goods.getShowcase_img_url());
            statusInfo.setSalesPrice(goods.getSales_price());
            statusInfo.setSales(goods.getSales());
            statusInfo.setStock(goods.getStock());
            statusInfo.setSelfOperated(goods.getShop_ch() == 0);
            goodsList.add(statusInfo);
        }

        goodsAdapter = new BaseQuickAdapter<StatusInfo, BaseViewHolder>(R.layout.section_item_content) {
            @SuppressLint("ResourceType")
            @Override
            protected void convert(BaseViewHolder base,
                StatusInfo item) {
                Glide.with(getContext())
                    .load(ApiManager.combineUrl(item.getImgUrl()))
                    .into((ImageView) base.getView(R.id.iv_section));
                // Without a shop name only the cleaned goods name is shown. With one, the shop
                // name appears as a red tag in front of the name.
                if (TextUtils.isEmpty(item.getShopChName())) {
                    base.setText(R.id.tv_section_name, AppUtils.cleanString(item.getGoodsName()));
                } else {
                    TagTextView tv = (TagTextView) base.getView(R.id.tv_section_name);
                    tv.setTagTextColor(getResources().getString(R.color.colorWhite));
                    tv.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
                    tv.setSingleTagAndContent(item.getShopChName(), AppUtils.cleanString(item.getGoodsName()));
                }
                base.setText(R.id.tv_section_nahuo_price,
                    AppUtils.trimZeroDecimal(String.valueOf(item.getSalesPrice())));
                base.setText(R.id.tv_section_population, item.getSales() + "人付款");
                RelativeLayout layout = (RelativeLayout) base.getView(R.id.iv_item_section_sold_out);
                // A stock value of -1 shows the sold-out overlay. Any other value hides it, which
                // also resets recycled views.
                if (item.getStock() == -1) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
            }
        };

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes goodsList directly, and this stays correct for appended
                // pages because the adapter shows that same list.
                IntentNavigator.startActivityWithInt(getContext(), PopDetailsActivity.class,
                    "Goods_Id", goodsList.get(position).getBizId());
            }
        });

        // The empty view is set only when the first page is empty. A non-empty grid never gets one
        // here.
        if (recommendedList.size() == 0) {
            //添加空布局
            goodsAdapter.setEmptyView(
                LayoutInflater.from(getContext()).inflate(R.layout.empty_content_view, mRcvGoods, false));
        }

        goodsAdapter.setNewData(goodsList);

        mRcvGoods.setAdapter(goodsAdapter);
    }

    /**
     * Shows the loading GIF and asks the presenter for data. It then pads the toolbar under the
     * status bar and sets up the search-background animator, which must exist before the scroll
     * listener uses it.
     */
    @Override
    protected void initData() {

        GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(mProgress);
        mProgress.setVisibility(View.VISIBLE);
        if (null != presenter) {
            presenter.onShow();
        }
        // 根据statusBar调整toolbar的内部padding
        int padding = (int) ScreenUtils.dp2px(8f);
        llHomeToolbar.setPadding(padding, App.statusBarHeight + padding, padding, padding);
        mIvSearchBackground.setPadding(0, App.statusBarHeight, 0, 0);

        // 根据searchBar的高度动态调整背景高度
        mLlySearchBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                searchBarHeight = mLlySearchBar.getHeight();

                searchBackgroundAnimator = ValueAnimator.ofFloat(0, 1);
                searchBackgroundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animated value from 0 to 1 is used directly as the background's
                        // alpha.
                        mIvSearchBackground.setAlpha((Float) animation.getAnimatedValue());
                    }
                });
                searchBackgroundAnimator.setDuration(300);
                mIvSearchBackground.getLayoutParams().height = searchBarHeight;
                mLlySearchBar.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
                // Calling reverse on an animator that has not started plays it from 1 down to 0
                // over 300 ms, so the background begins faded out at the top of the page.
                searchBackgroundAnimator.reverse();
            }
        });

        // Used by onResume to slide in the login tip over 600 ms.
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_in);
        slideInAnimation.setDuration(600);
    }

    @OnClick(R.id.frag_home_3_iv_customer_service)
    public void ivCustomerService() {
        openCustomerService();
    }

    @OnClick(R.id.frag_home_iv_na_huo_mall_logo)
    public void ivNaHuoMallLogo() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home;
    }

    /**
     * Hides the loading GIF and stops the refresh spinner. It then sets the watermark and, only
     * for code 1, fills every home section. Codes 99, -1 and any other code leave the sections as
     * they were.
     */
    @Override
    public void showHomeInfo(HomeInfoBean homeInfoBean) {
        mProgress.setImageResource(0);
        mProgress.setVisibility(View.GONE);

        // The watermark is drawn only when the user is logged in and both the "home" and
        // "login_phone" preferences are non-empty. It carries the login phone text. After a logout
        // the background is cleared.
        if (App.isLoggedIn) {
            String home = PreferenceUtils.getString("home", "");
            if (!TextUtils.isEmpty(home)) {
                String loginPhone = PreferenceUtils.getString("login_phone", "");
                if (!TextUtils.isEmpty(loginPhone)) {
                    int width = ScreenUtils.getScreenWidth(getActivity());
                    // The watermark covers the screen minus the status bar, so a 2340 px tall
                    // screen with a 90 px status bar gives a 2250 px tall drawable.
                    int height = ScreenUtils.getScreenHeight(getActivity()) - App.statusBarHeight;
                    layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(getActivity(), loginPhone, width, height,
                            true));
                }
            }
        } else {
            layoutWaterMark.setBackground(null);
        }

        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (homeInfoBean != null) {
            switch (homeInfoBean.getCode()) {
                case 1:
                    List<Shop_slide_list> slideLists = homeInfoBean.getData().getShop_slide_list();
                    HomeInfoBean.Data data = homeInfoBean.getData();
                    setupCarousel(slideLists);
                    // The nav-tab grid is built only when there are tabs, with four columns. Each
                    // click passes that tab's android_link to openNavTab.
                    if(homeInfoBean.getData().getNav_tab_com().size() > 0){
                        GridLayoutManager mHotCategoriesLayoutManager = new GridLayoutManager(getContext(), 4, OrientationHelper.VERTICAL, false);
                        mRvCat.setLayoutManager(mHotCategoriesLayoutManager);
                        BaseQuickAdapter<Nav_tab_com, BaseViewHolder> adapter = new BaseQuickAdapter<Nav_tab_com, BaseViewHolder>(R.layout.item_home_category) {
                            @Override
                            protected void convert(BaseViewHolder base, Nav_tab_com item) {
                                GlideHelper.with(getContext()).load(ApiManager.combineUrl(item.getIcon_url()))
                                        .into((ImageView) base.getView(R.id.item_home_category_iv_icon));
                                base.setText(R.id.item_home_category_tv_icon_name, item.getName());
                            }
                        };

                        adapter.setNewData(homeInfoBean.getData().getNav_tab_com());

                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                String androidLink = homeInfoBean.getData().getNav_tab_com().get(position).getAndroid_link();
                                openNavTab(androidLink);
                            }
                        });
                        mRvCat.setAdapter(adapter);

                    }

                    // 显示新品上架，每个列表各显示两项
                    if (homeInfoBean.getData().getGood_prod_list().size() > 1 && homeInfoBean.getData().getGs_prod_list().size() > 1) {
                        //调整折扣商品图标宽度
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvNew1.getLayoutParams();
                        layoutParams.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.2);

                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mIvNew2.getLayoutParams();
                        layoutParams2.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.2);

                        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mIvNew3.getLayoutParams();
                        layoutParams3.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.2);

                        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) mIvNew4.getLayoutParams();
                        layoutParams4.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.2);

                        GlideHelper.with(getContext()).load(ApiManager.combineUrl(homeInfoBean.getData().getGood_prod_list().get(0).getShowcase_img_url()))
                                .into(mIvNew1);
                        GlideHelper.with(getContext()).load(ApiManager.combineUrl(homeInfoBean.getData().getGood_prod_list().get(1).getShowcase_img_url()))
                                .into(mIvNew2);
                        GlideHelper.with(getContext()).load(ApiManager.combineUrl(homeInfoBean.getData().getGs_prod_list().get(0).getShowcase_img_url()))
                                .into(mIvNew3);
                        GlideHelper.with(getContext()).load(ApiManager.combineUrl(homeInfoBean.getData().getGs_prod_list().get(1).getShowcase_img_url()))
                                .into(mIvNew4);
                    }
                    // Passed on even when it is empty, because showGroupGoods hides the section in
                    // that case.
                    showGroupGoods(data.getGroup_active_goods());

                    // The coupon icon is set up and shown only when active_info exists. Its
                    // visibility is not changed here otherwise.
                    if (data.getActive_info() != null) {
                        Glide.with(getContext()).load(ApiManager.combineUrl(data.getActive_info().getIcon())).into(mIvCoupon);
                        mIvCoupon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (App.isLoggedIn) {
                                    // Sends the same id and activeTypeId extras that the
                                    // carousel's activity links use, taken from the active_info's
                                    // biz_id and its type__type_unique.
                                    IntentNavigator.startActivityWithInts(getContext(), ActivePageActivity.class,
                                            "id", data.getActive_info().getBiz_id(),
                                            "activeTypeId", data.getActive_info().getType__type_unique());
                                } else {
                                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                                }
                            }
                        });
                        mIvCoupon.setVisibility(View.VISIBLE);
                    }
                    // Existing ad images are removed first so a refresh does not stack duplicates.
                    // Each floor icon becomes a FIT_XY ImageView with adjusted bounds, added in
                    // list order. An empty floor list hides the block.
                    if (data.getMall_nav_floor().size() > 0) {
                        mLlAd.removeAllViews();
                        List<HomeInfoBean.Mall_nav_floor> mallNavFloor = data.getMall_nav_floor();
                        for (HomeInfoBean.Mall_nav_floor mall_nav_floor : mallNavFloor) {
                            ImageView view = new ImageView(getContext());
                            view.setScaleType(ImageView.ScaleType.FIT_XY);
                            view.setAdjustViewBounds(true);
                            GlideHelper.with(getContext()).load(ApiManager.combineUrl(mall_nav_floor.getIcon_url())).into(view);
                            mLlAd.addView(view);
                        }
                        mLlAd.setVisibility(View.VISIBLE);
                    }else {
                        mLlAd.setVisibility(View.GONE);
                    }
                    break;
                case 99:
                    break;
                case -1:
                    break;
            }
        }
    }


    /**
     * Sets up pull-to-refresh and the scroll listener. When the network is unavailable, refresh
     * stops the spinner and shows a connection-error toast instead of reloading.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    if (null != mSwipeRefreshLayout) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    ToastUtils.showShortToastReplacing(context, getString(R.string.connect_error));
                } else {
                    presenter.loadData();
                }
            }
        });

        // View.setOnScrollChangeListener needs API 23, so on older devices the search background
        // never fades and no further pages load.
        if (Build.VERSION.SDK_INT >= 23 /*Build.VERSION_CODES.M*/) {
            mNestedSv.setOnScrollChangeListener(
                (View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // 当scroll方向由上变下时
                    if (oldScrollY - scrollY < 0 && scrollingUp) {
                        scrollingUp = false;
                    }
                    // 当scroll方向由下变上时
                    else if (oldScrollY - scrollY > 0 && !scrollingUp) {
                        scrollingUp = true;
                    }

                    // At the very top the background fades back out. Anywhere else it fades in,
                    // unless it is already fully opaque or already animating.
                    if (scrollY == 0) {
                        searchBackgroundAnimator.reverse();
                    } else if (mIvSearchBackground.getAlpha() < 1 && !searchBackgroundAnimator.isRunning()) {
                        searchBackgroundAnimator.start();
                    }
                    // 滑动到底部
                    if (scrollY == (mNestedSv.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        // A request starts only while fewer goods are loaded than the server's
                        // total and no request is in flight. The loading GIF is shown before
                        // loadMoreGoods runs.
                        if (goodsList.size() < totalGoodsQty && !loadingMore) {
                            GlideHelper.with(this)
                                    .load(Uri.parse("file:///android_asset/loading.gif"))
                                    .into(mProgress);
                            mProgress.setVisibility(View.VISIBLE);
                            loadMoreGoods();
                        }
                    }
                });
        }

    }

    /**
     * goodsList starts empty here so the scroll check can read its size before the first results
     * arrive. EventBus registration here is paired with unregistration in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsList = new ArrayList<>();
        context = getContext();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * On logout the login tip is shown again and the home data is reloaded when a presenter
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(LogoutEvent logoutEvent) {
        mCstlLogin.setVisibility(View.VISIBLE);
        if (presenter != null) {
            presenter.loadData();
        }
    }

    /**
     * On login the home data is reloaded, so sections and the watermark are rebuilt for the
     * signed-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogInEvent(LoginEvent loginEvent) {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @OnClick(R.id.tv_main_login)
    public void onLoginClick() {
        IntentNavigator.startActivity(getContext(), LoginActivity.class);
    }

    /**
     * The login tip slides in only when stored sessions are used and no session_key is saved.
     * Otherwise it is hidden on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 需要启动登陆才显示登陆tips
        if (App.useStoredSession && TextUtils.isEmpty(PreferenceUtils.getString("session_key", ""))) {
            mCstlLogin.setVisibility(View.VISIBLE);
            mCstlLogin.startAnimation(slideInAnimation);
        } else {
            mCstlLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the search screen with no extras and no login check.
     */
    @OnClick(R.id.tv_home_search)
    public void showSearchAct() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}

/*
 * A home-screen fragment that shows a search bar whose background fades with scrolling, a login
 * bar shown when no stored session key exists, and a recommended-goods list that grows a page at a
 * time when the nested scroll view reaches its bottom. A HomeTabPresenter arrives through onResult
 * and is asked to reload tab data on pull-to-refresh and on login or logout events from EventBus.
 * page, totalCount, loadingMore and goodsList are shared by the scroll listener and loadMoreGoods.
 * The scroll listener uses alphaAnimator, which initData creates on the search bar's first layout
 * pass.
 */
package com.hc360.nahuomall.ui.home;

import android.animation.ValueAnimator;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.base.ResultCallback;
import com.hc360.nahuomall.data.HomeRecommendedForYouGoodsBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.SearchActivity;
import com.hc360.nahuomall.ui.home.adapter.StatusInfo;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.my.AboutActivity;
import com.hc360.nahuomall.ui.zhaohuo.ZhaoHuoActivity;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.event.LogoutEvent;
import com.hc360.nahuomall.util.event.LoginEvent;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.synnapps.carouselview.CarouselView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment2 extends BaseFragment implements ResultCallback<HomeTabPresenter> {

    /**
     * Loaded in initData with a 600 ms duration, then replayed on the login bar at each resume
     * while no session key is stored.
     */
    private Animation loginAnimation;

    /**
     * Set only through onResult or bindPresenter. initData skips onShow while it is still null.
     */
    private HomeTabPresenter presenter;

    @BindView(R.id.lly_search_bar)
    RelativeLayout mLlySearchBar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.cstl_login)
    ConstraintLayout mCstlLogin;

    @BindView(R.id.rcv_goods)
    RecyclerView mRcvGoods;

    @BindView(R.id.rv_hot_categories)
    RecyclerView mRvHotCategories;

    @BindView(R.id.rv_new_up_goods)
    RecyclerView mRvNewUpGoods;

    @BindView(R.id.rcv_group)
    RecyclerView mRcvGroup;

    @BindView(R.id.carousel_view)
    CarouselView mCarouselView;

    @BindView(R.id.iv_search_background)
    ImageView mIvSearchBackground;

    @BindView(R.id.ll_ad)
    LinearLayout mLlAd;

    @BindView(R.id.ll_group)
    LinearLayout mLlGroup;

    @BindView(R.id.tv_new_up)
    LinearLayout mTvNewUp;

    @BindView(R.id.tv_brand_selection)
    LinearLayout mTvBrandSelection;

    @BindView(R.id.iv_progress)
    ImageView mProgress;

    @BindView(R.id.rv_category)
    RecyclerView mRvCat;

    @BindView(R.id.ll_toolbar)
    LinearLayout llHomeToolbar;

    @BindView(R.id.ll_water_mark)
    LinearLayout layoutWaterMark;

    @BindView(R.id.iv_search_name)
    ImageView ivNaHuoMallLogo;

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

    @BindView(R.id.iv_brand_selection_logo_1)
    ImageView mIvBrandSelection1;

    @BindView(R.id.iv_brand_selection_logo_2)
    ImageView mIvBrandSelection2;

    @BindView(R.id.iv_brand_selection_logo_3)
    ImageView mIvBrandSelection3;

    @BindView(R.id.iv_brand_selection_logo_4)
    ImageView mIvBrandSelection4;

    @BindView(R.id.iv_brand_selection_logo_5)
    ImageView mIvBrandSelection5;

    @BindView(R.id.iv_brand_selection_logo_6)
    ImageView mIvBrandSelection6;

    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;

    @BindView(R.id.iv_new_up_logo_1)
    ImageView mIvNew1;

    @BindView(R.id.iv_new_up_logo_2)
    ImageView mIvNew2;

    @BindView(R.id.iv_new_up_logo_3)
    ImageView mIvNew3;

    @BindView(R.id.iv_new_up_logo_4)
    ImageView mIvNew4;

    @BindView(R.id.iv_coupon)
    ImageView mIvCoupon;

    @BindView(R.id.iv_second_kill)
    ImageView mIvSecondKill;

    @BindView(R.id.scroll_nestedSv)
    NestedScrollView mNestedSv;

    @BindView(R.id.tv_search)
    TextView mTvSearch;

    @OnClick(R.id.ll_daily_good_shop)
    public void clickShop(){
        IntentNavigator.startActivity(getContext(),DailyGoodShopActivity.class);
    }

    @OnClick(R.id.ll_zhaohuo)
    public void clickZhao(){
        IntentNavigator.startActivity(getContext(), ZhaoHuoActivity.class);
    }

    /**
     * Set to true when the last scroll step moved toward the top (scrollY decreased) and to false
     * when it moved down.
     */
    private boolean scrollingUp = true;
    /**
     * Runs 0 to 1 over 300 ms and writes each value to the search background's alpha. It is built
     * once, on the first global layout.
     */
    private ValueAnimator alphaAnimator;
    private int searchBarHeight;

    /**
     * Sets up a Sobot chat session: the consulting content is sent automatically, the back pop-up
     * and satisfaction prompt are hidden, the transfer flag is 1 and an admin id is chosen. The
     * chat then opens in this fragment's context.
     */
    private void openCustomerService() {
        Information information = new Information();
        information.setApp_key("YOUR_SOBOT_APP_KEY");
        ConsultingContent consultingContent = new ConsultingContent();
        consultingContent.setAutoSend(true);
        information.setContent(consultingContent);
        information.setShowLeftBackPop(false);
        information.setShowSatisfaction(false);
        information.setTranReceptionistFlag(1);
        information.setChoose_adminid("YOUR_SOBOT_ADMIN_ID");
        ZCSobotApi.openZCChat(getContext(), information);
    }

    /**
     * Created in onCreate and added to only by loadMoreGoods. Its size is compared with totalCount
     * to decide whether another page is requested.
     */
    private List<StatusInfo> goodsList;

    private BaseQuickAdapter<StatusInfo, com.chad.library.adapter.base.BaseViewHolder> adapter;

    /**
     * Starts at 1 and is raised before each request, so the first load-more asks for page 2. A
     * failed request lowers it again, so the same page is retried.
     */
    private int page = 1;

    /**
     * Assigned only from a load-more response. More pages are requested while this is still 0 or
     * while goodsList is shorter than this.
     */
    private int totalCount;

    /**
     * Stops further bottom-of-scroll events from starting a second request while one is in flight.
     * Every outcome of loadMoreGoods resets it.
     */
    private boolean loadingMore = false;

    /**
     * Captured in onCreate and used to start GroupListActivity.
     */
    private Context context;

    @OnClick({R.id.ll_group_more})
    public void goGroupMore() {
        IntentNavigator.startActivity(context, GroupListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exh_transport_view2;
    }

    @Override
    protected void initData() {
        // The animated loading GIF from the app assets is shown as soon as data setup starts.
        GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(mProgress);
        mProgress.setVisibility(View.VISIBLE);
        if (presenter != null) {
            presenter.onShow();
        }
        // The toolbar gets 8 dp on every side, plus the status bar height on top. The background
        // gets only the status bar height, so both sit below the status bar.
        int space = (int) ScreenUtils.dp2px(8.0F);
        llHomeToolbar.setPadding(space, App.statusBarHeight + space, space, space);
        mIvSearchBackground.setPadding(0, App.statusBarHeight, 0, 0);

        // The search bar's height is known only after layout, so the background sizing and
        // animator setup wait for the first layout pass.
        mLlySearchBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                searchBarHeight = mLlySearchBar.getHeight();
                alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float animatedValue = (float) valueAnimator.getAnimatedValue();
                        mIvSearchBackground.setAlpha(animatedValue);
                    }
                });
                alphaAnimator.setDuration(300);
                // Makes the fading background exactly as tall as the search bar.
                mIvSearchBackground.getLayoutParams().height = searchBarHeight;
                // Removed here so later layout passes do not replace the animator or resize the
                // background again.
                mLlySearchBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // reverse on an animator that has not started plays it from 1 to 0, so the
                // background begins transparent at the top of the page.
                alphaAnimator.reverse();
            }
        });

        // Slide-in animation for the login bar, stretched to 600 ms.
        loginAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_in);
        loginAnimation.setDuration(600);
    }

    @OnClick(R.id.iv_customer_service)
    public void ivCustomerService() {
        openCustomerService();
    }

    @OnClick(R.id.iv_search_name)
    public void ivNaHuoMallLogo() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @Override
    public void onResult(HomeTabPresenter result) {
        bindPresenter(result);
    }

    /**
     * Public so the presenter can also be set directly, besides the onResult callback.
     */
    public void bindPresenter(HomeTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A pull-to-refresh reloads through the presenter, so the presenter must be bound before
        // the user can pull.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadTabData();
            }
        });
        // View.setOnScrollChangeListener needs API 23. Below that there is no background fade and
        // no scroll-triggered paging.
        if (Build.VERSION.SDK_INT >= 23) {
            mNestedSv.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Positive when content moved toward the top. For example, oldScrollY 300 and
                // scrollY 200 give 100, so scrollingUp becomes true.
                int yDistance = oldScrollY - scrollY;
                if (yDistance < 0 && scrollingUp) {
                    scrollingUp = false;
                } else if (yDistance > 0 && !scrollingUp) {
                    scrollingUp = true;
                }
                // At the very top the background fades out. Anywhere else it fades in unless it is
                // already fully opaque or already animating.
                if (scrollY == 0) {
                    alphaAnimator.reverse();
                } else {
                    if (mIvSearchBackground.getAlpha() < 1.0f && !alphaAnimator.isRunning()) {
                        alphaAnimator.start();
                    }
                }
                // 判断滚动到底部
                if (scrollY == ((NestedScrollView) v).getChildAt(0).getMeasuredHeight()
                        - v.getMeasuredHeight()) {
                    // The bottom is reached when scrollY equals the child's height minus the
                    // viewport's height, e.g. 2400 − 1800 = 600. While totalCount is still 0 (no
                    // page loaded yet), pages keep being requested. After that, requests stop once
                    // the list reaches the reported total.
                    if (totalCount == 0 || goodsList.size() < totalCount) {
                        if (!loadingMore) {
                            // The GIF is loaded again here because loadMoreGoods clears the image
                            // with setImageResource(0) when it finishes.
                            GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(mProgress);
                            mProgress.setVisibility(View.VISIBLE);
                            loadMoreGoods();
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsList = new ArrayList<>();
        context = getContext();
        // Paired with the unregister in onDestroy, so login and logout events reach this fragment
        // for its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(LogoutEvent event) {
        // On logout the login bar is shown at once, without waiting for the next resume, and tab
        // data is reloaded.
        mCstlLogin.setVisibility(View.VISIBLE);
        presenter.loadTabData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogInEvent(LoginEvent event) {
        presenter.loadTabData();
    }

    @OnClick(R.id.cstl_login)
    public void onLoginClick() {
        IntentNavigator.startActivity(getContext(), LoginActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login bar appears and slides in only when stored sessions are in use and the stored
        // session_key is empty. In every other case it is hidden.
        if (App.useStoredSession && TextUtils.isEmpty(PreferenceUtils.getString("session_key", ""))){
            mCstlLogin.setVisibility(View.VISIBLE);
            mCstlLogin.startAnimation(loginAnimation);
        } else {
            mCstlLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the next page of 10 recommended goods, maps each item to a StatusInfo appended to
     * goodsList, refreshes the adapter and hides the spinner. A bad response or an error rolls
     * page back and clears loadingMore.
     */
    private void loadMoreGoods() {
        // Set before the request starts, so the scroll listener cannot start a second one.
        loadingMore = true;
        page++;
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .getHomeRecommendedForYouGoodsList(
                        page, 10
                ).compose(RxSchedulers.applySchedulers()).subscribe(new io.reactivex.functions.Consumer<HomeRecommendedForYouGoodsBean>() {
            @Override
            public void accept(HomeRecommendedForYouGoodsBean recommendedForYouGoodsBean) throws Exception {
                // A null response or a code other than 1 returns here. The spinner is hidden and
                // the same page can be requested again.
                if (recommendedForYouGoodsBean == null || recommendedForYouGoodsBean.getCode() != 1) {
                    mProgress.setImageResource(0);
                    mProgress.setVisibility(View.GONE);
                    page--;
                    loadingMore = false;
                    return;
                }
                // Overwritten by every successful response, so the latest reported total decides
                // when paging stops.
                totalCount = recommendedForYouGoodsBean.getData().getTotal_qty();
                for (HomeRecommendedForYouGoodsBean.Rec_foru_goods_list goods : recommendedForYouGoodsBean.getData().getRec_foru_goods_list()) {
                    StatusInfo statusInfo = new StatusInfo();
                    // Only biz_id, the goods name, the image URL and the price are set here;
                    // self-operated means shop_ch is 0.
                    statusInfo.setBizId(goods.getBiz_id());
                    statusInfo.setGoodsName(goods.getGoods_name());
                    statusInfo.setImgUrl(goods.getShowcase_img_url());
                    statusInfo.setSalesPrice(goods.getSales_price());
                    statusInfo.setSelfOperated(goods.getShop_ch() == 0);
                    goodsList.add(statusInfo);
                }
                // Called once after the whole page has been appended, not once per item.
                adapter.notifyDataSetChanged();
                // The footer is added only when the list size matches the total exactly. With a
                // total of 20, page 2 and page 3 each add 10, and the footer goes in after page 3.
                if (goodsList.size() == totalCount) {
                    adapter.addFooterView(LayoutInflater.from(getContext())
                            .inflate(R.layout.item_exp_list, mRcvGoods, false));
                }
                mProgress.setImageResource(0);
                mProgress.setVisibility(View.GONE);
                loadingMore = false;
            }
        }, throwable -> {
            mProgress.setImageResource(0);
            mProgress.setVisibility(View.GONE);
            page--;
            loadingMore = false;
        });
    }

    @OnClick(R.id.tv_search)
    public void showSearchAct() {
        // Opens the search screen from the host activity.
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}

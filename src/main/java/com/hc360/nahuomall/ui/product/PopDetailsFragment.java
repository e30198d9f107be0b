/*
 * Shows one goods item and lets the user choose a spec, an amount and a delivery area, then add it
 * to the cart or go to order confirmation. initData asks the presenter for the pop or the
 * cloud-shop detail; the reply lands in showPopDetail or showShopGoodsDetail, which store it, gate
 * the bottom bar and select spec 0. The selected-spec fields (specId, salePrice, stock, miniQty,
 * multipleQty, quantity) are shared by the spec popup, repricing, the area stock query and the
 * cart and order calls. showSpecPopup does nothing until a response is stored. Both popups dim the
 * window to 0.5 and scale the page while open.
 */
package com.hc360.nahuomall.ui.product;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.AreaInventoryBean;
import com.hc360.nahuomall.data.GetCitiesResp;
import com.hc360.nahuomall.data.GetPopDetailResp;
import com.hc360.nahuomall.data.GetProvincesResp;
import com.hc360.nahuomall.data.GetShopGoodsDetailResp2;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.CategorySearchResultActivity;
import com.hc360.nahuomall.ui.custom.CheckButton;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.hc360.nahuomall.ui.custom.NameButton;
import com.hc360.nahuomall.ui.home.ShopActivity;
import com.hc360.nahuomall.ui.login.FormAuthActivity;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.order.OrderConfirmActivity;
import com.hc360.nahuomall.ui.trolley.AmountsAdderSubtractorView;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.NetworkUtils;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.SchedulerProvider;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.AddToTrolleyEvent;
import com.hc360.nahuomall.util.event.CollectEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.Province;
import com.smarttop.library.utils.Lists;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.synnapps.carouselview.CarouselView;
import com.xiaozhiguang.views.TagTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商品详情-普通. Shows a pop goods detail (showPopDetail) or, when the page was opened from a cloud
 * shop, that shop's goods detail (showShopGoodsDetail). The spec popup adds to the cart or goes to
 * order confirmation; the delivery area picker queries the stock of the chosen spec.
 */
public class PopDetailsFragment extends BaseFragment implements ProductDetailView2 {

    /**
     * Hidden when the goods are off sale, and drawn into the bitmap that saveShareImage stores.
     */
    @BindView(R.id.frag_pop_detail_nested_scrollview)
    NestedScrollView nestedScrollview;
    /**
     * An ImageView, not a progress bar: setLoadingVisible plays an asset GIF in it and clears it
     * again.
     */
    @BindView(R.id.frag_pop_details_progressBar)
    ImageView progressBar;
    /**
     * Root layout that the popups scale in when they open and back out when they close.
     */
    @BindView(R.id.frag_pop_details_constraint)
    ConstraintLayout allLayoutRootLayout;
    @BindView(R.id.carouseView_details)
    CarouselView carouselViewDetails;
    /**
     * Goods name; for pop goods with a shop_ch_name it carries that name as a red tag before the
     * text.
     */
    @BindView(R.id.tv_pd_goods_name)
    TagTextView mTvGoodsName;
    @BindView(R.id.tv_pd_goods_name_sub)
    TextView mTvGoodsNameSub;
    /**
     * Collect button; its icon and text follow isCollected through showCollected.
     */
    @BindView(R.id.frag_pop_details_ft_collect)
    FlexText mFtCollect;
    @BindView(R.id.frag_pop_detail_ft_customer_service)
    TextView mTvConsult;
    @BindView(R.id.frag_pop_details_tv_add_shopping_cart)
    TextView tvAddShoppingCart;
    @BindView(R.id.frag_pop_details_tv_buy_now)
    TextView tvBuyNow;
    /**
     * Market price, drawn struck through by showPrices.
     */
    @BindView(R.id.tv_pd_retail_price)
    TextView mTvEcPrice;
    @BindView(R.id.rcv_price_area)
    RecyclerView mRcvPriceArea;
    @BindView(R.id.rv_product_details_recommend)
    RecyclerView mRvRecommend;
    /**
     * The three web views get the goods content, shipping and spec HTML, each loaded against the
     * API base URL so relative links in it resolve there.
     */
    @BindView(R.id.webv_pd_content)
    WebView mWebViewContent;
    @BindView(R.id.webv_pd_ship)
    WebView mWebViewShip;
    @BindView(R.id.webv_pd_spec)
    WebView mWebViewSpec;
    /**
     * Flash-sale views, shown only while a sale is running and hidden again when the countdown
     * ends.
     */
    @BindView(R.id.group)
    Group mGroupSk;
    @BindView(R.id.tv_pd_second_kill_price)
    TextView mTvSkNahuoPrice;
    @BindView(R.id.frag_pop_details_tv_immediate_login)
    TextView tvImmediateLogin;
    @BindView(R.id.ll_product_details_recommend)
    LinearLayout mLlRecommend;
    @BindView(R.id.frag_pop_details_layout_promotion)
    RelativeLayout layoutPromotion;
    @BindView(R.id.tv_product_detail_cardname)
    TextView mTvCardName;
    /**
     * Share of the flash-sale stock already sold, from 0 to 100.
     */
    @BindView(R.id.pb_product_detail_sold_sk)
    ProgressBar mPbSk;
    /**
     * The four countdown fields each get a two-digit value on every tick.
     */
    @BindView(R.id.tv_item_sk_day)
    TextView mTvSkDay;
    @BindView(R.id.tv_item_sk_hour)
    TextView mTvSkHour;
    @BindView(R.id.tv_item_sk_minute)
    TextView mTvSkMinute;
    @BindView(R.id.tv_item_sk_second)
    TextView mTvSkSecond;
    /**
     * Sale price of the selected spec; refreshSpecInfo also writes it, so it follows spec changes
     * and repriced amounts.
     */
    @BindView(R.id.tv_product_detail_price_1)
    TextView mTvPrice1;
    /**
     * Minimum order quantity of the selected spec, shown as e.g. 10件起订.
     */
    @BindView(R.id.tv_product_detail_qty_1)
    TextView mTvQty1;
    @BindView(R.id.tv_product_detail_price_2)
    TextView mTvPrice2;
    @BindView(R.id.tv_product_detail_qty_2)
    TextView mTvQty2;
    @BindView(R.id.tv_product_detail_qty_3)
    TextView mTvQty3;
    /**
     * Placeholder image, hidden as soon as either detail reply arrives.
     */
    @BindView(R.id.iv_product_detail_preload)
    ImageView mIvPreload;
    @BindView(R.id.ll_product_detail_2)
    LinearLayout mLlSpec;
    @BindView(R.id.iv2_product_detail_2)
    ImageView mIvShop;
    @BindView(R.id.tv3_product_detail_2)
    TextView mTvShop1;
    @BindView(R.id.tv4_product_detail_2)
    TextView mTvShop2;
    @BindView(R.id.frag_pop_detail_layout_water_mark)
    LinearLayout layoutWaterMark;
    /**
     * Freight text chosen from ship_cost_type.
     */
    @BindView(R.id.frag_pop_details_tv_who_will_pay_the_freight)
    TextView tvWhoWillPayTheFreight;
    @BindView(R.id.frag_pop_details_rl_select_spec)
    RelativeLayout rlSelectSpec;
    @BindView(R.id.frag_pop_details_layout_bottom_btn)
    LinearLayout layoutBottomBtn;
    @BindView(R.id.frag_pop_details_layout_bottom_add_shopping_cart_and_buy_now_btn)
    LinearLayout layoutBottomAddShoppingCartAndBuyNowBtn;
    /**
     * Delivery area and its stock state, filled from the detail's logistics area and again from
     * each area stock reply.
     */
    @BindView(R.id.frag_pop_details_tv_logistics_address)
    FlexText tvLogisticsAddress;
    @BindView(R.id.frag_pop_details_tv_area_inventory_state)
    TextView tvAreaInventoryState;

    /**
     * Taken in onCreate and used for toasts, network checks and error display in request
     * callbacks.
     */
    private Context context;
    /**
     * Set through onResult; initData sends the detail request only if it is already set.
     */
    private ProductDetailPresenter2 presenter;

    /**
     * Goods id from the arguments, sent with the favour request and to order confirmation.
     */
    private int productId;
    /**
     * Only passed on to order confirmation.
     */
    private int activeGoodsId;
    /**
     * The cloud shop the page was opened from, or -1 (PopDetailsActivity's default) for pop goods.
     */
    private int customerShop = -1;
    /**
     * Exactly one of the two is set by a successful response: popResp for pop goods, shopResp for
     * cloud-shop goods.
     */
    private GetPopDetailResp popResp;
    private GetShopGoodsDetailResp2 shopResp;
    /**
     * Logged in and, for pop goods, certified (apply_state 3). Only then does the spec popup offer
     * add to cart and buy now.
     */
    private boolean canBuy;

    // The selected spec, filled by selectSpec.
    private int selectedSpecIndex = 0;
    /**
     * Id of the selected spec as text; cart, repricing and area stock requests parse it back to an
     * int, and the area picker checks that it is non-empty.
     */
    private String specId;
    /**
     * Kept untyped and turned into text with String.valueOf before formatting; a text holding "*"
     * is shown as a masked price.
     */
    private Object salePrice;
    /**
     * Stock of the selected spec, overwritten by repricing and area stock replies. A value of -1
     * never passes checkQuantity, and any negative value shows as 库存不足 in the popup.
     */
    private int stock;
    /**
     * Minimum order amount; also the amount set after each new detail or spec choice.
     */
    private int miniQty = 1;
    /**
     * Amount step; a quantity that is not a multiple of it fails checkQuantity.
     */
    private int multipleQty = 1;
    /**
     * Amount the cart and order calls use; the stepper, the repricing reply and checkQuantity all
     * write it.
     */
    private int quantity = 1;
    /**
     * Names shown as spec tags, in the same order as the spec list, so a tag position is also a
     * spec index.
     */
    private List<String> specNames = new ArrayList<>();

    private boolean isCollected;
    /**
     * Starts at 0, so the first collect tap always passes the 2000 ms check.
     */
    private long lastCollectClickTime;
    /**
     * At most one runs: a new sale countdown cancels the old one, and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;

    /**
     * Null until the first showSpecPopup after a detail has loaded; then reused, so its tags keep
     * the spec list it was built with.
     */
    private PopupWindow specPopup;
    private View popView;
    /**
     * Amount stepper in the spec popup; checkQuantity reads the amount from it.
     */
    private AmountsAdderSubtractorView amountsView;
    private TextView inventoryText;
    private TextView totalPriceText;
    /**
     * Filled by the spec tag adapter at each tag position and used to move the check mark on spec
     * taps.
     */
    private List<CheckButton> checkButtons = new ArrayList<>();

    // 地区库存选择
    private PopupWindow areaPopup;
    /**
     * Area picker content, inflated anew each time the picker opens.
     */
    private View areaView;
    /**
     * Empty until the detail or an area stock reply gives a code; sent with each repricing
     * request.
     */
    private String areaCode = "";
    /**
     * Set when the delivery row is tapped and cleared when a province, city or stock request ends
     * or the picker closes; while set, further taps on the row are ignored.
     */
    private boolean isRequesting = false;
    private int tabIndex = 0; // 0-省份tab，1-城市tab
    private TextView tvSelectedProvince;
    private TextView tvSelectedCity;
    private View indicatorView;
    private TagFlowLayout flowLayoutProvinces;
    private TagFlowLayout flowLayoutCities;
    /**
     * Loaded once and reused on later openings of the picker.
     */
    private List<Province> provinces;
    /**
     * Replaced by each city reply for the chosen province.
     */
    private List<City> cities;
    private Province selectedProvince;
    private City selectedCity;
    /**
     * Index of the chosen province or city in its list, -1 while none is chosen; used to restore
     * the mark when the picker is rebuilt.
     */
    private int selectedProvinceIndex = -1;
    private int selectedCityIndex = -1;
    /**
     * Tag views of the current picker, cleared and refilled whenever the adapters are set.
     */
    private List<NameButton> provinceButtons = new ArrayList<>();
    private List<NameButton> cityButtons = new ArrayList<>();

    /**
     * The caller sets "Product_Id", "activeGoodsId" and "custoemr_shop" as arguments.
     */
    public static PopDetailsFragment newInstance() {
        return new PopDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no tick writes to the views after the fragment is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResult(ProductDetailPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_pop_details;
    }

    @Override
    protected void initData() {
        // DOM storage is turned on before any HTML is loaded into the three web views.
        mWebViewContent.getSettings().setDomStorageEnabled(true);
        mWebViewShip.getSettings().setDomStorageEnabled(true);
        mWebViewSpec.getSettings().setDomStorageEnabled(true);
        Bundle bundle = getArguments();
        // Without arguments no request is sent.
        if (null != bundle) {
            productId = bundle.getInt("Product_Id");
            activeGoodsId = bundle.getInt("activeGoodsId");
            // A missing shop argument falls back to -1, the pop goods case.
            customerShop = bundle.getInt("custoemr_shop", -1);
            // The loading image goes up before the network check; offline it comes down at once
            // with a toast, otherwise the detail reply takes it down. If the presenter is still
            // null, nothing is requested and the image stays.
            setLoadingVisible(true);
            if (!NetworkUtils.isNetworkAvailable(context)) {
                setLoadingVisible(false);
                ToastUtils.showShortToastReplacing(context, getString(R.string.connect_error));
            } else if (null != presenter) {
                // A null shop id selects the pop goods request, any other the cloud-shop one.
                presenter.loadDetail(productId, customerShop == -1 ? null : customerShop, App.sessionKey);
            }
        }
        // 分享图片
        getView().findViewById(R.id.frag_pop_details_iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClick();
            }
        });
        // The back button sits 8 dp in from the left and 16 dp below the status bar.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getView().findViewById(R.id.frag_pop_details_iv_back).getLayoutParams();
        p.setMargins((int) ScreenUtils.dp2px(8.0F), (int) (App.statusBarHeight + ScreenUtils.dp2px(16.0F)), 0, 0);
    }

    @OnClick({R.id.frag_pop_details_ft_collect, R.id.frag_pop_detail_ft_customer_service,
            R.id.frag_pop_details_tv_add_shopping_cart, R.id.frag_pop_details_tv_buy_now,
            R.id.frag_pop_details_rl_select_spec, R.id.frag_pop_details_tv_see_more_second_kill,
            R.id.frag_pop_details_iv_back, R.id.frag_pop_details_ft_shop,
            R.id.frag_pop_details_layout_delivery_to_logistics_address})
    public void onViewClicked(View view) {
        // Add to cart, buy now and the spec row all open the same spec popup; which buttons it
        // offers depends on canBuy.
        switch (view.getId()) {
            case R.id.frag_pop_details_ft_collect:
                onCollect();
                break;
            case R.id.frag_pop_detail_ft_customer_service:
                if (!App.isLoggedIn) {
                    ToastUtils.showShortToastReplacing(getContext(), getString(R.string.please_login_first));
                } else {
                    openCustomerService();
                }
                break;
            case R.id.frag_pop_details_tv_add_shopping_cart:
            case R.id.frag_pop_details_tv_buy_now:
            case R.id.frag_pop_details_rl_select_spec:
                showSpecPopup();
                break;
            case R.id.frag_pop_details_tv_see_more_second_kill:
                // The see-more link for flash sales just closes the page.
                getActivity().finish();
                break;
            case R.id.frag_pop_details_iv_back:
                // The presenter is told before the activity finishes.
                presenter.onHide();
                getActivity().finish();
                break;
            case R.id.frag_pop_details_ft_shop:
                // Only pop goods carry their shop.
                if (null != popResp) {
                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                    intent.putExtra("id", popResp.getData().getGoods_info().getShop__biz_id());
                    intent.putExtra("name", popResp.getData().getGoods_info().getShop__shop_name());
                    startActivity(intent);
                }
                break;
            case R.id.frag_pop_details_layout_delivery_to_logistics_address:
                onSendToClick();
                break;
        }
    }

    /**
     * 商品信息加载
     */
    @SuppressLint("ResourceType")
    @Override
    public void showPopDetail(GetPopDetailResp detail) {
        // The placeholder and the loading image come down whatever the reply holds.
        mIvPreload.setVisibility(View.GONE);
        setLoadingVisible(false);
        if (null == detail) {
            ToastUtils.showLongToastReplacing(getActivity(), getString(R.string.system_is_busy_try_again_later));
            return;
        }
        // A failed reply with an empty message shows nothing.
        if (detail.getCode() != 1) {
            if (!TextUtils.isEmpty(detail.getMessage())) {
                // Goods taken off sale: offer similar goods of the same category, or go back.
                if (detail.getMessage().contains("下架")) {
                    nestedScrollview.setVisibility(View.GONE);
                    XPopup.Builder builder = new XPopup.Builder(getActivity());
                    // The prompt cannot be closed by back or an outside tap, so the user must
                    // either look for similar goods or leave the page.
                    ConfirmPopupView view = builder.dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(
                            getActivity().getString(R.string.warm_prompt),
                            detail.getMessage(),
                            () -> {
                                Intent intent = new Intent(getActivity(), CategorySearchResultActivity.class);
                                intent.putExtra("Category_Id", detail.getData().getOther_category_id());
                                intent.putExtra("search_key", "");
                                startActivity(intent);
                                getActivity().finish();
                            },
                            () -> getActivity().finish());
                    view.setConfirmText(getActivity().getString(R.string.looking_for_similar_goods));
                    view.setCancelText(getString(R.string.back));
                    view.show();
                } else {
                    ToastUtils.showShortToastReplacing(getContext(), detail.getMessage());
                }
            }
            return;
        }
        if (null == detail.getData()) {
            return;
        }
        // Stored before selectSpec, which reads the spec list from popResp.
        popResp = detail;
        GetPopDetailResp.Data data = detail.getData();
        GetPopDetailResp.Goods_info goodsInfo = data.getGoods_info();
        // The certification state is read only when logged in; logged out passes -1.
        showBottomButtons(App.isLoggedIn ? data.getCustomer_info().getApply_state() : -1);

        specNames = new ArrayList<>();
        for (GetPopDetailResp.Spec_price specPrice : data.getSpec_price()) {
            specNames.add(specPrice.getGoods_spec__spec_names());
        }
        // Starts on the first spec, so the spec list must have at least one entry, and the amount
        // starts at that spec's minimum.
        selectSpec(0);
        quantity = miniQty;

        showImages(data.getGoods_img_list());
        if (TextUtils.isEmpty(goodsInfo.getShop_ch_name())) {
            mTvGoodsName.setText(AppUtils.cleanString(goodsInfo.getGoods_name()));
        } else {
            // getString is given a color resource here, which the ResourceType suppression on this
            // method allows.
            mTvGoodsName.setTagTextColor(getResources().getString(R.color.colorWhite));
            mTvGoodsName.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
            mTvGoodsName.setSingleTagAndContent(goodsInfo.getShop_ch_name(), AppUtils.cleanString(goodsInfo.getGoods_name()));
        }
        showSubTitle(goodsInfo.getSub_title());
        // Comes after selectSpec, since it shows salePrice and miniQty of the selected spec.
        showPrices(goodsInfo.getMarket_price());
        showCollected(goodsInfo.isIs_fav());

        // From API 21 the web views use the compatibility mode for mixed content, which lets some
        // plain-HTTP resources in the HTML load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebViewContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebViewShip.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebViewSpec.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebViewContent.loadDataWithBaseURL(ApiManager.getBaseUrl(), goodsInfo.getContent(), "text/html", "utf-8", null);
        mWebViewShip.loadDataWithBaseURL(ApiManager.getBaseUrl(), goodsInfo.getShip_desc(), "text/html", "utf-8", null);
        mWebViewSpec.loadDataWithBaseURL(ApiManager.getBaseUrl(), goodsInfo.getSpec_desc(), "text/html", "utf-8", null);

        // 运费
        int shipCost = goodsInfo.getShip_cost_type();
        // 1 and 2 pick the two freight texts; every other value shows the third.
        if (shipCost == 1) {
            tvWhoWillPayTheFreight.setText(getString(R.string.package_mail));
        } else if (shipCost == 2) {
            tvWhoWillPayTheFreight.setText(getString(R.string.package_un_mail));
        } else {
            tvWhoWillPayTheFreight.setText(getString(R.string.other_package_mail));
        }

        // 物流地址和库存状态
        GetPopDetailResp.Logistics_area logisticsArea = data.getLogistics_area();
        // Each part is taken only when non-empty, so blank values keep the current text; areaCode
        // then feeds the repricing request.
        if (logisticsArea != null) {
            if (!TextUtils.isEmpty(logisticsArea.getArea_name())) {
                tvLogisticsAddress.setText(logisticsArea.getArea_name());
            }
            if (!TextUtils.isEmpty(logisticsArea.getState_name())) {
                tvAreaInventoryState.setText(logisticsArea.getState_name());
            }
            if (!TextUtils.isEmpty(logisticsArea.getArea_code())) {
                areaCode = logisticsArea.getArea_code();
            }
        }

        // 店铺
        Glide.with(this).load(ApiManager.combineUrl(goodsInfo.getShop__shop_thumb_url())).into(mIvShop);
        mTvShop1.setText(goodsInfo.getShop__shop_name());
        mTvShop2.setText(goodsInfo.getShop__category__category_name());

        // 秒杀中的商品: the flash-sale price and a countdown to the end of the sale.
        GetPopDetailResp.Sec_kill_goods_info killInfo = data.getSec_kill_goods_info();
        // Seconds since the epoch, the unit kill_end_time is compared in.
        long now = System.currentTimeMillis() / 1000;
        // The sale shows only if it is flagged and its end still lies ahead.
        if (killInfo != null && killInfo.isIs_kill() && now < killInfo.getKill_end_time()) {
            mGroupSk.setVisibility(View.VISIBLE);
            mTvSkNahuoPrice.setText(String.valueOf(killInfo.getKill_price()));
            // Sold is the sale stock less what remains; the bar gets AppUtils.divide2's share of
            // sold over kill_stock times 100, so a share of 0.25 (50 of 200 sold) shows 25.
            int sold = killInfo.getKill_stock() - killInfo.getNow_kill_stock();
            mPbSk.setProgress(Math.round(AppUtils.divide2(sold, killInfo.getKill_stock(), 2) * 100));
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            // Runs for the time left in milliseconds with a tick each second; e.g. an end 3,700 s
            // away gives 3,700,000 ms.
            countDownTimer = new CountDownTimer(1000 * (killInfo.getKill_end_time() - now), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining seconds into days, hours, minutes and seconds; e.g.
                    // 93,784 s shows 01, 02, 03 and 04.
                    long seconds = millisUntilFinished / 1000;
                    mTvSkDay.setText(String.format(Locale.getDefault(), "%02d", seconds / 3600 / 24));
                    mTvSkHour.setText(String.format(Locale.getDefault(), "%02d", (seconds / 3600) % 24));
                    mTvSkMinute.setText(String.format(Locale.getDefault(), "%02d", (seconds / 60) % 60));
                    mTvSkSecond.setText(String.format(Locale.getDefault(), "%02d", seconds % 60));
                }

                @Override
                public void onFinish() {
                    mGroupSk.setVisibility(View.GONE);
                }
            }.start();
        } else {
            mGroupSk.setVisibility(View.GONE);
        }
    }

    /**
     * 云店商品信息加载. The response has one spec and no shop, freight or HTML parts.
     */
    @Override
    public void showShopGoodsDetail(GetShopGoodsDetailResp2 resp) {
        mIvPreload.setVisibility(View.GONE);
        setLoadingVisible(false);
        if (null == resp) {
            ToastUtils.showLongToastReplacing(getActivity(), getString(R.string.system_is_busy_try_again_later));
            return;
        }
        // A failed code and a missing body are handled alike: the message, if any, is shown as a
        // toast.
        if (resp.getCode() != 1 || null == resp.getData()) {
            if (!TextUtils.isEmpty(resp.getMessage())) {
                ToastUtils.showShortToastReplacing(getContext(), resp.getMessage());
            }
            return;
        }
        // With popResp unset, selectSpec and the spec popup read this response instead.
        shopResp = resp;
        GetShopGoodsDetailResp2.Goods_info goodsInfo = resp.getData().getGoods_info();
        // No certification state comes with cloud-shop goods, so only login is checked.
        showBottomButtons(App.isLoggedIn ? 3 : -1);

        specNames = new ArrayList<>();
        specNames.add(goodsInfo.getGoods_spec__spec_names());
        selectSpec(0);
        quantity = miniQty;

        showImages(resp.getData().getGoods_img_list());
        mTvGoodsName.setText(AppUtils.cleanString(goodsInfo.getGoods__goods_name()));
        showSubTitle(goodsInfo.getGoods__sub_title());
        showPrices(goodsInfo.getSpec_price__market_price());
        // The collected state is not read from this response, so the button starts uncollected.
        showCollected(false);
        // Flash sales are not shown for cloud-shop goods.
        mGroupSk.setVisibility(View.GONE);
    }

    /**
     * Login and certification gate of the bottom bar, as on the other detail pages. applyState is
     * -1 when logged out; 3 shows add to cart and buy now, 0 and 2 link to the audit form.
     */
    private void showBottomButtons(int applyState) {
        // canBuy also decides which buttons the spec popup offers.
        canBuy = App.isLoggedIn && applyState == 3;
        layoutBottomBtn.setVisibility(View.VISIBLE);
        if (canBuy) {
            tvImmediateLogin.setVisibility(View.GONE);
            layoutBottomAddShoppingCartAndBuyNowBtn.setVisibility(View.VISIBLE);
            return;
        }
        // Otherwise the single button takes the place of the cart and buy pair; its text and
        // action depend on why buying is blocked.
        layoutBottomAddShoppingCartAndBuyNowBtn.setVisibility(View.GONE);
        tvImmediateLogin.setVisibility(View.VISIBLE);
        // Logged out, it keeps its current text and opens login.
        if (!App.isLoggedIn) {
            tvImmediateLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentNavigator.startActivity(getContext(), LoginActivity.class);
                }
            });
        } else if (applyState == 0 || applyState == 2) {
            // 0 asks for audit materials and 2 says the audit was refused; both open the
            // certification form.
            tvImmediateLogin.setText(getString(applyState == 0 ? R.string.please_submit_audit_materials : R.string.your_audit_refused));
            tvImmediateLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentNavigator.startActivity(getContext(), FormAuthActivity.class);
                }
            });
        } else if (applyState == 1) {
            // 1 and 4 only change the text, with no click action; any other state leaves the text
            // and the action as they were.
            tvImmediateLogin.setText(getString(R.string.please_wait_audit));
        } else if (applyState == 4) {
            tvImmediateLogin.setText(getString(R.string.your_audit_rejected));
        }
    }

    private void showImages(List<String> imageUrls) {
        // Each page loads its image when the carousel asks for that position, with the path joined
        // to the API base URL.
        carouselViewDetails.setImageListener((position, imageView) -> {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(PopDetailsFragment.this)
                    .load(ApiManager.combineUrl(imageUrls.get(position)))
                    .into(imageView);
        });
        // The page count is set after the listener so every page has a loader.
        carouselViewDetails.setPageCount(imageUrls.size());
    }

    private void showSubTitle(String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            mTvGoodsNameSub.setVisibility(View.GONE);
        } else {
            mTvGoodsNameSub.setVisibility(View.VISIBLE);
            mTvGoodsNameSub.setText(subTitle);
        }
    }

    /**
     * The selected spec's price and minimum order quantity, and the struck-through market price.
     */
    private void showPrices(Object marketPrice) {
        // Reads salePrice and miniQty of the selected spec, so selectSpec must run first.
        mTvPrice1.setText(NumberUtils.formatPrice(String.valueOf(salePrice)));
        mTvQty1.setText(miniQty + "件起订");
        mTvEcPrice.setText(NumberUtils.formatPrice(String.valueOf(marketPrice)));
        mTvEcPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void showCollected(boolean collected) {
        // Only changes the local state and the button; onCollect sends the request.
        isCollected = collected;
        if (collected) {
            mFtCollect.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_orange));
            mFtCollect.setText(R.string.collected);
        } else {
            mFtCollect.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_grey));
            mFtCollect.setText(R.string.collect);
        }
    }

    /**
     * Takes the id, price, stock and order limits of spec index from whichever response is loaded.
     * Cloud-shop goods have one spec with no order limits.
     */
    private void selectSpec(int index) {
        // For pop goods index must lie within the spec list; for cloud-shop goods it is only
        // stored and the single spec is read.
        selectedSpecIndex = index;
        if (null != popResp) {
            GetPopDetailResp.Spec_price spec = popResp.getData().getSpec_price().get(index);
            specId = String.valueOf(spec.getId());
            salePrice = spec.getSale_price();
            stock = spec.getStock();
            miniQty = spec.getMini_qty();
            multipleQty = spec.getMultiple_qty();
        } else {
            // Reached only when popResp is unset, so shopResp must then be set.
            GetShopGoodsDetailResp2.Goods_info goodsInfo = shopResp.getData().getGoods_info();
            specId = String.valueOf(goodsInfo.getSpec_price_id());
            salePrice = goodsInfo.getSpec_price__sale_price();
            stock = goodsInfo.getSpec_price__stock();
            miniQty = 1;
            multipleQty = 1;
        }
    }

    private void onCollect() {
        if (!App.isLoggedIn) {
            ToastUtils.showShortToastReplacing(getContext(), getString(R.string.please_login_first));
            return;
        }
        // E.g. taps at 10,000 ms and 11,500 ms: the second is ignored (1,500 is not over 2000); a
        // third at 12,100 ms is accepted.
        long now = System.currentTimeMillis();
        // Taps within 2000 ms of the last accepted one are ignored. The toggle does not wait for
        // the favour request.
        if (now - lastCollectClickTime > 2000) {
            lastCollectClickTime = now;
            // Runs on the io scheduler; its result and errors are dropped.
            ApiManager.getInstance().getService(NaHuoApiService.class)
                    .apiSetFavor(productId)
                    .subscribeOn(SchedulerProvider.getInstance().io())
                    .subscribe(result -> { }, throwable -> { });
            // The toast is picked from the state before the flip; the event then carries the new
            // state.
            ToastUtils.showShortToastReplacing(getActivity(), getString(isCollected ? R.string.cancel_collect_success : R.string.collect_success));
            showCollected(!isCollected);
            CollectEvent event = new CollectEvent();
            event.setCollected(isCollected);
            EventBus.getDefault().post(event);
        }
    }

    private void openCustomerService() {
        // Opens the chat with a fixed app key and receptionist; the left back prompt and the
        // satisfaction button are hidden.
        Information info = new Information();
        info.setApp_key("YOUR_SOBOT_APP_KEY");
        info.setShowLeftBackPop(false);
        /*隐藏满意度按钮*/
        info.setShowSatisfaction(false);
        // 指定转接客服
        info.setTranReceptionistFlag(1);
        // 指定接待客服
        info.setChoose_adminid("YOUR_SOBOT_ADMIN_ID");
        ZCSobotApi.openZCChat(getContext(), info);
    }

    /**
     * goods_spec and goods_quantity travel as strings. Cloud-shop goods add the shop's goods id
     * (cust_id) and the shop (shop_id), which make the order go out through apiOrderSave2.
     */
    private void goToOrderConfirm() {
        // Both ids and the selected spec and amount go to OrderConfirmActivity as extras.
        Bundle bundle = new Bundle();
        bundle.putInt("Goods_Id", productId);
        bundle.putInt("activeGoodsId", activeGoodsId);
        bundle.putString("goods_spec", specId);
        bundle.putString("goods_quantity", String.valueOf(quantity));
        if (null != shopResp) {
            bundle.putInt("cust_id", shopResp.getData().getGoods_info().getBiz_id());
            bundle.putInt("shop_id", customerShop);
        }
        Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 加入购物车: adds quantity of the selected spec to the cart.
     */
    private void addToCart() {
        // Adds the chosen amount of the selected spec with the current session key.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiSetCart(Integer.parseInt(specId), quantity, App.sessionKey)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(setCartResp -> {
                    // On success a toast and an AddToTrolleyEvent go out; a failed reply shows its
                    // message; a null reply shows nothing.
                    if (setCartResp != null && setCartResp.getCode() == 1) {
                        ToastUtils.showShortToastReplacing(context, "加入购物车成功");
                        EventBus.getDefault().post(new AddToTrolleyEvent());
                    } else if (setCartResp != null) {
                        ToastUtils.showShortToastReplacing(context, setCartResp.getMessage());
                    }
                }, throwable -> NetworkErrorHandler.showError(context, throwable));
    }

    /**
     * The quantity in the popup must lie between the spec's minimum and its stock and be a
     * multiple of multiple_qty. Otherwise a toast says why and the amount is corrected where it can
     * be.
     */
    private boolean checkQuantity() {
        // The stepper's amount is taken first, so the checks run on what the user sees.
        quantity = amountsView.getAmounts();
        // E.g. stock 50, minimum 10, step 5: 15 passes, 12 fails on the step, 5 is raised to 10
        // and 80 is cut to 50, each failure with a toast.
        if (stock != -1 && quantity <= stock && quantity >= miniQty) {
            if (quantity % multipleQty == 0) {
                return true;
            }
            // A step failure leaves the amount for the user to fix.
            ToastUtils.showShortToastReplacing(context, "下单数不是本商品规格的" + multipleQty + "的倍数！");
            return false;
        }
        // With stock -1 or 0, an amount at or above the minimum lands in the 库存不足 branch and stays
        // unchanged.
        if (quantity < miniQty) {
            ToastUtils.showShortToastReplacing(context, "不能低于最低下单数");
            if (stock >= miniQty) {
                quantity = miniQty;
            }
        } else {
            ToastUtils.showShortToastReplacing(context, "库存不足");
            if (stock > 0) {
                quantity = stock;
            }
        }
        // The stepper and texts are refreshed only for a positive amount.
        if (quantity > 0) {
            amountsView.setAmounts(quantity);
            refreshSpecInfo();
        }
        return false;
    }

    /**
     * 规格弹窗: built once after the detail has loaded, then only shown or hidden.
     */
    private void showSpecPopup() {
        if (null == specPopup) {
            // Nothing opens before a detail reply is stored.
            if (null == popResp && null == shopResp) {
                return;
            }
            // Inflated against the root view for its layout params but not attached to it; the
            // PopupWindow hosts it.
            popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_nahuo, (ViewGroup) getRootView(), false);
            TagFlowLayout flowLayoutSpec = popView.findViewById(R.id.tf_nahuo_specification);
            inventoryText = popView.findViewById(R.id.tv_pop_nahuo_inventory);
            totalPriceText = popView.findViewById(R.id.tv_pop_nahuo_total);
            popView.findViewById(R.id.ll_pop_nahuo).setVisibility(View.GONE);

            // The adapter takes specNames as it is now; a later detail reply does not change the
            // tags of a popup already built.
            flowLayoutSpec.setAdapter(new TagAdapter<String>(specNames) {
                @Override
                public View getView(FlowLayout parent, int position, String name) {
                    CheckButton checkButton = (CheckButton) LayoutInflater
                            .from(getContext())
                            .inflate(R.layout.item_spec, flowLayoutSpec, false);
                    checkButton.setText(name);
                    checkButtons.add(position, checkButton);
                    return checkButton;
                }
            });
            flowLayoutSpec.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Tapping the chosen spec again does nothing. A new spec resets the amount to
                    // its minimum and the stepper's limits, and shows that spec's own price and
                    // stock.
                    if (selectedSpecIndex != position) {
                        selectSpec(position);
                        for (CheckButton checkButton : checkButtons) {
                            checkButton.setChecked(false);
                        }
                        checkButtons.get(position).setChecked(true);
                        quantity = miniQty;
                        amountsView.setMin(miniQty);
                        amountsView.setMulti(multipleQty);
                        refreshSpecInfo();
                    }
                    return true;
                }
            });
            flowLayoutSpec.setMaxSelectCount(1);
            // Relies on setAdapter having built the tag views, so checkButtons already holds an
            // entry for the selected spec.
            checkButtons.get(selectedSpecIndex).setChecked(true);

            // Pop goods show their showcase image, cloud-shop goods the spec image.
            String logoImageUrl = null != popResp ? popResp.getData().getGoods_info().getShowcase_img_url()
                    : shopResp.getData().getGoods_info().getGoods_spec__spec_img_url();
            Glide.with(getContext()).load(ApiManager.combineUrl(logoImageUrl)).into((ImageView) popView.findViewById(R.id.iv_pop_nahuo));
            ((TextView) popView.findViewById(R.id.tv_pop_nahuo_goodsname)).setText(null != popResp
                    ? popResp.getData().getGoods_info().getGoods_name()
                    : shopResp.getData().getGoods_info().getGoods__goods_name());

            amountsView = popView.findViewById(R.id.amountsAdderSubtractorView);
            amountsView.setMin(miniQty);//控制下限
            amountsView.setMulti(multipleQty);//控制倍数
            amountsView.setAmountsChangeListener((amounts, operation) -> {
                // Every stepper change updates quantity; cloud-shop goods are only redrawn
                // locally.
                quantity = amounts;
                if (null == popResp) {
                    refreshSpecInfo();
                    return;
                }
                // Pop goods are repriced by the server from spec, amount and delivery area; the
                // reply may also change the stock and the amount.
                ApiManager.getInstance().getService(NaHuoApiService.class)
                        .apiGetPrice(Integer.parseInt(specId), amounts, areaCode)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(response -> {
                            // Failed replies are ignored and the local price stays.
                            if (response != null && response.getCode() == 1) {
                                if (response.getData().getStock_info() != null) {
                                    stock = response.getData().getStock_info().getViewStock();
                                    // The new stock is written into the spec entry too, so
                                    // selectSpec returns it if this spec is chosen again.
                                    popResp.getData().getSpec_price().get(selectedSpecIndex).setStock(stock);
                                }
                                salePrice = response.getData().getSales_price();
                                // The server's amount replaces the requested one, and
                                // refreshSpecInfo sets the stepper to it.
                                quantity = response.getData().getQty();
                                refreshSpecInfo();
                            }
                        }, throwable -> NetworkErrorHandler.showError(context, throwable));
            });
            // First fill of the popup texts; amountsView and the text views must be found before
            // this.
            refreshSpecInfo();

            //  加入购物车
            View addToCartBtn = popView.findViewById(R.id.btn_add_to_card);
            // 立即购买
            View buyNowBtn = popView.findViewById(R.id.btn_buy_now);
            // Without login and certification the popup only shows specs and prices.
            addToCartBtn.setVisibility(canBuy ? View.VISIBLE : View.GONE);
            buyNowBtn.setVisibility(canBuy ? View.VISIBLE : View.GONE);
            addToCartBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the check, so its toasts and any corrected amount
                    // show after it is gone.
                    specPopup.dismiss();
                    if (checkQuantity()) {
                        addToCart();
                    }
                }
            });
            buyNowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    specPopup.dismiss();
                    if (checkQuantity()) {
                        goToOrderConfirm();
                    }
                }
            });

            // Focusable and as wide as the root view, with its height taken from the content.
            specPopup = new PopupWindow(popView, getRootView().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Below API 23 a background is set so that outside taps close the popup.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                specPopup.setBackgroundDrawable(new ColorDrawable());
                specPopup.setOutsideTouchable(true);
            }
            // Closing, by any path, undims the window and scales the page back.
            specPopup.setOnDismissListener(() -> {
                setWindowAlpha(1f);
                ScaleAnimation outAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.frag_scale_out);
                outAnimation.setFillAfter(true);
                allLayoutRootLayout.startAnimation(outAnimation);
            });
            setWindowAlpha(0.5f);
            specPopup.setAnimationStyle(R.style.PopUpDownStyle);
            specPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        } else {
            // A tap while the popup is open closes it and skips the scale-in.
            if (specPopup.isShowing()) {
                specPopup.dismiss();
                return;
            }
            setWindowAlpha(0.5f);
            specPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        }
        // Runs after both the first show and each reshow.
        ScaleAnimation inAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.frag_scale_in);
        inAnimation.setFillAfter(true);
        allLayoutRootLayout.startAnimation(inAnimation);
    }

    /**
     * Price, count, total and stock of the selected spec in the popup. A masked price ("*") is
     * shown as it is, also as the total.
     */
    private void refreshSpecInfo() {
        // E.g. if formatPrice gives "12.50" and quantity is 3, the total is formatted from the
        // exact product "37.50"; a masked price is used as the total unchanged.
        String priceStr = NumberUtils.formatPrice(String.valueOf(salePrice));
        String total = priceStr.contains("*") ? priceStr
                : NumberUtils.formatPrice(new BigDecimal(priceStr).multiply(new BigDecimal(quantity)).toPlainString());
        ((TextView) popView.findViewById(R.id.tv_pop_nahuo_sale_price)).setText(priceStr);
        ((TextView) popView.findViewById(R.id.tv_pop_nahuo_count)).setText(priceStr + " * " + quantity);
        totalPriceText.setText(total);
        // Keeps the stepper equal to quantity, including an amount the server corrected.
        amountsView.setAmounts(quantity);
        // Positive stock is shown as a count, zero as none in stock, and a negative value as 库存不足.
        if (stock > 0) {
            inventoryText.setText("库存：" + stock + "台");
        } else if (stock == 0) {
            inventoryText.setText("暂无库存");
        } else {
            inventoryText.setText("库存不足");
        }
        mTvPrice1.setText(priceStr);
    }

    private void setLoadingVisible(boolean visible) {
        if (visible) {
            // Plays the loading GIF from the app's assets.
            GlideHelper.with(this)
                    .load(Uri.parse("file:///android_asset/loading.gif"))
                    .into(progressBar);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // Resource 0 clears the image so the GIF is no longer shown.
            progressBar.setImageResource(0);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 0.5f while a popup is open, 1f after it closes.
     */
    private void setWindowAlpha(float alpha) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        // FLAG_DIM_BEHIND is added on every call; the alpha is the part that changes.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * From API 23 the storage permission is asked of the activity with request code 0;
     * PopDetailsActivity calls saveShareImage when it is granted.
     */
    private void onShareClick() {
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            // Below API 23, or with the permission already granted, the picture is saved at once.
            saveShareImage();
        }
    }

    /**
     * Saves a picture of the goods page as it shows now (pictures, name, price) to the phone's
     * pictures.
     */
    public void saveShareImage() {
        // The whole scroll view is drawn into one bitmap and saved under the name nahuomall_share.
        ScreenUtils.saveBitmap(getContext(), ScreenUtils.getViewBitmap(nestedScrollview), "nahuomall_share");
    }

    // 配送地区
    private void onSendToClick() {
        // Offline, the picker does not open and isRequesting stays clear.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.connect_error));
            return;
        }
        // 防止重复点击和请求中的点击
        if (isRequesting) {
            return;
        }
        // Set before loading or opening; with provinces already loaded it stays set until the
        // picker closes.
        isRequesting = true;
        // Provinces are fetched on the first opening and again after an empty or failed result.
        if (provinces != null && provinces.size() > 0) {
            showAreaPopup();
        } else {
            loadProvinces();
        }
    }

    private void loadProvinces() {
        // A loading popup that back can close but an outside tap cannot.
        BasePopupView view = new XPopup.Builder(getContext()).dismissOnBackPressed(true).dismissOnTouchOutside(false).asLoading(getString(R.string.data_loading));
        view.show();
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetProvinces()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    // Cleared first in both callbacks, so a null or failed reply still allows
                    // another tap.
                    isRequesting = false;
                    view.dismiss();
                    if (response == null) {
                        return;
                    }
                    if (response.getCode() == 1) {
                        // Each raw entry becomes a Province with pk as its id.
                        provinces = new ArrayList<>();
                        for (GetProvincesResp.Provinces rawProvince : response.getProvinces()) {
                            Province province = new Province();
                            province.name = rawProvince.getProvince_name();
                            province.id = rawProvince.getPk();
                            provinces.add(province);
                        }
                        // An empty list opens nothing.
                        if (provinces.size() > 0) {
                            showAreaPopup();
                        }
                    } else {
                        ToastUtils.showShortToastReplacing(getActivity(), !TextUtils.isEmpty(response.getMessage())
                                ? response.getMessage() : getString(R.string.system_is_busy_try_again_later));
                    }
                }, throwable -> {
                    isRequesting = false;
                    view.dismiss();
                    NetworkErrorHandler.showError(context, throwable);
                });
    }

    private void loadCities(int provinceId) {
        BasePopupView view = new XPopup.Builder(getContext()).dismissOnBackPressed(true).dismissOnTouchOutside(false).asLoading(getString(R.string.data_loading));
        view.show();
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetCities(provinceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    isRequesting = false;
                    view.dismiss();
                    if (response == null) {
                        return;
                    }
                    if (response.getCode() == 1) {
                        // The reply replaces the city list and switches the picker to the city
                        // tab.
                        cities = new ArrayList<>();
                        for (GetCitiesResp.Cities rawCity : response.getCities()) {
                            City city = new City();
                            city.name = rawCity.getCity_name();
                            city.id = rawCity.getPk();
                            cities.add(city);
                        }
                        // The city adapter is rebuilt with the new list; the province tap has
                        // already cleared the chosen city.
                        setCityAdapter();
                        flowLayoutProvinces.setVisibility(View.GONE);
                        flowLayoutCities.setVisibility(View.VISIBLE);
                        updateTabVisibility();
                        animateIndicatorToTab();
                    } else {
                        ToastUtils.showShortToastReplacing(getActivity(), !TextUtils.isEmpty(response.getMessage())
                                ? response.getMessage() : getString(R.string.system_is_busy_try_again_later));
                    }
                }, throwable -> {
                    isRequesting = false;
                    view.dismiss();
                    NetworkErrorHandler.showError(context, throwable);
                });
    }

    /**
     * Stock of the selected spec in the chosen province, or in its city when one is chosen. The
     * reply sets the delivery address, the stock state, the spec's stock and the area code used for
     * repricing.
     */
    private void loadAreaInventory() {
        BasePopupView view = new XPopup.Builder(getContext()).dismissOnBackPressed(true).dismissOnTouchOutside(false).asLoading(getString(R.string.data_loading));
        view.show();
        // Without a chosen city the two-argument query asks for the whole province.
        NaHuoApiService service = ApiManager.getInstance().getService(NaHuoApiService.class);
        (selectedCity == null
                ? service.getAreaInventoryData(Integer.parseInt(specId), selectedProvince.getId())
                : service.getAreaInventoryData(Integer.parseInt(specId), selectedProvince.getId(), selectedCity.getId()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    isRequesting = false;
                    view.dismiss();
                    if (response == null) {
                        return;
                    }
                    if (response.getCode() != 1) {
                        ToastUtils.showShortToastReplacing(context, !TextUtils.isEmpty(response.getMessage())
                                ? response.getMessage() : getString(R.string.system_is_busy_try_again_later));
                        return;
                    }
                    AreaInventoryBean.DataBean dataBean = response.getData();
                    if (dataBean == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(dataBean.getAreaName())) {
                        tvLogisticsAddress.setText(dataBean.getAreaName());
                    }
                    if (!TextUtils.isEmpty(dataBean.getStateName())) {
                        tvAreaInventoryState.setText(dataBean.getStateName());
                    }
                    // The stock replaces that of the selected spec both in the field and in the
                    // spec entry, so it is kept when the spec is chosen again.
                    stock = dataBean.getViewStock();
                    if (null != popResp) {
                        popResp.getData().getSpec_price().get(selectedSpecIndex).setStock(stock);
                    }
                    // A province reply may carry "province,city" codes; only the province part is
                    // kept.
                    String newAreaCode = dataBean.getAreaCode();
                    // E.g. a province reply with "p1,c1" keeps "p1".
                    if (!TextUtils.isEmpty(newAreaCode)) {
                        areaCode = selectedCity == null ? newAreaCode.split(",")[0] : newAreaCode;
                    }
                }, throwable -> {
                    isRequesting = false;
                    view.dismiss();
                    NetworkErrorHandler.showError(context, throwable);
                });
    }

    // 显示地区库存选择弹窗
    private void showAreaPopup() {
        // The picker view is inflated anew on each opening; earlier choices are restored from the
        // selection fields.
        areaView = LayoutInflater.from(getContext())
                .inflate(R.layout.area_inventory, (ViewGroup) getRootView(), false);
        // 70 % of the screen height, e.g. 1,400 px on a 2,000 px screen.
        areaPopup = new PopupWindow(areaView, getRootView().getWidth(), (int) (ScreenUtils.getScreenHeight(getActivity()) * 0.7), true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            areaPopup.setBackgroundDrawable(new ColorDrawable());
            areaPopup.setOutsideTouchable(true);
        }
        initAreaPopupViews(areaView);
        // Closing clears isRequesting so the delivery row can open the picker again.
        areaPopup.setOnDismissListener(() -> {
            isRequesting = false;
            setWindowAlpha(1f);
            ScaleAnimation outAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.frag_scale_out);
            outAnimation.setFillAfter(true);
            allLayoutRootLayout.startAnimation(outAnimation);
        });
        setWindowAlpha(0.5f);
        areaPopup.setAnimationStyle(R.style.PopUpDownStyle);
        areaPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        ScaleAnimation inAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.frag_scale_in);
        inAnimation.setFillAfter(true);
        allLayoutRootLayout.startAnimation(inAnimation);
    }

    // 初始化弹窗中的 Tab 和布局交互
    private void initAreaPopupViews(View view) {
        // Back closes the picker without a query.
        view.findViewById(R.id.area_inventory_tv_back).setOnClickListener(v -> areaPopup.dismiss());
        // Confirm queries the stock when a province and a spec are chosen, then closes.
        view.findViewById(R.id.area_inventory_tv_confirm_btn).setOnClickListener(v -> {
            // Without a chosen province or a spec id no query runs, but the picker still closes.
            if (selectedProvince != null && !TextUtils.isEmpty(specId)) {
                loadAreaInventory();
            }
            areaPopup.dismiss();
        });

        tvSelectedProvince = view.findViewById(R.id.area_inventory_tv_selected_province);
        if (selectedProvince != null) {
            tvSelectedProvince.setText(selectedProvince.getName());
        }
        // The labels double as tabs; the label of the open tab is disabled by updateTabVisibility.
        tvSelectedProvince.setOnClickListener(v -> {
            tabIndex = 0;
            flowLayoutProvinces.setVisibility(View.VISIBLE);
            flowLayoutCities.setVisibility(View.GONE);
            updateTabVisibility();
            animateIndicatorToTab();
        });
        tvSelectedCity = view.findViewById(R.id.area_inventory_tv_selected_city);
        if (selectedCity != null) {
            tvSelectedCity.setText(selectedCity.getName());
        }
        tvSelectedCity.setOnClickListener(v -> {
            tabIndex = 1;
            flowLayoutProvinces.setVisibility(View.GONE);
            flowLayoutCities.setVisibility(View.VISIBLE);
            updateTabVisibility();
            animateIndicatorToTab();
        });
        indicatorView = view.findViewById(R.id.area_inventory_view_indicator);

        flowLayoutProvinces = view.findViewById(R.id.area_inventory_tab_flow_layout_provinces);
        // Cleared because the new adapter fills the list again for this view.
        provinceButtons.clear();
        flowLayoutProvinces.setAdapter(new TagAdapter<Province>(provinces) {
            @Override
            public View getView(FlowLayout parent, int position, Province region) {
                NameButton nameButton = new NameButton(getContext());
                nameButton.setName(region.getName());
                provinceButtons.add(position, nameButton);
                return nameButton;
            }
        });
        // A new province clears the city, switches to the city tab and loads its cities.
        flowLayoutProvinces.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (selectedProvinceIndex != position) {
                    selectedProvinceIndex = position;
                    selectedProvince = provinces.get(position);
                    tvSelectedProvince.setText(selectedProvince.getName());
                    tvSelectedCity.setText(getString(R.string.please_select));
                    selectedCity = null;
                    selectedCityIndex = -1;
                    for (NameButton button : provinceButtons) {
                        button.setSelected(false);
                    }
                    provinceButtons.get(position).setSelected(true);
                    // tabIndex is set before the cities load so the city tab is marked once they
                    // arrive.
                    tabIndex = 1;
                    loadCities(selectedProvince.getId());
                }
                return true;
            }
        });
        flowLayoutProvinces.setMaxSelectCount(1);
        // Restores the previous province mark in the rebuilt view.
        if (selectedProvinceIndex != -1) {
            provinceButtons.get(selectedProvinceIndex).setSelected(true);
        }

        flowLayoutCities = view.findViewById(R.id.area_inventory_tab_flow_layout_cities);
        setCityAdapter();
        // The picker reopens on the tab that was last shown.
        if (tabIndex == 0) {
            flowLayoutProvinces.setVisibility(View.VISIBLE);
            flowLayoutCities.setVisibility(View.GONE);
        } else {
            flowLayoutProvinces.setVisibility(View.GONE);
            flowLayoutCities.setVisibility(View.VISIBLE);
        }
        updateTabVisibility();
        animateIndicatorToTab();
    }

    /**
     * Shows the current city list, keeping the chosen city selected.
     */
    private void setCityAdapter() {
        // Cleared so that positions match the rebuilt tags.
        cityButtons.clear();
        flowLayoutCities.setAdapter(new TagAdapter<City>(cities) {
            @Override
            public View getView(FlowLayout parent, int position, City region) {
                NameButton nameButton = new NameButton(getContext());
                nameButton.setName(region.getName());
                cityButtons.add(position, nameButton);
                return nameButton;
            }
        });
        flowLayoutCities.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A new city is only marked and shown; the stock query waits for confirm.
                if (selectedCityIndex != position) {
                    selectedCityIndex = position;
                    selectedCity = cities.get(position);
                    tvSelectedCity.setText(selectedCity.getName());
                    for (NameButton button : cityButtons) {
                        button.setSelected(false);
                    }
                    cityButtons.get(position).setSelected(true);
                    // The indicator moves to the city label, whose width may have changed with the
                    // new name.
                    animateIndicatorTo(tvSelectedCity).start();
                }
                return true;
            }
        });
        flowLayoutCities.setMaxSelectCount(1);
        // Restores the chosen city's mark; after a new province this index is -1.
        if (selectedCityIndex != -1) {
            cityButtons.get(selectedCityIndex).setSelected(true);
        }
    }

    // 更新 Tab 指示器的可见性
    private void updateTabVisibility() {
        // A label shows only when its list has entries, and the open tab's label is disabled; e.g.
        // on tab 0 only the city label can be tapped.
        tvSelectedProvince.setVisibility(Lists.notEmpty(provinces) ? View.VISIBLE : View.GONE);
        tvSelectedCity.setVisibility(Lists.notEmpty(cities) ? View.VISIBLE : View.GONE);
        tvSelectedProvince.setEnabled(tabIndex != 0);
        tvSelectedCity.setEnabled(tabIndex != 1);
    }

    /**
     * Works from tabIndex, so it must be set before this is called.
     */
    private void animateIndicatorToTab() {
        // Posted so that the tabs have their positions and widths.
        areaView.post(() -> animateIndicatorTo(tabIndex == 0 ? tvSelectedProvince : tvSelectedCity).start());
    }

    // 指示器滑动动画
    private AnimatorSet animateIndicatorTo(TextView targetTextView) {
        // Slides from the indicator's current X to the target label's X while the width goes from
        // the current layout width to the label's measured width; the set is returned unstarted
        // for the caller to start.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(indicatorView, "X",
                indicatorView.getX(), targetTextView.getX());
        ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
        ValueAnimator widthAnimator = ValueAnimator.ofInt(params.width, targetTextView.getMeasuredWidth());
        widthAnimator.addUpdateListener(animation -> {
            // Each frame writes the new width back through the layout params.
            params.width = (int) animation.getAnimatedValue();
            indicatorView.setLayoutParams(params);
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        animatorSet.playTogether(translationX, widthAnimator);
        return animatorSet;
    }
}

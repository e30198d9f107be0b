/*
 * Drives a product detail screen for timed-sale goods: the presenter delivers the detail through
 * showPopDetail, which fills the carousel, titles, prices and three HTML panes, then compares the
 * current epoch second with the sale's start and end to pick one of three phases. In the pre-start
 * and running phases a CountDownTimer shows the remaining time and calls initData to reload when
 * it reaches zero. A bottom sheet, built once in onNahuoClick, lets the user pick a spec and
 * quantity, checks them against stock, minimum and multiple, and opens order confirmation. A
 * second sheet picks a province and then a city; its confirm button asks the server for that
 * area's stock, which rewrites the buy button and the selected spec's stock. Fields such as
 * detailResp, selectedSpecIndex, specId, quantity, stock and areaCode carry state between these
 * flows, so showPopDetail must have run before either sheet is used.
 */
package com.hc360.nahuomall.ui.product;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.AreaInventoryBean;
import com.hc360.nahuomall.data.GetCitiesResp;
import com.hc360.nahuomall.data.GetPopDetailResp;
import com.hc360.nahuomall.data.GetProvincesResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.CategorySearchResultActivity;
import com.hc360.nahuomall.ui.custom.CheckButton;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.hc360.nahuomall.ui.custom.NameButton;
import com.hc360.nahuomall.ui.login.FormAuthActivity;
import com.hc360.nahuomall.ui.order.OrderConfirmActivity;
import com.hc360.nahuomall.ui.trolley.AmountsAdderSubtractorView;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.NetworkUtils;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.event.CollectEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.SchedulerProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.Province;
import com.smarttop.library.utils.Lists;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.xiaozhiguang.views.TagTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SecondKillDetailsFragment extends BaseFragment implements ProductPopView {
    @BindView(R.id.constraint)
    ConstraintLayout mCstlParent;
    @BindView(R.id.rl_pd_sk_right)
    RelativeLayout mRlCard;
    @BindView(R.id.rl_pd_sk_right_price)
    TextView mTvSkNahuoPrice;
    @BindView(R.id.rl_pd_retail_price)
    TextView mTvEcPrice;
    @BindView(R.id.tv_pd_price1)
    TextView mTvPrice1;
    @BindView(R.id.tv_pd_qty1)
    TextView mTvQty1;
    @BindView(R.id.tv_pd_price2)
    TextView mTvPrice2;
    @BindView(R.id.tv_pd_qty2)
    TextView mTvQty2;
    @BindView(R.id.tv_pd_sk_day)
    TextView mTvSkDay;
    @BindView(R.id.tv_pd_sk_hour)
    TextView mTvSkHour;
    @BindView(R.id.tv_pd_sk_minute)
    TextView mTvSkMinute;
    @BindView(R.id.tv_pd_sk_second)
    TextView mTvSkSecond;
    @BindView(R.id.carouselView_details)
    CarouselView carouselViewDetails;
    @BindView(R.id.layout_bottom_btn)
    LinearLayout layoutBottomBtn;
    @BindView(R.id.tv_product_details_yunfei)
    TextView tvWhoWillPayTheFreight;
    @BindView(R.id.tv_sk_now_rob)
    TextView tvSecondKillEndBtn;
    @BindView(R.id.tv_sk_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.tv_immediate_login)
    TextView tvImmediateLogin;
    @BindView(R.id.layout_water_mark)
    LinearLayout layoutWaterMark;
    @BindView(R.id.progressBar)
    ImageView progressBar;
    @BindView(R.id.area_inventory_tv_logistics_address)
    FlexText tvLogisticsAddress;
    @BindView(R.id.tv_product_details_inventory_state)
    TextView tvAreaInventoryState;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedScrollview;

    /**
     * Created by the first onNahuoClick after detail data has arrived; later calls only show or
     * dismiss it, so its spec grid, adder limits and listeners are never rebuilt.
     */
    private PopupWindow nahuoPopup;
    private AmountsAdderSubtractorView amountsView;
    private TextView totalPriceText;
    /**
     * Spec buttons in adapter position order, filled by the spec adapter's getView and read by
     * selectSpecButton and onNahuoClick, so an index here must match the same index in spec_price.
     */
    private List<CheckButton> checkButtons;
    private ProductPopPresenter presenter;
    /**
     * Read from the Product_Id argument; passed to loadPopDetail, to the favourite API and to the
     * order confirmation screen.
     */
    private int productId;

    /**
     * Holds the running phase countdown so onDestroy can cancel it; each showPopDetail that lands
     * in the pre-start or running phase assigns a new timer.
     */
    private CountDownTimer countDownTimer;
    private int secKillGoodsId;
    /**
     * Read from the is_second_kill_goods argument; decides whether showPopDetail draws the sale
     * banner and whether quantity changes in the sheet are priced locally or by the price API.
     */
    private boolean isSecondKill = false;
    /**
     * Captured in onCreate and used for toasts, error display and the network check, including
     * from asynchronous callbacks.
     */
    private Context context;

    /**
     * Order quantity; set to the selected spec's mini_qty in showPopDetail, changed by the adder
     * view and the buy button checks, and sent as a string by goToOrderConfirm.
     */
    private int quantity = 1;
    /**
     * Whole-number unit price of the selected spec, parsed in refreshSpecInfo; the buy button uses
     * it for the corrected total only when the goods are not sale goods.
     */
    private int price;
    /**
     * Stock of the selected spec as last loaded into the sheet: positive values show a count, 0
     * and negatives show other labels, and -1 makes the buy button's range check fail.
     */
    private int stock;
    private View popView;
    /**
     * Index into spec_price for every read of the selected spec; starts at 0 and changes only in
     * the multi-spec tag listener in onNahuoClick.
     */
    private int selectedSpecIndex = 0;
    /**
     * String form of the selected spec's id; the area inventory calls parse it back with
     * Integer.parseInt and the order screen receives it unchanged.
     */
    private String specId;
    /**
     * Last detail response with code 1 and data; set by showPopDetail and dereferenced by
     * onNahuoClick, refreshSpecInfo and both area inventory loaders.
     */
    private GetPopDetailResp detailResp;
    private PopupWindow guidePopup;
    private PopupWindow areaPopup;
    private TextView inventoryText;

    /**
     * Kept across openings of the area sheet, so a sheet reopened after a province pick opens on
     * the city tab.
     */
    private int tabIndex = 0; // 0-省份tab，1-城市tab
    private TextView tvSelectedProvince;
    private TextView tvSelectedCity;
    private View indicatorView;
    private TagFlowLayout flowLayoutProvinces;
    private TagFlowLayout flowLayoutCities;
    private TagAdapter<Province> provinceAdapter;
    /**
     * Cached after the first successful load; onSendToClick opens the sheet from this list without
     * calling the API again.
     */
    private List<Province> provinces;
    private TagAdapter<City> cityAdapter;
    private List<City> cities;
    /**
     * Kept across openings; initAreaPopupViews writes its name back into the province tab of the
     * freshly inflated sheet.
     */
    private Province selectedProvince;
    private City selectedCity;
    private View areaView;
    /**
     * Area code sent to the price API for non-sale goods; filled from the detail's logistics area
     * and replaced by the area inventory responses.
     */
    private String areaCode = "";
    /**
     * Set true by onSendToClick and cleared by every loader callback, the sheet's dismissal and
     * each tab or tag tap, so a second tap on the ship-to row is ignored only while the first is
     * pending or the sheet is open.
     */
    private boolean isRequesting = false; //验证是否请求数据
    /**
     * -1 means no province yet; used to reselect the button when the sheet is rebuilt and to
     * ignore a repeat tap on the province already chosen.
     */
    private int selectedProvinceIndex = -1; // 记录选中的省份索引
    private int selectedCityIndex = -1; // 记录选中的城市索引
    /**
     * Filled by the province adapter's getView with add(position, ...), so index i lines up with
     * provinces.get(i) when the tap listener looks a button up.
     */
    private List<NameButton> provinceButtons = new ArrayList<>();
    private List<NameButton> cityButtons = new ArrayList<>();
    /**
     * Sets the activity window's alpha and adds FLAG_DIM_BEHIND; the sheets call it with 0.5 when
     * they open and with 1 from their dismiss listeners.
     */
    private void setWindowAlpha(float alpha) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }
    @BindView(R.id.iv_pd_wv_13)
    BridgeWebView mWebViewContent;
    @BindView(R.id.iv_pd_wv_spec)
    BridgeWebView mWebViewSpec;
    @BindView(R.id.iv_pd_wv_sex)
    BridgeWebView mWebViewShip;
    /**
     * Shows the preImage from the activity intent; its load starts the postponed enter transition,
     * and showPopDetail hides it once the detail arrives.
     */
    @BindView(R.id.iv_pd_sk_preload)
    ImageView mIvPreload;
    @BindView(R.id.tv_pd_goods)
    TagTextView mTvGoodsName;
    @BindView(R.id.tv_pd_goods_sub)
    TextView mTvGoodsNameSub;
    @BindView(R.id.ll_pd_more)
    LinearLayout mLlRecommend;
    @BindView(R.id.ft_collect)
    FlexText mFtCollect;
    /**
     * Favourite state shown on mFtCollect; set from is_fav in showPopDetail and flipped locally by
     * onCollect.
     */
    private boolean isCollected;
    /**
     * Time in milliseconds of the last accepted favourite tap; onCollect ignores taps that come
     * within 2000 ms of it.
     */
    private long lastCollectClickTime;
    @BindView(R.id.pb_sk)
    ProgressBar mPbSk;
    @BindView(R.id.group_sk)
    Group mGroupSk;
    @BindView(R.id.tv_card_name)
    TextView mTvCardName;
    @BindView(R.id.rcv_price_area)
    RecyclerView mRcvPriceArea;
    @BindView(R.id.rv_pd_more)
    RecyclerView mRvRecommend;
    /**
     * Read by showCallDialog both for the dialog message and for the tel: URI it dials.
     */
    private String serviceTelephone;

    // 指示器滑动动画
    private AnimatorSet animateIndicatorTo(TextView targetTextView) {
        // Builds, without starting, an animation that moves the indicator from its current X to
        // the target tab's X while resizing it to the tab's measured width; callers call start().
        // Both target values are read right now, so the tab must already be laid out, which is why
        // animateIndicatorToTab posts to areaView.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(indicatorView, "X", 
            indicatorView.getX(), targetTextView.getX());
        
        ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
        // Width has no animatable property here, so each frame writes params.width and reapplies
        // the params; going from 120 to 80 px passes through every int between them.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(params.width, targetTextView.getMeasuredWidth());
        widthAnimator.addUpdateListener(animation -> {
            params.width = (int) animation.getAnimatedValue();
            indicatorView.setLayoutParams(params);
        });
        
        AnimatorSet animatorSet = new AnimatorSet();
        // Setting the interpolator on the set applies it to both children, so the slide and the
        // resize ease together.
        animatorSet.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        animatorSet.playTogether(translationX, widthAnimator);
        
        return animatorSet;
    }

    // 拨打客服电话弹窗
    private void showCallDialog() {
        // Asks before dialling; the positive button fires ACTION_DIAL with a tel: URI, which opens
        // the dialer with the number filled in rather than placing the call. Only
        // onRequestPermissionsResult calls this.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage("是否拨打客服电话：" + serviceTelephone)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + serviceTelephone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).create();
        // An outside touch does not close it, so the user has to choose cancel or confirm.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Asks the server for the stock of spec specId in one province, with no city, and applies the
     * result to the address, stock label, buy button, selected spec and areaCode. It reads
     * detailResp, so the detail must already have loaded.
     */
    private void loadProvinceInventory(int provinceId, int specId) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView view = builder.dismissOnBackPressed(true).dismissOnTouchOutside(false).asLoading(getString(R.string.data_loading));
        view.show();
        // The loading popup can be closed with back but not by an outside tap. doOnError runs
        // before the error reaches subscribe, clearing isRequesting, closing the loader and
        // showing the error; the empty error consumer only keeps RxJava from treating the error as
        // unhandled.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .getAreaInventoryData(specId, provinceId) // 只传省份ID和规格ID
                .compose(RxSchedulers.applySchedulers())
                .doOnError(throwable -> {
                    isRequesting = false;
                    view.dismiss();
                    NetworkErrorHandler.showError(context, throwable);
                })
                .subscribe(response -> {
                    isRequesting = false;
                    view.dismiss();
                    if (response != null) {
                        // Code 1 is the only success code; any other code shows the server
                        // message, or a generic busy text when the message is empty.
                        if (response.getCode() == 1) {
                            AreaInventoryBean.DataBean dataBean = response.getData();
                            if (dataBean != null) {
                                if (!TextUtils.isEmpty(dataBean.getAreaName())) {
                                    tvLogisticsAddress.setText(dataBean.getAreaName());
                                }
                                if (!TextUtils.isEmpty(dataBean.getStateName())) {
                                    tvAreaInventoryState.setText(dataBean.getStateName());
                                }

                                // Stock state changes the buy button only while the sale runs,
                                // using the same half-open window [start, end) in epoch seconds as
                                // showPopDetail; before or after it, the button set by
                                // showPopDetail stays.
                                long now = System.currentTimeMillis() / 1000;
                                if (now >= detailResp.getData().getSec_kill_goods_info().getKill_start_time()
                                        && now < detailResp.getData().getSec_kill_goods_info().getKill_end_time()) {
                                    int stockState = dataBean.getStockState();
                                    // -1 and 0 grey out and disable the button with different
                                    // labels; 1 turns it orange and routes taps to onNahuoClick.
                                    // Any other value leaves the button as it was.
                                    if (stockState == -1) {
                                        tvSecondKillEndBtn.setText(getString(R.string.this_area_is_no_inventory));
                                        tvSecondKillEndBtn.setBackgroundColor(getResources().getColor(R.color.colorGrey));
                                        tvSecondKillEndBtn.setClickable(false);
                                    } else if (stockState == 0) {
                                        tvSecondKillEndBtn.setText(getString(R.string.this_area_is_short_of_stock));
                                        tvSecondKillEndBtn.setBackgroundColor(getResources().getColor(R.color.colorGrey));
                                        tvSecondKillEndBtn.setClickable(false);
                                    } else if (stockState == 1) {
                                        tvSecondKillEndBtn.setText(getString(R.string.immediate_kill));
                                        tvSecondKillEndBtn.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                                        tvSecondKillEndBtn.setClickable(true);
                                        tvSecondKillEndBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                onNahuoClick();
                                            }
                                        });
                                    }
                                }
                                // Stores the area's view stock on the selected spec so the next
                                // refreshSpecInfo, which reads getStock, shows the area figure in
                                // the sheet.
                                detailResp.getData().getSpec_price().get(selectedSpecIndex).setStock(dataBean.getViewStock());
                                // 更新 areaCode
                                String newAreaCode = dataBean.getAreaCode();
                                // Keeps only the part before the first comma: a code of
                                // "110000,110100" becomes "110000". A code with no comma, or
                                // shorter than three characters, leaves areaCode unchanged.
                                if (!TextUtils.isEmpty(newAreaCode) && newAreaCode.contains(",")) {
                                    // 只取第一段作为省份编码
                                    if (newAreaCode.length() >= 3) {
                                        String newAreaCodes[] = newAreaCode.split(",");
                                        areaCode = newAreaCodes[0];
                                    }
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showShortToastReplacing(context, response.getMessage());
                            } else {
                                ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                            }
                        }
                    }
                }, throwable -> {
                    // Shown in doOnError above.
                });
    }

    // 获取城市级别库存数据并更新底部按钮
    private void loadCityInventory(int provinceId, int cityId, int specId) {
        // City-level form of loadProvinceInventory with the same loader, error handling and button
        // rules; the request also carries cityId, and the returned areaCode is stored as returned,
        // without the comma split.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView view = builder.dismissOnBackPressed(true).dismissOnTouchOutside(false).asLoading(getString(R.string.data_loading));
        view.show();
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .getAreaInventoryData(specId, provinceId, cityId)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(throwable -> {
                    isRequesting = false;
                    view.dismiss();
                    NetworkErrorHandler.showError(context, throwable);
                })
                .subscribe(response -> {
                    isRequesting = false;
                    view.dismiss();
                    if (response != null) {
                        if (response.getCode() == 1) {
                            AreaInventoryBean.DataBean dataBean = response.getData();
                            if (dataBean != null) {
                                if (!TextUtils.isEmpty(dataBean.getAreaName())) {
                                    tvLogisticsAddress.setText(dataBean.getAreaName());
                                }
                                if (!TextUtils.isEmpty(dataBean.getStateName())) {
                                    tvAreaInventoryState.setText(dataBean.getStateName());
                                }

                                // Same sale-window check as the province path; outside [start,
                                // end) the button text from showPopDetail stays.
                                long now = System.currentTimeMillis() / 1000;
                                if (now >= detailResp.getData().getSec_kill_goods_info().getKill_start_time()
                                        && now < detailResp.getData().getSec_kill_goods_info().getKill_end_time()) {
                                    int stockState = dataBean.getStockState();
                                    if (stockState == -1) {
                                        tvSecondKillEndBtn.setText(getString(R.string.this_area_is_no_inventory));
                                        tvSecondKillEndBtn.setBackgroundColor(getResources().getColor(R.color.colorGrey));
                                        tvSecondKillEndBtn.setClickable(false);
                                    } else if (stockState == 0) {
                                        tvSecondKillEndBtn.setText(getString(R.string.this_area_is_short_of_stock));
                                        tvSecondKillEndBtn.setBackgroundColor(getResources().getColor(R.color.colorGrey));
                                        tvSecondKillEndBtn.setClickable(false);
                                    } else if (stockState == 1) {
                                        tvSecondKillEndBtn.setText(getString(R.string.immediate_kill));
                                        tvSecondKillEndBtn.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                                        tvSecondKillEndBtn.setClickable(true);
                                        tvSecondKillEndBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                onNahuoClick();
                                            }
                                        });
                                    }
                                }
                                // As in the province path, the area stock becomes the selected
                                // spec's stock for the next time the sheet is refreshed.
                                detailResp.getData().getSpec_price().get(selectedSpecIndex).setStock(dataBean.getViewStock());
                                areaCode = dataBean.getAreaCode();
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showShortToastReplacing(context, response.getMessage());
                            } else {
                                ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                            }
                        }
                    }
                }, throwable -> {
                    // Shown in doOnError above.
                });
    }

    /**
     * Opens the in-app customer chat for logged-in users; guests get a login toast and nothing
     * opens. The Information object sets the app key, hides the back prompt and the satisfaction
     * button, and names a receptionist before openZCChat shows the chat.
     */
    private void openCustomerService() {
        if (!App.isLoggedIn) {
            ToastUtils.showShortToastReplacing(getContext(), getString(R.string.please_login_first));
            return;
        }
        Information info = new Information();
        info.setApp_key("YOUR_SOBOT_APP_KEY");
        info.setShowLeftBackPop(false);
        /*隐藏满意度按钮*/
        info.setShowSatisfaction(false);

        // 指定转接客服
        info.setTranReceptionistFlag(1);
        // 指定接待客服
        info.setChoose_adminid("YOUR_SOBOT_ADMIN_ID");
        // 打开客服页面
        ZCSobotApi.openZCChat(getContext(), info);
    }

    /**
     * Hands the order to OrderConfirmActivity: product id, sale id, spec id string and the
     * quantity as a string. Reached only after the buy button's range and multiple checks pass.
     */
    private void goToOrderConfirm() {
        Bundle bundle = new Bundle();
        bundle.putInt("Goods_Id", productId);
        bundle.putInt("skId", secKillGoodsId);
        bundle.putString("goods_spec", specId);
        bundle.putString("goods_quantity", String.valueOf(quantity));
        Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns a fragment with no arguments; initData loads detail only when getArguments is
     * non-null, so the caller sets Product_Id, second_kill_goods_id and is_second_kill_goods
     * before the fragment is attached.
     */
    public static SecondKillDetailsFragment newInstance() {
        return new SecondKillDetailsFragment();
    }

    // 加载省份数据
    private void loadProvinces() {
        // Fetches the province list, maps each entry to a Province with the name and pk as id,
        // caches it and opens the area sheet only if at least one came back; an empty list just
        // closes the loader.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView view = builder.dismissOnBackPressed(true).dismissOnTouchOutside(false).asLoading(getString(R.string.data_loading));
        view.show();
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetProvinces()
                .compose(RxSchedulers.applySchedulers())
                .doOnError(throwable -> {
                    isRequesting = false;
                    view.dismiss();
                    NetworkErrorHandler.showError(context, throwable);
                })
                .subscribe(response -> {
                    isRequesting = false;
                    view.dismiss();
                    if (response != null) {
                        if (response.getCode() == 1) {
                            // A new list replaces any earlier one, so the sheet always shows the
                            // latest response.
                            provinces = new ArrayList<>();
                            List<GetProvincesResp.Provinces> rawProvinces = response.getProvinces();
                            for (GetProvincesResp.Provinces rawProvince : rawProvinces) {
                                Province province = new Province();
                                province.name = rawProvince.getProvince_name();
                                province.id = rawProvince.getPk();
                                provinces.add(province);
                            }
                            if (provinces.size() > 0) {
                                showAreaPopup();
                            }
                        } else {
                            if (response != null) {
                                if (!TextUtils.isEmpty(response.getMessage())) {
                                    ToastUtils.showShortToastReplacing(getActivity(), response.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }
                    }
                }, throwable -> {
                    // Shown in doOnError above.
                });
    }

    // 显示地区库存选择弹窗
    private void showAreaPopup() {
        // Inflates a fresh area_inventory view on every opening and wraps it in a focusable
        // PopupWindow as wide as the root view and 70% of the screen tall; on a 2000 px screen
        // that is 1400 px.
        areaView = LayoutInflater.from(getContext())
                .inflate(R.layout.area_inventory, (ViewGroup) getRootView(), false);

        // 设置pop
        areaPopup = new PopupWindow(areaView, getRootView().getWidth(), (int) (ScreenUtils.getScreenHeight(getActivity()) * 0.7), true);

        // Below API 23 a transparent background and outside touch are set so that a touch outside
        // the sheet can close it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 设置为透明背景
            areaPopup.setBackgroundDrawable(new ColorDrawable());
            areaPopup.setOutsideTouchable(true);
        }

        // Views and listeners are wired before the sheet shows; the dismiss listener clears
        // isRequesting, restores the window alpha and plays the scale-out on the page.
        initAreaPopupViews(areaView);
        areaPopup.setOnDismissListener(() -> {
            // 重置请求状态
            isRequesting = false;
            setWindowAlpha(1f);
            ScaleAnimation outAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(),
                    com.hc360.nahuomall.R.anim.frag_scale_out);
            outAnimation.setFillAfter(true);
            mCstlParent.startAnimation(outAnimation);
        });

        // Dimming and the page's scale-in start together with the sheet, matching the reset and
        // scale-out in the dismiss listener.
        setWindowAlpha(0.5f);

        // 使用自定义动画
        areaPopup.setAnimationStyle(com.hc360.nahuomall.R.style.PopUpDownStyle);
        areaPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        ScaleAnimation inAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(),
                com.hc360.nahuomall.R.anim.frag_scale_in);
        inAnimation.setFillAfter(true);
        mCstlParent.startAnimation(inAnimation);
    }


    // 初始化弹窗中的 Tab 和布局交互
    private void initAreaPopupViews(View view) {
        // Wires the sheet's back and confirm buttons, the two tabs, the sliding indicator and the
        // two tag grids. Because the sheet is rebuilt on each opening, stored selections are
        // written back into the tabs and buttons here.
        TextView backBtn = view.findViewById(R.id.area_inventory_tv_back);
        backBtn.setOnClickListener(v -> {
            isRequesting = false;
            if (areaPopup != null && areaPopup.isShowing()) {
                areaPopup.dismiss();
            }
        });

        TextView confirmBtn = view.findViewById(R.id.area_inventory_tv_confirm_btn);
        // With a province chosen and a spec id known, confirm asks for province stock if no city
        // is chosen and for city stock otherwise; in every case the sheet closes. Without a
        // province nothing is requested.
        confirmBtn.setOnClickListener(v -> {
            isRequesting = false;
            if (selectedProvince != null && !TextUtils.isEmpty(specId) && selectedCity == null) {
                loadProvinceInventory(selectedProvince.getId(), Integer.parseInt(specId));
            } else if (selectedProvince != null && !TextUtils.isEmpty(specId) && selectedCity != null) {
                loadCityInventory(selectedProvince.getId(), selectedCity.getId(), Integer.parseInt(specId));
            }
            if (areaPopup != null && areaPopup.isShowing()) {
                areaPopup.dismiss();
            }
        });

        LinearLayout tabLayout = view.findViewById(R.id.area_inventory_layout_tab);

        tvSelectedProvince = view.findViewById(R.id.area_inventory_tv_selected_province);
        if (selectedProvince != null) {
            tvSelectedProvince.setText(selectedProvince.getName());
        }
        // Tapping the province tab shows the province grid, hides the city grid and moves the
        // indicator; updateTabVisibility then disables this tab while it is current.
        tvSelectedProvince.setOnClickListener(v -> {
            isRequesting = false;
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
            isRequesting = false;
            tabIndex = 1;
            flowLayoutProvinces.setVisibility(View.GONE);
            flowLayoutCities.setVisibility(View.VISIBLE);
            updateTabVisibility();
            animateIndicatorToTab();
        });

        indicatorView = view.findViewById(R.id.area_inventory_view_indicator);
        flowLayoutProvinces = view.findViewById(R.id.area_inventory_tab_flow_layout_provinces);

        // getView inserts each button at its own position so provinceButtons lines up with
        // provinces for the tap listener.
        provinceAdapter = new TagAdapter<Province>(provinces) {
            @Override
            public View getView(FlowLayout parent, int position, Province region) {
                // 创建按钮并设置为非选中状态
                NameButton nameButton = new NameButton(getContext());
                nameButton.setName(region.getName());

                // 将按钮添加到列表中（确保索引对应）
                provinceButtons.add(position, nameButton);

                return nameButton;
            }
        };
        flowLayoutProvinces.setAdapter(provinceAdapter);

        // 设置 TagFlowLayout 的选中监听器
        flowLayoutProvinces.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tap on a new province resets the city choice, marks only the tapped button,
                // switches to the city tab and loads that province's cities; a repeat tap on the
                // chosen province does nothing.
                isRequesting = false;
                if (selectedProvinceIndex != position) {
                    selectedProvinceIndex = position;
                    selectedProvince = provinces.get(position);
                    tvSelectedProvince.setText(selectedProvince.getName());
                    tvSelectedCity.setText(getString(R.string.please_select));
                    // 清空城市选择
                    selectedCity = null;
                    selectedCityIndex = -1;
                    // 清除所有省份按钮的选中状态
                    for (NameButton button : provinceButtons) {
                        if (button.isSelected()) {
                            button.setSelected(false);
                        }
                    }
                    // 设置当前点击的按钮为选中状态
                    NameButton clickedButton = provinceButtons.get(position);
                    clickedButton.setSelected(true);
                    tabIndex = 1;
                    loadCities(selectedProvince.getId());
                }
                return true;
            }
        });
        // Limits the layout's own selection to one tag at a time.
        flowLayoutProvinces.setMaxSelectCount(1);
        // 初始化时设置默认选中状态
        if (provinceButtons != null && selectedProvinceIndex != -1) {
            // Reselects the province chosen in an earlier opening; this branch is skipped until a
            // first pick sets the index.
            NameButton defaultButton = provinceButtons.get(selectedProvinceIndex);
            if (defaultButton != null) {
                defaultButton.setSelected(true);
            }
        }

        flowLayoutCities = view.findViewById(R.id.area_inventory_tab_flow_layout_cities);
        // Built from the cached cities, so a reopened sheet shows the cities of the last chosen
        // province.
        cityAdapter = new TagAdapter<City>(cities) {
            @Override
            public View getView(FlowLayout parent, int position, City region) {
                // 创建按钮并设置为非选中状态
                NameButton nameButton = new NameButton(getContext());
                nameButton.setName(region.getName());

                // 将按钮添加到列表中（确保索引对应）
                cityButtons.add(position, nameButton);

                return nameButton;
            }
        };
        flowLayoutCities.setAdapter(cityAdapter);

        // 设置 TagFlowLayout 的选中监听器
        flowLayoutCities.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A new city is stored and marked, and the indicator slides under the city tab;
                // repeat taps do nothing, and nothing is requested until confirm.
                isRequesting = false;
                if (selectedCityIndex != position) {
                    selectedCityIndex = position;
                    selectedCity = cities.get(position);
                    tvSelectedCity.setText(selectedCity.getName());
                    // 清除所有城市按钮的选中状态
                    for (NameButton button : cityButtons) {
                        if (button.isSelected()) {
                            button.setSelected(false);
                        }
                    }
                    // 设置当前点击的按钮为选中状态
                    NameButton clickedButton = cityButtons.get(position);
                    clickedButton.setSelected(true);
                    animateIndicatorTo(tvSelectedCity).start();
                }
                return true;
            }
        });
        flowLayoutCities.setMaxSelectCount(1);
        // 初始化时设置默认选中状态
        if (cityButtons != null && selectedCityIndex != -1) {
            NameButton defaultButton = cityButtons.get(selectedCityIndex);
            if (defaultButton != null) {
                defaultButton.setSelected(true);
            }
        }
        // The grid shown follows tabIndex, so a sheet reopened after a province pick opens on the
        // city grid.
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
     * Showing loads a looping GIF from the app's assets into the progressBar ImageView; hiding
     * clears it with resource 0 and sets it GONE.
     */
    private void setLoadingVisible(boolean visible) {
        if (visible) {
            GlideHelper.with(this)
                    .load(Uri.parse("file:///android_asset/loading.gif"))
                    .into(progressBar);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setImageResource(0);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void animateIndicatorToTab() {
        // Posted to areaView so it runs after layout, when the tab TextViews have X positions and
        // measured widths; animateIndicatorTo reads them at once.
        areaView.post(new Runnable() {
            @Override
            public void run() {
                switch (tabIndex) {
                    case 0:
                        animateIndicatorTo(tvSelectedProvince).start();
                        break;
                    case 1:
                        animateIndicatorTo(tvSelectedCity).start();
                        break;
                }
            }
        });
    }

    /**
     * Recomputes the sheet for the selected spec: unit price, the "kill_price * quantity" line,
     * the total, the adder amount and the stock text. With kill_price 39 and quantity 3 it shows
     * "39 * 3" and a total of 117.
     */
    private void refreshSpecInfo() {
        String priceStr = NumberUtils.formatPrice(detailResp.getData().getSpec_price().get(selectedSpecIndex).getSale_price().toString());
        // When the formatted price contains '*', price keeps its old value; otherwise the text is
        // parsed and truncated, so "12.50" gives 12.
        if (!priceStr.contains("*")) {
            price = (int) Double.parseDouble(priceStr);
        }
        ((TextView) popView.findViewById(R.id.tv_pop_nahuo_count)).setText(detailResp.getData().getSec_kill_goods_info().getKill_price() + " * " + quantity);
        // kill_price is cast to Integer, so the total is whole-number arithmetic.
        String total = String.valueOf(((Integer) detailResp.getData().getSec_kill_goods_info().getKill_price()) * quantity);
        totalPriceText.setText(total);
        amountsView.setAmounts(quantity);
        popView.findViewById(R.id.textView).setVisibility(View.GONE);
        // stock comes from the spec, which the area inventory loaders may have overwritten with
        // the area's view stock.
        stock = detailResp.getData().getSpec_price().get(selectedSpecIndex).getStock();
        updateInventoryText();
    }

    /**
     * Positive stock shows the count with a unit, 0 shows the no-stock label, and any negative
     * value, such as -1, shows the insufficient-stock label.
     */
    private void updateInventoryText() {
        if (stock > 0) {
            inventoryText.setText("库存：" + stock + "台");
        } else if (stock == 0) {
            inventoryText.setText("暂无库存");
        } else {
            inventoryText.setText("库存不足");
        }
    }

    // 更新 Tab 指示器的可见性
    private void updateTabVisibility() {
        // A tab is shown only when its list has entries, and the current tab is disabled so only
        // the other tab reacts to taps.
        tvSelectedProvince.setVisibility(Lists.notEmpty(provinces) ? View.VISIBLE : View.GONE);
        tvSelectedCity.setVisibility(Lists.notEmpty(cities) ? View.VISIBLE : View.GONE);
        tvSelectedProvince.setEnabled(tabIndex != 0);
        tvSelectedCity.setEnabled(tabIndex != 1);
    }

    // 加载城市数据
    public void loadCities(int provinceId) {
        // Fetches a province's cities, replaces cities with fresh City objects, rebinds the city
        // grid with a new adapter and tap listener, and switches the sheet to the city tab. It
        // touches flowLayoutCities and the tab views, so the area sheet must already be built.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView view = builder.dismissOnBackPressed(true).dismissOnTouchOutside(false).asLoading(getString(R.string.data_loading));
        view.show();
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetCities(provinceId)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(throwable -> {
                    isRequesting = false;
                    view.dismiss();
                    NetworkErrorHandler.showError(context, throwable);
                })
                .subscribe(response -> {
                    isRequesting = false;
                    view.dismiss();
                    if (response != null) {
                        if (response.getCode() == 1) {
                            cities = new ArrayList<>();
                            List<GetCitiesResp.Cities> rawCities = response.getCities();
                            for (GetCitiesResp.Cities rawCity : rawCities) {
                                City city = new City();
                                city.name = rawCity.getCity_name();
                                city.id = rawCity.getPk();
                                cities.add(city);
                            }
                            // A new adapter is needed because TagAdapter takes its list in the
                            // constructor; its getView inserts into cityButtons at each position
                            // just like the first city adapter.
                            cityAdapter = new TagAdapter<City>(cities) {
                                @Override
                                public View getView(FlowLayout parent, int position, City region) {
                                    NameButton nameButton = new NameButton(getContext());
                                    nameButton.setName(region.getName());
                                    cityButtons.add(position, nameButton);
                                    return nameButton;
                                }
                            };

                            flowLayoutCities.setAdapter(cityAdapter);
                            flowLayoutCities.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout parent) {
                                    isRequesting = false;
                                    if (selectedCityIndex != position) {
                                        selectedCityIndex = position;
                                        selectedCity = cities.get(position);
                                        tvSelectedCity.setText(selectedCity.getName());
                                        // 清除所有城市按钮的选中状态
                                        for (NameButton button : cityButtons) {
                                            if (button.isSelected()) {
                                                button.setSelected(false);
                                            }
                                        }
                                        // 设置当前点击的按钮为选中状态
                                        NameButton clickedButton = cityButtons.get(position);
                                        clickedButton.setSelected(true);
                                        animateIndicatorTo(tvSelectedCity).start();
                                    }
                                    return true;
                                }
                            });
                            flowLayoutCities.setMaxSelectCount(1);

                            flowLayoutProvinces.setVisibility(View.GONE);
                            flowLayoutCities.setVisibility(View.VISIBLE);
                            updateTabVisibility();
                            animateIndicatorToTab();
                        } else {
                            if (response != null) {
                                if (!TextUtils.isEmpty(response.getMessage())) {
                                    ToastUtils.showShortToastReplacing(getActivity(), response.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }
                    }
                }, throwable -> {
                    // Shown in doOnError above.
                });
    }

    /**
     * 规格选择重置
     */
    public void selectSpecButton(int index) {
        // Unchecks every spec button and checks the one at index; index must be a valid position
        // in checkButtons.
        for (CheckButton checkButton : checkButtons) {
            if (checkButton.isChecked()) {
                checkButton.setChecked(false);
            }
        }
        checkButtons.get(index).setChecked(true);
    }

    @Override
    public void onResult(ProductPopPresenter presenter) {
        // Stores the presenter; initData loads detail only if this ran before it, and onBackClick
        // calls presenter.onHide.
        this.presenter = presenter;
    }

    /**
     * 加载商品详情网页内容
     */
    public void loadDetailWebViews(GetPopDetailResp.Goods_info goodsInfo) {
        // On API 21 and above, mixed-content compatibility mode lets the panes load some http
        // resources inside https content. Each pane's HTML is loaded against the API base URL, so
        // relative links in it resolve there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebViewContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebViewShip.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebViewSpec.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebViewContent.loadDataWithBaseURL(ApiManager.getBaseUrl(), goodsInfo.getContent(), "text/html", "utf-8", null);
        mWebViewShip.loadDataWithBaseURL(ApiManager.getBaseUrl(), goodsInfo.getShip_desc(), "text/html", "utf-8", null);
        mWebViewSpec.loadDataWithBaseURL(ApiManager.getBaseUrl(), goodsInfo.getSpec_desc(), "text/html", "utf-8", null);
    }

    /**
     * 商品信息加载
     */
    @SuppressLint("ResourceType")
    @Override
    public void showPopDetail(GetPopDetailResp detail) {

        // The preview and spinner are hidden first, so every outcome, including a null or failed
        // response, ends the loading state.
        mIvPreload.setVisibility(View.GONE);
        setLoadingVisible(false);
        if (null != detail) {
            if (detail.getCode() == 1) {
                if (detail.getData() != null) {
                    // 登录及审核状态判断
                    if (!App.isLoggedIn) {
                        // Guests see the login button; logged-in users see the buy button only
                        // when apply_state is 3. States 0 and 2 make the other button open
                        // FormAuthActivity, while 1 and 4 only change its text.
                        tvSecondKillEndBtn.setVisibility(View.GONE);
                        tvImmediateLogin.setVisibility(View.VISIBLE);
                        layoutBottomBtn.setVisibility(View.VISIBLE);
                    } else {
                        int apply_state = detail.getData().getCustomer_info().getApply_state();
                        if (apply_state == 3) {
                            tvImmediateLogin.setVisibility(View.GONE);
                            tvSecondKillEndBtn.setVisibility(View.VISIBLE);
                            layoutBottomBtn.setVisibility(View.VISIBLE);
                        } else {
                            tvSecondKillEndBtn.setVisibility(View.GONE);
                            tvImmediateLogin.setVisibility(View.VISIBLE);
                            layoutBottomBtn.setVisibility(View.VISIBLE);
                            if (apply_state == 0) {
                                tvImmediateLogin.setText(getString(R.string.please_submit_audit_materials));
                                tvImmediateLogin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentNavigator.startActivity(getContext(), FormAuthActivity.class);
                                    }
                                });
                            } else if (apply_state == 1) {
                                tvImmediateLogin.setText(getString(R.string.please_wait_audit));
                            } else if (apply_state == 2) {
                                tvImmediateLogin.setText(getString(R.string.your_audit_refused));
                                tvImmediateLogin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IntentNavigator.startActivity(getContext(), FormAuthActivity.class);
                                    }
                                });
                            } else if (apply_state == 4) {
                                tvImmediateLogin.setText(getString(R.string.your_audit_rejected));
                            }
                        }
                    }
                    // detailResp and specId are set before anything below reads them; specId comes
                    // from spec_price at selectedSpecIndex, which is 0 on the first load.
                    detailResp = detail;
                    specId = String.valueOf(detailResp.getData().getSpec_price().get(selectedSpecIndex).getId());
                    List<String> mImageUrls = detail.getData().getGoods_img_list();
                    // Each page joins its path to the API base with combineUrl and loads it with
                    // Glide scoped to this fragment; the page count is the image list size.
                    carouselViewDetails.setImageListener(new ImageListener() {
                        @Override
                        public void setImageForPosition(int position, ImageView imageView) {

                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                            Glide.with(SecondKillDetailsFragment.this)
                                    .load(ApiManager.combineUrl(mImageUrls.get(position)))
                                    .into(imageView);
                        }
                    });
                    carouselViewDetails.setPageCount(mImageUrls.size());

                    // With no shop name the cleaned goods name is shown alone; otherwise the shop
                    // name is drawn as a white-text tag with a red rounded background before the
                    // name.
                    if (TextUtils.isEmpty(detail.getData().getGoods_info().getShop_ch_name())) {
                        mTvGoodsName.setText(AppUtils.cleanString(detail.getData().getGoods_info().getGoods_name()));
                    } else {
                        mTvGoodsName.setTagTextColor(getResources().getString(R.color.colorWhite));
                        mTvGoodsName.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
                        mTvGoodsName.setSingleTagAndContent(detail.getData().getGoods_info().getShop_ch_name(), AppUtils.cleanString(detail.getData().getGoods_info().getGoods_name()));
                    }
                    // 副标题
                    if (TextUtils.isEmpty(detail.getData().getGoods_info().getSub_title())) {
                        mTvGoodsNameSub.setVisibility(View.GONE);
                    } else {
                        mTvGoodsNameSub.setVisibility(View.VISIBLE);
                        mTvGoodsNameSub.setText(detail.getData().getGoods_info().getSub_title());
                    }
                    mTvEcPrice.setText(NumberUtils.formatPrice(String.valueOf(detail.getData().getGoods_info().getMarket_price())));
                    // The market price is drawn with a strike-through line.
                    mTvEcPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    // Quantity starts at the selected spec's minimum order quantity.
                    quantity = detailResp.getData().getSpec_price().get(selectedSpecIndex).getMini_qty();
                    if (detailResp.getData().getGoods_info().isIs_fav()) {
                        mFtCollect.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_orange));
                        mFtCollect.setText(R.string.collected);
                        isCollected = true;
                    } else {
                        mFtCollect.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_grey));
                        mFtCollect.setText(R.string.collect);
                        isCollected = false;
                    }
                    // 加载商品信息
                    loadDetailWebViews(detail.getData().getGoods_info());
                    //  加载物流地址和库存状态
                    GetPopDetailResp.Logistics_area logisticsArea = detail.getData().getLogistics_area();

                    // Sale banner, countdown and button state are drawn only for sale goods; the
                    // retail price row is hidden at the end of this block.
                    if (isSecondKill) {

                        // Integral is compared as text against "0"; when it is zero, both views
                        // shrink to 0×0 through their layout params instead of being set GONE.
                        if (!detail.getData().getSec_kill_goods_info().getIntegral().toString().equals("0")) {
                            ((TextView) getView().findViewById(R.id.tv_product_details_none)).setText("购买一件商品获得" + detail.getData().getSec_kill_goods_info().getIntegral() + "积分");
                        } else {
                            getView().findViewById(R.id.tv_product_details_none).getLayoutParams().height = 0;
                            getView().findViewById(R.id.tv_product_details_none).getLayoutParams().width = 0;
                            getView().findViewById(R.id.textView13).getLayoutParams().height = 0;
                            getView().findViewById(R.id.textView13).getLayoutParams().width = 0;
                        }
                        mTvSkNahuoPrice.setText(String.valueOf(detail.getData().getSec_kill_goods_info().getKill_price()));
                        // 当前时间
                        long nowTimeStamp = System.currentTimeMillis() / 1000;
                        // 起始时间
                        long startTimeStamp = detail.getData().getSec_kill_goods_info().getKill_start_time();
                        // Three phases, compared in seconds since the epoch. Before start, the
                        // page is styled as "coming soon" with a countdown to start. In the
                        // half-open window [start, end), it is styled as in progress with a
                        // countdown to end. At or after end, the ended label and background are
                        // set and the buy button is disabled.
                        if (nowTimeStamp < startTimeStamp) {
                            mTvSkNahuoPrice.setTextColor(Color.WHITE);
                            ((TextView) getView().findViewById(R.id.textView21)).setTextColor(Color.WHITE);
                            getView().findViewById(R.id.linearLayout).setBackgroundColor(getResources().getColor(R.color.colorGreen3));
                            getView().findViewById(R.id.rl_pd_sk_right).setBackgroundColor(getResources().getColor(R.color.colorYellow));
                            getView().findViewById(R.id.tv_product_detail_sk_end).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.tv_product_detail_sk_end)).setText("未开始");
                            getView().findViewById(R.id.tv_pd_more_sk).setVisibility(View.GONE);
                            tvSecondKillEndBtn.setBackgroundColor(getResources().getColor(R.color.colorGreen3));
                            tvSecondKillEndBtn.setText("即将开始");
                            // 以秒为单位的时间差
                            long diff = startTimeStamp - nowTimeStamp;
                            // 有倒计时
                            getView().findViewById(R.id.ll_product_detail_sk_time).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.tv_product_detail_sk_2)).setText("距秒杀开始");
                            // Runs for diff seconds with a tick each second; diff 90061 gives day
                            // 1, hour (90061/3600)%24 = 1, minute 1 and second 1, shown as 01 01
                            // 01 01. onFinish calls initData, and the reloaded response lands in
                            // the running phase.
                            countDownTimer = new CountDownTimer(1000 * diff, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // 将millis中的总秒数转化为天，时，分，秒单位，赋到相应的变量中
                                    int second = (int) ((millisUntilFinished / 1000) % 60);
                                    int minute = (int) ((millisUntilFinished / 1000 / 60) % 60);
                                    int hour = (int) ((millisUntilFinished / 1000 / 3600) % 24);
                                    int day = (int) (millisUntilFinished / 1000 / 3600 / 24);
                                    // 判断是否十位数，如果是就在该数字前面加0，如果不是则直接输出结果
                                    if (second < 10) {
                                        // Values under 10 get a leading zero so each field has at
                                        // least two digits; integer division floors, so 59999 ms
                                        // left shows 59 seconds.
                                        mTvSkSecond.setText(String.format(Locale.getDefault(), "0%d", second));
                                    } else {
                                        mTvSkSecond.setText(String.valueOf(second));
                                    }
                                    if (minute < 10) {
                                        mTvSkMinute.setText(String.format(Locale.getDefault(), "0%d", minute));
                                    } else {
                                        mTvSkMinute.setText(String.valueOf(minute));
                                    }
                                    if (hour < 10) {
                                        mTvSkHour.setText(String.format(Locale.getDefault(), "0%d", hour));
                                    } else {
                                        mTvSkHour.setText(String.valueOf(hour));
                                    }
                                    if (day < 10) {
                                        mTvSkDay.setText(String.format(Locale.getDefault(), "0%d", day));
                                    } else {
                                        mTvSkDay.setText(String.valueOf(day));
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    initData();
                                }
                            }.start();
                        } else if (nowTimeStamp >= startTimeStamp && nowTimeStamp < detail.getData().getSec_kill_goods_info().getKill_end_time()) {
                            mTvSkNahuoPrice.setTextColor(Color.WHITE);
                            ((TextView) getView().findViewById(R.id.textView21)).setTextColor(Color.WHITE);
                            getView().findViewById(R.id.linearLayout).setBackgroundColor(getResources().getColor(R.color.colorOrange));
                            getView().findViewById(R.id.rl_pd_sk_right).setBackgroundColor(getResources().getColor(R.color.colorYellow));
                            getView().findViewById(R.id.tv_product_detail_sk_end).setVisibility(View.GONE);
                            mPbSk.setVisibility(View.VISIBLE);
                            // Sold count is total minus remaining: 200 total with 150 left gives
                            // 50 sold. divide2 gives the ratio, which times 100 and rounded sets
                            // the bar, so 0.25 shows 25.
                            int totalStock = detail.getData().getSec_kill_goods_info().getKill_stock();
                            int nowStock = detail.getData().getSec_kill_goods_info().getNow_kill_stock();
                            int user_kill = totalStock - nowStock;
                            float progress = AppUtils.divide2(user_kill, totalStock, 2);
                            mPbSk.setProgress(Math.round((progress * 100)));
                            getView().findViewById(R.id.tv_product_detail_soldnum_sk).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.tv_product_detail_soldnum_sk)).setText("已抢" + user_kill + "件");
                            getView().findViewById(R.id.tv_pd_more_sk).setVisibility(View.GONE);

                            // 不同库存状态处理
                            if (logisticsArea != null) {
                                // The detail's logistics area sets the button with the same three
                                // states as the area loaders; with no logistics area, the button
                                // keeps what the layout gave it.
                                int stockState = logisticsArea.getStock_state();
                                if (stockState == -1) {
                                    tvSecondKillEndBtn.setText(getString(R.string.this_area_is_no_inventory));
                                    tvSecondKillEndBtn.setBackgroundColor(getResources().getColor(R.color.colorGrey));
                                    tvSecondKillEndBtn.setClickable(false);
                                } else if (stockState == 0) {
                                    tvSecondKillEndBtn.setText(getString(R.string.this_area_is_short_of_stock));
                                    tvSecondKillEndBtn.setBackgroundColor(getResources().getColor(R.color.colorGrey));
                                    tvSecondKillEndBtn.setClickable(false);
                                } else if (stockState == 1) {
                                    tvSecondKillEndBtn.setText(getString(R.string.immediate_kill));
                                    tvSecondKillEndBtn.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                                    tvSecondKillEndBtn.setClickable(true);
                                    tvSecondKillEndBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            onNahuoClick();
                                        }
                                    });
                                }
                            }
                            // 结束时间
                            long endTime = detail.getData().getSec_kill_goods_info().getKill_end_time();
                            // 以秒为单位的时间差
                            long diff = endTime - nowTimeStamp;
                            // 有倒计时
                            getView().findViewById(R.id.ll_product_detail_sk_time).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.tv_product_detail_sk_2)).setText("距秒杀结束");
                            // Counts down to the end time the same way; when it finishes, initData
                            // reloads and the response falls into the ended branch.
                            countDownTimer = new CountDownTimer(1000 * diff, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // 将millis中的总秒数转化为天，时，分，秒单位，赋到相应的变量中
                                    int second = (int) ((millisUntilFinished / 1000) % 60);
                                    int minute = (int) ((millisUntilFinished / 1000 / 60) % 60);
                                    int hour = (int) ((millisUntilFinished / 1000 / 3600) % 24);
                                    int day = (int) (millisUntilFinished / 1000 / 3600 / 24);
                                    // 判断是否十位数，如果是就在该数字前面加0，如果不是则直接输出结果

                                    if (second < 10) {
                                        mTvSkSecond.setText(String.format(Locale.getDefault(), "0%d", second));
                                    } else {
                                        mTvSkSecond.setText(String.valueOf(second));
                                    }
                                    if (minute < 10) {
                                        mTvSkMinute.setText(String.format(Locale.getDefault(), "0%d", minute));
                                    } else {
                                        mTvSkMinute.setText(String.valueOf(minute));
                                    }
                                    if (hour < 10) {
                                        mTvSkHour.setText(String.format(Locale.getDefault(), "0%d", hour));
                                    } else {
                                        mTvSkHour.setText(String.valueOf(hour));
                                    }
                                    if (day < 10) {
                                        mTvSkDay.setText(String.format(Locale.getDefault(), "0%d", day));
                                    } else {
                                        mTvSkDay.setText(String.valueOf(day));
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    initData();
                                }
                            }.start();
                        } else {
                            // After the end, no timer runs and the button is shown as ended and
                            // disabled.
                            getView().findViewById(R.id.tv_product_detail_sk_end).setVisibility(View.VISIBLE);
                            getView().findViewById(R.id.rl_pd_sk_right).setBackgroundColor(getResources().getColor(R.color.colorConsult));
                            tvSecondKillEndBtn.setText("已结束");
                            tvSecondKillEndBtn.setBackgroundColor(getResources().getColor(R.color.colorGrey));
                            // The listener is removed as well as the button made unclickable, so a
                            // listener set on an earlier load cannot open the sheet.
                            tvSecondKillEndBtn.setOnClickListener(null);
                            tvSecondKillEndBtn.setClickable(false);
                        }
                        // Only sale goods reach this line, so the retail price row is hidden for
                        // them alone.
                        getView().findViewById(R.id.rl_pd_retail_price).setVisibility(View.GONE);
                    }

                    // 运费
                    if (detail.getData().getGoods_info() != null) {
                        // ship_cost_type 1 and 2 each pick their own freight text; any other value
                        // shows the third.
                        int shipCost = detail.getData().getGoods_info().getShip_cost_type();
                        if (shipCost == 1) {
                            tvWhoWillPayTheFreight.setText(getString(R.string.package_mail));
                        } else if (shipCost == 2) {
                            tvWhoWillPayTheFreight.setText(getString(R.string.package_un_mail));
                        } else {
                            tvWhoWillPayTheFreight.setText(getString(R.string.other_package_mail));
                        }
                    }
                    // Fills the address and stock labels and areaCode from the logistics area;
                    // empty fields leave the earlier values in place.
                    if (logisticsArea != null) {
                        if (!TextUtils.isEmpty(logisticsArea.getArea_name())) {
                            tvLogisticsAddress.setText(logisticsArea.getArea_name());
                        }
                        String stockName = logisticsArea.getState_name();
                        if (!TextUtils.isEmpty(stockName)) {
                            tvAreaInventoryState.setText(stockName);
                        }
                        if (!TextUtils.isEmpty(logisticsArea.getArea_code())) {
                            areaCode = logisticsArea.getArea_code();
                        }
                    }
                }
            } else {
                // An error message containing 下架 hides the page and opens a confirm that back and
                // outside taps cannot close: confirm opens a category search with
                // other_category_id and an empty key, cancel closes the activity. Any other
                // message is a short toast.
                if (!TextUtils.isEmpty(detail.getMessage())) {
                    if (detail.getMessage().contains("下架")) {
                        nestedScrollview.setVisibility(View.GONE);
                        XPopup.Builder builder = new XPopup.Builder(getActivity());
                        ConfirmPopupView view = builder.dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(
                                getActivity().getString(R.string.warm_prompt),
                                detail.getMessage(),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(getActivity(), CategorySearchResultActivity.class);
                                        intent.putExtra("Category_Id", detail.getData().getOther_category_id());
                                        intent.putExtra("search_key", "");
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                },
                                new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        getActivity().finish();
                                    }
                                });
                        view.setConfirmText(getActivity().getString(R.string.looking_for_similar_goods));
                        view.setCancelText(getString(R.string.back));
                        view.show();
                    } else {
                        ToastUtils.showShortToastReplacing(getContext(), detail.getMessage());
                    }

                }

            }
        } else {
            // A null response gets a long busy toast and leaves the page empty.
            ToastUtils.showLongToastReplacing(getActivity(), getString(R.string.system_is_busy_try_again_later));
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout whose ids the @BindView fields and @OnClick handlers refer to.
        return R.layout.frag_product_details;
    }

    @Override
    protected void initData() {

        // Loads the preview image named by the intent's preImage extra; only a successful load
        // starts the enter transition postponed in onCreate. Both listener methods return false so
        // Glide still sets the image or its error handling on mIvPreload.
        GlideHelper.with(getContext()).asBitmap()
                .load(ApiManager.combineUrl(getActivity().getIntent().getStringExtra("preImage")))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // 预览图就绪后再开始进入过渡
                        startPostponedEnterTransition();
                        return false;
                    }
                })
                .into(mIvPreload);

        // Created once and kept, since initData runs again from the countdown's onFinish.
        if (checkButtons == null) {
            checkButtons = new ArrayList<>();
        }
        mWebViewContent.getSettings().setDomStorageEnabled(true);
        mWebViewShip.getSettings().setDomStorageEnabled(true);
        mWebViewSpec.getSettings().setDomStorageEnabled(true);
        // Arguments supply the ids and the sale flag; the spinner stays until showPopDetail or the
        // offline branch hides it. Both paths call loadPopDetail with the same values, and only
        // sale goods also show the buy button and the sale group.
        if (null != getArguments()) {
            productId = getArguments().getInt("Product_Id");
            secKillGoodsId = getArguments().getInt("second_kill_goods_id");
            isSecondKill = getArguments().getBoolean("is_second_kill_goods");
            setLoadingVisible(true);
            if (isSecondKill) {

                if (!NetworkUtils.isNetworkAvailable(context)) {
                    setLoadingVisible(false);
                    ToastUtils.showShortToastReplacing(context, getString(R.string.connect_error));
                } else {
                    if (null != presenter) {
                        presenter.loadPopDetail(productId, secKillGoodsId, App.sessionKey);
                    }
                    tvSecondKillEndBtn.setVisibility(View.VISIBLE);
                    mGroupSk.setVisibility(View.VISIBLE);
                }
            } else {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    setLoadingVisible(false);
                    ToastUtils.showShortToastReplacing(context, getString(R.string.connect_error));
                } else if (null != presenter) {
                    presenter.loadPopDetail(productId, secKillGoodsId, App.sessionKey);
                }
            }
        }

        // Posted to the root layout so it runs after the first layout pass. The full-screen guide
        // opens only while the isFirstDetail preference is true, and tapping it writes false so it
        // does not appear again.
        getView().findViewById(R.id.constraint).post(new Runnable() {
            @Override
            public void run() {
                if (PreferenceUtils.getBoolean("isFirstDetail", false)) {
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_intro, null, false);
                    ImageView ivIntro = contentView.findViewById(R.id.iv_pop_intro);
                    ivIntro.setImageResource(R.mipmap.guide_detail_normal);
                    guidePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        guidePopup.setBackgroundDrawable(new ColorDrawable());
                        guidePopup.setOutsideTouchable(true);
                    }
                    contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (guidePopup != null && guidePopup.isShowing()) {
                                PreferenceUtils.putBoolean("isFirstDetail", false);
                                guidePopup.dismiss();
                            }
                        }
                    });
                    guidePopup.setAnimationStyle(R.style.PopUpDownStyle);
                    guidePopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                }
            }
        });
        // Pads the header by the status bar height and places the back button 8 dp from the left
        // and the status bar height plus 16 dp from the top.
        getView().findViewById(R.id.fl_product_detail).setPadding(0, App.statusBarHeight, 0, 0);
        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) getView().findViewById(R.id.frag_product_details_iv_back).getLayoutParams();
        p.setMargins((int) ScreenUtils.dp2px(8.0F), (int) (App.statusBarHeight + ScreenUtils.dp2px(16.0F)), 0, 0);
        // 尝试加水印
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("spikeDetail", ""))) {
            // The watermark is drawn only for logged-in users when spikeDetail is non-empty and a
            // login phone is stored; it is sized to the screen width and the screen height minus
            // the status bar.
            String userPhone = PreferenceUtils.getString("login_phone", "");
            if (!TextUtils.isEmpty(userPhone)) {
                int screenWidth = ScreenUtils.getScreenWidth(getActivity());
                int screenHeight = ScreenUtils.getScreenHeight(getActivity()) - App.statusBarHeight;
                Drawable finalDrawable = WatermarkUtils.createWatermarkDrawable(getActivity(),
                        userPhone,
                        screenWidth,
                        screenHeight,
                        true);
                layoutWaterMark.setBackground(finalDrawable);
            }
        }
    }

    /**
     * The back and home icons both tell the presenter it is hidden and close the activity, so
     * onResult must have run before either is tapped.
     */
    @OnClick({R.id.frag_product_details_iv_back, R.id.frag_product_details_iv_home})
    public void onBackClick() {
        presenter.onHide();
        getActivity().finish();
    }

    /**
     * Logged-in taps more than 2 s apart toggle the favourite: the request runs on an IO scheduler
     * with both results ignored, and the icon, text, toast and isCollected flip at once. A
     * CollectEvent carrying the new state is posted on the default EventBus.
     */
    @OnClick(R.id.ft_collect)
    public void onCollect() {
        if (!App.isLoggedIn) {
            ToastUtils.showShortToastReplacing(getContext(), getString(R.string.please_login_first));
        } else {
            long now = System.currentTimeMillis();
            if (now - lastCollectClickTime > 2000) {
                lastCollectClickTime = now;
                ApiManager.getInstance().getService(NaHuoApiService.class)
                        .apiSetFavor(productId)
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .subscribe(result -> { }, throwable -> { });
                if (isCollected) {
                    mFtCollect.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_grey));
                    mFtCollect.setText(R.string.collect);
                    ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.cancel_collect_success));
                } else {
                    mFtCollect.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_orange));
                    mFtCollect.setText(R.string.collected);
                    ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.collect_success));
                }
                isCollected = !isCollected;
                CollectEvent event = new CollectEvent();
                event.setCollected(isCollected);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Captures the context for asynchronous callbacks and postpones the enter transition until
     * initData's preview image is ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        //准备过渡
        postponeEnterTransition();
    }

    /**
     * Cancelling stops onTick and onFinish, which write to views and call initData, from running
     * after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The more-goods row closes the activity.
     */
    @OnClick(R.id.ll_pd_more)
    public void onMoreSkClick() {
        getActivity().finish();
    }

    /**
     * The first call after detail data arrives builds the spec and quantity sheet and shows it;
     * later calls show it if hidden or dismiss it if showing. With no detail yet it returns at
     * once. Each call ends by playing the page's scale-in animation.
     */
    public void onNahuoClick() {
        if (null == nahuoPopup) {
            if (null == detailResp) {
                return;
            }
            popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_nahuo, (ViewGroup) getRootView(), false);
            TagFlowLayout flowLayoutSpec = popView.findViewById(R.id.tf_nahuo_specification);
            TextView tvSpecification = popView.findViewById(R.id.tv_pop_nahuo_specification);
            inventoryText = popView.findViewById(R.id.tv_pop_nahuo_inventory);
            totalPriceText = popView.findViewById(R.id.tv_pop_nahuo_total);
            // Hides the ll_pop_nahuo section of the sheet layout.
            popView.findViewById(R.id.ll_pop_nahuo).setVisibility(View.GONE);

            // With one spec or none, the grid gets no tap listener and the first spec stays
            // selected; with several, a tap on a new spec updates selectedSpecIndex and specId,
            // rechecks the buttons and refreshes the sheet.
            if (detailResp.getData().getSpec_price().size() <= 1) {
                List<GetPopDetailResp.Spec_price> specPrices = detailResp.getData().getSpec_price();
                flowLayoutSpec.setAdapter(new TagAdapter<GetPopDetailResp.Spec_price>(specPrices) {
                    @Override
                    public View getView(FlowLayout parent, int position, GetPopDetailResp.Spec_price spec_price) {
                        CheckButton checkButton = (CheckButton) LayoutInflater
                                .from(getContext())
                                .inflate(R.layout.item_spec, flowLayoutSpec, false);
                        checkButton.setText(specPrices.get(position).getGoods_spec__spec_names());
                        checkButtons.add(position, checkButton);
                        return checkButton;
                    }
                });
            } else {
                List<GetPopDetailResp.Spec_price> specPrices = detailResp.getData().getSpec_price();
                flowLayoutSpec.setAdapter(new TagAdapter<GetPopDetailResp.Spec_price>(specPrices) {
                    @Override
                    public View getView(FlowLayout parent, int position, GetPopDetailResp.Spec_price spec_price) {
                        CheckButton checkButton = (CheckButton) LayoutInflater
                                .from(getContext())
                                .inflate(R.layout.item_spec, flowLayoutSpec, false);
                        checkButton.setText(specPrices.get(position).getGoods_spec__spec_names());
                        checkButtons.add(position, checkButton);
                        return checkButton;
                    }
                });
                flowLayoutSpec.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        if (selectedSpecIndex != position) {
                            selectedSpecIndex = position;
                            specId = String.valueOf(detailResp.getData().getSpec_price().get(selectedSpecIndex).getId());
                            selectSpecButton(selectedSpecIndex);
                            refreshSpecInfo();
                        }
                        return true;
                    }
                });
            }

            flowLayoutSpec.setMaxSelectCount(1);
            // Checks the first spec button, reading the list that the adapter's getView fills.
            CheckButton checkButton = checkButtons.get(0);
            if (null != checkButton) {
                checkButton.setChecked(true);
            }
            String logoImageUrl = detailResp.getData().getGoods_info().getShowcase_img_url();
            Glide.with(getContext()).load(ApiManager.combineUrl(logoImageUrl)).into((ImageView) popView.findViewById(R.id.iv_pop_nahuo));
            (((TextView) popView.findViewById(R.id.tv_pop_nahuo_goodsname))).setText(detailResp.getData().getGoods_info().getGoods_name());
            amountsView = popView.findViewById(R.id.amountsAdderSubtractorView);
            amountsView.setAmounts(quantity);
            // The adder's minimum and step come from spec 0's mini_qty and multiple_qty, not from
            // the selected spec.
            amountsView.setMin(detailResp.getData().getSpec_price().get(0).getMini_qty());//控制下限
            amountsView.setMulti(detailResp.getData().getSpec_price().get(0).getMultiple_qty());//控制倍数
            amountsView.setAmountsChangeListener((amounts, operation) -> {
                // Non-sale goods ask the price API with the spec id, amount and areaCode, and take
                // the server's stock, unit price and quantity; the returned qty is written back
                // into the adder.
                if (!isSecondKill){
                    ApiManager.getInstance().getService(NaHuoApiService.class)
                            .apiGetPrice(detailResp.getData().getSpec_price().get(selectedSpecIndex).getId(), amounts, areaCode)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(response -> {
                                if (response != null) {
                                    if (response.getCode() == 1){
                                        if (response.getData().getStock_info() != null) {
                                            detailResp.getData().getSpec_price().get(selectedSpecIndex).setStock(response.getData().getStock_info().getViewStock());
                                            stock = response.getData().getStock_info().getViewStock();
                                            updateInventoryText();
                                        }
                                        ((TextView) popView.findViewById(R.id.tv_pop_nahuo_count)).setText(response.getData().getSales_price().toString() + " * " + response.getData().getQty());
                                        int price = ((Integer) response.getData().getSales_price()) * response.getData().getQty();
                                        totalPriceText.setText(String.valueOf(price));
                                        amountsView.setAmounts(response.getData().getQty());

                                    }
                                }
                            }, throwable -> NetworkErrorHandler.showError(context, throwable));

                }else {
                    // Sale goods are priced locally: with stock 5, an amount of 3 is accepted and
                    // + stays enabled, while 5 or more is set to 5 with + disabled. Stock -1 skips
                    // the cap and takes the amount as given.
                    if (stock != -1) {
                        if (amounts < stock) {
                            amountsView.setAddEnabled(true);
                            quantity = amounts;
                        } else {
                            amountsView.setAmounts(stock);
                            amountsView.setAddEnabled(false);
                            quantity = stock;
                        }
                    } else {
                        quantity = amounts;
                    }
                    ((TextView) popView.findViewById(R.id.tv_pop_nahuo_count)).setText(detailResp.getData().getSec_kill_goods_info().getKill_price() + " * " + quantity);
                    String total = String.valueOf(((Integer) detailResp.getData().getSec_kill_goods_info().getKill_price()) * quantity);
                    totalPriceText.setText(total);
                }
            });

            // Fills the price, total and stock text before the sheet first shows.
            refreshSpecInfo();
            //  加入购物车
            View addToCardBtn = popView.findViewById(R.id.btn_add_to_card);
            // Only the buy-now button stays; add-to-cart is hidden in this sheet.
            addToCardBtn.setVisibility(View.GONE);
            // 立即购买
            View btnBuyNow = popView.findViewById(R.id.btn_buy_now);
            btnBuyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes first. An amount passes when stock is not -1, it lies
                    // within [mini_qty of spec 0, stock] and it divides by multiple_qty. With mini
                    // 2, multiple 2 and stock 10: 6 opens the order screen, 5 gets the multiple
                    // toast, 12 gets the stock toast and becomes 10, and 1 gets the minimum toast
                    // and becomes 2.
                    nahuoPopup.dismiss();
                    quantity = amountsView.getAmounts();
                    if (stock != -1 && quantity <= stock && quantity >= detailResp.getData().getSpec_price().get(0).getMini_qty()) {
                        if (quantity % detailResp.getData().getSpec_price().get(0).getMultiple_qty() == 0) {
                            goToOrderConfirm();
                        } else {
                            ToastUtils.showShortToastReplacing(context, "下单数不是本商品规格的" + detailResp.getData().getSpec_price().get(0).getMultiple_qty() + "的倍数！");
                        }
                    } else {
                        if (quantity < detailResp.getData().getSpec_price().get(0).getMini_qty()) {
                            ToastUtils.showShortToastReplacing(context, "不能低于最低下单数");
                            if (stock >= detailResp.getData().getSpec_price().get(0).getMini_qty()) {
                                quantity = detailResp.getData().getSpec_price().get(0).getMini_qty();
                            }
                        } else {
                            ToastUtils.showShortToastReplacing(context, "库存不足");
                            if (stock > 0) {
                                quantity = Math.abs(stock);
                            }
                        }
                        // A corrected positive quantity updates the total, using kill_price for
                        // sale goods and price otherwise, and the adder; the sheet stays closed
                        // until the user opens it again.
                        if (quantity > 0) {
                            totalPriceText.setText(String.valueOf((isSecondKill ? (Integer) detailResp.getData().getSec_kill_goods_info().getKill_price() : price) * quantity));
                            amountsView.setAmounts(quantity);
                        }
                    }
                }
            });
            // As wide as the root view, as tall as its content, and focusable so it takes key and
            // touch input while shown.
            nahuoPopup = new PopupWindow(popView, getRootView().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                nahuoPopup.setBackgroundDrawable(new ColorDrawable());
                nahuoPopup.setOutsideTouchable(true);
            }
            nahuoPopup.setOnDismissListener(() -> {
                setWindowAlpha(1f);
                ScaleAnimation outAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), com.hc360.nahuomall.R.anim.frag_scale_out);
                outAnimation.setFillAfter(true);
                mCstlParent.startAnimation(outAnimation);
            });

            setWindowAlpha(0.5f);
            nahuoPopup.setAnimationStyle(R.style.PopUpDownStyle);
            nahuoPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        } else {
            // Later taps toggle the existing sheet and reapply the dimming when it is shown again.
            if (nahuoPopup.isShowing()) {
                nahuoPopup.dismiss();
            } else {
                setWindowAlpha(0.5f);
                nahuoPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
            }
        }
        // Runs after both the build and the toggle paths.
        ScaleAnimation inAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.frag_scale_in);
        inAnimation.setFillAfter(true);
        mCstlParent.startAnimation(inAnimation);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 with the first permission granted opens the call dialog; a denial or any
        // other code does nothing.
        if (requestCode == 0 && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCallDialog();
        }
    }

    /**
     * Offline taps get a toast; otherwise isRequesting blocks further taps until a loader callback
     * or a tap inside the sheet clears it. Cached provinces open the sheet without a new request.
     */
    @OnClick({R.id.send_to_tv})
    public void onSendToClick() {

        // 检查网络连接
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShortToastReplacing(context, getString(R.string.connect_error));
            return;
        }

        // 防止重复点击和请求中的点击
        if (isRequesting) {
            return;
        }

        isRequesting = true;

        // 已有省份数据时直接显示弹窗，否则先加载
        if (provinces != null && provinces.size() > 0) {
            showAreaPopup();
        } else {
            // 加载省份数据
            loadProvinces();
        }
    }

    /**
     * Guests get a login toast; logged-in users open the customer chat through
     * openCustomerService.
     */
    @OnClick(R.id.tv_sk_customer_service)
    public void onConsultClick() {
        if (!App.isLoggedIn) {
            ToastUtils.showShortToastReplacing(getContext(), getString(R.string.please_login_first));
        } else {
            openCustomerService();
        }
    }
}

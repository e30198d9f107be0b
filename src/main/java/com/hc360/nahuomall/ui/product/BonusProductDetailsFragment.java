/*
 * Shows a points-exchange product page and lets a user exchange the product for bonus points.
 * initData reads the product ids from the fragment arguments and asks the presenter, received
 * through onResult, to load the product. showBonusProduct then fills the carousel, name, points
 * price, stock, favourite state and three web views, and keeps the response, stock and spec id in
 * fields. Tapping the exchange button builds a bottom popup from that stored response; there the
 * amount is clamped to the stock and the points total is checked against App.bonusPoints before
 * the order confirm screen opens with the chosen id, spec and quantity. The favourite and consult
 * actions both require App.isLoggedIn.
 */
package com.hc360.nahuomall.ui.product;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.BonusProductResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.CheckButton;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.hc360.nahuomall.ui.login.FormAuthActivity;
import com.hc360.nahuomall.ui.order.OrderConfirmActivity;
import com.hc360.nahuomall.ui.trolley.AmountsAdderSubtractorView;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.CollectEvent;
import com.hc360.nahuomall.util.SchedulerProvider;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.ConsultingContent;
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

/**
 * Holds state shared by the popup and the loaded response. stock and quantity drive the amount
 * clamp, and productResp stays null until a successful load, so the exchange button does nothing
 * before then.
 */
public class BonusProductDetailsFragment extends BaseFragment implements ProductDetailView {

    /**
     * Bonus stock from the last loaded response. It is 0 until showBonusProduct sets it, and it is
     * the upper bound for quantity in the popup.
     */
    private int stock;
    /**
     * Amount chosen in the popup, starting at 1. The amount listener and the confirm button write
     * it, and it is sent to the order screen as a string.
     */
    private int quantity = 1;

    /**
     * Mirrors the server favourite flag after a load and is flipped locally on each accepted tap
     * of the favourite button.
     */
    private boolean collected;
    /**
     * Time in milliseconds of the last accepted favourite tap. Because it starts at 0, the first
     * tap always passes the 2 second check.
     */
    private long lastCollectTime;

    /**
     * Cached in onCreate; initData uses it for the network check and its toast.
     */
    private Context context;
    /**
     * Null until a response with code 1 and data arrives; onNahuoClick returns early while it is
     * null.
     */
    private BonusProductResp productResp;
    /**
     * Set only through onResult. initData and onBackClick call it without a null check, so it must
     * be handed in before those run.
     */
    private ProductDetailPresenter presenter;

    private String servicePhone;

    @BindView(R.id.cstl_parent)
    ConstraintLayout mCstlParent;//父容器
    @BindView(R.id.tv_consult)
    TextView mTvConsult;//在线咨询
    /**
     * Shows the bonus points price of the product.
     */
    @BindView(R.id.tv_nowPrice)
    TextView mTvNowPrice;
    /**
     * Filled by showBonusProduct with the bonus stock count, not a price.
     */
    @BindView(R.id.tv_ecPrice)
    TextView mTvEcPrice;
    @BindView(R.id.tv_card_name)
    TextView mTvCardName;
    @BindView(R.id.rl_card)
    RelativeLayout mRlCard;
    @BindView(R.id.ft_collect)
    FlexText mFtCollect;
    @BindView(R.id.tv_goods_name)
    TagTextView mTvGoodsName;
    @BindView(R.id.rv_price_area)
    RecyclerView mRcvPriceArea;

    @BindView(R.id.g_sk)
    Group mGroupSk;
    @BindView(R.id.carouselViewDetails)
    CarouselView carouselViewDetails;
    /**
     * Made visible once data loads, whether or not the user is logged in; tvImmediateChange and
     * tvImmediateLogin inside it swap according to login and audit state.
     */
    @BindView(R.id.layout_bottom_btn)
    LinearLayout layoutBottomBtn;//底部的layout
    @BindView(R.id.tv_immediate_change)
    TextView tvImmediateChange;
    @BindView(R.id.tv_immediate_login)
    TextView tvImmediateLogin;

    @BindView(R.id.wv_content)
    BridgeWebView mWebViewContent;
    @BindView(R.id.wv_ship)
    BridgeWebView mWebViewShip;
    @BindView(R.id.wv_spec)
    BridgeWebView mWebViewSpec;

    // 进度条
    @BindView(R.id.pb)
    ProgressBar mProgressBar;

    /**
     * Built once on the first exchange tap and reused; later taps only show or hide it.
     */
    private PopupWindow popupWindow;
    /**
     * Index into the spec info list for goodsSpecId. Nothing in this class changes it, so it stays
     * 0 and the first spec is used.
     */
    private int specIndex;
    /**
     * Filled by the spec TagAdapter as it creates each button, indexed by position.
     */
    private List<CheckButton> specButtons;
    /**
     * Read from the arguments and only passed on to loadProductDetail.
     */
    private int goodsSpec;

    private int goodsId;

    private AmountsAdderSubtractorView amountsView;
    /**
     * Id of the spec at specIndex, as a string. showBonusProduct sets it and goToOrderConfirm
     * sends it as goods_spec.
     */
    private String goodsSpecId;
    /**
     * Root of the exchange popup; the amount listener and the confirm button read its total label
     * back from here.
     */
    private View popupView;
    private int bonusGoodsId;

    /**
     * 拨打客服电话
     */
    private void callService() {
        // Confirm dialog in which only the positive button dials; tapping outside does not dismiss
        // it.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage("是否拨打客服电话：" + this.servicePhone)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + servicePhone));
                        startActivity(intent);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 打开在线客服
     */
    private void openSobotChat() {
        // Builds the chat settings: the consult content is sent automatically, the left back
        // prompt and the satisfaction survey are turned off, and the app key, receptionist flag
        // and admin id are set before the chat screen opens with the fragment's context.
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
     * 跳转订单确认页面
     */
    private void goToOrderConfirm() {
        // These key names are what OrderConfirmActivity receives. Quantity goes as a string, so 3
        // becomes "3", while the two ids go as ints.
        Bundle extras = new Bundle();
        extras.putInt("Goods_Id", goodsId);
        extras.putInt("bonusGoodsId", bonusGoodsId);
        extras.putString("goods_spec", goodsSpecId);
        extras.putString("goods_quantity", String.valueOf(quantity));
        Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * The host activity sets the arguments after this call, before the fragment is added.
     */
    public static BonusProductDetailsFragment newInstance() {
        return new BonusProductDetailsFragment();
    }

    /**
     * 设置窗口背景透明度
     */
    private void setWindowAlpha(float alpha) {
        // Dims the whole activity window: 0.5 when the popup opens and back to 1.0 in its dismiss
        // listener. FLAG_DIM_BEHIND is added on each call and never cleared here.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * Keeps the presenter for initData and onBackClick.
     */
    @Override
    public void onResult(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Loads three HTML strings from the product info with ApiManager's base URL, so relative links
     * and images in them resolve against that host.
     */
    public void loadWebContent(BonusProductResp.Product_info product_info) {
        // Mixed content mode exists from API 21. Compatibility mode lets these pages load some
        // insecure resources, as browsers do, when the base URL is secure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebViewContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebViewShip.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebViewSpec.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 商品详情
        mWebViewContent.loadDataWithBaseURL(ApiManager.getBaseUrl(), product_info.getContent(),
                "text/html", "utf-8", null);
        // 配送与包邮
        mWebViewShip.loadDataWithBaseURL(ApiManager.getBaseUrl(), product_info.getShip_desc(),
                "text/html", "utf-8", null);
        // 商品规格
        mWebViewSpec.loadDataWithBaseURL(ApiManager.getBaseUrl(), product_info.getSpec_desc(),
                "text/html", "utf-8", null);
    }

    /**
     * Uses the bound views and getView, so it must run after the fragment's view exists.
     */
    @Override
    protected void initData() {
        // Reset before the popup adapter fills it.
        specButtons = new ArrayList<>();
        // DOM storage is turned on before any page is loaded into the three web views.
        mWebViewContent.getSettings().setDomStorageEnabled(true);
        mWebViewShip.getSettings().setDomStorageEnabled(true);
        mWebViewSpec.getSettings().setDomStorageEnabled(true);
        Bundle bundle = getArguments();
        // Without arguments no request is sent, the ids stay at 0 and nothing here hides the
        // progress bar.
        if (bundle != null) {
            goodsId = bundle.getInt("Product_Id");
            goodsSpec = bundle.getInt("goodsSpec");
            bonusGoodsId = bundle.getInt("bonus_goods_id");
            // When offline, the progress bar is hidden and a toast is shown, with no request and
            // no retry.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                mProgressBar.setVisibility(View.GONE);
                ToastUtils.showShortToastReplacing(context, getString(R.string.connect_error));
            } else {
                // App.sessionKey is passed even when the user is logged out, and the two constant
                // arguments are passed unchanged.
                presenter.loadProductDetail(goodsId, goodsSpec, bonusGoodsId, 3, 1280393, App.sessionKey);
            }
        }
        // Top padding pushes the carousel images below the status bar; for example, a 72 px status
        // bar gives 72 px of padding.
        carouselViewDetails.setPadding(0, App.statusBarHeight, 0, 0);
        // Places the back icon 8 dp from the left and 16 dp below the status bar. At density 3
        // with a 72 px status bar, that is 24 px left and 72 + 48 = 120 px top. The params object
        // is changed in place.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getView().findViewById(R.id.iv_pd_back).getLayoutParams();
        layoutParams.setMargins((int) ScreenUtils.dp2px(8.0F), (int) (App.statusBarHeight + ScreenUtils.dp2px(16.0F)), 0, 0);
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_pd_back)
    public void onBackClick() {
        // The presenter is told first, then the host activity finishes.
        presenter.onHide();
        getActivity().finish();
    }

    /**
     * 收藏
     */
    @OnClick(R.id.ft_collect)
    public void onCollect() {
        // Logged-out users get a toast and no request.
        if (!App.isLoggedIn) {
            ToastUtils.showShortToastReplacing(getContext(), getString(R.string.please_login_first));
            return;
        }
        // Taps within 2000 ms of the last accepted one are dropped. If the last accepted tap was
        // at 10000 and now is 11500, the gap of 1500 is ignored, while 12001 passes.
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastCollectTime <= 2000) {
            return;
        }
        lastCollectTime = nowTime;
        // Sends the toggle on the io scheduler. Both handlers are empty, so the icon and text
        // below change right away whatever the server answers.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiSetFavor(goodsId)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(result -> { }, throwable -> { });

        // The branch reads the state before the flip: when collected is true, the grey icon and
        // the cancel toast are shown.
        if (collected) {
            mFtCollect.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_grey));
            mFtCollect.setText(R.string.collect);
            ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.cancel_collect_success));
        } else {
            mFtCollect.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_orange));
            mFtCollect.setText(R.string.collected);
            ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.collect_success));
        }
        // Flipped after the UI update; the new value is then posted on the default EventBus for
        // any subscribers.
        collected = !collected;
        CollectEvent event = new CollectEvent();
        event.setCollected(collected);
        EventBus.getDefault().post(event);
    }

    /**
     * 点击在线咨询
     */
    @OnClick(R.id.tv_consult)
    public void onConsultClick() {
        // Same login gate as the favourite button; logged-in users go on to openSobotChat.
        if (!App.isLoggedIn) {
            ToastUtils.showShortToastReplacing(getContext(), getString(R.string.please_login_first));
            return;
        }
        openSobotChat();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here so that initData can use it.
        context = getContext();
    }

    @OnClick(R.id.tv_more_sk)
    public void onMoreSkClick() {
        // Closes the host activity.
        getActivity().finish();
    }

    /**
     * 点击纳货按钮
     */
    @OnClick(R.id.tv_nahuo)
    public void onNahuoClick() {
        // The first tap builds and shows the popup; later taps toggle it, so the build path runs
        // once per fragment instance.
        if (popupWindow == null) {
            // Before a successful load there is nothing to show, so the tap does nothing.
            if (productResp == null) {
                return;
            }
            // The initial labels show the image, name, stock, points price, the user's points, a
            // quantity of 1 and a total equal to one price; for example, a price of 200 shows a
            // total of 200.
            popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_bonus_2, (ViewGroup) getRootView(), false);
            GlideHelper.with(getContext()).load(ApiManager.combineUrl(
                    productResp.getData().getProduct_info().getShowcase_img_url()))
                    .into((ImageView) popupView.findViewById(R.id.iv_pop_bonus));
            ((TextView) popupView.findViewById(R.id.tv_pop_bonus_goodsname))
                    .setText(productResp.getData().getProduct_info().getGoods_name());
            ((TextView) popupView.findViewById(R.id.tv_pop_bonus_stock))
                    .setText("库存：" + productResp.getData().getBonus_goods_info().getBonus_stock());
            ((TextView) popupView.findViewById(R.id.tv_product_bonus_qty_1))
                    .setText(String.valueOf(productResp.getData().getBonus_goods_info().getBonus_price()));
            ((TextView) popupView.findViewById(R.id.tv_product_bonus_qty_2))
                    .setText(String.valueOf(App.bonusPoints));
            ((TextView) popupView.findViewById(R.id.tv_pop_bouns_count))
                    .setText(String.valueOf(productResp.getData().getBonus_goods_info().getBonus_price()));
            ((TextView) popupView.findViewById(R.id.pop_bonus_2_tv_goods_qty))
                    .setText(" * 1");
            ((TextView) popupView.findViewById(R.id.tv_pop_bonus_total))
                    .setText(String.valueOf(productResp.getData().getBonus_goods_info().getBonus_price()));


            // There is only one spec entry, labelled "单规格", and at most one can be selected.
            TagFlowLayout specLayout = popupView.findViewById(R.id.tf_nahuo_specification);
            List<String> specList = new ArrayList<>();
            specList.add("单规格");
            specLayout.setAdapter(new TagAdapter<String>(specList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    CheckButton checkButton = (CheckButton) LayoutInflater.from(getContext()).inflate(R.layout.item_spec,
                            specLayout, false);
                    checkButton.setText(s);
                    // Inserts at the layout position, so specButtons.get(0) is the single button
                    // once the adapter has built it.
                    specButtons.add(position, checkButton);
                    return checkButton;
                }
            });
            specLayout.setMaxSelectCount(1);
            // Marks the first button checked so the only spec appears selected.
            CheckButton specButton = specButtons.get(0);
            if (specButton != null) {
                specButton.setChecked(true);
            }

            amountsView = popupView.findViewById(R.id.amountsAdderSubtractorView);

            // Starts from the current quantity, which is 1 on the first open.
            amountsView.setAmounts(quantity);
            amountsView.setAmountsChangeListener(new AmountsAdderSubtractorView.OnAmountsChangeListener() {
                @Override
                public void onAmountsChanged(int amounts, int operation) {
                    // Amounts below stock are kept and adding stays enabled; amounts at or above
                    // stock reset the view to stock and turn adding off. With stock 5 and price
                    // 200, an amount of 3 gives " * 3" and a total of 600, while 6 becomes 5, " *
                    // 5" and 1000.
                    if (amounts < stock) {
                        amountsView.setAddEnabled(true);
                        quantity = amounts;
                    } else {
                        amountsView.setAmounts(stock);
                        amountsView.setAddEnabled(false);
                        quantity = stock;
                    }
                    ((TextView) popupView.findViewById(R.id.pop_bonus_2_tv_goods_qty))
                            .setText(" * " + quantity);
                    ((TextView) popupView.findViewById(R.id.tv_pop_bonus_total))
                            .setText(String.valueOf(productResp.getData().getBonus_goods_info().getBonus_price() * quantity));
                }
            });

            // Closes the popup without changing quantity; the dismiss listener restores the
            // window.
            popupView.findViewById(R.id.pop_bonus_2_tv_later_exchange)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                    });

            popupView.findViewById(R.id.tv_pop_bonus_confirm)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rereads the view's amount as a non-negative number. Out-of-range
                            // values are corrected and nothing opens: with stock 4 and 6 entered,
                            // a 库存不足 toast appears and the view shows 4, so a second tap is
                            // needed, and 0 is written back as it is.
                            quantity = Math.abs(amountsView.getAmounts());
                            if (quantity > stock || quantity < 1) {
                                if (quantity > stock) {
                                    ToastUtils.showCustomToast(mCstlParent, "库存不足");
                                    quantity = stock;
                                }
                                amountsView.setAmounts(quantity);
                            } else {
                                // The label must hold a plain integer, or parseInt throws. The
                                // total is compared with App.bonusPoints. If it falls short, a
                                // toast is shown and the popup stays open.
                                int total = Integer.parseInt(((TextView) popupView.findViewById(R.id.tv_pop_bonus_total))
                                        .getText().toString().trim());
                                if (App.bonusPoints < total) {
                                    ToastUtils.showShortToastReplacing(getActivity(), "您的可用积分不足");
                                } else {
                                    // The popup is dismissed before navigation, so the dim and the
                                    // scale are undone first.
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                    }
                                    goToOrderConfirm();
                                }
                            }
                        }
                    });

            // Uses the full root width and a wrapped height, and is focusable so it takes key and
            // touch input while open.
            popupWindow = new PopupWindow(popupView, getRootView().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // Below API 23, a background drawable plus outside-touchable lets a tap outside the
            // popup dismiss it.
            if (Build.VERSION.SDK_INT < 23) {
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setOutsideTouchable(true);
            }

            // Undoes the open state: the window alpha goes back to 1.0 and the parent layout
            // scales back with frag_scale_out, held at its end by setFillAfter.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                    ScaleAnimation closeAn = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.frag_scale_out);
                    closeAn.setFillAfter(true);
                    mCstlParent.startAnimation(closeAn);
                }
            });
            // Dims the window first, then shows the popup at the bottom with the PopUpDownStyle
            // animation.
            setWindowAlpha(0.5f);
            popupWindow.setAnimationStyle(R.style.PopUpDownStyle);
            popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        } else {
            // A showing popup is dismissed, which runs the dismiss listener; a hidden one is
            // dimmed and shown again at the bottom.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                setWindowAlpha(0.5f);
                popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
            }
        }

        // Runs after every branch except the early return, scaling the parent with frag_scale_in
        // and holding the end state.
        ScaleAnimation showAn = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.frag_scale_in);
        showAn.setFillAfter(true);
        mCstlParent.startAnimation(showAn);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 0 with the first permission granted opens the dial dialog; a denial
        // does nothing.
        if (requestCode == 0 && permissions.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callService();
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void showBonusProduct(BonusProductResp product) {
        // Hidden first, so it goes away on every response, failures included.
        mProgressBar.setVisibility(View.GONE);
        // A null response gets a long busy toast, and a code other than 1 shows the server message
        // if there is one; in both cases nothing else on the page changes.
        if (product == null) {
            ToastUtils.showLongToastReplacing(getActivity(), getString(R.string.system_is_busy_try_again_later));
            return;
        }
        if (product.getCode() != 1) {
            if (!TextUtils.isEmpty(product.getMessage())) {
                ToastUtils.showShortToastReplacing(getContext(), product.getMessage());
            }
            return;
        }
        // With data present the bottom bar is always shown; which button appears depends on login
        // and apply_state.
        if (product.getData() != null) {
            // When logged out, the login button is shown and keeps its current text and click
            // handling.
            if (!App.isLoggedIn) {
                tvImmediateChange.setVisibility(View.GONE);
                tvImmediateLogin.setVisibility(View.VISIBLE);
                layoutBottomBtn.setVisibility(View.VISIBLE);
            } else {
                //已登录
                int apply_state = product.getData().getCustomer_info().getApply_state();
                if (apply_state == 3) {//登录并且信息审核通过
                    tvImmediateLogin.setVisibility(View.GONE);
                    tvImmediateChange.setVisibility(View.VISIBLE);
                    layoutBottomBtn.setVisibility(View.VISIBLE);
                } else {
                    //登陆，但是资料不全或者待审核
                    tvImmediateChange.setVisibility(View.GONE);
                    tvImmediateLogin.setVisibility(View.VISIBLE);
                    layoutBottomBtn.setVisibility(View.VISIBLE);
                    if (apply_state == 0) {//不存在的时候跳转审核页面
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
            // Stored before the popup can be built. goodsSpecId comes from the spec list at
            // specIndex, so that list must not be empty.
            this.productResp = product;
            goodsSpecId = String.valueOf(product.getData().getG_sp_info_list().get(specIndex).getId());
            // The carousel's page count equals the slide list size. Each page loads its thumbnail
            // URL, joined through ApiManager.combineUrl, when the carousel asks for that position.
            final List<BonusProductResp.Slide_img_list> slideImages = product.getData().getSlide_img_list();
            carouselViewDetails.setImageListener(new ImageListener() {
                @Override
                public void setImageForPosition(int position, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(BonusProductDetailsFragment.this)
                            .load(ApiManager.combineUrl(slideImages.get(position).getThumb_url()))
                            .into(imageView);
                }
            });
            carouselViewDetails.setPageCount(slideImages.size());

            // An is_self of 0 gives plain text with the [积分兑换] prefix. Other values add a
            // proprietary tag in white on a red background and clean the name with
            // AppUtils.cleanString first.
            if (product.getData().getProduct_info().getIs_self() == 0) {
                mTvGoodsName.setText("[积分兑换]" + product.getData().getProduct_info().getGoods_name());
            } else {
                mTvGoodsName.setTagTextColor(getResources().getString(R.color.colorWhite));
                mTvGoodsName.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
                mTvGoodsName.setSingleTagAndContent(getString(R.string.proprietary), "[积分兑换]" + AppUtils.cleanString(product.getData().getProduct_info().getGoods_name()));
            }
            mTvNowPrice.setText(String.valueOf(product.getData().getBonus_goods_info().getBonus_price()));
            mTvEcPrice.setText(String.valueOf(product.getData().getBonus_goods_info().getBonus_stock()));

            // Same value as the one shown in mTvEcPrice, kept as the popup's clamp limit.
            stock = productResp.getData().getBonus_goods_info().getBonus_stock();

            // The server favourite flag sets both the icon and collected, so the next tap toggles
            // from the server state.
            if (productResp.getData().getHas_fav()) {
                mFtCollect.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_orange));
                mFtCollect.setText(R.string.collected);
                collected = true;
            } else {
                mFtCollect.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_grey));
                mFtCollect.setText(R.string.collect);
                collected = false;
            }

            // The web content loads last, after the rest of the header is filled.
            loadWebContent(product.getData().getProduct_info());
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource returned to BaseFragment for this screen.
        return R.layout.frag_product_detail_bonus;
    }
}

/*
 * Shows a group-buy product detail screen. initData reads the product ids from the arguments,
 * shows the loading animation and asks the presenter (delivered through onResult) to load the
 * product. showGroupProduct then fills the carousel, prices, progress bar, recommended goods,
 * member list, coupon and HTML sections, and picks the bottom bar from the login and audit state.
 * The group-buy button opens a bottom popup, built once by showSpecPopup and reused after that,
 * where the quantity is held to the computed stock and checked against the minimum and multiple
 * before goToOrderConfirm opens the order screen. The fields stock, unitPrice, quantity, specId
 * and productResp are set from the response and shared by the popup and order steps, so the popup
 * needs a successful response first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.GroupProductResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.ui.custom.AutoPollRecyclerView;
import com.hc360.nahuomall.ui.custom.CheckButton;
import com.hc360.nahuomall.ui.custom.GroupingAdapter;
import com.hc360.nahuomall.ui.login.FormAuthActivity;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.order.OrderConfirmActivity;
import com.hc360.nahuomall.ui.trolley.AmountsAdderSubtractorView;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkUtils;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.xiaozhiguang.views.TagTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import lib.common.log.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @description 拼团商品详情
 */
public class GroupProductDetailsFragment extends BaseFragment implements GroupProductView {

    /**
     * Captured in onCreate; initData uses it for the network check and the offline toast.
     */
    private Context appContext;
    /**
     * Set only through onResult; initData calls loadGroupProduct on it and the toolbar handler
     * calls onHide, so it has to be set before initData runs.
     */
    private GroupProductPresenter presenter;

    /**
     * Created on the first showSpecPopup call and kept; later calls only show or dismiss the same
     * window.
     */
    private PopupWindow popupWindow;
    /**
     * Quantity stepper inside the popup; null until the popup has been built.
     */
    private AmountsAdderSubtractorView amountsView;
    /**
     * Filled by the tag adapter, one button per spec position; showSpecPopup reads index 0 to
     * preselect the single spec.
     */
    private List<CheckButton> specButtons;
    /**
     * This and the next two views belong to the popup and are assigned when it is built, so
     * updateStockText and updateTotalText work only after that.
     */
    private TextView salePriceText;
    private TextView inventoryText;
    private TextView totalPriceText;
    /**
     * Remaining group quantity, buyer_num minus now_buyer_num (e.g. 100 − 40 = 60); the value -1
     * is handled as unlimited by updateStockText and the stepper listener.
     */
    private int stock;
    /**
     * Starts at 1, is replaced by mini_qty when the response arrives, then follows the stepper and
     * is sent with the order.
     */
    private int quantity = 1; // 购买数量
    /**
     * Read from the "Product_Id" argument; used for the load request and sent under both
     * "Goods_Id" and "groupGoodsId" when ordering.
     */
    private int goodsId;
    /**
     * String form of the spec info id, set in showGroupProduct and sent as "goods_spec".
     */
    private String specId;
    /**
     * Read from the "oriId" argument; sent with the load request and used by onNahuoClick to open
     * the regular product page.
     */
    private int originalId;
    /**
     * Integer group price used for the popup price and totals; stays 0 when the price value is not
     * an Integer.
     */
    private int unitPrice; // 单价
    private String servicePhone; // 客服电话
    /**
     * Last successful response; showSpecPopup and onNahuoClick do nothing while it is null.
     */
    private GroupProductResp productResp;
    /**
     * Sale price object from the spec info, shown through toString as the original price.
     */
    private Object salePrice;
    /**
     * Recommended goods, kept in a field so the item click handler can look up the entry by
     * position.
     */
    private List<GroupProductResp.Goods_group_list> groupGoodsList;

    /**
     * Outer bottom bar; every login and audit branch in showGroupProduct makes it visible.
     */
    @BindView(R.id.layout_bottom_btn)
    LinearLayout layoutBottomBtn;

    /**
     * Holds the single-purchase and group-buy buttons; shown only to logged-in users whose
     * apply_state is 3.
     */
    @BindView(R.id.layout_bottom_single_purchase_immediate_group_btn)
    LinearLayout layoutBottomSinglePurchaseAndImmediateGroupBtn;

    @BindView(R.id.layout_single_purchase)
    RelativeLayout layoutSinglePurchase;

    @BindView(R.id.layout_immediate_group)
    RelativeLayout layoutImmediateGroup;

    /**
     * Shown instead of the purchase buttons for guests and for users whose apply_state is not 3;
     * its text and click target depend on that state.
     */
    @BindView(R.id.tv_immediate_login)
    TextView tvImmediateLogin;

    @BindView(R.id.tv_immediate_group)
    TextView tvImmediateGroup;

    /**
     * Gets the phone-number watermark as its background in initData.
     */
    @BindView(R.id.layout_watermark)
    LinearLayout layoutWaterMark;


    /**
     * Root layout that is scaled in when the popup opens and scaled back on dismiss; also the
     * anchor for the popup's custom toasts.
     */
    @BindView(R.id.cstl_parent)
    ConstraintLayout mCstlParent;

    /**
     * This and the next two web views show the product content, shipping and spec HTML loaded in
     * loadProductContent.
     */
    @BindView(R.id.webViewContent)
    BridgeWebView mWebViewContent;

    @BindView(R.id.webViewShip)
    BridgeWebView mWebViewShip;

    @BindView(R.id.webViewSpec)
    BridgeWebView mWebViewSpec;

    @BindView(R.id.carousel_view_details)
    CarouselView carouselViewDetails;

    @BindView(R.id.tv_product_details_origin_price)
    TextView tvOriginalPrice;

    @BindView(R.id.tv_product_details_origin_price_rmb)
    TextView tvOriginalPriceRmb;

    @BindView(R.id.tv_product_details_group_price)
    TextView tvGroupPrice;

    @BindView(R.id.tv_product_details_who_will_pay_the_freight)
    TextView tvWhoWillPayTheFreight;

    @BindView(R.id.ll_product_details)
    LinearLayout mLlGroup;

    /**
     * Auto-scrolling member list; started and stopped with the fragment's resume, pause and
     * destroy.
     */
    @BindView(R.id.rcv_product_details_group_members)
    AutoPollRecyclerView mRvGrouping;

    @BindView(R.id.tv_product_details_number_of_groups)
    TextView mTvCount;

    @BindView(R.id.ll_product_details_price)
    LinearLayout mLlPrice;

    @BindView(R.id.tv_product_details_now_price)
    TextView mTvNowPrice;

    @BindView(R.id.tv_product_details_rmb)
    TextView tvGroupPriceRmb;

    /**
     * Progress is set to the rounded group percent.
     */
    @BindView(R.id.pb_product_detail_group)
    ProgressBar mPb;

    @BindView(R.id.tv_product_details_number_of_group_purchases)
    TextView mTvSoldNum;

    @BindView(R.id.tv_product_details_flag)
    TextView mTvFlag;

    @BindView(R.id.tv_product_details_limited_number)
    TextView mTvLimit;

    @BindView(R.id.tb_product_detail)
    Toolbar mToolBar;

    @BindView(R.id.rr_recommend_product)
    RecyclerView mRvRecommend;

    @BindView(R.id.rcv_price_area)
    RecyclerView mRcvPriceArea;

    @BindView(R.id.ll_recommend)
    LinearLayout mLlRecommend;

    @BindView(R.id.rl_card)
    RelativeLayout mRlCard;

    @BindView(R.id.tv_card_name)
    TextView mTvCardName;

    @BindView(R.id.view_grey)
    View couponTopGreyView;

    /**
     * Made visible only when the "isSk" argument is true.
     */
    @BindView(R.id.group_sk)
    Group mGroupSk;
    @BindView(R.id.tv_sk_nahuo_price)
    TextView mTvSkNahuoPrice;

    /**
     * ImageView that plays the loading GIF through showLoading.
     */
    @BindView(R.id.progressBar)
    ImageView progressBar;

    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;

    @BindView(R.id.tv_product_details_goods_name)
    TagTextView mTvGoodsName;

    //拨打客服热线电话
    private void showCallServiceDialog() {
        // Asks for confirmation before opening the dialer with servicePhone filled in; ACTION_DIAL
        // only opens the dialer, so the user still places the call.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage("是否拨打客服电话：" + servicePhone)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + servicePhone));
                        startActivity(intent);
                    }
                }).create();
        // Touching outside does not cancel it, so the user has to choose one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds the chat Information and opens the chat screen through ZCSobotApi.openZCChat; it is
     * reached only from onConsultClick after the login check.
     */
    private void openCustomerService() {
        Information information = new Information();
        {
            information.setApp_key("YOUR_SOBOT_APP_KEY");//在智齿官网获取
            information.setShowLeftBackPop(false);//是否显示离开当前页面的满意度评价弹窗
            information.setShowSatisfaction(false);//是否显示满意度评价
        }

        information.setTranReceptionistFlag(1);
        information.setChoose_adminid("YOUR_SOBOT_GROUP_ID");//后台新建客服组时，组的键值
        ZCSobotApi.openZCChat(getContext(), information);
    }

    /**
     * Called only from the popup's buy button after the quantity checks pass; the quantity goes as
     * a string and goodsId is sent under two keys.
     */
    private void goToOrderConfirm() {
        Bundle bundle = new Bundle();

        //添加Bundle属性的下单
        bundle.putInt("Goods_Id", goodsId);
        bundle.putString("goods_spec", specId);
        bundle.putString("goods_quantity", String.valueOf(quantity));
        bundle.putInt("groupGoodsId", goodsId);
        Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns a fragment with no arguments; the caller has to set "Product_Id" and "oriId"
     * arguments, otherwise initData never starts the load.
     */
    public static GroupProductDetailsFragment newInstance() {
        return new GroupProductDetailsFragment();
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base fragment; every bound view below lives in it.
        return R.layout.frag_product_detail_group;
    }

    @Override
    protected void initData() {
        // Created first so the popup's tag adapter can fill it later.
        specButtons = new ArrayList<>();

        // The toolbar's back button tells the presenter the screen is hiding before closing the
        // activity.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onHide();
                getActivity().finish();
            }
        });

        // DOM storage is turned on before loadProductContent puts product HTML into these views.
        mWebViewContent.getSettings().setDomStorageEnabled(true);
        mWebViewShip.getSettings().setDomStorageEnabled(true);
        mWebViewSpec.getSettings().setDomStorageEnabled(true);

        // Without arguments nothing is requested and the loading animation never appears.
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsId = bundle.getInt("Product_Id");
            originalId= bundle.getInt("oriId");
            // The loading animation starts before the request; showGroupProduct hides it, or the
            // offline branch hides it at once.
            showLoading(true);
            if (NetworkUtils.isNetworkAvailable(appContext)) {
                // Sends goodsId, originalId, two fixed values and the current session key; the
                // answer comes back through showGroupProduct.
                presenter.loadGroupProduct(goodsId, originalId,3,1280393, App.sessionKey);

                // When "isSk" is true, the sk group is shown with the "sk_price" double set to two
                // decimals, e.g. 12.5 becomes "12.50"; this runs only when online.
                if (bundle.getBoolean("isSk")){
                    mGroupSk.setVisibility(View.VISIBLE);
                    double skPrice = bundle.getDouble("sk_price");
                    mTvSkNahuoPrice.setText(String.format(Locale.getDefault(),"%.2f",skPrice));
                }

            } else {
                // Offline: hides the animation and shows the connection error toast, and no
                // request is made.
                showLoading(false);
                ToastUtils.showShortToastReplacing(appContext, getString(R.string.connect_error));
            }
        }
        //轮播图，返回键状态栏适配
        carouselViewDetails.setPadding(0, App.statusBarHeight, 0, 0);
        // The carousel is padded by the status bar height, and the back icon's margins are changed
        // in place to 8dp left and status bar plus 16dp top so it sits below the status bar.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getView().findViewById(R.id.iv_pd_back).getLayoutParams();
        lp.setMargins((int) ScreenUtils.dp2px(8), (int) (App.statusBarHeight + ScreenUtils.dp2px(16)), 0, 0);

        //拼团详情水印
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("groupDetail",""))){
            // Reached only when logged in and the "groupDetail" preference is not empty; the
            // watermark also needs a stored login phone and covers the screen width by the screen
            // height minus the status bar.
            String loginPhone = PreferenceUtils.getString("login_phone","");
            if (!TextUtils.isEmpty(loginPhone)){
                //屏幕宽度
                int w = ScreenUtils.getScreenWidth(getActivity());
                //屏幕高度
                int h=ScreenUtils.getScreenHeight(getActivity())- App.statusBarHeight;
                layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(getActivity(),loginPhone,w,h, true));
            }
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void showGroupProduct(GroupProductResp response) {
        // The loading animation is hidden on every response, successful or not.
        showLoading(false);
        // Code 1 means success; a null response or any other code shows the message when there is
        // one and closes the activity.
        if (response != null && response.getCode() == 1) {

            //底栏样式
            if (!App.isLoggedIn) {
                //未登录状态
                layoutBottomSinglePurchaseAndImmediateGroupBtn.setVisibility(View.GONE);
                // Guests get only the login prompt, which opens LoginActivity.
                tvImmediateLogin.setVisibility(View.VISIBLE);
                layoutBottomBtn.setVisibility(View.VISIBLE);

                tvImmediateLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentNavigator.startActivity(getContext(), LoginActivity.class);
                    }
                });

            } else {

                // apply_state 3 shows the purchase buttons; 0 and 2 set a prompt that opens
                // FormAuthActivity; 1 and 4 only change the text, so a click falls through to
                // onApplyForCustomerClick, which does nothing while logged in.
                int applyState = response.getData().getCustomer_info().getApply_state();
                //认证客户
                if (applyState == 3) {
                    tvImmediateLogin.setVisibility(View.GONE);
                    layoutBottomSinglePurchaseAndImmediateGroupBtn.setVisibility(View.VISIBLE);
                    layoutBottomBtn.setVisibility(View.VISIBLE);
                } else {
                    //未认证客户
                    layoutBottomSinglePurchaseAndImmediateGroupBtn.setVisibility(View.GONE);
                    tvImmediateLogin.setVisibility(View.VISIBLE);
                    layoutBottomBtn.setVisibility(View.VISIBLE);
                    if (applyState == 0) {
                        //普通客户
                        tvImmediateLogin.setText(getString(R.string.please_submit_audit_materials));
                        tvImmediateLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentNavigator.startActivity(getContext(), FormAuthActivity.class);
                            }
                        });

                    } else if (applyState == 1) {
                        //普通客户
                        tvImmediateLogin.setText(getString(R.string.please_wait_audit));

                    } else if (applyState == 2) {
                        //普通客户
                        tvImmediateLogin.setText(getString(R.string.your_audit_refused));
                        tvImmediateLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentNavigator.startActivity(getContext(), FormAuthActivity.class);
                            }
                        });

                    } else if (applyState == 4) {
                        //普通客户
                        tvImmediateLogin.setText(getString(R.string.your_audit_rejected));
                    }
                }
            }

            // Stored before the group-buy listener is attached below, so the popup always finds a
            // response.
            productResp = response;
            Logger.log("GroupProductDetailsFragment", "拼团商品详情接口=" + new Gson().toJson(response));
            // specId comes from the spec info id, e.g. id 57 becomes "57".
            specId = String.valueOf(response.getData().getG_sp_info_list().getId());

            //轮播图
            final List<GroupProductResp.Slide_img_list> slideImgs = response.getData().getSlide_img_list();
            // slideImgs is final so the listener can load each page's image when the carousel asks
            // for it; the page count is set after the listener.
            carouselViewDetails.setImageListener(new ImageListener() {
                @Override
                public void setImageForPosition(int position, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(GroupProductDetailsFragment.this).load(ApiManager.combineUrl(slideImgs.get(position).getThumb_url())).into(imageView);
                }
            });
            carouselViewDetails.setPageCount(slideImgs.size());
            //拼团价
            mTvNowPrice.setText(response.getData().getCustomer_type() >= 0 ? String.format("%s", response.getData().getActive_goods_info().getGroup_active_price()) : "****");
            // The group price above is shown only when customer_type is 0 or more; negative types
            // see "****". The limit reads buyer_num followed by "件".
            mTvLimit.setText(response.getData().getActive_goods_info().getBuyer_num() + "件");
            //进度条
            mPb.setProgress(Math.round(response.getData().getActive_goods_info().getPercent()));
            //横向滚动布局管理器
            mRvRecommend.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            //纵向滚动布局管理器
            mRvGrouping.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            //商品属性
            salePrice = response.getData().getG_sp_info_list().getSale_price();

           // Only an Integer group price is used; any other value gives 0, so the popup price and
           // total then show 0.
           unitPrice=response.getData().getActive_goods_info().getGroup_active_price() instanceof Integer?
                   (Integer) response.getData().getActive_goods_info().getGroup_active_price(): 0;



            tvOriginalPrice.setText(salePrice.toString());
            tvGroupPrice.setText(response.getData().getActive_goods_info().getGroup_active_price().toString());
            // Remaining quantity, e.g. buyer_num 50 and now_buyer_num 12 give stock 38.
            stock = productResp.getData().getActive_goods_info().getBuyer_num() - productResp.getData().getActive_goods_info().getNow_buyer_num();

            // The starting quantity is the spec's minimum order quantity, so the stepper opens at
            // the minimum.
            quantity = productResp.getData().getG_sp_info_list().getMini_qty();

            // ship_cost_type 1 and 2 pick their own text, any other value the third text; each
            // branch hides tv_product_detail_2.
            if (response.getData().getProduct_info() != null) {
                int ship_cost_type = response.getData().getProduct_info().getShip_cost_type();
                if (ship_cost_type == 1) {
                    tvWhoWillPayTheFreight.setText(getString(R.string.package_mail));
                    getView().findViewById(R.id.tv_product_detail_2).setVisibility(View.GONE);
                } else if (ship_cost_type == 2) {
                    tvWhoWillPayTheFreight.setText(getString(R.string.package_un_mail));
                    getView().findViewById(R.id.tv_product_detail_2).setVisibility(View.GONE);
                } else {
                    tvWhoWillPayTheFreight.setText(getString(R.string.other_package_mail));
                    getView().findViewById(R.id.tv_product_detail_2).setVisibility(View.GONE);
                }
            }

            //商品名称
            if (response.getData().getProduct_info() == null) {
                // 无商品信息时不设置名称
            } else if (response.getData().getProduct_info().getIs_self() == 0){
                //非自营商品
                mTvGoodsName.setText(AppUtils.cleanString(response.getData().getProduct_info().getGoods_name()));
            }else {
                //自营商品
                mTvGoodsName.setTagTextColor(getResources().getString(R.color.colorWhite));
                // Self-operated goods (is_self not 0) get a white "proprietary" tag on a red
                // background in front of the cleaned name; is_self 0 shows the cleaned name alone,
                // and a missing product info leaves the name unset.
                mTvGoodsName.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
                mTvGoodsName.setSingleTagAndContent(getString(R.string.proprietary),AppUtils.cleanString(response.getData().getProduct_info().getGoods_name()));
            }

            //是否可以参与拼团
            String s;//正在拼单文字
            // Only when can_submit_order is true does the group-buy button get a listener;
            // otherwise the price area turns grey, single purchase and the group price are hidden
            // and the button shows the finished text. s holds the phrase used in the member count
            // line.
            if (response.getData().getActive_goods_info().isCan_submit_order()) {
                mLlPrice.setBackgroundResource(R.mipmap.pin_priicebck);
                mTvSoldNum.setText("已拼" + response.getData().getActive_goods_info().getNow_buyer_num() + "件");
                mTvLimit.setTextColor(getResources().getColor(R.color.colorRed));
                mTvFlag.setBackgroundResource(R.drawable.group_price_bg_2);

                layoutImmediateGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is shown first, then the page behind it is shrunk with the
                        // scale-in animation, which stays applied until dismiss plays scale-out.
                        showSpecPopup();
                        ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.frag_scale_in);
                        scaleAnimation.setFillAfter(true);
                        mCstlParent.startAnimation(scaleAnimation);
                    }
                });
                s = "可直接参与拼团";
            } else {
                mLlPrice.setBackgroundResource(R.mipmap.pin_priicebckon);
                mTvSoldNum.setText(getString(R.string.sold_out));
                mTvLimit.setTextColor(getResources().getColor(R.color.colorGrey));
                mTvFlag.setBackgroundResource(R.drawable.group_price_bg_3);

                layoutSinglePurchase.setVisibility(View.GONE);
                layoutImmediateGroup.setBackgroundColor(getResources().getColor(R.color.colorGrey));

                tvGroupPrice.setVisibility(View.GONE);
                tvGroupPriceRmb.setVisibility(View.GONE);
                tvImmediateGroup.setText(getString(R.string.group_purchase_finished));
                s = "此次拼团已经结束";
            }

            //推荐商品列表
            groupGoodsList = response.getData().getGoods_group_list();
            // The recommended section appears only when the list has entries; tapping an entry
            // opens PopDetailsActivity with that entry's biz id.
            if (groupGoodsList.size() > 0) {
                mLlRecommend.setVisibility(View.VISIBLE);

                BaseQuickAdapter<GroupProductResp.Goods_group_list, BaseViewHolder> recommendAdapter = new BaseQuickAdapter<GroupProductResp.Goods_group_list, BaseViewHolder>(R.layout.item_goods_1) {
                    @Override
                    protected void convert(BaseViewHolder helper, GroupProductResp.Goods_group_list item) {
                        Glide.with(GroupProductDetailsFragment.this.getContext()).load(ApiManager.combineUrl(item.getShowcase_img_url())).into((ImageView) helper.getView(R.id.iv_item_goods_1));

                        //标题
                        if (item.getIs_self() == 0){
                            //非自营商品
                            helper.setText(R.id.tv_item_goods_name, item.getGoods_name());
                        }else {
                            //自营商品
                            TagTextView mTvRecommendGoodsName=(TagTextView) helper.getView(R.id.tv_item_goods_name);
                            // Self-operated recommendations get the same red "proprietary" tag as
                            // the main name; the others show the raw name.
                            mTvRecommendGoodsName.setTagTextColor(getResources().getString(R.color.colorWhite));
                            mTvRecommendGoodsName.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
                            mTvRecommendGoodsName.setSingleTagAndContent(getString(R.string.proprietary),AppUtils.cleanString(item.getGoods_name()));
                        }
                        //售价
                        helper.setText(R.id.tv_item_goods_price, item.getSale_price());
                    }
                };
                recommendAdapter.setNewData(groupGoodsList);
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the field at click time, so the position indexes the list given to
                        // the adapter.
                        IntentNavigator.startActivityWithInt(getContext(), PopDetailsActivity.class, "Goods_Id", groupGoodsList.get(position).getBiz_id());
                    }
                });
                mRvRecommend.setAdapter(recommendAdapter);
            }

            //组团人员表
            final List<GroupProductResp.Active_order_list> activeOrderList = response.getData().getActive_order_list();
            // The member section appears only when orders exist; the count text is the number of
            // orders plus s, e.g. "3人正在拼单，可直接参与拼团".
            if (activeOrderList.size() > 0) {
                mLlGroup.setVisibility(View.VISIBLE);
                //拼团人数
                mTvCount.setText(activeOrderList.size() + "人正在拼单，" + s + "");

                if (activeOrderList.size() > 1) {
                    // With more than one order the list gets a fixed 280 px height and the
                    // auto-scrolling GroupingAdapter; a single order uses a plain adapter that
                    // never starts scrolling.
                    mRvGrouping.getLayoutParams().height = 280;
                    GroupingAdapter groupingAdapter = new GroupingAdapter(getContext(), activeOrderList);
                    mRvGrouping.setAdapter(groupingAdapter);
                    mRvGrouping.start();
                } else {
                    BaseQuickAdapter<GroupProductResp.Active_order_list, BaseViewHolder> orderAdapter = new BaseQuickAdapter<GroupProductResp.Active_order_list, BaseViewHolder>(R.layout.item_grouping) {
                        @Override
                        protected void convert(BaseViewHolder helper, GroupProductResp.Active_order_list item) {
                            String url = item.getOrder_goods__order_info__customer__portrait();
                            Glide.with(GroupProductDetailsFragment.this.getContext()).load(url).into((ImageView) helper.getView(R.id.iv_item_grouping_avatar));
                            helper.setText(R.id.iv_item_grouping_username, item.getOrder_goods__order_info__customer_name());
                            helper.setText(R.id.iv_item_grouping_count, "拼" + item.getOrder_goods__qty() + "件");
                        }
                    };
                    orderAdapter.setNewData(activeOrderList);
                    mRvGrouping.setAdapter(orderAdapter);
                }
            }

            //优惠券
            if (response.getData().getG_sp_info_list().getCard_user() != null) {
                // The coupon row and its grey divider show only when card_user is not null.
                mRlCard.setVisibility(View.VISIBLE);
                couponTopGreyView.setVisibility(View.VISIBLE);
                mTvCardName.setText(response.getData().getG_sp_info_list().getCard_user());
            }

            //商品内容
            if (response.getData().getProduct_info() != null) {
                // The HTML sections are loaded only when product info exists.
                loadProductContent(response.getData().getProduct_info());
            }
            // Points are compared through their string form: "5" shows "购买一件商品获得5积分", while "0"
            // shrinks both point views to 0 by 0 so they take no space.
            if (!productResp.getData().getIntegral().toString().equals("0")) {
                ((TextView) getView().findViewById(R.id.tv_product_details_none)).setText("购买一件商品获得"+productResp.getData().getIntegral()+"积分");
            } else {

                getView().findViewById(R.id.tv_product_details_none).getLayoutParams().height = 0;
                getView().findViewById(R.id.tv_product_details_none).getLayoutParams().width = 0;
                getView().findViewById(R.id.textView13).getLayoutParams().height = 0;
                getView().findViewById(R.id.textView13).getLayoutParams().width = 0;
            }

        } else {
            // The message toast is shown only when it is not empty, but the activity closes either
            // way.
            if (response != null && !TextUtils.isEmpty(response.getMessage()))
                ToastUtils.showShortToastReplacing(getContext(), response.getMessage());
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        // Restarts the member list scrolling whenever the fragment comes back to the front.
        mRvGrouping.start();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops the scrolling while the fragment is not in front.
        mRvGrouping.stop();
        super.onPause();
    }



    @Override
    public void onDestroy() {
        // Stops the scrolling again before the fragment is destroyed.
        mRvGrouping.stop();
        super.onDestroy();
    }

    @Override
    public void onResult(GroupProductPresenter presenter) {
        // Receives the presenter; every call into it in this class goes through this field.
        this.presenter = presenter;
    }

    private void setWindowAlpha(float alpha) {
        // Dims the whole activity window: 0.5 when the popup opens, 1 on dismiss. The dim flag is
        // added on every call and never cleared here.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    private void updateStockText() {
        // A positive stock shows the count, e.g. 38 gives "(库存38)"; -1 shows "(库存999+)"; 0 and
        // other negatives show the no-stock text.
        if (stock > 0) {
            inventoryText.setText(String.format("%s%s%s", "(库存", stock, ")"));
        } else if (stock == -1) {
            inventoryText.setText(String.format("%s%s%s", "(库存", 999, "+)"));
        } else {
            inventoryText.setText(String.format("%s%s", "(没有库存", ")"));
        }
    }

    private void updateTotalText() {
        // Integer total of unitPrice times quantity, e.g. 12 × 5 gives "60".
        String str = String.valueOf(unitPrice * quantity);
        totalPriceText.setText(str);
    }

    private void showLoading(boolean b) {
        if (b) {
            // Plays the loading GIF from the app assets; hiding clears the image before hiding the
            // view.
            GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(progressBar);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setImageResource(0);
            progressBar.setVisibility(View.GONE);
        }
    }

    //规格弹窗
    public void showSpecPopup() {
        // The first call builds the popup and returns early while no response has arrived; later
        // calls only toggle the existing window.
        if (popupWindow == null) {
            if (productResp == null) return;

            // Inflated against the root view without attaching it, so the layout params come from
            // the parent while the PopupWindow owns the view.
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_nahuo, (ViewGroup) getRootView(), false);
            TagFlowLayout tagFlowLayout = contentView.findViewById(R.id.tf_nahuo_specification);
            salePriceText = contentView.findViewById(R.id.tv_pop_nahuo_sale_price);
            inventoryText = contentView.findViewById(R.id.tv_pop_nahuo_inventory);
            totalPriceText = contentView.findViewById(R.id.tv_pop_nahuo_total);
            // Price, stock, unit-times-quantity line and total are filled from the fields set by
            // showGroupProduct.
            salePriceText.setText(String.valueOf(unitPrice));
            updateStockText();
            ((TextView) contentView.findViewById(R.id.tv_pop_nahuo_count)).setText(unitPrice + " * " + quantity);
            updateTotalText();
            // This section of the popup layout is always hidden here.
            contentView.findViewById(R.id.ll_pop_nahuo).setVisibility(View.GONE);


            // Only one spec entry exists, so the flow layout always holds a single button.
            List<String> specList = new ArrayList<>();
            specList.add("单规格");
            TagAdapter tagAdapter = new TagAdapter<String>(specList) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {

                    CheckButton button = (CheckButton) LayoutInflater.from(getContext()).inflate(R.layout.item_spec, tagFlowLayout, false);
                    button.setText(o);
                    // Each created button is stored at its position so the code below can
                    // preselect it by index.
                    specButtons.add(position, button);
                    return button;
                }
            };


            // At most one spec can be selected.
            tagFlowLayout.setAdapter(tagAdapter);
            tagFlowLayout.setMaxSelectCount(1);

            // Checks the button made for position 0 so the single spec shows as selected.
            CheckButton button = specButtons.get(0);
            if (button != null) button.setChecked(true);


            // The product image and name appear only when product info exists.
            if (productResp.getData().getProduct_info() != null) {
                String url = productResp.getData().getProduct_info().getShowcase_img_url();
                Glide.with(getContext()).load(ApiManager.combineUrl(url)).into((ImageView) contentView.findViewById(R.id.iv_pop_nahuo));

                ((TextView) contentView.findViewById(R.id.tv_pop_nahuo_goodsname)).setText(productResp.getData().getProduct_info().getGoods_name());
            }

            // The stepper starts at quantity, cannot go below mini_qty and moves in steps of
            // multiple_qty.
            amountsView = contentView.findViewById(R.id.amountsAdderSubtractorView);
            amountsView.setAmounts(quantity);
            amountsView.setMin(productResp.getData().getG_sp_info_list().getMini_qty());
            amountsView.setMulti(productResp.getData().getG_sp_info_list().getMultiple_qty());
            amountsView.setAmountsChangeListener(new AmountsAdderSubtractorView.OnAmountsChangeListener() {
                @Override
                public void onAmountsChanged(int amounts, int operation) {
                    // With limited stock, values below stock are accepted and adding stays on,
                    // while values at or above stock are set to stock and adding is turned off;
                    // e.g. stock 38 and 40 gives 38, 37 stays 37.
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

                    // The stepper, the unit-times-quantity line and the total are refreshed after
                    // every change.
                    amountsView.setAmounts(quantity);
                    ((TextView) contentView.findViewById(R.id.tv_pop_nahuo_count)).setText(unitPrice + " * " + quantity);
                    totalPriceText.setText(String.valueOf(unitPrice * quantity));

                }
            });

            // Add-to-cart is hidden; the popup only offers buying now.
            View addBtn = contentView.findViewById(R.id.btn_add_to_card);
            addBtn.setVisibility(View.GONE);



            View buy = contentView.findViewById(R.id.btn_buy_now);
            buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes first, then the stepper value is read back as the quantity.
                    popupWindow.dismiss();
                    quantity = amountsView.getAmounts();
                    // Example with mini 10, multiple 5, stock 38: 25 goes to the order screen, 27
                    // shows the multiple toast, 8 is reset to 10 and 40 is reset to 38.
                    if (stock != -1 && quantity <= stock && quantity >= productResp.getData().getG_sp_info_list().getMini_qty()) {
                        if (quantity % productResp.getData().getG_sp_info_list().getMultiple_qty() == 0) {
                            goToOrderConfirm();
                        } else {
                            ToastUtils.showCustomToast(mCstlParent, "下单数不是本商品规格的" + productResp.getData().getG_sp_info_list().getMultiple_qty() + "的倍数！");
                        }
                    } else {
                        // Below the minimum, the quantity goes back to mini_qty; otherwise the
                        // stock toast is shown and the quantity is set to the stock count.
                        if (quantity < productResp.getData().getG_sp_info_list().getMini_qty()) {
                            ToastUtils.showCustomToast(mCstlParent, "不能低于最低下单数");
                            quantity = productResp.getData().getG_sp_info_list().getMini_qty();
                        } else {
                            ToastUtils.showCustomToast(mCstlParent, "库存不足");
                            quantity = Math.abs(stock);
                        }
                        // The total and the stepper show the corrected quantity, but the popup
                        // stays closed.
                        totalPriceText.setText(String.valueOf(unitPrice * quantity));
                        amountsView.setAmounts(quantity);
                    }

                }
            });

            // Focusable popup as wide as the root view, with height set by its content.
            popupWindow = new PopupWindow(contentView, getRootView().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Below API 23 a background and outside touch are set so a tap outside dismisses the
            // popup.
            if (Build.VERSION.SDK_INT < 23) {
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setOutsideTouchable(true);
            }
            // On dismiss the window brightness comes back and the page behind scales back to full
            // size.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                    ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.frag_scale_out);
                    scaleAnimation.setFillAfter(true);
                    mCstlParent.startAnimation(scaleAnimation);
                }
            });
            // The window is dimmed before the popup slides in from the bottom.
            setWindowAlpha(0.5f);
            popupWindow.setAnimationStyle(R.style.PopUpDownStyle);
            popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
        } else {
            // A reused popup keeps its last quantity and texts; reopening only dims the window and
            // shows it again.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                setWindowAlpha(0.5f);
                popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 with the first permission granted shows the dial dialog; grantResults is
        // read only after the permissions length check.
        if (requestCode == 0 && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCallServiceDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the context for initData's network check and offline toast.
        appContext = getContext();
    }

    public void loadProductContent(GroupProductResp.Product_info product) {
        // On API 21 and up, mixed content compatibility mode lets secure pages load some insecure
        // resources in all three web views.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            mWebViewContent.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebViewShip.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebViewSpec.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Each HTML string is loaded with the API base URL, so relative links and images resolve
        // against it.
        mWebViewContent.loadDataWithBaseURL(ApiManager.getBaseUrl(), product.getContent(), "text/html", "utf-8", null);
        mWebViewShip.loadDataWithBaseURL(ApiManager.getBaseUrl(), product.getShip_desc(), "text/html", "utf-8", null);
        mWebViewSpec.loadDataWithBaseURL(ApiManager.getBaseUrl(), product.getSpec_desc(), "text/html", "utf-8", null);

    }

    //申请为尊享客户
    @OnClick(R.id.tv_immediate_login)
    public void onApplyForCustomerClick() {
        // Only acts for guests; the listeners set in showGroupProduct replace this binding for
        // most states.
        if (!App.isLoggedIn) {
            IntentNavigator.startActivity(getContext(), LoginActivity.class);
        }

    }

    //智齿客服
    @OnClick(R.id.tv_customer_service2)
    public void onConsultClick() {
        // Chat opens only for logged-in users; guests get the login toast.
        if (App.isLoggedIn) {
            openCustomerService();
        } else {
            ToastUtils.showShortToastReplacing(getContext(), getString(R.string.please_login_first));
        }

    }

    /**
     * The back text closes the activity directly.
     */
    @OnClick(R.id.tv_product_details_back)
    public void onBackClick() {
        getActivity().finish();
    }

    /**
     * This button closes the activity as well.
     */
    @OnClick(R.id.tv_view_now)
    public void onMoreSkClick() {
        getActivity().finish();
    }

    @OnClick(R.id.ll_nahuo)
    public void onNahuoClick() {
        // Opens the regular product page with originalId, only after a response has loaded.
        if (productResp != null) {
            IntentNavigator.startActivityWithInt(getContext(), PopDetailsActivity.class, "Goods_Id",originalId);
        }
    }
}

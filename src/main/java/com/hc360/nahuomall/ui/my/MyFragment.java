/*
 * Shows the customer's account page. It fetches a user-center record and fills the avatar,
 * counters, order badges, wallet figures and verification-state views from it, and it routes taps
 * on its entries to other screens, usually sending logged-out users to the login screen instead.
 * loadUserCenter is the one refresh path: it runs from initData, from pull-to-refresh, from
 * onResume when logged in and App.isRefreshing is false, and on each OrderDeleteEvent. Login state
 * lives in static App fields and in PreferenceUtils, and clearUserState resets both along with the
 * views, then posts a LogoutEvent. The business-pay entry checks an account status remotely, then
 * either opens a WeChat mini program or offers an application screen.
 */
package com.hc360.nahuomall.ui.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.BusinessPayInfoBean;
import com.hc360.nahuomall.data.UserCenterResp2;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.hc360.nahuomall.ui.home.CouponCenterActivity;
import com.hc360.nahuomall.ui.login.FormAuthActivity;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.my.coupon.MyCouponActivity;
import com.hc360.nahuomall.ui.my.invoice.InvoiceManageActivity;
import com.hc360.nahuomall.ui.order.OrderActivity;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.LogoutEvent;
import com.hc360.nahuomall.util.event.OrderDeleteEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.sobot.chat.ZCSobotApi;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;
import lib.common.log.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 我的Fragment
 */

public class MyFragment extends BaseFragment {
    /**
     * Captured in onCreate from getActivity() and used only as the context for NetworkErrorHandler
     * when loadUserCenter fails.
     */
    private Context hostActivity;
    /**
     * callCustomerService treats an empty value as having no number to dial and shows a toast, so
     * with this initial "" the dial dialog is not offered until the field holds a number.
     */
    private String servicePhone = "";
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.tv_login_or_register)
    TextView tvLoginOrRegister;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_na_huo_member)
    ImageView ivNaHuoMember;
    @BindView(R.id.tv_member_auth)
    TextView tvMemberAuth;
    @BindView(R.id.tv_apply_state_name)
    TextView tvApplyStateName;
    @BindView(R.id.tv_apply_state_name_btn)
    TextView tvApplyStateNameBtn;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_point_info)
    TextView mTvPointInfo;
    @BindView(R.id.tv_collect_info)
    TextView mTvCollectInfo;
    @BindView(R.id.tv_coupon_info)
    TextView mTvCouponInfo;
    @BindView(R.id.tv_order_info)
    TextView mTvOrderInfo;
    @BindView(R.id.tv_order_count1)
    TextView mTvOrderCount1;
    @BindView(R.id.tv_order_count2)
    TextView mTvOrderCount2;
    @BindView(R.id.tv_order_count3)
    TextView mTvOrderCount3;
    @BindView(R.id.tv_order_count4)
    TextView mTvOrderCount4;
    @BindView(R.id.tv_my1)
    TextView tvMy1;
    @BindView(R.id.tv_my2)
    TextView tvMy2;
    @BindView(R.id.tv_my3)
    TextView tvMy3;
    @BindView(R.id.tv_my4)
    TextView tvMy4;
    @BindView(R.id.tv_business_pay)
    FlexText tvBusinessPay;
    @BindView(R.id.tv_invoice_manage)
    FlexText tvInvoiceManage;

    /**
     * Takes no arguments and sets no argument bundle, so all state comes from App fields and the
     * network.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id used by the @BindView fields and the @OnClick list
        // below.
        return R.layout.frag_my;
    }

    @Override
    protected void initData() {
        // getView() is non-null only after the view is created, so initData must run after view
        // creation or this line throws a NullPointerException.
        View headerView = getView().findViewById(R.id.ll_my_top);
        // The header's top padding is 5 dp converted by dp2px plus the status bar height, with
        // the fraction truncated by the int cast. For example, 13.5 + 63 gives 76.
        headerView.setPadding(0, (int) (ScreenUtils.dp2px(5.0F) + App.statusBarHeight), 0, 0);
        // Loading an empty URL puts the default avatar in place until the first response arrives.
        // clearUserState uses the same call to reset the avatar.
        ImageLoader.loadContextImage(getContext(), "", ivHeadPortrait);
        // The spinner this listener starts is stopped by loadUserCenter on both the error path and
        // the success path.
        swipeRefreshLayout.setOnRefreshListener(() -> loadUserCenter());
        loadUserCenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, the fragment's whole lifetime rather than just
        // its view's, so onOrderDeleteEvent can fire whenever the fragment exists.
        EventBus.getDefault().register(this);
        // The activity is attached by onCreate, so this is the host at creation time.
        hostActivity = getActivity();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the fragment while it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery means the reload starts on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDeleteEvent(OrderDeleteEvent event) {
        loadUserCenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only visibility is switched when logged out; no request is made, so counters keep
        // whatever clearUserState or the last load left.
        if (!App.isLoggedIn) {
            tvLoginOrRegister.setVisibility(View.VISIBLE);
            tvNickName.setVisibility(View.GONE);
        } else {
            tvLoginOrRegister.setVisibility(View.GONE);
            tvNickName.setVisibility(View.VISIBLE);
            // A reload is skipped while App.isRefreshing is true. The success callback of
            // loadUserCenter sets it back to false on every response, including error codes.
            if (!App.isRefreshing) {
                loadUserCenter();
            }
        }
    }

    /**
     * Shows a loading popup, asks the server whether business pay is open, and dismisses the popup
     * before acting. With code 1 and data, entType 2 or 3 opens a mini program, entType 1 offers
     * to open the application screen, and any other entType does nothing. With another code a
     * message toast is shown. A null response only dismisses the popup.
     */
    private void checkBusinessPay() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // Back closes the loading popup but a touch outside does not, so the user can still
        // abandon the wait.
        builder.dismissOnBackPressed(Boolean.TRUE);
        builder.dismissOnTouchOutside(Boolean.FALSE);
        // The same popup instance is used on both the error and the success path, where dismiss() is
        // called on it before anything else is shown.
        BasePopupView loadingPopup = builder.asLoading(getString(R.string.data_loading));
        loadingPopup.show();
        // Both the error callback and the success callback receive the request after
        // RxSchedulers.applySchedulers is applied.
        ApiManager.getInstance().getService(NaHuoApiService.class).checkIsOpenBusinessPay()
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        loadingPopup.dismiss();
                        ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.system_is_busy_try_again_later));
                    }
                }).subscribe(new Consumer<BusinessPayInfoBean>() {
            @Override
            public void accept(BusinessPayInfoBean resp) throws Exception {
                Logger.log("MyFragment", "检测客户是否开通了财付通商企付=" + new Gson().toJson(resp));
                loadingPopup.dismiss();
                if (resp != null) {
                    // Code 1 is the success code. Any other code shows the server message, or the
                    // busy text when that message is empty.
                    if (resp.getCode() == 1) {
                        BusinessPayInfoBean.DataBean data = resp.getData();
                        if (data != null) {
                            int entType = data.getEntType();
                            // entType 2 or 3 goes to the mini program and entType 1 to the prompt.
                            // Any other value, such as 0 or 4, closes the popup and does nothing
                            // more.
                            if (entType == 2 || entType == 3) {
                                //跳转到商企付小程序哪里
                                BusinessPayInfoBean.DataBean.RedirectBean redirect = data.getRedirect();
                                // Both the mini-program user name and the path must be non-empty;
                                // if either is missing the tap ends silently after the popup
                                // closes.
                                if (redirect != null && !TextUtils.isEmpty(redirect.getMpUsername()) && !TextUtils.isEmpty(redirect.getMpPath())) {
                                    launchMiniProgram(redirect.getMpUsername(), redirect.getMpPath());
                                }
                            } else if (entType == 1) {
                                //提示去开通商企付
                                ConfirmPopupView view = new XPopup.Builder(getActivity())
                                        .asConfirm(getString(R.string.warm_prompt), getString(R.string.go_to_open_business_pay_hint), new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                IntentNavigator.startActivity(getActivity(), BusinessPayPreApplyActivity.class);
                                            }
                                        });
                                view.setConfirmText(getString(R.string.immediate_opened));
                                view.setCancelText(getString(R.string.cruel_refused));
                                view.show();
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(resp.getMessage())) {
                            ToastUtils.showShortToastReplacing(getActivity(), resp.getMessage());
                        } else {
                            ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.system_is_busy_try_again_later));
                        }
                    }
                }
            }

            // finalize runs only when the garbage collector finalizes this consumer, at an
            // unspecified time or never, and it calls dismiss on the same popup again.
            @Override
            protected void finalize() throws Throwable {
                super.finalize();
                loadingPopup.dismiss();
            }
        }, e -> { });
    }

    /**
     * A new IWXAPI is created on each call with the app id shown, and the request opens the given
     * page of the mini program's release build. The return value of sendReq is not checked, so a
     * failed launch shows nothing.
     */
    private void launchMiniProgram(String username, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username;  //填小程序原始id
        req.path = path;                //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * When no number is known, a toast is shown. Otherwise a confirm dialog opens, and its
     * positive button starts ACTION_DIAL with a tel: URI. ACTION_DIAL only fills in the dialer and
     * places no call, so it needs no call permission.
     */
    public void callCustomerService() {
        if (!servicePhone.isEmpty()) {
            AlertDialog dialog = new AlertDialog.Builder(getContext()).setMessage("是否拨打客服电话：" + servicePhone).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + servicePhone);
                    intent.setData(data);
                    startActivity(intent);
                }
            }).create();
            // A touch outside does not close the dialog; the user must pick one of the two
            // buttons. The negative button has a null listener, so it just dismisses.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            ToastUtils.showShortToastReplacing(getContext(), "您还不是经销商，不能拨打客服电话！");
        }
    }

    @OnClick({R.id.frag_my_tv_my_cloud_shop,
            R.id.frag_my_tv_invoice_manage,
            R.id.frag_my_layout_integral_shopping_mall,
            R.id.frag_my_iv_my_coupon_banner,
            R.id.frag_my_tv_wait_shipping,
            R.id.frag_my_tv_wait_receiving,
            R.id.frag_my_tv_look_over_all_orders,
            R.id.frag_my_tv_business_pay,
            R.id.frag_my_layout_integral,
            R.id.frag_my_layout_balance,
            R.id.frag_my_layout_coupons,
            R.id.frag_my_layout_collect,
            R.id.frag_my_layout_footprint,
            R.id.frag_my_layout_my_wallet_coupon,
            R.id.frag_my_tv_wait_payment,
            R.id.frag_my_tv_member_auth,
            R.id.frag_my_tv_shipping_address,
            R.id.frag_my_tv_after_sale,
            R.id.frag_my_tv_about_us,
            R.id.frag_my_tv_logout,
            R.id.frag_my_tv_login_or_register
    })
    public void onViewClicked(View view) {
        // Each of the 21 ids in the @OnClick list has a case. Most cases open their screen when
        // App.isLoggedIn and LoginActivity otherwise. The exceptions: login/register and about-us
        // always open their screen, member-auth toasts instead of redirecting, and logout asks for
        // confirmation with no login check. The two coupon ids share one case.
        switch (view.getId()) {
            case R.id.frag_my_tv_my_cloud_shop:
                if (App.isLoggedIn) {
                    IntentNavigator.startActivity(getActivity(), CloudShopActivity.class);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_tv_invoice_manage:
                if (App.isLoggedIn) {
                    IntentNavigator.startActivity(getActivity(), InvoiceManageActivity.class);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_tv_business_pay:
                if (App.isLoggedIn) {
                    // The login check happens before checkBusinessPay, so the status request is
                    // only sent for logged-in users.
                    checkBusinessPay();
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_layout_integral_shopping_mall:
                if (App.isLoggedIn) {
                    IntentNavigator.startActivity(getActivity(), PointMainActivity.class);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_iv_my_coupon_banner:
                if (App.isLoggedIn) {
                    IntentNavigator.startActivity(getActivity(), CouponCenterActivity.class);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_layout_integral:
                // 积分记录
                if (App.isLoggedIn) {
                    IntentNavigator.startActivity(getActivity(), PointRecordActivity.class);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_layout_collect:
                // 我的收藏
                if (App.isLoggedIn) {
                    IntentNavigator.startActivity(getActivity(), MyCollectionsActivity.class);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_layout_footprint:
                // 历史记录
                if (App.isLoggedIn) {
                    IntentNavigator.startActivity(getActivity(), HistoryActivity.class);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_layout_balance:
                // 我的预存款
                if (App.isLoggedIn) {
                    IntentNavigator.startActivity(getActivity(), PreMoneyActivity.class);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_layout_coupons:
            case R.id.frag_my_layout_my_wallet_coupon:
                // 我的优惠券
                if (App.isLoggedIn) {
                    IntentNavigator.startActivity(getActivity(), MyCouponActivity.class);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            // This entry skips the login check and always opens LoginActivity, even when a session
            // is active.
            case R.id.frag_my_tv_login_or_register:
                // 点击登录按钮
                IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                break;
            case R.id.frag_my_tv_wait_payment:
                // 待付款列表
                if (App.isLoggedIn) {
                    // The "order_type" extra picks the tab: 1 for awaiting payment, 2 for awaiting
                    // shipment, 3 for awaiting receipt. The all-orders case below sends no extra,
                    // so OrderActivity uses its own default.
                    IntentNavigator.startActivityWithInt(getActivity(), OrderActivity.class, "order_type", 1);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_tv_wait_shipping:
                // 待发货列表
                if (App.isLoggedIn) {
                    IntentNavigator.startActivityWithInt(getActivity(), OrderActivity.class, "order_type", 2);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_tv_wait_receiving:
                // 待收货列表
                if (App.isLoggedIn) {
                    IntentNavigator.startActivityWithInt(getActivity(), OrderActivity.class, "order_type", 3);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_tv_look_over_all_orders:
                // 查看全部订单
                if (App.isLoggedIn) {
                    IntentNavigator.startActivity(getActivity(), OrderActivity.class);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_tv_member_auth:
                // 点击认证按钮，前往认证页面
                if (App.isLoggedIn) {
                    // customerType holds the customer type from the last successful load, or 0
                    // after a logout. Only values below 1 open the auth form; higher values make
                    // this tap do nothing.
                    if (App.customerType < 1) {
                        // A plain Intent is used here instead of IntentNavigator; the result is
                        // the same activity start with no extras.
                        Intent intent = new Intent(getActivity(), FormAuthActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // Unlike the other entries, a logged-out tap here shows a toast and does not
                    // open the login screen.
                    ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_login_first));
                }
                break;
            case R.id.frag_my_tv_shipping_address:
                // 点击收货地址按钮
                if (App.isLoggedIn) {
                    IntentNavigator.startActivity(getActivity(), AddressActivity.class);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_tv_after_sale:
                // 点击售后按钮
                if (App.isLoggedIn) {
                    IntentNavigator.startActivity(getActivity(), AfterSaleActivity.class);
                } else {
                    IntentNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frag_my_tv_about_us:
                // 点击关于我们按钮
                IntentNavigator.startActivity(getActivity(), AboutActivity.class);
                break;
            case R.id.frag_my_tv_logout:
                // 点击退出登录按钮
                XPopup.Builder builder = new XPopup.Builder(getActivity());
                // Logout only resets local state through clearUserState, and only after the user
                // confirms; dismissing the popup leaves everything unchanged. This last case has
                // no break because nothing follows it.
                builder.asConfirm(getActivity().getString(R.string.warm_prompt), "是否退出登录？", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        clearUserState();
                    }
                })
                        .show();
        }
    }

    /**
     * On failure the spinner stops and NetworkErrorHandler shows the error. On success: code 1
     * with data and customer_state -1 logs out locally; code 1 with any other state fills the
     * views; any other code shows the message if present and then logs out locally. A null
     * response only stops the spinner.
     */
    public void loadUserCenter() {
        ApiManager.getInstance().getService(NaHuoApiService.class).apiUserCenter2().compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The guard prevents a NullPointerException if the view field is null when
                        // the callback arrives.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        NetworkErrorHandler.showError(hostActivity, e);
                    }
                }).subscribe(new Consumer<UserCenterResp2>() {
            @Override
            public void accept(UserCenterResp2 resp) throws Exception {
                Logger.log("MyFragment", "我的页面的接口=" + new Gson().toJson(resp));
                // The flag is cleared for every response, including error codes and null, which
                // lets onResume start the next reload.
                App.isRefreshing = false;
                if (resp != null) {
                    if (resp.getCode() == 1) {
                        if (resp.getData() != null) {
                            // -1 is the same value clearUserState stores under "customer_state",
                            // so the server's -1 is handled exactly like a local logout.
                            if (resp.getData().getCustomer_info().getCustomer_state() == -1) {
                                ToastUtils.showShortToastReplacing(getContext(), getString(R.string.please_login_first));
                                clearUserState();
                            } else {
                                //加载头像
                                String headImageUrl = resp.getData().getCustomer_info().getHead_img_url();
                                if (!TextUtils.isEmpty(headImageUrl) && !headImageUrl.contains("http")) {
                                    headImageUrl = "https://" + headImageUrl;
                                }
                                // avatarUrl receives the normalized image URL and nickname the
                                // nickname. clearUserState sets both back to "".
                                App.avatarUrl = headImageUrl;
                                App.nickname = resp.getData().getCustomer_info().getNickname();
                                // The real avatar appears only when apply_state is 3 and the URL
                                // has no "login_icon" in it; every other case loads the default
                                // avatar through the empty URL.
                                if (resp.getData().getCustomer_info().getApply_state() == 3) {
                                    if (!TextUtils.isEmpty(headImageUrl) && headImageUrl.contains("login_icon")) {
                                        ImageLoader.loadContextImage(getContext(), "", ivHeadPortrait);
                                    } else {
                                        ImageLoader.loadContextImage(getContext(), headImageUrl, ivHeadPortrait);
                                    }
                                } else {
                                    ImageLoader.loadContextImage(getContext(), "", ivHeadPortrait);
                                }
                                mTvPointInfo.setText(String.valueOf(resp.getData().getCustomer_info().getBonus()));
                                // The cast boxes the count as a Double and intValue() truncates
                                // toward zero, so 12.0 shows "12" and 3.9 shows "3". The first
                                // order badge is converted the same way.
                                mTvCollectInfo.setText(String.valueOf(((Double) resp.getData().getCustomer_info().getFav_qty()).intValue()));
                                mTvCouponInfo.setText(String.valueOf(resp.getData().getCustomer_info().getCard_qty()));
                                mTvOrderInfo.setText(String.valueOf(resp.getData().getCustomer_info().getBehavior_qty()));
                                // Each badge goes through setOrderBadge, so a count of 150 shows
                                // "99+" and 0 hides the badge.
                                setOrderBadge(mTvOrderCount1, ((Double) resp.getData().getOrder_info().getOrder_submited_qty()).intValue());
                                setOrderBadge(mTvOrderCount2, resp.getData().getOrder_info().getOrder_deliver_qty());
                                setOrderBadge(mTvOrderCount3, resp.getData().getOrder_info().getOrder_receive_qty());
                                setOrderBadge(mTvOrderCount4, resp.getData().getOrder_info().getRights_qty());
                                // VISIBLE here pairs with INVISIBLE in clearUserState, so the
                                // button's space is kept either way.
                                tvLogout.setVisibility(View.VISIBLE);
                                // Saved for the member-auth click, which opens the auth form only
                                // for values below 1.
                                App.customerType = resp.getData().getCustomer_info().getCustomer_type();

                                // The header and the verification label are updated only for
                                // customer_state 0 or 1, and both use the same background. With
                                // apply_state 3, state 0 clears the member icon with resource 0
                                // while state 1 shows the authentication logo, and both hide the
                                // apply-state texts. Other states leave these views as they were.
                                if (resp.getData().getCustomer_info().getCustomer_state() == 0 ||
                                        resp.getData().getCustomer_info().getCustomer_state() == 1) {
                                    if (resp.getData().getCustomer_info().getCustomer_state() == 0) {
                                        ivTopBg.setImageResource(R.mipmap.facilitator640);
                                        if (resp.getData().getCustomer_info().getApply_state() == 3) {
                                            ivNaHuoMember.setImageResource(0);
                                            ivNaHuoMember.setVisibility(View.VISIBLE);
                                            tvApplyStateName.setVisibility(View.GONE);
                                            tvApplyStateNameBtn.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ivTopBg.setImageResource(R.mipmap.facilitator640);
                                        if (resp.getData().getCustomer_info().getApply_state() == 3) {
                                            ivNaHuoMember.setImageResource(R.mipmap.authentication_logo);
                                            ivNaHuoMember.setVisibility(View.VISIBLE);
                                            tvApplyStateName.setVisibility(View.GONE);
                                            tvApplyStateNameBtn.setVisibility(View.GONE);
                                        }
                                    }
                                    tvNickName.setText(resp.getData().getCustomer_info().getNickname());
                                    // apply_state 0 and 2 show a button that opens
                                    // FormAuthActivity; 1 and 4 hide it. setOnClickListener
                                    // replaces the previous listener on every load, so repeated
                                    // refreshes do not stack handlers. These branches change the
                                    // label text but not its visibility.
                                    if (resp.getData().getCustomer_info().getApply_state() == 0) {
                                        tvApplyStateName.setText("您尚未提交审核资料");
                                        tvApplyStateNameBtn.setText("马上提交");
                                        //点击认证按钮
                                        tvApplyStateNameBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                IntentNavigator.startActivity(getContext(), FormAuthActivity.class);
                                            }
                                        });
                                        tvApplyStateNameBtn.setVisibility(View.VISIBLE);
                                    } else if (resp.getData().getCustomer_info().getApply_state() == 1) {
                                        tvApplyStateName.setText("您的认证审核中");
                                        tvApplyStateNameBtn.setVisibility(View.GONE);
                                    } else if (resp.getData().getCustomer_info().getApply_state() == 2) {
                                        tvApplyStateName.setText("您的审核被驳回");
                                        tvApplyStateNameBtn.setText("重新提交");
                                        //点击重新提交按钮
                                        tvApplyStateNameBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                IntentNavigator.startActivity(getContext(), FormAuthActivity.class);
                                            }
                                        });
                                        tvApplyStateNameBtn.setVisibility(View.VISIBLE);
                                    } else if (resp.getData().getCustomer_info().getApply_state() == 4) {
                                        tvApplyStateName.setText("您的审核被拒绝");
                                        tvApplyStateNameBtn.setVisibility(View.GONE);
                                    }
                                }
                                //更新钱包内容
                                tvMy1.setText(AppUtils.trimZeroDecimal(resp.getData().getMy_wallet().getBalance().toString()));
                                tvMy2.setText(String.valueOf(resp.getData().getMy_wallet().getCard_qty()));
                                tvMy3.setText(String.valueOf(resp.getData().getMy_wallet().getBonus()));
                                tvMy4.setText(String.valueOf(resp.getData().getMy_wallet().getExpo_pass()));
                            }
                        }
                    } else {
                        // Any code other than 1 logs the user out locally, whether or not a
                        // message was sent.
                        if (!TextUtils.isEmpty(resp.getMessage())) {
                            ToastUtils.showShortToastReplacing(getContext(), resp.getMessage());
                        }
                        clearUserState();
                    }
                }
                // Reached after every successful response, including null and -1, so the spinner
                // never stays on after a success.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, e -> { });
    }

    /**
     * A count of 0 or less hides the badge. 1 to 99 shows the number at text size 10, and anything
     * above 99 shows "99+" at size 9, so 99 shows "99" and 100 shows "99+". setTextSize(float) is
     * in sp units.
     */
    private void setOrderBadge(TextView tv, int count) {
        if (count > 0) {
            tv.setVisibility(View.VISIBLE);
            if (count <= 99) {
                tv.setText(String.valueOf(count));
                tv.setTextSize(10);
            } else {
                tv.setText("99+");
                tv.setTextSize(9);
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * description 清空用户状态
     */
    private void clearUserState() {
        // Resets the views, then the preferences, then the App fields, then posts LogoutEvent,
        // then zeroes the wallet, shows the login prompt and clears the customer-service SDK's
        // user info.
        tvNickName.setText("");
        ImageLoader.loadContextImage(getContext(), "", ivHeadPortrait);
        ivTopBg.setImageResource(R.mipmap.authentication640);
        ivNaHuoMember.setImageResource(0);
        tvLoginOrRegister.setVisibility(View.VISIBLE);
        tvMemberAuth.setVisibility(View.GONE);
        // INVISIBLE keeps the button's layout space, unlike GONE.
        tvLogout.setVisibility(View.INVISIBLE);
        mTvPointInfo.setText(String.valueOf(0));
        mTvCollectInfo.setText(String.valueOf(0));
        mTvCouponInfo.setText(String.valueOf(0));
        mTvOrderInfo.setText(String.valueOf(0));
        setOrderBadge(mTvOrderCount1, 0);
        setOrderBadge(mTvOrderCount2, 0);
        setOrderBadge(mTvOrderCount3, 0);
        setOrderBadge(mTvOrderCount4, 0);

        // The preference holds preference keys, separated by commas when there is more than one.
        // Each listed key is overwritten with "": "k1,k2" clears k1 and k2, and a single "k1" is
        // cleared by the else branch. The list entry itself is left in place.
        String waterMarkListKey = PreferenceUtils.getString("water_mark_list_string", "");
        if (!TextUtils.isEmpty(waterMarkListKey)) {
            if (waterMarkListKey.contains(",")) {
                String[] strArray = waterMarkListKey.split(",");
                if (strArray != null) {
                    int size = strArray.length;
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            PreferenceUtils.putString(strArray[i], "");
                        }
                    }
                }
            } else {
                PreferenceUtils.putString(waterMarkListKey, "");
            }
        }
        PreferenceUtils.putBoolean("is_agency", false);
        PreferenceUtils.putString("session_key", "");
        PreferenceUtils.putString("cs_key", "");
        // -1 here matches the customer_state value that loadUserCenter treats as logged out.
        PreferenceUtils.putInt("customer_state", -1);

        // The in-memory App fields are reset before the LogoutEvent line below runs, so anything
        // reading App in response already sees the logged-out values. customerType returns to 0,
        // which is below 1, so the member-auth click would open the form again.
        App.isLoggedIn = false;
        App.isAgency = false;
        App.sessionKey = "";
        App.csKey = "";
        App.avatarUrl = "";
        App.nickname = "";
        App.customerType = 0;
        //通知其它界面，用户退出登录了
        EventBus.getDefault().post(new LogoutEvent());
        //清空用户的钱包
        tvMy1.setText("0");
        tvMy2.setText("0");
        tvMy3.setText("0");
        tvMy4.setText("0");
        //显示登录提示
        tvApplyStateName.setText("快速登录  查看拿货价");
        tvApplyStateName.setVisibility(View.VISIBLE);
        tvApplyStateNameBtn.setVisibility(View.GONE);
        //退出客服用户信息
        ZCSobotApi.outCurrentUserZCLibInfo(getContext());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 0 is handled. Only the first result is checked, and an empty
        // grantResults array, as on a cancelled request, counts as denied, so nothing happens.
        if (requestCode == 0) {
            boolean permission1 = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (permission1) {
                callCustomerService();
            }
        }
    }
}

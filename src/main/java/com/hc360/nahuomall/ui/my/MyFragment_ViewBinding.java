/*
 * Connects MyFragment's views to its fields and its click handling. The constructor looks up each
 * id under the source view. Display-only views are assigned straight to fragment fields. Clickable
 * views get a debouncing listener that forwards to target.onViewClicked, so that one method
 * handles every tap and must tell them apart by the view it receives. Some clickable views are
 * also fragment fields; others are held only here. unbind nulls the fragment's fields, then
 * detaches and forgets every clickable view, and it can run only once.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.FlexText;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which makes any later unbind throw.
     */
    private MyFragment target;

    /**
     * Each of these holds a view that was given a click listener, kept only so unbind can remove
     * that listener again; the fragment never sees them.
     */
    private View viewInvoiceManage;
    private View viewBusinessPay;
    private View viewLoginOrRegister;
    private View viewLogout;
    private View viewMemberAuth;
    private View viewIntegral;
    private View viewIntegralShoppingMall;
    private View viewCoupons;
    private View viewMyWalletCoupon;
    private View viewFootprint;
    private View viewCollect;
    private View viewAboutUs;
    private View viewMyCloudShop;
    private View viewMyCouponBanner;
    private View viewBalance;
    private View viewLookOverAllOrders;
    private View viewShippingAddress;
    private View viewAfterSale;
    private View viewWaitReceiving;
    private View viewWaitShipping;
    private View viewWaitPayment;

    /**
     * target is final because the anonymous listeners capture it. They keep calling the fragment
     * until unbind removes them, even after this.target has been cleared.
     */
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found, cast into a fragment field when there is
        // one, saved in a private field, then given its listener.
        View view;
        // The description names both the field and the method, so if the id is absent the failure
        // says which binding broke.
        view = Utils.findRequiredView(source, R.id.frag_my_tv_invoice_manage, "field 'tvInvoiceManage' and method 'onViewClicked'");
        target.tvInvoiceManage = Utils.castView(view, R.id.frag_my_tv_invoice_manage, "field 'tvInvoiceManage'", FlexText.class);
        viewInvoiceManage = view;
        // DebouncingOnClickListener ignores further taps on any debounced view until the main
        // thread has handled the current one, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_tv_business_pay, "field 'tvBusinessPay' and method 'onViewClicked'");
        target.tvBusinessPay = Utils.castView(view, R.id.frag_my_tv_business_pay, "field 'tvBusinessPay'", FlexText.class);
        viewBusinessPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // castView checks the type each field expects: the first two entries are FlexText, while
        // the login/register and logout views are plain TextView.
        view = Utils.findRequiredView(source, R.id.frag_my_tv_login_or_register, "field 'tvLoginOrRegister' and method 'onViewClicked'");
        target.tvLoginOrRegister = Utils.castView(view, R.id.frag_my_tv_login_or_register, "field 'tvLoginOrRegister'", TextView.class);
        viewLoginOrRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.frag_my_tv_logout, "field 'tvLogout'", TextView.class);
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here through mTvOrderCount4 the views are display-only. They are assigned by type
        // with no listener, so unbind only has to null them.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_my_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.frag_my_nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.frag_my_iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.frag_my_tv_nick_name, "field 'tvNickName'", TextView.class);
        target.ivNaHuoMember = Utils.findRequiredViewAsType(source, R.id.frag_my_iv_na_huo_member, "field 'ivNaHuoMember'", ImageView.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.frag_my_iv_top_bg, "field 'ivTopBg'", ImageView.class);
        target.tvApplyStateName = Utils.findRequiredViewAsType(source, R.id.frag_my_tv_apply_state_name, "field 'tvApplyStateName'", TextView.class);
        target.tvApplyStateNameBtn = Utils.findRequiredViewAsType(source, R.id.frag_my_tv_apply_state_name_btn, "field 'tvApplyStateNameBtn'", TextView.class);
        target.mTvPointInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_point_info, "field 'mTvPointInfo'", TextView.class);
        target.mTvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon_info, "field 'mTvCouponInfo'", TextView.class);
        target.mTvCollectInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_collect_info, "field 'mTvCollectInfo'", TextView.class);
        target.mTvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_order_info, "field 'mTvOrderInfo'", TextView.class);
        target.mTvOrderCount1 = Utils.findRequiredViewAsType(source, R.id.tv_my_order_count_1, "field 'mTvOrderCount1'", TextView.class);
        target.mTvOrderCount2 = Utils.findRequiredViewAsType(source, R.id.tv_my_order_count_2, "field 'mTvOrderCount2'", TextView.class);
        target.mTvOrderCount3 = Utils.findRequiredViewAsType(source, R.id.tv_my_order_count_3, "field 'mTvOrderCount3'", TextView.class);
        target.mTvOrderCount4 = Utils.findRequiredViewAsType(source, R.id.tv_my_order_count_4, "field 'mTvOrderCount4'", TextView.class);
        // tvMemberAuth is both a field and a click target, so it is cast like the first four
        // clickable views and also saved for unbind.
        view = Utils.findRequiredView(source, R.id.frag_my_tv_member_auth, "field 'tvMemberAuth' and method 'onViewClicked'");
        target.tvMemberAuth = Utils.castView(view, R.id.frag_my_tv_member_auth, "field 'tvMemberAuth'", TextView.class);
        viewMemberAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field names do not follow the ids: tvMy1 is the view with id frag_my_tv_balance, and
        // tvMy2 to tvMy4 come from tv2_my_3 to tv4_my_3.
        target.tvMy1 = Utils.findRequiredViewAsType(source, R.id.frag_my_tv_balance, "field 'tvMy1'", TextView.class);
        target.tvMy2 = Utils.findRequiredViewAsType(source, R.id.tv2_my_3, "field 'tvMy2'", TextView.class);
        target.tvMy3 = Utils.findRequiredViewAsType(source, R.id.tv3_my_3, "field 'tvMy3'", TextView.class);
        target.tvMy4 = Utils.findRequiredViewAsType(source, R.id.tv4_my_3, "field 'tvMy4'", TextView.class);
        // From here to the end the views are bound for clicks only. The fragment has no field for
        // them, so the saved reference is their only handle, and onViewClicked must identify them
        // by the id of the view it gets.
        view = Utils.findRequiredView(source, R.id.frag_my_layout_integral, "method 'onViewClicked'");
        viewIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_layout_integral_shopping_mall, "method 'onViewClicked'");
        viewIntegralShoppingMall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_layout_coupons, "method 'onViewClicked'");
        viewCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_layout_my_wallet_coupon, "method 'onViewClicked'");
        viewMyWalletCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_layout_footprint, "method 'onViewClicked'");
        viewFootprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_layout_collect, "method 'onViewClicked'");
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_tv_about_us, "method 'onViewClicked'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_tv_my_cloud_shop, "method 'onViewClicked'");
        viewMyCloudShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_iv_my_coupon_banner, "method 'onViewClicked'");
        viewMyCouponBanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // frag_my_layout_balance is the clickable container; it is a different view from
        // frag_my_tv_balance, which is bound to tvMy1 above.
        view = Utils.findRequiredView(source, R.id.frag_my_layout_balance, "method 'onViewClicked'");
        viewBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_tv_look_over_all_orders, "method 'onViewClicked'");
        viewLookOverAllOrders = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_tv_shipping_address, "method 'onViewClicked'");
        viewShippingAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_tv_after_sale, "method 'onViewClicked'");
        viewAfterSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_tv_wait_receiving, "method 'onViewClicked'");
        viewWaitReceiving = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_my_tv_wait_shipping, "method 'onViewClicked'");
        viewWaitShipping = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last clickable view. Like every one above it, it needs a matching pair of lines in
        // unbind, or its listener would keep calling the fragment after the binding is gone.
        view = Utils.findRequiredView(source, R.id.frag_my_tv_wait_payment, "method 'onViewClicked'");
        viewWaitPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor in two passes: first the fragment's view fields are nulled, then each
     * saved view loses its listener and is dropped.
     */
    @Override
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call sees null and throws at the check above.
        this.target = null;

        // Only fields the constructor assigned are nulled here; click-only views never had a
        // fragment field to clear.
        target.tvInvoiceManage = null;
        target.tvBusinessPay = null;
        target.tvLoginOrRegister = null;
        target.tvLogout = null;
        target.swipeRefreshLayout = null;
        target.nestedScrollView = null;
        target.ivHeadPortrait = null;
        target.tvNickName = null;
        target.ivNaHuoMember = null;
        target.ivTopBg = null;
        target.tvApplyStateName = null;
        target.tvApplyStateNameBtn = null;
        target.mTvPointInfo = null;
        target.mTvCouponInfo = null;
        target.mTvCollectInfo = null;
        target.mTvOrderInfo = null;
        target.mTvOrderCount1 = null;
        target.mTvOrderCount2 = null;
        target.mTvOrderCount3 = null;
        target.mTvOrderCount4 = null;
        target.tvMemberAuth = null;
        target.tvMy1 = null;
        target.tvMy2 = null;
        target.tvMy3 = null;
        target.tvMy4 = null;

        // Removing each listener matters because it holds the fragment through the captured
        // target; nulling the saved view alone would leave that listener attached to a view that
        // may still be alive.
        viewInvoiceManage.setOnClickListener(null);
        viewInvoiceManage = null;
        viewBusinessPay.setOnClickListener(null);
        viewBusinessPay = null;
        viewLoginOrRegister.setOnClickListener(null);
        viewLoginOrRegister = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewMemberAuth.setOnClickListener(null);
        viewMemberAuth = null;
        // From here on are the click-only views, reachable only through these saved fields, so
        // this is the only place their listeners can be detached.
        viewIntegral.setOnClickListener(null);
        viewIntegral = null;
        viewIntegralShoppingMall.setOnClickListener(null);
        viewIntegralShoppingMall = null;
        viewCoupons.setOnClickListener(null);
        viewCoupons = null;
        viewMyWalletCoupon.setOnClickListener(null);
        viewMyWalletCoupon = null;
        viewFootprint.setOnClickListener(null);
        viewFootprint = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewMyCloudShop.setOnClickListener(null);
        viewMyCloudShop = null;
        viewMyCouponBanner.setOnClickListener(null);
        viewMyCouponBanner = null;
        viewBalance.setOnClickListener(null);
        viewBalance = null;
        viewLookOverAllOrders.setOnClickListener(null);
        viewLookOverAllOrders = null;
        viewShippingAddress.setOnClickListener(null);
        viewShippingAddress = null;
        viewAfterSale.setOnClickListener(null);
        viewAfterSale = null;
        viewWaitReceiving.setOnClickListener(null);
        viewWaitReceiving = null;
        viewWaitShipping.setOnClickListener(null);
        viewWaitShipping = null;
        viewWaitPayment.setOnClickListener(null);
        viewWaitPayment = null;
    }
}

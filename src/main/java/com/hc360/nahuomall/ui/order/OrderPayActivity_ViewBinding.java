/*
 * Connects an OrderPayActivity to the views of its layout. The constructor looks up each view
 * under the given source by resource id and writes it into the matching activity field. It also
 * attaches debounced click listeners that forward to the activity's onPayClick, selectPic,
 * copyOpenAccount, copyBankAccount and copyDepositBank. The five clickable views are kept here as
 * well so that unbind can reach them. unbind may run only once: it nulls every field it set on the
 * activity and detaches the five listeners, each of which holds the activity.
 */
package com.hc360.nahuomall.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.FlexText;

public class OrderPayActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity. It is non-null from construction until the first unbind, and the null
     * check in unbind relies on that to reject a second call.
     */
    private OrderPayActivity activity;
    /**
     * These five View fields keep each clickable view whose listener was attached in the
     * constructor. unbind has to clear those listeners after the activity's own fields are already
     * null, and the three copy buttons have no activity field at all.
     */
    private View payButtonView;
    private View transferScreenshotView;
    private View copyOpenAccountView;
    private View copyBankAccountView;
    private View copyDepositBankView;

    /**
     * source is the root to search under. Every lookup is required, so a layout lacking any of
     * these ids fails here instead of leaving a null field. target is final because the anonymous
     * listeners capture it.
     */
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.activity = target;


        // findRequiredViewAsType both finds and casts. The quoted description only feeds the
        // exception message Butter Knife builds when the id is missing or the view has another
        // type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRdbAbc = Utils.findRequiredViewAsType(source, R.id.rdb_abc, "field 'mRdbAbc'", RadioButton.class);
        target.mRdbABCOnline = Utils.findRequiredViewAsType(source, R.id.rdb_abc_online, "field 'mRdbABCOnline'", RadioButton.class);
        target.mRdbUnionPay = Utils.findRequiredViewAsType(source, R.id.rdb_unionpay, "field 'mRdbUnionPay'", RadioButton.class);
        target.mRdbWXPay = Utils.findRequiredViewAsType(source, R.id.rdb_wxpay, "field 'mRdbWXPay'", RadioButton.class);
        target.mRdbAliPay = Utils.findRequiredViewAsType(source, R.id.rdb_alipay, "field 'mRdbAliPay'", RadioButton.class);
        target.mRdbBalance = Utils.findRequiredViewAsType(source, R.id.rdb_balance, "field 'mRdbBalance'", RadioButton.class);
        target.mRdbBank = Utils.findRequiredViewAsType(source, R.id.rdb_bank, "field 'mRdbBank'", RadioButton.class);
        // FlexText is a project view class, so the layout must declare this id with that class or
        // a subclass for the cast to pass.
        target.tvOfflinePayment = Utils.findRequiredViewAsType(source, R.id.act_order_pay_tv_offline_payment, "field 'tvOfflinePayment'", FlexText.class);

        // A view that carries both a field and a click handler is fetched untyped first and then
        // cast for the field. That way the same View object can be stored in payButtonView and
        // given the listener.
        View view = Utils.findRequiredView(source, R.id.act_order_pay_tv_pay, "field 'tvPayBtn' and method 'onPayClick'");
        target.tvPayBtn = Utils.castView(view, R.id.act_order_pay_tv_pay, "field 'tvPayBtn'", TextView.class);
        payButtonView = view;
        // DebouncingOnClickListener drops any click that arrives before its posted reset runs on
        // the main thread, so two taps landing together call onPayClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayClick();
            }
        });
        target.mCbBonus = Utils.findRequiredViewAsType(source, R.id.cb_order_pay_bonus, "field 'mCbBonus'", CheckBox.class);
        target.mTvBonus = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_bonus, "field 'mTvBonus'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.balanceText, "field 'mTvBalance'", TextView.class);
        target.mCl = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'mCl'", ConstraintLayout.class);
        target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_point, "field 'mTvPoint'", TextView.class);
        target.mCstlBank = Utils.findRequiredViewAsType(source, R.id.cstl_bank, "field 'mCstlBank'", ConstraintLayout.class);
        target.mTvOpenAccount = Utils.findRequiredViewAsType(source, R.id.tv_os_open_account, "field 'mTvOpenAccount'", TextView.class);
        target.mTvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_os_bank_account, "field 'mTvBankAccount'", TextView.class);
        target.mTvDepositBank = Utils.findRequiredViewAsType(source, R.id.tv_os_bank_of_deposit, "field 'mTvDepositBank'", TextView.class);

        // The screenshot image goes through the same find, cast, store and listen steps as the pay
        // button, and forwards taps to selectPic.
        View view2 = Utils.findRequiredView(source, R.id.act_order_pay_iv_transfer_accounts_screenshot, "field 'ivTransferAccountsScreenshot' and method 'selectPic'");
        target.ivTransferAccountsScreenshot = Utils.castView(view2, R.id.act_order_pay_iv_transfer_accounts_screenshot, "field 'ivTransferAccountsScreenshot'", ImageView.class);
        transferScreenshotView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPic();
            }
        });
        target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.act_order_pay_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
        target.rbBusinessPay = Utils.findRequiredViewAsType(source, R.id.act_order_pay_rb_business_pay, "field 'rbBusinessPay'", RadioButton.class);
        target.tvBusinessPay = Utils.findRequiredViewAsType(source, R.id.act_order_pay_tv_business_pay, "field 'tvBusinessPay'", FlexText.class);
        target.ivLoadingIcon = Utils.findRequiredViewAsType(source, R.id.act_order_pay_iv_loading_icon, "field 'ivLoadingIcon'", ImageView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.act_order_pay_tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.act_order_pay_tv_order_total_amount, "field 'tvOrderTotalAmount'", TextView.class);
        target.layoutOrderInfo = Utils.findRequiredViewAsType(source, R.id.act_order_pay_layout_order_info, "field 'layoutOrderInfo'", LinearLayout.class);
        target.tvPleaseSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.act_order_pay_tv_please_select_payment_mode, "field 'tvPleaseSelectPaymentMode'", TextView.class);
        target.layoutPayMode = Utils.findRequiredViewAsType(source, R.id.act_order_pay_layout_pay_mode, "field 'layoutPayMode'", ConstraintLayout.class);

        // The three copy buttons have a handler but no field on the activity. They are looked up
        // without a type and kept only in this object, for unbind.
        copyOpenAccountView = Utils.findRequiredView(source, R.id.btn_os_open_account_copy, "method 'copyOpenAccount'");
        copyOpenAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyOpenAccount();
            }
        });
        copyBankAccountView = Utils.findRequiredView(source, R.id.btn_os_bank_account_copy, "method 'copyBankAccount'");
        copyBankAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyBankAccount();
            }
        });
        copyDepositBankView = Utils.findRequiredView(source, R.id.btn_os_bank_of_deposit_copy, "method 'copyDepositBank'");
        copyDepositBankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyDepositBank();
            }
        });

    }

    /**
     * A second call throws IllegalStateException because activity is already null. From then on
     * only the checked local copy is used.
     */
    @Override
    public void unbind() {
        OrderPayActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mToolbar = null;
        target.mRdbAbc = null;
        target.mRdbABCOnline = null;
        target.mRdbUnionPay = null;
        target.mRdbWXPay = null;
        target.mRdbAliPay = null;
        target.mRdbBalance = null;
        target.mRdbBank = null;
        target.tvOfflinePayment = null;
        target.tvPayBtn = null;
        target.mCbBonus = null;
        target.mTvBonus = null;
        target.mTvBalance = null;
        target.mCl = null;
        target.mTvPoint = null;
        target.mCstlBank = null;
        target.mTvOpenAccount = null;
        target.mTvBankAccount = null;
        target.mTvDepositBank = null;
        target.ivTransferAccountsScreenshot = null;
        target.layoutWaterMark = null;
        target.rbBusinessPay = null;
        target.tvBusinessPay = null;
        target.ivLoadingIcon = null;

        target.tvOrderNumber = null;
        target.tvOrderTotalAmount = null;
        target.layoutOrderInfo = null;

        target.tvPleaseSelectPaymentMode = null;
        target.layoutPayMode = null;

        // Detaching each listener drops the anonymous class that captured target, so these views
        // no longer keep the activity reachable.
        payButtonView.setOnClickListener(null);
        payButtonView = null;
        transferScreenshotView.setOnClickListener(null);
        transferScreenshotView = null;
        copyOpenAccountView.setOnClickListener(null);
        copyOpenAccountView = null;
        copyBankAccountView.setOnClickListener(null);
        copyBankAccountView = null;
        copyDepositBankView.setOnClickListener(null);
        copyDepositBankView = null;
    }
}

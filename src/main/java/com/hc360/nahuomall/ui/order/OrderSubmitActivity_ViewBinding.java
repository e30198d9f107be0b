/*
 * Connects an OrderSubmitActivity to its layout. The constructor finds eight required views by
 * resource id and writes them into the activity's fields. It also attaches debounced click
 * listeners that forward to copyOrderNum, copyOpenAccount, copyBankAccount, copyDepositBank and
 * customerService. The five clickable views have no activity field, so this object keeps them.
 * unbind may run once: it nulls the eight fields and detaches all five listeners, each of which
 * captured the activity.
 */
package com.hc360.nahuomall.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class OrderSubmitActivity_ViewBinding implements Unbinder {


    /**
     * Non-null until the first unbind; the check in unbind uses this to reject a second call.
     */
    private OrderSubmitActivity activity;
    /**
     * Each of these holds a button that is bound only to a handler. Keeping it here is the only
     * way unbind can later remove its listener.
     */
    private View copyOrderNumView;
    private View copyOpenAccountView;
    private View copyBankAccountView;
    private View copyDepositBankView;
    private View customerServiceView;


    /**
     * Any id missing from the layout makes the required lookups throw here, so the activity never
     * sees a half-bound set of fields. activity is final because the anonymous listeners capture
     * it.
     */
    public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity activity, View source) {
        this.activity = activity;


        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mTvAwaitPayingPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_submit_await_paying_price, "field 'mTvAwaitPayingPrice'", TextView.class);
        activity.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_submit_num, "field 'mTvOrderNum'", TextView.class);
        activity.mTvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_os_pament, "field 'mTvPaymentType'", TextView.class);
        activity.mTvOpenAccount = Utils.findRequiredViewAsType(source, R.id.tv_os_open_account, "field 'mTvOpenAccount'", TextView.class);
        activity.mTvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_os_bank_account, "field 'mTvBankAccount'", TextView.class);
        activity.mTvDepositBank = Utils.findRequiredViewAsType(source, R.id.tv_os_bank_of_deposit, "field 'mTvDepositBank'", TextView.class);
        activity.mCstlParent = Utils.findRequiredViewAsType(source, R.id.cstl_root, "field 'mCstlParent'", ConstraintLayout.class);

        // The description names only the method, because this view fills no field. It appears in
        // the exception message if the id is absent.
        copyOrderNumView = Utils.findRequiredView(source, R.id.btn_os_num_copy, "method 'copyOrderNum'");
        copyOrderNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.copyOrderNum();
            }
        });
        copyOpenAccountView =  Utils.findRequiredView(source, R.id.btn_os_open_account_copy, "method 'copyOpenAccount'");
        copyOpenAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.copyOpenAccount();
            }
        });
        copyBankAccountView = Utils.findRequiredView(source, R.id.btn_os_bank_account_copy, "method 'copyBankAccount'");
        copyBankAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.copyBankAccount();
            }
        });
        copyDepositBankView = Utils.findRequiredView(source, R.id.btn_os_bank_of_deposit_copy, "method 'copyDepositBank'");
        copyDepositBankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.copyDepositBank();
            }
        });
        customerServiceView = Utils.findRequiredView(source, R.id.btn_os_customer_service, "method 'customerService'");
        // A debounced listener drops a tap that arrives before its posted reset, so a fast double
        // tap opens the popup path once.
        customerServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.customerService();
            }
        });



    }

    @Override
    public void unbind() {
        OrderSubmitActivity target = this.activity;
        // A second call throws IllegalStateException, since activity was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mToolbar = null;
        target.mTvAwaitPayingPrice = null;
        target.mTvOrderNum = null;
        target.mTvPaymentType = null;
        target.mTvOpenAccount = null;
        target.mTvBankAccount = null;
        target.mTvDepositBank = null;
        target.mCstlParent = null;

        // Removing each listener frees the anonymous class holding the activity, so these views
        // stop keeping it reachable.
        copyOrderNumView.setOnClickListener(null);
        copyOrderNumView = null;
        copyOpenAccountView.setOnClickListener(null);
        copyOpenAccountView = null;
        copyBankAccountView.setOnClickListener(null);
        copyBankAccountView = null;
        copyDepositBankView.setOnClickListener(null);
        copyDepositBankView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
    }
}

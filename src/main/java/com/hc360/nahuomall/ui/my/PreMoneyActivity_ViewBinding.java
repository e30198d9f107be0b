/*
 * Binds PreMoneyActivity's toolbar and amount label. Clicks on the amount label and on the
 * recharge text both go to onViewClicked, which tells them apart by id. The two clicked views are
 * kept so that unbind can detach their listeners after nulling the fields.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class PreMoneyActivity_ViewBinding implements Unbinder {
    private PreMoneyActivity target;

    private View rechargeView;
    private View depositAmountView;

    public PreMoneyActivity_ViewBinding(final PreMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.act_in_advance_deposit_manage_toolbar, "field 'toolBar'", Toolbar.class);
        // The amount label is both a bound field and a click source, so it is looked up once and
        // then cast. castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.act_in_advance_deposit_manage_tv_deposit_amount, "field 'tvDepositAmount' and method 'onViewClicked'");
        target.tvDepositAmount = Utils.castView(view, R.id.act_in_advance_deposit_manage_tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
        depositAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_in_advance_deposit_manage_tv_recharge, "method 'onViewClicked'");
        rechargeView = view;
        // Debouncing filters out rapid repeat taps, so a quick double tap on recharge opens the
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PreMoneyActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvDepositAmount = null;

        // Clearing the listeners means the views no longer point back to the activity.
        depositAmountView.setOnClickListener(null);
        depositAmountView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}

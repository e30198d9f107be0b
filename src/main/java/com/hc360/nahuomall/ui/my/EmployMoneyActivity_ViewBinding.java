/*
 * Binds EmployMoneyActivity's views from the inflated layout and wires its two click handlers,
 * then undoes both in unbind. The balance label serves as both a field and a click target for
 * openWithdraw, while the withdraw view is only a click target for goWithdraw. Both views are kept
 * in fields so unbind can clear their listeners. unbind may run once: a second call finds target
 * null and throws.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class EmployMoneyActivity_ViewBinding implements Unbinder {
    private EmployMoneyActivity target;

    public EmployMoneyActivity_ViewBinding(final EmployMoneyActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        View view;
        // One lookup serves both the field and the listener, so the description names both uses
        // for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_employ_balance, "field 'mTvBalance' and method 'openWithdraw'");
        target.mTvBalance = Utils.castView(view, R.id.tv_employ_balance, "field 'mTvBalance'", TextView.class);
        balanceView = view;
        // A DebouncingOnClickListener drops clicks that come before it re-enables itself, so a
        // quick double tap calls openWithdraw once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openWithdraw();
            }
        });
        target.mTvEmployHis = Utils.findRequiredViewAsType(source, R.id.tv_employmoney_his, "field 'mTvEmployHis'", TextView.class);
        target.mTvWithdrawHis = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_his, "field 'mTvWithdrawHis'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_employ_withdraw, "method 'goWithdraw'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goWithdraw();
            }
        });
    }

    @Override
    public void unbind() {
        EmployMoneyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes any later unbind call throw.
        this.target = null;

        target.mToolbar = null;
        target.mTvBalance = null;
        target.mTvEmployHis = null;
        target.mTvWithdrawHis = null;

        // These views were stored during binding only so their listeners can be removed here.
        balanceView.setOnClickListener(null);
        balanceView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
    }

    private View balanceView;
    private View withdrawView;
}

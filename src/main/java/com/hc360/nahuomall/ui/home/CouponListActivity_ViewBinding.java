/*
 * Fills CouponListActivity's toolbar field from the given root view and clears it in unbind. The
 * lookup throws if R.id.toolbar is missing or is not a Toolbar, and a second unbind throws
 * IllegalStateException because the target is cleared on the first.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class CouponListActivity_ViewBinding implements Unbinder {
    private CouponListActivity target;

    public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CouponListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}

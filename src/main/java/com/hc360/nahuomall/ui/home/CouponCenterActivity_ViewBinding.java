/*
 * Fills CouponCenterActivity's toolbar and recycler view fields by looking up their ids in the
 * given root view, failing if a required view is missing or has the wrong type. unbind clears both
 * fields and the stored activity, and a second call throws IllegalStateException.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class CouponCenterActivity_ViewBinding implements Unbinder {
    private CouponCenterActivity activity;

    public CouponCenterActivity_ViewBinding(CouponCenterActivity source, View target) {
        activity = source;

        source.mToolbar = Utils.findRequiredViewAsType(target, R.id.act_coupon_center_toolbar, "field 'mToolbar'", Toolbar.class);
        source.recyclerView = Utils.findRequiredViewAsType(target, R.id.act_coupon_center_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CouponCenterActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mToolbar = null;
        target.recyclerView = null;
    }
}

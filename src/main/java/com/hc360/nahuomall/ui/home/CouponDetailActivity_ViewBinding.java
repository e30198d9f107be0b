/*
 * Fills the coupon detail activity's view fields from a root view and routes clicks on the action
 * and more buttons to its onViewClicked, then reverses all of this in unbind. The constructor
 * looks up each id with the required-view helpers, which throw if a view is missing or of the
 * wrong type. The two clickable views are kept in fields so unbind can remove their listeners.
 * unbind can succeed only once; a second call throws IllegalStateException.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

/**
 * 我的优惠券详情
 *
 */
public class CouponDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CouponDetailActivity target;
    private View immediateUseView;
    private View moreView;

    public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.act_coupon_detail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_coupon_detail_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.act_coupon_detail_tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.act_coupon_detail_tv_use_time, "field 'tvUseTime'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.act_coupon_detail_tv_description, "field 'tvDescription'", TextView.class);
        // The view is first looked up untyped so the same instance can be cast into the field and
        // also given the click listener.
        view = Utils.findRequiredView(source, R.id.act_coupon_detail_tv_immediate_use, "field 'tvImmediateUse' and method 'onViewClicked'");
        target.tvImmediateUse = Utils.castView(view, R.id.act_coupon_detail_tv_immediate_use, "field 'tvImmediateUse'", TextView.class);
        immediateUseView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutApplicativeGoods = Utils.findRequiredViewAsType(source, R.id.act_coupon_detail_layout_applicative_goods, "field 'layoutApplicativeGoods'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.act_coupon_detail_tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.act_coupon_detail_tv_more, "field 'tvMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutWaterMark =  Utils.findRequiredViewAsType(source,R.id.act_coupon_detail_layout_water_mark,"field 'layoutWaterMark'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CouponDetailActivity target = this.target;
        // Guard against a second unbind, since the target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.recyclerView = null;
        target.tvCouponTitle = null;
        target.tvUseTime = null;
        target.tvDescription = null;
        target.tvImmediateUse = null;
        target.layoutApplicativeGoods = null;
        target.tvMore = null;
        target.layoutWaterMark=null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        immediateUseView.setOnClickListener(null);
        immediateUseView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}

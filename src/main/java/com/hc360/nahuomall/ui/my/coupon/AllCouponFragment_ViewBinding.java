/*
 * Binds AllCouponFragment's recycler view and refresh layout from the inflated view, and clears
 * them again on unbind. The constructor fails if either id is missing or has the wrong type.
 * unbind nulls both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.hc360.nahuomall.ui.my.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllCouponFragment_ViewBinding implements Unbinder {
    private AllCouponFragment target;

    public AllCouponFragment_ViewBinding(AllCouponFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.fragment_all_coupon_recyclerview, "field 'recyclerView'", RecyclerView.class
        );
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.fragment_all_coupon_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class
        );
    }

    @Override
    public void unbind() {
        AllCouponFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so that a repeated unbind hits the check above.
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}

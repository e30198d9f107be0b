/*
 * Looks up the order-list fragment's watermark layout, pager, tab strip and loading image in its
 * layout and assigns them to its fields. unbind nulls the same four fields. It throws if called
 * again after the target has been cleared.
 */
package com.hc360.nahuomall.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.frag_order_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
        target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_orderview, "field 'mVpOrder'", ViewPager.class);
        target.mTablOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'mTablOrder'", TabLayout.class);
        // Bound as an ImageView because the fragment shows a GIF in it rather than using a
        // progress widget.
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgress'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // Nulling target before clearing the fields turns any second call into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutWaterMark = null;
        target.mVpOrder = null;
        target.mTablOrder = null;
        target.mProgress = null;
    }
}

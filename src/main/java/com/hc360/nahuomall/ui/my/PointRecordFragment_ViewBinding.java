/*
 * Looks up the pager, tab strip and progress image in the inflated view and assigns them to
 * PointRecordFragment's fields; unbind clears them again. Each lookup throws if the id is missing
 * or the view has another type.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;

public class PointRecordFragment_ViewBinding implements Unbinder {
    private PointRecordFragment target;

    public PointRecordFragment_ViewBinding(PointRecordFragment target, View source) {
        this.target = target;

        target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_orderview, "field 'mVpOrder'", ViewPager.class);
        target.mTablOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'mTablOrder'", TabLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgress'", ImageView.class);
    }

    @Override
    public void unbind() {
        PointRecordFragment target = this.target;
        // Calling unbind a second time throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpOrder = null;
        target.mTablOrder = null;
        target.mProgress = null;
    }
}

/*
 * Looks up the fragment's pager, tab strip and progress image in the given view and stores them in
 * its fields, then nulls them in unbind. Each lookup is required, so a layout missing one of these
 * ids fails at bind time.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;

public class EmployMoneyFragment_ViewBinding implements Unbinder {
    private EmployMoneyFragment target;

    public EmployMoneyFragment_ViewBinding(EmployMoneyFragment target, View source) {
        this.target = target;

        target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_orderview, "field 'mVpOrder'", ViewPager.class);
        target.mTablOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'mTablOrder'", TabLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgress'", ImageView.class);
    }

    @Override
    public void unbind() {
        EmployMoneyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a repeated unbind throw.
        this.target = null;

        target.mVpOrder = null;
        target.mTablOrder = null;
        target.mProgress = null;
    }
}

/*
 * Attaches the pager, tab strip and progress icon fields of FxManageFragment to views found in a
 * source root, and nulls them on unbind. initData uses all three fields, so every lookup must
 * succeed.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;

public class FxManageFragment_ViewBinding implements Unbinder {

    private FxManageFragment target;

    public FxManageFragment_ViewBinding(FxManageFragment target, View source) {
        this.target = target;
        target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_orderview, "field 'mVpOrder'", ViewPager.class);
        target.mTablOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'mTablOrder'", TabLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgress'", ImageView.class);
    }

    @Override
    public void unbind() {
        FxManageFragment target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mVpOrder = null;
        target.mTablOrder = null;
        target.mProgress = null;
    }
}

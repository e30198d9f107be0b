/*
 * Binds ExhInfoFragment's pager and tab layout from the fragment's view and nulls them on unbind.
 * The constructor throws if either view is missing or has the wrong type, and a second unbind
 * throws IllegalStateException.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;

public class ExhInfoFragment_ViewBinding implements Unbinder {

    private ExhInfoFragment target;

    public ExhInfoFragment_ViewBinding(ExhInfoFragment target, View source) {
        this.target = target;

        target.mVpList = Utils.findRequiredViewAsType(source, R.id.vp_exh_transport, "field 'mVpList'", ViewPager.class);
        target.mTabList = Utils.findRequiredViewAsType(source, R.id.tab_shop_detail, "field 'mTabList'", TabLayout.class);

    }

    @Override
    public void unbind() {
        ExhInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first marks the binding as used, so a repeated call fails the check
        // above.
        this.target = null;

        target.mVpList = null;
        target.mTabList = null;
    }
}

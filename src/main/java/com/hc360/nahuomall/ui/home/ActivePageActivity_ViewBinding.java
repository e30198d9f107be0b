/*
 * Connects ActivePageActivity's five view fields to the views in its layout and later clears them.
 * The constructor looks up each id in the source view, casts the view to the field's type and
 * fails if it is missing. unbind nulls the same fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ActivePageActivity_ViewBinding implements Unbinder {
    private ActivePageActivity target;

    public ActivePageActivity_ViewBinding(ActivePageActivity target, View source) {
        this.target = target;

        // Each description string names the field and appears in the error when the view is
        // missing or has the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.act_active_page_toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvToolbarCenterName = Utils.findRequiredViewAsType(source, R.id.act_active_page_tv_toolbar_center_name, "field 'tvToolbarCenterName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_active_page_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.act_active_page_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
        target.ivLoadingIcon = Utils.findRequiredViewAsType(source, R.id.act_active_page_iv_loading_icon, "field 'ivLoadingIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvToolbarCenterName = null;
        target.recyclerView = null;
        target.layoutWaterMark = null;
        target.ivLoadingIcon = null;
    }
}

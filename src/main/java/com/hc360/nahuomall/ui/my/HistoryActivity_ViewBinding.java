/*
 * Connects HistoryActivity's toolbar, list, loading icon and watermark container fields to their
 * views by id, and clears them on unbind. Each lookup fails at bind time, naming the field, if the
 * id is missing or the view type differs. A second unbind throws because the first one sets target
 * to null.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class HistoryActivity_ViewBinding implements Unbinder {

    private HistoryActivity target;

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_history_toolbar, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_history_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.ivLoadingIcon = Utils.findRequiredViewAsType(source, R.id.act_history_iv_loading_icon, "field 'ivLoadingIcon'", ImageView.class);
        target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.act_history_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing these fields drops the activity's references to its views once unbinding is
        // done.
        target.mToolbar = null;
        target.recyclerView = null;
        target.ivLoadingIcon = null;
        target.layoutWaterMark = null;
    }
}

/*
 * Binds SecondKillActivity's view fields for ButterKnife. The constructor looks up each required
 * view by id under the given root and assigns it to the matching activity field, and unbind sets
 * those same fields back to null. findRequiredViewAsType reports the named field when a view
 * cannot be bound.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class SecondKillActivity_ViewBinding implements Unbinder {
    private SecondKillActivity target;

    /**
     * Fills the same seven fields that the activity marks with BindView, all looked up under
     * source.
     */
    public SecondKillActivity_ViewBinding(SecondKillActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvSecKill = Utils.findRequiredViewAsType(source, R.id.iv_sec_kill, "field 'mIvSecKill'", ImageView.class);
        target.mRvSecKillGoods = Utils.findRequiredViewAsType(source, R.id.rv_sec_kill_goods, "field 'mRvSecKillGoods'", RecyclerView.class);
        target.recyclerViewHotGoods = Utils.findRequiredViewAsType(source, R.id.act_second_kill_recycler_view_hot_goods, "field 'recyclerViewHotGoods'", RecyclerView.class);
        target.layoutHotGoods = Utils.findRequiredViewAsType(source, R.id.act_second_kill_layout_hot_goods, "field 'layoutHotGoods'", LinearLayout.class);
        target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.act_second_kill_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.act_second_kill_progressBar, "field 'progressBar'", ImageView.class);
    }

    @Override
    public void unbind() {
        SecondKillActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call. Nulling the fields
        // drops the activity's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mIvSecKill = null;
        target.mRvSecKillGoods = null;
        target.recyclerViewHotGoods = null;
        target.layoutHotGoods = null;
        target.layoutWaterMark = null;
        target.progressBar = null;
    }
}

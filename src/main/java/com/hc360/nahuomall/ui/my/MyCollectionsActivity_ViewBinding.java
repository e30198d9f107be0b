/*
 * Binds the five views MyCollectionsActivity reads into its fields, and clears them again. The
 * constructor looks up each one by id under the given source view and casts it to the field's
 * type. A missing or wrongly typed view fails, and the error names the quoted field. unbind nulls
 * the same fields and may run only once.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class MyCollectionsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a second call is
     * detected.
     */
    private MyCollectionsActivity target;

    public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_my_collections_toolbar, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_my_collection_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.act_my_collection_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
        target.ivLoadingIcon = Utils.findRequiredViewAsType(source, R.id.act_my_collection_iv_loading_icon, "field 'ivLoadingIcon'", ImageView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.activity_my_collections_layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectionsActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.recyclerView = null;
        target.layoutWaterMark = null;
        target.ivLoadingIcon = null;
        target.layoutRoot = null;
    }
}

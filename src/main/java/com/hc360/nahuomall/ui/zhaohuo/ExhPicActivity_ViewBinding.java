/*
 * Binds ExhPicActivity's toolbar and list fields from the given view tree and clears them again on
 * unbind. Both ids are required, so a missing one fails the lookup in the constructor. unbind can
 * succeed only once; a second call throws IllegalStateException because target is already null.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ExhPicActivity_ViewBinding implements Unbinder {
    private ExhPicActivity target;

    public ExhPicActivity_ViewBinding(ExhPicActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExhPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.recyclerView = null;
    }
}

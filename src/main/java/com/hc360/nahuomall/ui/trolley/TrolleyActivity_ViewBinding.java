/*
 * Binds the activity's toolbar field from a view tree and clears it on unbind.
 */
package com.hc360.nahuomall.ui.trolley;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class TrolleyActivity_ViewBinding implements Unbinder {
    private TrolleyActivity target;

    public TrolleyActivity_ViewBinding(TrolleyActivity target, View source) {
        this.target = target;

        // Fails if the view tree has no toolbar of type Toolbar.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        TrolleyActivity target = this.target;
        // A second unbind throws, since the first one already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}

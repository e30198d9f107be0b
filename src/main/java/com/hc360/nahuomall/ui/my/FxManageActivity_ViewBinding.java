/*
 * Binds the management screen's toolbar field to its view by id and clears it on unbind; a second
 * unbind throws because target is already null.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class FxManageActivity_ViewBinding implements Unbinder {

    private FxManageActivity target;

    public FxManageActivity_ViewBinding(FxManageActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        FxManageActivity target = this.target;
        // target also serves as the bound flag: null means the bindings are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolbar = null;
    }
}

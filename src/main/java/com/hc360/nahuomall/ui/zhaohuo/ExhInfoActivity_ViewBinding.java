/*
 * Binds only ExhInfoActivity's toolbar field from the source view and clears it on unbind, which
 * throws IllegalStateException if called a second time.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ExhInfoActivity_ViewBinding implements Unbinder {
    private ExhInfoActivity target;

    public ExhInfoActivity_ViewBinding(ExhInfoActivity target, View source) {
        this.target = target;

        // Throws when the source has no toolbar view or that view is not a Toolbar.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

    }

    @Override
    public void unbind() {
        ExhInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mToolbar = null;
    }
}

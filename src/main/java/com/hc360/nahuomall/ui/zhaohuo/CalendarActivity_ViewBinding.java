/*
 * Finds the toolbar and bridge web view in the root view and assigns them to the activity, failing
 * if either id is missing or has another type. unbind clears both fields and the target, and a
 * second unbind throws IllegalStateException.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CompatToolbar;

public class CalendarActivity_ViewBinding implements Unbinder {
    private CalendarActivity target;

    public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CompatToolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", BridgeWebView.class);
    }

    @Override
    public void unbind() {
        CalendarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.webView = null;
    }
}

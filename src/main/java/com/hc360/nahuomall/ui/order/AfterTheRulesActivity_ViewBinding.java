/*
 * Binds AfterTheRulesActivity's toolbar and BridgeWebView fields to the views found by id in
 * source. unbind nulls both fields and throws if it is called twice.
 */
package com.hc360.nahuomall.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CompatToolbar;

public class AfterTheRulesActivity_ViewBinding implements Unbinder {
    private AfterTheRulesActivity target;

    public AfterTheRulesActivity_ViewBinding(AfterTheRulesActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_after_the_rules_toolbar, "field 'toolbar'", CompatToolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_after_the_rules_web_view, "field 'webView'", BridgeWebView.class);
    }

    @Override
    public void unbind() {
        AfterTheRulesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.webView = null;
    }
}

/*
 * Binds the web view and toolbar of OrderPayOnlineActivity by resource id and clears both fields
 * in unbind. A missing id fails the constructor, and a second unbind throws IllegalStateException.
 */
package com.hc360.nahuomall.ui.order;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;

public class OrderPayOnlineActivity_ViewBinding implements Unbinder {


    private OrderPayOnlineActivity activity;

    public OrderPayOnlineActivity_ViewBinding(OrderPayOnlineActivity activity, View source) {
        this.activity = activity;


        activity.mWebvPayOnline = Utils.findRequiredViewAsType(source, R.id.webv_pay_online, "field 'mWebvPayOnline'", BridgeWebView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        OrderPayOnlineActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Only the two fields are cleared: no listeners were attached here, so there is nothing
        // else to detach.
        target.mWebvPayOnline = null;
        target.mToolbar = null;
    }
}

/*
 * Binds DiscoverFragment's web view and swipe-refresh layout by id, requiring each view to exist
 * with the expected type, and on unbind nulls both fields and the stored fragment so the views are
 * no longer held from here.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.frag_discover_web_view, "field 'webView'", BridgeWebView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.frag_discover_srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // Throws on a repeated unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.srl = null;
  }
}

/*
 * Fills DiscoverDetailActivity's toolbar, web view and title fields from a root view, each lookup
 * throwing if the id is absent or the view has another type, and clears them again on unbind.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;

public class DiscoverDetailActivity_ViewBinding implements Unbinder {
  private DiscoverDetailActivity target;

  public DiscoverDetailActivity_ViewBinding(DiscoverDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv_discover, "field 'wv'", BridgeWebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_discover_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoverDetailActivity target = this.target;
    // Unbinding twice throws because the first call nulls target; the local copy lets the fields
    // still be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.wv = null;
    target.title = null;
  }
}

/*
 * ButterKnife binder that fills the activity's toolbar and web view fields from the root view and
 * clears them again in unbind.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;

public class ZhaoHuoWebActivity_ViewBinding implements Unbinder {
  private ZhaoHuoWebActivity target;

  public ZhaoHuoWebActivity_ViewBinding(ZhaoHuoWebActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    ZhaoHuoWebActivity target = this.target;
    // Unbinding twice throws, since the first call cleared the target; findRequiredViewAsType
    // above likewise fails on a missing or mistyped view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.webView = null;
  }
}

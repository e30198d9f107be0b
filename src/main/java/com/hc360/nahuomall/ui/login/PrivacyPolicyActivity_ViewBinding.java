/*
 * Looks up the toolbar and the bridge web view of a PrivacyPolicyActivity by id and writes them
 * into its fields. unbind() nulls those fields and may run once only.
 */
package com.hc360.nahuomall.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CompatToolbar;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  /**
   * Both views are required, so a layout missing either id fails in this constructor rather than
   * at first use of the field.
   */
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_privacy_policy_toolbar, "field 'toolbar'", CompatToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_privacy_policy_web_view, "field 'webView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A null target means unbind() already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}

/*
 * Looks up UserServiceAgreementActivity's toolbar and bridge web view in a view tree and stores
 * them in the activity, failing at construction if either is missing or of the wrong type; unbind
 * nulls both fields and throws if called a second time.
 */
package com.hc360.nahuomall.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CompatToolbar;

public class UserServiceAgreementActivity_ViewBinding implements Unbinder {
  private UserServiceAgreementActivity target;

  public UserServiceAgreementActivity_ViewBinding(UserServiceAgreementActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_user_service_agreement_toolbar, "field 'toolbar'", CompatToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_user_service_agreement_web_view, "field 'webView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    UserServiceAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}

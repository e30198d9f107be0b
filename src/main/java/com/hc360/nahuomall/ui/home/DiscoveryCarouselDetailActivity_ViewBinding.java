/*
 * Looks up DiscoveryCarouselDetailActivity's web view, toolbar title and toolbar by id on a root
 * view and assigns them to the activity, each lookup throwing if the view is missing or of another
 * type; unbind reverses this by nulling the three fields and the stored activity.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CompatToolbar;

public class DiscoveryCarouselDetailActivity_ViewBinding implements Unbinder {
  private DiscoveryCarouselDetailActivity target;

  public DiscoveryCarouselDetailActivity_ViewBinding(DiscoveryCarouselDetailActivity target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_discovery_carousel_detail_web_view, "field 'webView'", BridgeWebView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.activity_discovery_carousel_tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_discovery_carousel_toolbar, "field 'toolbar'", CompatToolbar.class);
  }

  @Override
  public void unbind() {
    DiscoveryCarouselDetailActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
  }
}

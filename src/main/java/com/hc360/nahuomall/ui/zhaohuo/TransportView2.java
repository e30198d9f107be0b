/*
 * Page view that renders the exhibition transport HTML in a bridge WebView with DOM storage on;
 * loadHtml shows the given markup and marks the view loaded.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;

public class TransportView2 extends FrameLayout {
  private BridgeWebView webView;
  /**
   * Read by TransportFragment through isLoaded so the markup is rendered only once; setLoaded can
   * reset it.
   */
  private boolean loaded = false;

  public TransportView2(Context context) {
    this(context, null);
  }

  public TransportView2(Context context, AttributeSet attrs) {
    super(context, attrs);
    initWebView(context);
  }

  private void initWebView(Context context) {
    inflate(context, R.layout.exh_transport_view2, this);
    webView = (BridgeWebView) findViewById(R.id.wv);
    webView.getSettings().setDomStorageEnabled(true);
    // compatibility mode: insecure images and media still load, insecure scripts do not
    if (Build.VERSION.SDK_INT >= 21) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void loadHtml(String html) {
    // Markup is loaded with a fixed https base URL, against which relative links resolve; the null
    // history URL adds none.
    webView.loadDataWithBaseURL("https://exhibition.example", html, "text/html", "utf-8", null);
    loaded = true;
  }

  public void setLoaded(boolean loaded) {
    this.loaded = loaded;
  }
}

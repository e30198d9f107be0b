// Stand-in for the jsbridge library's BridgeWebViewClient (not served here): the client that sets
// up the page side of the bridge.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient that, when a page has finished loading, installs the page-side bridge object in
 * it (see {@link BridgeWebView}). Subclasses that override {@link #onPageFinished} call super.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.installPageBridge();
    }
}

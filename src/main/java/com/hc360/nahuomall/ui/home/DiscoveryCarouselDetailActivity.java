/*
 * Opens a carousel advert link in a bridge web view and turns every link tapped inside it into a
 * new screen instead of navigating in place. onCreate binds the views and then runs initData,
 * which records the host of the starting link in pageHost and configures and loads the web view.
 * CarouselWebViewClient compares each tapped link's host with pageHost: links to other hosts open
 * DiscoverDetailActivity unchanged, while same-host links open it with a user-token query
 * parameter when App.csKey is non-empty, or send the user to LoginActivity otherwise.
 */
package com.hc360.nahuomall.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.ToastUtils;

public class DiscoveryCarouselDetailActivity extends AppCompatActivity {

    @BindView(R.id.activity_discovery_carousel_detail_web_view)
    BridgeWebView webView;
    @BindView(R.id.activity_discovery_carousel_tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.activity_discovery_carousel_toolbar)
    CompatToolbar toolbar;

    /**
     * Host of the starting link; stays null when no link was passed, and a null pageHost makes
     * every tapped link count as external.
     */
    private String pageHost;

    @SuppressLint("JavascriptInterface")
    private void initData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            String htmlLink = intent.getStringExtra("htmlLink");
            // With no link the web view is left unconfigured and blank.
            if (!TextUtils.isEmpty(htmlLink)) {
                pageHost = Uri.parse(htmlLink).getHost();
                webView.getSettings().setAllowFileAccess(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setAppCacheEnabled(true);
                webView.getSettings().setDatabaseEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setGeolocationEnabled(true);
                webView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());
                webView.getSettings().setMixedContentMode(
                        WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                // Cached copies are used even when stale; the network is used only when nothing is
                // cached.
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setSupportZoom(false);
                // This later call overrides the earlier true, so the zoom controls end up off.
                webView.getSettings().setBuiltInZoomControls(false);
                WebViewClient mWebViewClient = new CarouselWebViewClient(webView);
                webView.setWebViewClient(mWebViewClient);
                webView.loadUrl(htmlLink);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_carousel_detail);
        // Binding must come before initData, which reads the toolbar and web view fields.
        ButterKnife.bind(this);
        initData();
    }

    private class CarouselWebViewClient extends BridgeWebViewClient {

        public CarouselWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String host = Uri.parse(url).getHost();
            // Hosts are matched ignoring case; a link with no host, such as a scheme-only link, is
            // treated as external.
            if (host == null || !host.equalsIgnoreCase(pageHost)) {
                Intent intent = new Intent(DiscoveryCarouselDetailActivity.this, DiscoverDetailActivity.class);
                intent.putExtra("type", "discover");
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
            if (!App.csKey.isEmpty()) {
                Intent intent = new Intent(DiscoveryCarouselDetailActivity.this, DiscoverDetailActivity.class);
                intent.putExtra("type", "discover");
                // buildUpon keeps the existing query and appends the token, so a link ending in
                // ?a=1 becomes ?a=1&user-token=<csKey>.
                intent.putExtra("url", Uri.parse(url).buildUpon().appendQueryParameter("user-token", App.csKey).build().toString());
                startActivity(intent);
            } else {
                ToastUtils.showShortToastReplacing(DiscoveryCarouselDetailActivity.this, "您还未登录，请登录");
                IntentNavigator.startActivity(DiscoveryCarouselDetailActivity.this, LoginActivity.class);
            }
            // Returning true on every path keeps this web view on its starting page.
            return true;
        }
    }
}

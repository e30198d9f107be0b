/*
 * Shows one news article. On creation it binds the views, configures the embedded web view and, if
 * the launching intent carries a positive articleId, requests that article and fills in the title,
 * author, update time and HTML body. The body is loaded with the discovery API base URL as its
 * base, so relative links resolve against that host. Every link tapped in the body is intercepted:
 * with no stored user key the user is sent to login. Otherwise the link opens in
 * DiscoverDetailActivity, with the key appended as a query parameter when the link points at the
 * API host.
 */
package com.hc360.nahuomall.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.DiscoveryNewsDetailBean;
import com.hc360.nahuomall.data.source.remote.DiscoveryApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import lib.common.log.util.Logger;
import io.reactivex.functions.Consumer;

public class DiscoveryNewsDetailActivity extends AppCompatActivity {

    @BindView(R.id.activity_discovery_carousel_detail_web_view)
    BridgeWebView webView;
    @BindView(R.id.activity_discovery_carousel_tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.activity_discovery_carousel_toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.activity_discovery_carousel_detail_tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.activity_discovery_carousel_detail_tv_news_author)
    TextView tvNewAuthor;
    @BindView(R.id.activity_discovery_carousel_detail_tv_news_update_at)
    TextView tvNewsUpdateAt;

    /**
     * The response passes through RxSchedulers.applySchedulers before the consumer updates the
     * views. Views are filled only when the response is non-null, its code equals 1 and its data
     * holds at least one entry. Only the first entry is shown, and every other outcome leaves the
     * fields empty.
     */
    private void loadNewsDetail(int articleId) {
        DiscoveryApiManager.getInstance().getService(NaHuoApiService.class)
                .getNewsDetail(articleId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<DiscoveryNewsDetailBean>() {
                    @Override
                    public void accept(DiscoveryNewsDetailBean discoveryNewsDetailBean) throws Exception {
                        if (discoveryNewsDetailBean != null) {
                            if (discoveryNewsDetailBean.getCode() == 1) {
                                Logger.log("text", discoveryNewsDetailBean.getCode() + "");
                                if (discoveryNewsDetailBean.getData() != null && discoveryNewsDetailBean.getData().size() > 0) {
                                    DiscoveryNewsDetailBean.DataBean dataBean = discoveryNewsDetailBean.getData().get(0);
                                    tvNewsTitle.setText(dataBean.getBase().getTitle());
                                    tvNewAuthor.setText(dataBean.getNews().getAuthor());
                                    tvNewsUpdateAt.setText(dataBean.getBase().getUpdateAt());
                                    webView.loadDataWithBaseURL(DiscoveryApiManager.getBaseUrl(), dataBean.getBase().getContent(), "text/html", "utf-8", null);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are only logged; nothing is shown to the user.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("text", throwable + "");
                    }
                });
    }

    /**
     * Web view client that takes over every link navigation inside the article body.
     */
    private class DetailWebViewClient extends BridgeWebViewClient {
        public DetailWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {

            // An empty csKey counts as logged out, so a tap leads to the login screen instead of
            // the link.
            if (App.csKey.isEmpty()) {
                ToastUtils.showShortToastReplacing(DiscoveryNewsDetailActivity.this, "您还未登录，请登录");
                IntentNavigator.startActivity(DiscoveryNewsDetailActivity.this, LoginActivity.class);
            } else {
                Intent intent = new Intent(DiscoveryNewsDetailActivity.this, DiscoverDetailActivity.class);
                intent.putExtra("type", "discover");
                intent.putExtra("url", isApiHost(s) ? s + (Uri.parse(s).getQuery() == null ? "?" : "&") + "user-token=" + App.csKey : s);
                startActivity(intent);
            }

            // Returning true in both branches stops this web view from loading the link itself.
            return true;
        }

        /**
         * Matches when the URL's host equals the base URL's host, ignoring case, and its scheme
         * either equals the base scheme or is https. For example, with an http base, an https link
         * on the same host matches. A null URL, or one with no host or no scheme, never matches.
         */
        private boolean isApiHost(String url) {
            if (url == null) {
                return false;
            }
            Uri target = Uri.parse(url);
            Uri base = Uri.parse(DiscoveryApiManager.getBaseUrl());
            String host = target.getHost();
            String scheme = target.getScheme();
            return host != null && host.equalsIgnoreCase(base.getHost())
                    && scheme != null
                    && (scheme.equalsIgnoreCase(base.getScheme()) || "https".equalsIgnoreCase(scheme));
        }
    }

    /**
     * Sets up the toolbar back action and the web view, then starts loading. It must run after
     * ButterKnife.bind, because it reads the bound views.
     */
    @SuppressLint("JavascriptInterface")
    private void initData() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //设置是否可以访问本地文件
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setAppCacheEnabled(true);
        //设置是否允许访问数据库
        webView.getSettings().setDatabaseEnabled(true);
        //设置是否开启dom存储API权限，使用localStroage 时，要把它设置为true
        webView.getSettings().setDomStorageEnabled(true);
        //设置是否允许获取用户的位置
        webView.getSettings().setGeolocationEnabled(true);
        //设置定位数据库的路径
        webView.getSettings().setGeolocationDatabasePath(this.getFilesDir().getPath());
        //设置混合加载部分https和http 内容
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //优先使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //不支持缩放
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // Installing this client is what routes link taps through shouldOverrideUrlLoading above.
        webView.setWebViewClient(new DetailWebViewClient(webView));

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to 0, and only positive ids start a request, so without a
            // valid id the screen stays empty.
            int articleId = intent.getIntExtra("articleId", 0);
            if (articleId > 0) {
                loadNewsDetail(articleId);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_carousel_detail);
        // Binding has to come before initData, which uses the bound views.
        ButterKnife.bind(this);
        initData();
    }
}

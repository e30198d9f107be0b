/*
 * Shows one detail page in a bridge web view, choosing the content from the launching intent's
 * "type" extra. "discover" and any unrecognised type load the "url" extra, "agreement" builds an
 * HTML page from a bundled text file picked by the "id" extra, and "transport" loads a logistics
 * page whose address comes from ApiManager.combineUrl. The toolbar's back arrow finishes the
 * activity, and the web view settings and client are set before any content is loaded.
 */
package com.hc360.nahuomall.ui.home;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.util.AppUtils;

import java.net.URLEncoder;

public class DiscoverDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.wv_discover)
    BridgeWebView wv;
    @BindView(R.id.tv_discover_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_discover_detail);

    }

    @Override
    protected void initData() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Mixed content mode exists only from API 21, hence the version check; compatibility mode
        // lets a secure page load some insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.setWebViewClient(new DetailWebViewClient(wv));


        if (getIntent() != null) {
            String from = getIntent().getStringExtra("type");
            if (from.equals("discover")) {
                title.setText("发现详情");
                wv.loadUrl(getIntent().getStringExtra("url"));
            } else if (from.equals("agreement")) {
                // An id other than 0 or 1, including the -1 default, appends no file, so the page
                // is an empty body and the title keeps its layout text.
                int from1 = getIntent().getIntExtra("id", -1);
                StringBuilder sb = new StringBuilder("<html><body>");
                if (from1 == 0) {
                    title.setText("用户服务协议");
                    try {
                        sb.append(AppUtils.readFileContent("agreementRegister.txt", true, this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (from1 == 1) {
                    title.setText("PLUS会员注册协议");
                    try {
                        sb.append(AppUtils.readFileContent("agreementPlus.txt", true, this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String str = sb.append("</body></html>").toString();
                // Plain-text line breaks become HTML breaks so the agreement keeps its lines when
                // rendered.
                str = str.replaceAll("\n", "</br>");
                // URLEncoder writes spaces as '+', which loadData would show literally, so each
                // '+' becomes %20; a plus sign in the text itself was already encoded as %2B and
                // is left alone.
                wv.loadData(URLEncoder.encode(str).replaceAll("\\+", "%20"), "text/html; charset=UTF-8", null);
            } else if (from.equals("transport")) {
                title.setText("物流详情");
                // A missing id extra puts -1 in the query, giving ...?id=-1.
                wv.loadUrl(ApiManager.combineUrl("/vshop/order-logistic/?id=" + getIntent().getIntExtra("id", -1)));
            } else {
                title.setText(getIntent().getStringExtra("title"));
                wv.loadUrl(getIntent().getStringExtra("url"));
            }
        }
    }

    private class DetailWebViewClient extends BridgeWebViewClient {
        public DetailWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }
}

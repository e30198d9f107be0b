/*
 * Builds an HTML page from a bundled text asset and shows it in the bridge web view. onCreate sets
 * the layout, and initView wires the toolbar and then reads, wraps and encodes the text in that
 * order, since loadData needs the finished page.
 */
package com.hc360.nahuomall.ui.login;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.util.AppUtils;

import java.net.URLEncoder;

/**
 * 隐私政策: shows the privacy policy from the assets (privacyPolicy.txt) in the web view; the
 * toolbar's navigation closes it.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.activity_privacy_policy_toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.activity_privacy_policy_web_view)
    BridgeWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("隐私政策");

        StringBuilder sb = new StringBuilder("<html><body>");
        try {
            // If the read throws, the trace is printed and the page holds only the empty html and
            // body tags.
            sb.append(AppUtils.readFileContent("privacyPolicy.txt", true, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str = sb.append("</body></html>").toString();
        // Each newline becomes a break tag so the text keeps its line breaks once rendered as
        // HTML.
        str = str.replaceAll("\n", "</br>");
        // URLEncoder writes a space as "+" and a literal "+" as "%2B", so turning every "+" into
        // "%20" changes only spaces; e.g. "a b" becomes "a+b" and then "a%20b".
        webView.loadData(URLEncoder.encode(str).replaceAll("\\+", "%20"), "text/html; charset=UTF-8", null);
    }
}

/*
 * Picks one of two bundled agreement texts by the "id" intent extra, sets the matching toolbar
 * title and shows the text as an HTML page in the bridge web view. onCreate only sets the layout;
 * initView reads the extra, loads and wraps the chosen text, turns its newlines into break tags
 * and passes the percent-encoded page to loadData.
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
 * 用户服务协议: shows the agreement text from the assets (agreementRegister.txt, or
 * agreementPlus.txt when the extra id is 1) in the web view; the toolbar's navigation closes it.
 */
public class UserServiceAgreementActivity extends BaseActivity {

    @BindView(R.id.activity_user_service_agreement_toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.activity_user_service_agreement_web_view)
    BridgeWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_service_agreement);
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any id other than 1, including a missing extra that defaults to 0, shows the
        // registration agreement.
        int id = getIntent().getIntExtra("id", 0);
        StringBuilder sb = new StringBuilder("<html><body>");
        if (id == 1) {
            toolbar.setTitle("PLUS会员注册协议");
            try {
                sb.append(AppUtils.readFileContent("agreementPlus.txt", true, this));
            } catch (Exception e) {
                // A failed read prints its trace and leaves the body empty, so the page shows only
                // the title.
                e.printStackTrace();
            }
        } else {
            toolbar.setTitle("用户服务协议");
            try {
                sb.append(AppUtils.readFileContent("agreementRegister.txt", true, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String str = sb.append("</body></html>").toString();
        // Newlines become break tags so paragraphs stay apart in the rendered page.
        str = str.replaceAll("\n", "</br>");
        // URLEncoder form-encodes a space as "+" while a real "+" becomes "%2B", so swapping each
        // "+" for "%20" only restores spaces; e.g. "a b" ends up as "a%20b".
        webView.loadData(URLEncoder.encode(str).replaceAll("\\+", "%20"), "text/html; charset=UTF-8", null);
    }
}

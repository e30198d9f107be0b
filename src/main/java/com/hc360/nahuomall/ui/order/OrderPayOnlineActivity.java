/*
 * Shows an online payment page in a BridgeWebView. The URL comes from the payment_url intent extra
 * and is loaded once the layout is set. The toolbar's navigation icon closes the screen.
 */
package com.hc360.nahuomall.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;

public class OrderPayOnlineActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webv_pay_online)
    BridgeWebView mWebvPayOnline;

    @Override
    protected void initViews() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("payment_url");
        setContentView(R.layout.act_order_pay_online);
        // DOM storage is switched on before loadUrl so the page can use web storage from its first
        // load.
        mWebvPayOnline.getSettings().setDomStorageEnabled(true);
        mWebvPayOnline.loadUrl(url);

    }

}

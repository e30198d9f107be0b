/*
 * Declares two bound views, a bridge web view and a swipe-refresh layout, which
 * DiscoverFragment_ViewBinding fills from the layout and clears on unbind.
 */
package com.hc360.nahuomall.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;

public class DiscoverFragment extends BaseFragment {
    @BindView(R.id.frag_discover_web_view)
    BridgeWebView webView;
    @BindView(R.id.frag_discover_srl)
    SwipeRefreshLayout srl;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }
}

/*
 * Injects ShopGoodsActivity's views from the source view and wires the toolbar share icon to
 * doShare through a debouncing listener. The constructor must run before the activity reads any
 * bound field. unbind nulls every bound field and removes the click listener, and a second call
 * throws.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.synnapps.carouselview.CarouselView;

public class ShopGoodsActivity_ViewBinding implements Unbinder {
    private ShopGoodsActivity target;

    private View viewToolbarShare;

    public ShopGoodsActivity_ViewBinding(final ShopGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has a different type,
        // and the description string names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouseView_details, "field 'carouselView'", CarouselView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_price, "field 'mTvPrice'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_name, "field 'mTvName'", TextView.class);
        target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_sales, "field 'mTvSales'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_shop_goods, "field 'webView'", BridgeWebView.class);
        target.mTvOper = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_oper, "field 'mTvOper'", TextView.class);
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_share, "field 'mTvShare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_share, "method 'doShare'");
        // The share icon is kept so unbind can remove its listener.
        viewToolbarShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doShare();
            }
        });
    }

    @Override
    public void unbind() {
        ShopGoodsActivity target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // acting again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.carouselView = null;
        target.mTvPrice = null;
        target.mTvName = null;
        target.mTvSales = null;
        target.webView = null;
        target.mTvOper = null;
        target.mTvShare = null;

        viewToolbarShare.setOnClickListener(null);
        viewToolbarShare = null;
    }
}

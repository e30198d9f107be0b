/*
 * Frame layout that inflates the shop info layout into itself on construction and looks up one
 * image view and six text views from it by id.
 */
package com.hc360.nahuomall.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.nahuomall.R;

public class ShopFragmentShopInfoView extends FrameLayout {
    public ShopFragmentShopInfoView(Context context) {
        // A null attribute set lets the view be built from code with default attributes.
        this(context, null);
    }

    public ShopFragmentShopInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root places the layout's views under this frame before the
        // lookups run.
        inflate(context, R.layout.shop_fragment_shop_info_view, this);
        ImageView iv1 = (ImageView) findViewById(R.id.iv_shop_detail_view_2);
        TextView tv1 = (TextView) findViewById(R.id.tv1_shop_detail_view_2);
        TextView tv2 = (TextView) findViewById(R.id.tv2_shop_detail_view_2);
        TextView tv3 = (TextView) findViewById(R.id.tv3_shop_detail_view_2);
        TextView tv4 = (TextView) findViewById(R.id.tv4_shop_detail_view_2);
        TextView tv5 = (TextView) findViewById(R.id.tv5_shop_detail_view_2);
        TextView tv6 = (TextView) findViewById(R.id.tv6_shop_detail_view_2);
    }

}

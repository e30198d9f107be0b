package com.hc360.nahuomall.ui.my.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.util.ImageLoader;

import java.util.List;

import d.b.a.c.a.b;
import d.b.a.c.a.d_2;

/*
订单商品适配器
 */
public class OrderGoodsImageAdapter extends b<String, d_2> {

    private Activity activity;

    public OrderGoodsImageAdapter(List<String> data, Activity activity) {
        super(R.layout.item_openable_invoice_order_goods_img, data);
        this.activity = activity;

    }

    /**
     * Each item is passed through ApiManager.combineUrl, then loaded with the activity given to
     * the constructor.
     */
    @Override
    protected void t(d_2 helper, String item) {
        //产品图片
        ImageLoader.loadActivityImage(activity, ApiManager.combineUrl(item),
                (ImageView) helper.e(R.id.item_openable_invoice_order_goods_img_iv_img));
    }
}

/*
 * Shows one goods image per row inside an order row's horizontal list, turning each path into a
 * full URL with ApiManager.combineUrl before loading it.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.util.ImageLoader;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*
订单商品适配器
 */
public class OrderGoodsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity activity;

    public OrderGoodsImageAdapter(List<String> data, Activity activity) {
        super(R.layout.item_openable_invoice_order_goods_img, data);
        this.activity = activity;

    }

    /**
     * Loading goes through ImageLoader.loadActivityImage with the Activity passed in, not the
     * adapter's own context.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //产品图片
        ImageLoader.loadActivityImage(activity, ApiManager.combineUrl(item),
                (ImageView) helper.getView(R.id.item_openable_invoice_order_goods_img_iv_img));
    }
}

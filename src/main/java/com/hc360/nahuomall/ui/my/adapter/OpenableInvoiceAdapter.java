/*
 * Binds each order that can still be invoiced to an item_openable_invoice row. The row shows
 * checkbox state from the item, order number and payment time (blank when empty), the total price
 * passed through NumberUtils.formatNumber and AppUtils.trimZeroDecimal, and the item count. Each
 * row also hosts a horizontal RecyclerView of the order's goods images, fed by an
 * OrderGoodsImageAdapter. The copy button and the checkbox are registered as child clicks. Because
 * the checkbox is reset from the item's checked flag on every bind, a tap only lasts if the item
 * itself changes.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.OpenableInvoiceBean;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.NumberUtils;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*
可开发票适配器
 */
public class OpenableInvoiceAdapter extends BaseQuickAdapter<OpenableInvoiceBean.DataBean.DataListBean, BaseViewHolder> {
    /**
     * Reassigned on every bind that has images, so it refers only to the most recently bound row's
     * image adapter.
     */
    private OrderGoodsImageAdapter goodsAdapter;
    private Activity activity;

    public OpenableInvoiceAdapter(List<OpenableInvoiceBean.DataBean.DataListBean> data, Activity activity) {
        super(R.layout.item_openable_invoice, data);
        this.activity = activity ;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenableInvoiceBean.DataBean.DataListBean item) {
        //设置选择状态
        helper.setChecked(R.id.item_openable_invoice_checkbox, item.isChecked());
        //设置订单号
        helper.setText(R.id.item_openable_invoice_tv_order_number, TextUtils.isEmpty(item.getOrderNo())
                ? "" : item.getOrderNo());
        //设置付款时间
        helper.setText(R.id.item_openable_invoice_tv_order_date, TextUtils.isEmpty(item.getPaymentTime())
                ? "" : item.getPaymentTime());
        //设置订单总额
        helper.setText(R.id.item_openable_invoice_tv_order_total_amount, AppUtils.trimZeroDecimal(
                NumberUtils.formatNumber(String.valueOf(item.getOrderTotalPrice()))));
        //设置产品数量
        helper.setText(R.id.item_openable_invoice_tv_order_goods_number, String.valueOf(item.getOrderTotalQty()));
        //设置复制订单号按钮事件
        helper.addOnClickListener(R.id.item_openable_invoice_iv_copy_order_number);
        //设置选择状态事件
        helper.addOnClickListener(R.id.item_openable_invoice_checkbox);

        //设置订单产品图片列表
        List<String> goodsImages = item.getGoodsSpecSpecImgUrl();
        // A row with no images sets no layout manager and clears the adapter on its list.
        if (goodsImages != null && goodsImages.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((RecyclerView) helper.getView(R.id.item_openable_invoice_recycler_view)).setLayoutManager(layoutManager);
            // Each bind builds a fresh layout manager and image adapter over this row's own image
            // list, so a recycled row does not keep another order's images.
            goodsAdapter = new OrderGoodsImageAdapter(goodsImages, activity);
            ((RecyclerView) helper.getView(R.id.item_openable_invoice_recycler_view)).setAdapter(goodsAdapter);
        } else {
            ((RecyclerView) helper.getView(R.id.item_openable_invoice_recycler_view)).setAdapter(null);
        }
    }

}

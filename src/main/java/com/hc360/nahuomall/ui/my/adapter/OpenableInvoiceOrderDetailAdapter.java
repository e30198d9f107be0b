/*
 * Lists the orders linked to an invoice, one item_opened_invoice_order_detail row per order,
 * showing its order number and formatted total.
 */
package com.hc360.nahuomall.ui.my.adapter;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.OpenableInvoiceOrderDetailBean;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.NumberUtils;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*
查看关联订单适配器
 */
public class OpenableInvoiceOrderDetailAdapter extends BaseQuickAdapter<OpenableInvoiceOrderDetailBean.DataBean.DataListBean, BaseViewHolder> {
    public OpenableInvoiceOrderDetailAdapter(List<OpenableInvoiceOrderDetailBean.DataBean.DataListBean> data) {
        super(R.layout.item_opened_invoice_order_detail, data);
    }

    /**
     * The total passes through NumberUtils.formatNumber and then AppUtils.trimZeroDecimal. The row
     * root is registered as a child click, so the host screen handles taps through its child-click
     * listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, OpenableInvoiceOrderDetailBean.DataBean.DataListBean item) {
        //设置订单号
        helper.setText(R.id.item_opened_invoice_order_detail_tv_order_number, item.getOrderInfoOrderNo());
        //设置订单金额
        helper.setText(R.id.item_opened_invoice_order_detail_tv_order_amount,
                AppUtils.trimZeroDecimal(NumberUtils.formatNumber(String.valueOf(item.getOrderInfoTotalPrice()))));
        //设置点击事件
        helper.addOnClickListener(R.id.item_opened_invoice_order_detail_layout_root);
    }
}

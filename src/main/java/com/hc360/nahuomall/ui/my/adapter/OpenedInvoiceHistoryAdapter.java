/*
 * Binds each issued invoice to an item_opened_invoice_history row showing company name, invoice
 * number, amount, issue time and status. The top area and the order-detail link are registered as
 * child clicks, so the host screen tells them apart by view id.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.text.TextUtils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.OpenedInvoiceHistoryBean;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.NumberUtils;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*
已开发票历史适配器
 */
public class OpenedInvoiceHistoryAdapter extends BaseQuickAdapter<OpenedInvoiceHistoryBean.DataBean.DataListBean, BaseViewHolder> {

    public OpenedInvoiceHistoryAdapter(List<OpenedInvoiceHistoryBean.DataBean.DataListBean> data) {
        super(R.layout.item_opened_invoice_history, data);
    }

    /**
     * An empty or null invoice number shows as blank text. The amount is the naked amount passed
     * through NumberUtils.formatNumber and AppUtils.trimZeroDecimal. An invoice state of 1 shows
     * the invoicing text, and any other value shows the invoiced text.
     */
    @Override
    protected void convert(BaseViewHolder helper, OpenedInvoiceHistoryBean.DataBean.DataListBean item) {
        //设置发票抬头
        helper.setText(R.id.item_opened_invoice_history_tv_invoice_title, item.getCompanyName());
        //设置发票代码
        helper.setText(R.id.item_opened_invoice_history_tv_invoice_code, TextUtils.isEmpty(item.getInvNo())
                ? "" : item.getInvNo());
        //设置发票金额
        helper.setText(R.id.item_opened_invoice_history_tv_invoice_amount,
                AppUtils.trimZeroDecimal(NumberUtils.formatNumber(String.valueOf(item.getNakedAmount()))));
        //设置开票时间
        helper.setText(R.id.item_opened_invoice_history_tv_open_invoice_time, item.getInvOpenTime());
        //设置发票状态
        helper.setText(R.id.item_opened_invoice_history_tv_invoice_status,
                (item.getInvState() == 1 ? mContext.getString(R.string.invoicing_)
                        : mContext.getString(R.string.invoiced)));
        //设置发票顶部事件
        helper.addOnClickListener(R.id.tem_opened_invoice_history_layout_top);
        //设置显示发票订单事件
        helper.addOnClickListener(R.id.item_opened_invoice_history_tv_open_invoice_order_detail);
    }
}

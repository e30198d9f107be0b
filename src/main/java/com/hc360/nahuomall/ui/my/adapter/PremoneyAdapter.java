/*
 * Binds PremoneyRecord2 entries to rows showing source, time and a signed, coloured amount.
 */
package com.hc360.nahuomall.ui.my.adapter;

import com.hc360.nahuomall.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PremoneyAdapter extends BaseQuickAdapter<PremoneyRecord2, BaseViewHolder> {
    public PremoneyAdapter(int layoutResId, List<PremoneyRecord2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PremoneyRecord2 item) {
        helper.setText(R.id.tv_item_premoney_source, item.getSource());
        helper.setText(R.id.tv_item_premoney_time, item.getTime());
        String amountStr = "";
        // The sign comes from the positive flag, not from amount. A record of 12 with positive
        // true shows +12.0 in dark orange, and with positive false shows -12.0 in grey, since a
        // float prints with its decimal part.
        if (item.isPositive()) {
            amountStr = "+" + item.getAmount();
            helper.setTextColor(R.id.tv_item_premoney_amount,
                    mContext.getResources().getColor(R.color.colorOrangeDark));
        } else {
            amountStr = "-" +item.getAmount();
            helper.setTextColor(R.id.tv_item_premoney_amount,
                    mContext.getResources().getColor(R.color.colorGrey));
        }
        helper.setText(R.id.tv_item_premoney_amount, amountStr);
    }
}

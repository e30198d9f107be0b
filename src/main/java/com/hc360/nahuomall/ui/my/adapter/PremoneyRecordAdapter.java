/*
 * Copies the source, time, state text and amount of each PremoneyRecord into a row; statusText
 * gives the label's words, while withdrawState picks only its background.
 */
package com.hc360.nahuomall.ui.my.adapter;

import com.hc360.nahuomall.R;

import java.util.List;

/**
 * Binds one premoney record per row, with the state text's background coloured by withdrawState.
 */
public class PremoneyRecordAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<PremoneyRecord, com.chad.library.adapter.base.BaseViewHolder> {


    public PremoneyRecordAdapter(int layoutResId, List<PremoneyRecord> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, PremoneyRecord item) {

        helper.setText(R.id.tv_item_premoney_source, item.getSource());
        helper.setText(R.id.tv_item_premoney_time, item.getTime());
        // Only state 5 gets grey; every other value, 0 included, gets the same orange used for
        // amounts.
        if (item.getWithdrawState() != 5) {
            helper.setBackgroundColor(R.id.tv_item_premoney_withdraw_state, mContext.getResources().getColor(R.color.colorOrangeDark));
        } else {
            helper.setBackgroundColor(R.id.tv_item_premoney_withdraw_state, mContext.getResources().getColor(R.color.colorGrey));
        }
        helper.setText(R.id.tv_item_premoney_withdraw_state, item.getStatusText());
        helper.setTextColor(R.id.tv_item_premoney_amount, mContext.getResources().getColor(R.color.colorOrangeDark));
        // String.valueOf on the float keeps a decimal part, so 10 becomes "10.0" and 12.5 stays
        // "12.5".
        helper.setText(R.id.tv_item_premoney_amount, String.valueOf(item.getAmount()));
    }
}

package com.hc360.nahuomall.ui.my.adapter;

import com.hc360.nahuomall.R;

import java.util.List;

/**
 * Binds one premoney record per row, with the state text coloured by withdrawState.
 */
public class PremoneyRecordAdapter extends d.b.a.c.a.b<PremoneyRecord, d.b.a.c.a.d_2> {


    public PremoneyRecordAdapter(int layoutResId, List<PremoneyRecord> data) {

        super(layoutResId, data);
    }

    @Override
    protected void t(d.b.a.c.a.d_2 helper, PremoneyRecord item) {

        helper.k(R.id.tv_item_premoney_source, item.getSource());
        helper.k(R.id.tv_item_premoney_time, item.getTime());
        // Only state 5 is grey, and every other state is dark orange. The text itself comes from
        // statusText, not from the state number.
        if (item.getWithdrawState() != 5) {
            helper.g(R.id.tv_item_premoney_withdraw_state, w_2.getResources().getColor(R.color.colorOrangeDark));
        } else {
            helper.g(R.id.tv_item_premoney_withdraw_state, w_2.getResources().getColor(R.color.colorGrey));
        }
        helper.k(R.id.tv_item_premoney_withdraw_state, item.getStatusText());
        helper.l(R.id.tv_item_premoney_amount, w_2.getResources().getColor(R.color.colorOrangeDark));
        // String.valueOf on a float prints 12.5f as "12.5" and 10f as "10.0".
        helper.k(R.id.tv_item_premoney_amount, String.valueOf(item.getAmount()));
    }
}

package com.hc360.nahuomall.ui.my.adapter;

import com.hc360.nahuomall.R;

import java.util.List;

import d.b.a.c.a.b;
import d.b.a.c.a.d_2;

public class PremoneyAdapter extends b<PremoneyRecord2, d_2> {
    public PremoneyAdapter(int layoutResId, List<PremoneyRecord2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void t(d_2 helper, PremoneyRecord2 item) {
        helper.k(R.id.tv_item_premoney_source, item.getSource());
        helper.k(R.id.tv_item_premoney_time, item.getTime());
        String amountStr = "";
        // The sign comes only from isPositive, so amount should hold the magnitude: 3.5f with
        // positive false shows "-3.5" in grey, 10f with positive true shows "+10.0" in orange.
        if (item.isPositive()) {
            amountStr = "+" + item.getAmount();
            helper.l(R.id.tv_item_premoney_amount,
                    w_2.getResources().getColor(R.color.colorOrangeDark));
        } else {
            amountStr = "-" +item.getAmount();
            helper.l(R.id.tv_item_premoney_amount,
                    w_2.getResources().getColor(R.color.colorGrey));
        }
        helper.k(R.id.tv_item_premoney_amount, amountStr);
    }
}

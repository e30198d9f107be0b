package com.hc360.nahuomall.ui.my.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.source.remote.ApiManager;

import java.util.List;

import d.b.a.c.a.b;
import d.b.a.c.a.d_2;

public class RepairAdapter extends b<RepairItem, d_2> {
    public RepairAdapter(int layoutResId, List<RepairItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void t(d_2 helper, RepairItem item) {
        helper.k(R.id.tv_item_repair_date, item.getDate());
        helper.k(R.id.tv_item_repair_state, item.getState());
        helper.k(R.id.tv_item_repair_name, item.getName());
        // The image path goes through ApiManager.combineUrl before loading into iv_repair; date,
        // state and name are shown as stored.
        Glide.with(w_2).s(ApiManager.combineUrl(item.getImageUrl())).p((ImageView) helper.e(R.id.iv_repair));
    }
}

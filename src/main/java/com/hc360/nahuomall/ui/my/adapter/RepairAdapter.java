/*
 * Binds RepairItem entries to rows with date, state and name text and an image fetched by Glide.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.source.remote.ApiManager;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RepairAdapter extends BaseQuickAdapter<RepairItem, BaseViewHolder> {
    public RepairAdapter(int layoutResId, List<RepairItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairItem item) {
        helper.setText(R.id.tv_item_repair_date, item.getDate());
        helper.setText(R.id.tv_item_repair_state, item.getState());
        helper.setText(R.id.tv_item_repair_name, item.getName());
        // The image path is turned into a full URL by ApiManager.combineUrl, and Glide is started
        // with the adapter's context before loading into the row's image view.
        Glide.with(mContext).load(ApiManager.combineUrl(item.getImageUrl())).into((ImageView) helper.getView(R.id.iv_repair));
    }
}

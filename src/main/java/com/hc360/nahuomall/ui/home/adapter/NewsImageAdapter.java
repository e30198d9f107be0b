/*
 * Binds each image URL string of a news item into one item_discovery_news_img cell, loading it
 * with ImageLoader.loadActivityImage tied to the given activity; no clicks are registered.
 */
package com.hc360.nahuomall.ui.home.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.util.ImageLoader;

import java.util.List;

public class NewsImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {

    private Activity activity;

    public NewsImageAdapter(List<String> data, Activity activity) {
        super(R.layout.item_discovery_news_img, data);

        this.activity = activity;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
        ImageLoader.loadActivityImage(activity, item,
                (ImageView) helper.getView(R.id.item_discovery_news_img_iv_img));
    }
}

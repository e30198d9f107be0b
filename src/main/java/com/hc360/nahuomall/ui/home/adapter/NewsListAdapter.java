/*
 * Binds each news entry into an item_discovery_news row: title, their, comment count and source as
 * text, with the root layout registered for item-child clicks. The picture area depends on the
 * number of images. One image goes into a single ImageView, two or more go into a horizontal
 * RecyclerView backed by a new NewsImageAdapter, and none hides both. The image count is logged on
 * every bind.
 */
package com.hc360.nahuomall.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.DiscoveryNewsBean;
import com.hc360.nahuomall.util.ImageLoader;
import lib.common.log.util.Logger;

import java.util.List;

public class NewsListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DiscoveryNewsBean.DataBean.ListBean, com.chad.library.adapter.base.BaseViewHolder> {

    private Activity activity;

    public NewsListAdapter(List<DiscoveryNewsBean.DataBean.ListBean> data, Activity activity) {
        super(R.layout.item_discovery_news, data);

        this.activity = activity;
    }

    /**
     * Holds only the nested adapter from the latest multi-image bind.
     */
    private NewsImageAdapter imageAdapter;


    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, DiscoveryNewsBean.DataBean.ListBean item) {
        helper.setText(R.id.item_discovery_news_tv_title, item.getTitle());
        helper.setText(R.id.item_discovery_news_tv_their, item.getTheir());
        // The count is turned into a string so the text overload of setText is used, not the one
        // that reads an int as a string resource id.
        helper.setText(R.id.item_discovery_news_tv_comment_count, String.valueOf(item.getCommentCount()));
        helper.setText(R.id.item_discovery_news_tv_source, item.getSource());
        helper.addOnClickListener(R.id.item_discovery_news_ll_root);
        List<String> imageList = item.getImgUrl();
        Logger.log("news","imageList.size()=" + (imageList == null ? 0 : imageList.size()));
        // With a null or empty list, both image views are hidden.
        if (imageList != null && imageList.size() > 0) {
            // Each branch sets the visibility of both views, so a recycled row never shows the
            // other layout. A list of three URLs takes the else path and shows three cells in the
            // strip.
            if (imageList.size() == 1) {
                helper.getView(R.id.item_discovery_news_recyclerview).setVisibility(View.GONE);
                helper.getView(R.id.item_discovery_news_iv_new_img).setVisibility(View.VISIBLE);
                ImageLoader.loadActivityImage(activity, imageList.get(0),
                        (ImageView) helper.getView(R.id.item_discovery_news_iv_new_img));
            } else {
                helper.getView(R.id.item_discovery_news_iv_new_img).setVisibility(View.GONE);

                helper.getView(R.id.item_discovery_news_recyclerview).setVisibility(View.VISIBLE);
                // A new layout manager and a new adapter are attached on every multi-image bind.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                ((RecyclerView) helper.getView(R.id.item_discovery_news_recyclerview)).setLayoutManager(layoutManager);
                imageAdapter = new NewsImageAdapter(imageList, activity);
                ((RecyclerView) helper.getView(R.id.item_discovery_news_recyclerview)).setAdapter(imageAdapter);
            }
        } else {
            helper.getView(R.id.item_discovery_news_iv_new_img).setVisibility(View.GONE);
            helper.getView(R.id.item_discovery_news_recyclerview).setVisibility(View.GONE);
        }

    }
}

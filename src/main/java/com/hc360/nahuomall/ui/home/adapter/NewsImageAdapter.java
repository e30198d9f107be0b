package com.hc360.nahuomall.ui.home.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.util.ImageLoader;

import java.util.List;

/**
 * Each item is one image URL. It is loaded through ImageLoader.loadActivityImage with the owning
 * activity.
 */
public class NewsImageAdapter extends d.b.a.c.a.b<String, d.b.a.c.a.d_2> {

    private Activity activity;

    public NewsImageAdapter(List<String> data, Activity activity) {
        super(R.layout.item_discovery_news_img, data);

        this.activity = activity;
    }

    @Override
    protected void t(d.b.a.c.a.d_2 helper, String item) {
        ImageLoader.loadActivityImage(activity, item,
                (ImageView) helper.e(R.id.item_discovery_news_img_iv_img));
    }
}

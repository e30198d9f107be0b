package com.hc360.nahuomall.ui.my.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.source.remote.ApiManager;

import java.util.List;

import d.b.a.c.a.b;
import d.b.a.c.a.d_2;

public class ServerListAdapter extends b<ServerItem, d_2> {

    public ServerListAdapter(int layoutResId, List<ServerItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void t(d_2 helper, ServerItem item) {
        Glide.with(w_2).s(ApiManager.combineUrl(item.getAvatarUrl())).p((ImageView) helper.e(R.id.iv_serverlist_avatar));
        helper.k(R.id.tv_serverlist_name, item.getName());
        // A new background per bind. Only the exact state "已通过" gets a 1-pixel green stroke and
        // green text; any other state gets a drawable with no stroke.
        GradientDrawable drawable = new GradientDrawable();
        if (item.getState().equals("已通过")) {
            drawable.setStroke(1, Color.GREEN);
            helper.l(R.id.tv_serverlist_state, Color.GREEN);
        }
        helper.e(R.id.tv_serverlist_state).setBackground(drawable);
        helper.k(R.id.tv_serverlist_state, item.getState());
        helper.k(R.id.tv_serverlist_time, item.getTime());
    }
}

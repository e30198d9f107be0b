/*
 * Binds ServerItem entries to rows showing an avatar, name and time, plus a state label whose
 * colour and border depend on the state text.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.source.remote.ApiManager;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ServerListAdapter extends BaseQuickAdapter<ServerItem, BaseViewHolder> {

    /**
     * Captured once, from the first state view bound and before this adapter recolours it, then
     * used to restore the layout's own text colours.
     */
    private ColorStateList mDefaultStateColors;

    public ServerListAdapter(int layoutResId, List<ServerItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerItem item) {
        Glide.with(mContext).load(ApiManager.combineUrl(item.getAvatarUrl())).into((ImageView) helper.getView(R.id.iv_serverlist_avatar));
        helper.setText(R.id.tv_serverlist_name, item.getName());
        GradientDrawable drawable = new GradientDrawable();
        TextView stateView = helper.getView(R.id.tv_serverlist_state);
        if (mDefaultStateColors == null) {
            mDefaultStateColors = stateView.getTextColors();
        }
        // Only the exact text 已通过 gets a 1-pixel green border and green text. Every other state
        // gets the saved default colours back.
        if (item.getState().equals("已通过")) {
            drawable.setStroke(1, Color.GREEN);
            helper.setTextColor(R.id.tv_serverlist_state, Color.GREEN);
        } else {
            stateView.setTextColor(mDefaultStateColors);
        }
        // A new drawable is set on every bind, so a recycled row that had the green border loses
        // it for any other state.
        helper.getView(R.id.tv_serverlist_state).setBackground(drawable);
        helper.setText(R.id.tv_serverlist_state, item.getState());
        helper.setText(R.id.tv_serverlist_time, item.getTime());
    }
}

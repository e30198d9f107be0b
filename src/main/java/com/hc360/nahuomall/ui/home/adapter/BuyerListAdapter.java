/*
 * Binds each ranked entry of a BuyerListResp.Trading_star list into an item_buyer_list row.
 * convert fills in the name, title, sign and turnover text, and registers four child views for
 * clicks that go to the item-child listener set on the adapter. It styles the portrait border and
 * ranking badge by row position, loads the portrait through Glide from the URL built by
 * ApiManager.combineUrl, and shows the apply-again block only for online items.
 */
package com.hc360.nahuomall.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.BuyerListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class BuyerListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BuyerListResp.Trading_star, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Activity used to read string resources and as the lifecycle owner for Glide loads.
     */
    private Activity activity;

    public BuyerListAdapter(List<BuyerListResp.Trading_star> data,Activity activity) {
        super(R.layout.item_buyer_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, BuyerListResp.Trading_star item) {
        helper.setText(R.id.item_buyer_list_tv_employee_name, item.getEmployee_name());
        helper.setText(R.id.item_buyer_list_tv_ts_title, item.getTs_title());
        helper.setText(R.id.item_buyer_list_tv_ts_sign, item.getTs_sign());
        // The deal value sits between two string resources: a ts_deal of 12 gives the first
        // string, then "12", then the second.
        helper.setText(R.id.item_buyer_list_flex_text_ts_deal, activity.getString(R.string.cumulative_turnover)+item.getTs_deal()+activity.getString(R.string.ten_thousand));

        // Only these four views report item-child clicks; taps elsewhere in the row are not
        // forwarded this way.
        helper.addOnClickListener(R.id.item_buyer_list_iv_portrait);
        helper.addOnClickListener(R.id.item_buyer_list_layout_clickable_two);
        helper.addOnClickListener(R.id.item_buyer_list_layout_clickable_three);
        helper.addOnClickListener(R.id.item_buyer_list_tv_apply_again);

        RoundImageView iv = (RoundImageView) helper.getView(R.id.item_buyer_list_iv_portrait);
        // Positions 0 to 2 each get their own badge image and a 2-px border colour, and every
        // other row hides the badge and uses a 1-px light-gray border. Each branch sets the border
        // width and colour and the badge visibility, so a recycled row never keeps a top-three
        // look.
        if (helper.getAdapterPosition() == 0) {//第一名
            helper.getView(R.id.item_buyer_list_iv_ranking).setVisibility(View.VISIBLE);
            ((ImageView)helper.getView(R.id.item_buyer_list_iv_ranking)).setImageResource(R.mipmap.anchor_level_1);
            iv.setBorderWidth(2);
            iv.setBorderColor(ContextCompat.getColor(mContext, R.color.level_one));
        } else if (helper.getAdapterPosition() == 1) {//第二名
            helper.getView(R.id.item_buyer_list_iv_ranking).setVisibility(View.VISIBLE);
            ((ImageView)helper.getView(R.id.item_buyer_list_iv_ranking)).setImageResource(R.mipmap.anchor_level_2);
            iv.setBorderWidth(2);
            iv.setBorderColor(ContextCompat.getColor(mContext, R.color.level_two));
        } else if (helper.getAdapterPosition() == 2) {//第三名
            helper.getView(R.id.item_buyer_list_iv_ranking).setVisibility(View.VISIBLE);
            ((ImageView)helper.getView(R.id.item_buyer_list_iv_ranking)).setImageResource(R.mipmap.anchor_level_3);
            iv.setBorderWidth(2);
            iv.setBorderColor(ContextCompat.getColor(mContext, R.color.level_three));
        } else {// 其他名次
            helper.getView(R.id.item_buyer_list_iv_ranking).setVisibility(View.GONE);
            iv.setBorderWidth(1);
            iv.setBorderColor(ContextCompat.getColor(mContext, R.color.colorLightGray));
        }

        Glide.with(activity).load(ApiManager.combineUrl(item.getPortrait()))
                .into(iv);

        // This is set again on every bind for the same recycling reason: an offline item hides the
        // block.
        helper.getView(R.id.item_buyer_list_layout_apply_again).setVisibility(item.isOnline() ? View.VISIBLE : View.GONE);
    }
}

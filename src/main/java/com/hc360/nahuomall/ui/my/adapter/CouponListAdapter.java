/*
 * Binds each coupon from CardUserListResp to one item_coupon_list row. The amount text loses a
 * leading currency prefix. The received, used and expired flags choose the row background and
 * which badge shows. Title, description, type label and validity range are then filled in. The
 * type label reads the full-cut text when the card type equals the card_type string resource and
 * the discount text otherwise, and the validity line is the valid_date text followed by begin and
 * end joined by a tilde. Taps on the row root are registered as child clicks, so the host screen
 * receives them through the adapter's child-click listener.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.text.TextUtils;
import android.view.View;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.CardUserListResp;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*
优惠券列表适配器
 */
public class CouponListAdapter extends BaseQuickAdapter<CardUserListResp.Card_list, BaseViewHolder> {
    /**
     * The given list becomes the adapter's data, and every row uses the item_coupon_list layout.
     */
    public CouponListAdapter(List<CardUserListResp.Card_list> data) {
        super(R.layout.item_coupon_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardUserListResp.Card_list item) {
        //优惠券金额
        if (!TextUtils.isEmpty(item.getCard_user_text())) {
            // Either of the two prefix strings is stripped, but substring(1) drops only the first
            // character, so with a one-character prefix P the text P20 is shown as 20. A null or
            // empty text leaves the price view untouched.
            if (item.getCard_user_text().startsWith(mContext.getString(R.string.rmb))
                    || item.getCard_user_text().startsWith(mContext.getString(R.string.rmb_wrong))) {
                helper.setText(R.id.item_coupon_list_tv_price, item.getCard_user_text().substring(1));
            } else {
                helper.setText(R.id.item_coupon_list_tv_price, item.getCard_user_text());
            }
        }
        //是否已领取
        boolean isReceive = item.isIs_receive();
        //是否已用
        boolean isUsed = item.isIs_used();
        //是否过期
        boolean isExpired = item.isIs_expired();
        // Coupons not yet received show the normal background with no badges. Used takes precedence over
        // expired: a coupon both used and expired shows only the used badge.
        if (isReceive) {
            // Each branch sets the background and both badges, because rows are recycled and a
            // view keeps whatever an earlier item put there.
            if (isUsed) {
                helper.getView(R.id.item_coupon_list_layout_root).setBackgroundResource(R.mipmap.gray);
                helper.getView(R.id.item_coupon_list_iv_is_used).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_coupon_list_iv_is_expired).setVisibility(View.GONE);
            } else {
                if (isExpired) {
                    helper.getView(R.id.item_coupon_list_layout_root).setBackgroundResource(R.mipmap.gray);
                    helper.getView(R.id.item_coupon_list_iv_is_used).setVisibility(View.GONE);
                    helper.getView(R.id.item_coupon_list_iv_is_expired).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.item_coupon_list_layout_root).setBackgroundResource(R.mipmap.coupon_core_back);
                    helper.getView(R.id.item_coupon_list_iv_is_used).setVisibility(View.GONE);
                    helper.getView(R.id.item_coupon_list_iv_is_expired).setVisibility(View.GONE);
                }
            }
        } else {
            helper.getView(R.id.item_coupon_list_layout_root).setBackgroundResource(R.mipmap.coupon_core_back);
            helper.getView(R.id.item_coupon_list_iv_is_used).setVisibility(View.GONE);
            helper.getView(R.id.item_coupon_list_iv_is_expired).setVisibility(View.GONE);
        }

        //优惠券标题
        helper.setText(R.id.item_coupon_list_tv_title, item.getCard__title());
        //优惠券描述
        helper.setText(R.id.item_coupon_list_tv_description, item.getCard__description());
        //优惠券类型
        helper.setText(R.id.item_coupon_list_tv_type, String.valueOf(item.getCard__card_type().equals(mContext.getString(R.string.card_type))
                ? mContext.getString(R.string.full_cut_coupons) :
                mContext.getString(R.string.discount_coupons)));
        //有效期
        helper.setText(R.id.tv_item_couponlist_exp, mContext.getString(R.string.valid_date) + item.getCard__begin_timestamp() +"~"+ item.getCard__end_timestamp());

        //设置点击事件
        helper.addOnClickListener(R.id.item_coupon_list_layout_root);
    }
}

/*
 * Shows one settlement row per shop with its name, goods quantity and goods amount; the amount
 * goes through the price formatter and then has trailing zero decimals trimmed. The
 * go-to-settlement button is registered as a child view, so its taps reach the host through the
 * adapter's item child click listener rather than a listener set here.
 */
package com.hc360.nahuomall.ui.trolley.adapter;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.SettlementShopBean;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.NumberUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SettlementShopAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<SettlementShopBean.DataBean, BaseViewHolder> {

    public SettlementShopAdapter(List<SettlementShopBean.DataBean> data) {
        super(R.layout.item_settlement_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SettlementShopBean.DataBean item) {
        helper.setText(R.id.item_settlement_shop_tv_shop_name, item.getShopName());
        helper.setText(R.id.item_settlement_shop_tv_goods_qty, String.valueOf(item.getGoodsQty()));
        helper.setText(R.id.item_settlement_shop_tv_goods_amount,
                AppUtils.trimZeroDecimal(NumberUtils.formatPrice(String.valueOf(item.getGoodsAmount()))));
        helper.addOnClickListener(R.id.item_opened_invoice_order_detail_tv_go_to_settlement);  // 为去结算按钮添加点击事件
    }
}

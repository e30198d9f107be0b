/*
 * Handles a tap on an order row's cancel button by showing an XPopup confirm dialog titled with
 * the warm_prompt string. Its CancelOrderCallback then has the adapter cancel this order by id.
 */
package com.hc360.nahuomall.ui.order.adapter;

import android.view.View;

import com.hc360.nahuomall.R;
import com.lxj.xpopup.XPopup;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;

    final Order order;

    CancelOrderClickListener(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        new XPopup.Builder(this.adapter.mContext)
                .asConfirm(this.adapter.mContext.getString(R.string.warm_prompt), "是否取消订单？", new CancelOrderCallback(this)).show();
    }
}

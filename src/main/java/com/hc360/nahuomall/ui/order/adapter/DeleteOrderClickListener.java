/*
 * Handles a tap on the delete button by showing an XPopup confirm dialog titled with the
 * warm_prompt string. Confirming runs DeleteOrderCallback, which makes the adapter delete the
 * captured order by id.
 */
package com.hc360.nahuomall.ui.order.adapter;

import android.view.View;

import com.hc360.nahuomall.R;
import com.lxj.xpopup.XPopup;

class DeleteOrderClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;

    final Order order;

    DeleteOrderClickListener(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        new XPopup.Builder(this.adapter.mContext)
                .asConfirm(this.adapter.mContext.getString(R.string.warm_prompt), "是否删除订单？", new DeleteOrderCallback(this)).show();
    }
}

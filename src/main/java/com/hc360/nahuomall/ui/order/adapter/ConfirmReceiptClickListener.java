/*
 * Handles a tap on the confirm-receipt button by showing an XPopup confirm dialog titled with the
 * warm_prompt string. Confirming runs ConfirmReceiptCallback, which asks the adapter to confirm
 * receipt of the captured order.
 */
package com.hc360.nahuomall.ui.order.adapter;

import android.view.View;

import com.hc360.nahuomall.R;
import com.lxj.xpopup.XPopup;

class ConfirmReceiptClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;

    final Order order;

    ConfirmReceiptClickListener(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        new XPopup.Builder(this.adapter.mContext)
                .asConfirm(this.adapter.mContext.getString(R.string.warm_prompt), "是否确认收货？", new ConfirmReceiptCallback(this)).show();
    }
}

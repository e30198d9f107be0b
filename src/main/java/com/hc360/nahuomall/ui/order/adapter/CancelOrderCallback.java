package com.hc360.nahuomall.ui.order.adapter;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Keeps its click listener so that onConfirm() cancels the order that listener captured, by id.
 */
class CancelOrderCallback implements OnConfirmListener {
    final CancelOrderClickListener clickListener;

    CancelOrderCallback(CancelOrderClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onConfirm() {
        clickListener.adapter.cancelOrder(clickListener.order.getOrderId());
    }
}

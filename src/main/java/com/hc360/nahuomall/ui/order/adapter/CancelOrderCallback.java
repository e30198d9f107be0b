package com.hc360.nahuomall.ui.order.adapter;

import com.lxj.xpopup.g.c_2;

/**
 * Keeps its click listener so that a() cancels the order that listener captured, by id.
 */
class CancelOrderCallback implements c_2 {
    final CancelOrderClickListener clickListener;

    CancelOrderCallback(CancelOrderClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void a() {
        CancelOrderClickListener listener = this.clickListener;
        listener.adapter.cancelOrder(listener.order.getOrderId());
    }
}

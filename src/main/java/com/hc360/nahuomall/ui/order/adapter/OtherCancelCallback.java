package com.hc360.nahuomall.ui.order.adapter;

import com.lxj.xpopup.g.c_2;

/**
 * Like CancelOrderCallback, a() cancels the captured order through the adapter, by id.
 */
class OtherCancelCallback implements c_2 {
    final OtherCancelClickListener clickListener;

    OtherCancelCallback(OtherCancelClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void a() {
        OtherCancelClickListener listener = this.clickListener;
        listener.adapter.cancelOrder(listener.order.getOrderId());
    }
}

package com.hc360.nahuomall.ui.order.adapter;

import com.lxj.xpopup.g.c_2;

/**
 * a() sends confirmReceipt for the order captured by its click listener, using the order id.
 */
class ConfirmReceiptCallback implements c_2 {
    final ConfirmReceiptClickListener clickListener;

    ConfirmReceiptCallback(ConfirmReceiptClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void a() {
        ConfirmReceiptClickListener listener = this.clickListener;
        listener.adapter.confirmReceipt(listener.order.getOrderId());
    }
}

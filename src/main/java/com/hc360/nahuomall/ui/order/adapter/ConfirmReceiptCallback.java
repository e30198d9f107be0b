package com.hc360.nahuomall.ui.order.adapter;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * onConfirm() sends confirmReceipt for the order captured by its click listener, using the order
 * id.
 */
class ConfirmReceiptCallback implements OnConfirmListener {
    final ConfirmReceiptClickListener clickListener;

    ConfirmReceiptCallback(ConfirmReceiptClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onConfirm() {
        clickListener.adapter.confirmReceipt(clickListener.order.getOrderId());
    }
}

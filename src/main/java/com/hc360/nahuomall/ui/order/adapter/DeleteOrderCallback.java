package com.hc360.nahuomall.ui.order.adapter;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * onConfirm() deletes the order captured by its click listener, passing its id.
 */
class DeleteOrderCallback implements OnConfirmListener {
    final DeleteOrderClickListener clickListener;

    DeleteOrderCallback(DeleteOrderClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onConfirm() {
        clickListener.adapter.deleteOrder(clickListener.order.getOrderId());
    }
}

package com.hc360.nahuomall.ui.order.adapter;

import com.lxj.xpopup.g.c_2;

/**
 * a() deletes the order captured by its click listener, passing its id.
 */
class DeleteOrderCallback implements c_2 {
    final DeleteOrderClickListener clickListener;

    DeleteOrderCallback(DeleteOrderClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void a() {
        DeleteOrderClickListener listener = this.clickListener;
        listener.adapter.deleteOrder(listener.order.getOrderId());
    }
}

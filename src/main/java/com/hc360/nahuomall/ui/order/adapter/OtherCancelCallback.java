package com.hc360.nahuomall.ui.order.adapter;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Like CancelOrderCallback, onConfirm() cancels the captured order through the adapter, by id.
 */
class OtherCancelCallback implements OnConfirmListener {
    final OtherCancelClickListener clickListener;

    OtherCancelCallback(OtherCancelClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onConfirm() {
        clickListener.adapter.cancelOrder(clickListener.order.getOrderId());
    }
}

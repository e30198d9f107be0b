package com.hc360.nahuomall.ui.order.adapter;

import android.view.View;

import com.hc360.nahuomall.R;
import com.lxj.xpopup.XPopup;

/**
 * Bound for state codes 3 and 9. A tap only opens the cancel prompt, and the request comes from
 * OtherCancelCallback.
 */
class OtherCancelClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;

    final Order order;

    OtherCancelClickListener(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        new XPopup.Builder(this.adapter.mContext)
                .asConfirm(this.adapter.mContext.getString(R.string.warm_prompt), "是否取消订单？", new OtherCancelCallback(this)).show();
    }
}

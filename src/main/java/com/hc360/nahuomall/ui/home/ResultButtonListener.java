/*
 * Handles the claim result popup's button. While the popup is showing, a successful claim (code 1)
 * opens CouponDetailActivity for the claimed card id, and the popup is then closed in every case,
 * which restores the window through its dismiss listener.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;

import com.hc360.nahuomall.data.CardReceiveResp;
import com.hc360.nahuomall.util.IntentNavigator;

class ResultButtonListener implements View.OnClickListener {
    final CardReceiveCallback callback;
    final CardReceiveResp resp;

    ResultButtonListener(CardReceiveCallback callback, CardReceiveResp resp) {
        this.callback = callback;
        this.resp = resp;
    }

    @Override
    public void onClick(View view) {
        if (callback.activity.resultPopup != null && callback.activity.resultPopup.isShowing()) {
            if (resp.getCode() == 1) {
                IntentNavigator.startActivityWithInt(callback.activity, CouponDetailActivity.class, "id", callback.cardId);
            }
            callback.activity.resultPopup.dismiss();
        }
    }
}

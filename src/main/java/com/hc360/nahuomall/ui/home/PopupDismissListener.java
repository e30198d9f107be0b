/*
 * Restores the coupon activity window to full opacity when the claim result popup closes, undoing
 * the 0.5 dimming.
 */
package com.hc360.nahuomall.ui.home;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CardReceiveCallback callback;

    PopupDismissListener(CardReceiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        callback.activity.setWindowAlpha(1.0f);
    }
}

/*
 * Runs when the call popup is confirmed, reading the number from the owning CallClickListener's
 * response and passing it to the activity's dialNumber, which does the permission check.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import com.lxj.xpopup.interfaces.OnConfirmListener;

class CallConfirmListener implements OnConfirmListener {

    final CallClickListener clickListener;

    CallConfirmListener(CallClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        clickListener.callback.activity.dialNumber(clickListener.resp.getData().getCompany_tel());
    }
}

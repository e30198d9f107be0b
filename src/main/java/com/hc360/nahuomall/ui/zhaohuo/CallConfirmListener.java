package com.hc360.nahuomall.ui.zhaohuo;

import com.lxj.xpopup.g.c_2;

class CallConfirmListener implements c_2 {

    final CallClickListener clickListener;

    CallConfirmListener(CallClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a() {
        // Reads the number again from the stored response, so it is the same one the prompt
        // showed.
        clickListener.callback.activity.dialNumber(clickListener.resp.getData().getCompany_tel());
    }
}

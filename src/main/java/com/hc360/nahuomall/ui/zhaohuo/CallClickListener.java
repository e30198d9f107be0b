/*
 * Shows a confirm popup with the company's phone number when the bound view is clicked; confirming
 * hands off to CallConfirmListener, which reads this listener's callback and resp fields to dial.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.ExhCompanyInfoResp;
import com.lxj.xpopup.XPopup;

class CallClickListener implements View.OnClickListener {

    final CompanyInfoCallback callback;
    final ExhCompanyInfoResp resp;

    CallClickListener(CompanyInfoCallback callback, ExhCompanyInfoResp resp) {
        this.callback = callback;
        this.resp = resp;
    }

    @Override
    public void onClick(View v) {
        // The popup is built on the activity held by the callback, and the number comes from the
        // response captured when the listener was created.
        new XPopup.Builder(callback.activity)
                .asConfirm(callback.activity.getString(R.string.warm_prompt), "是否拨打电话？\n" + resp.getData().getCompany_tel(), new CallConfirmListener(this)).show();
    }
}

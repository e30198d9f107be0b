/*
 * Handles a row's delete button. Without a network connection it only shows a toast; otherwise it
 * opens a confirmation popup whose confirm button runs DeleteConfirmListener. The adapter, the
 * address and the row checkbox are kept here because the confirm listener reads all three later.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.CheckBox;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.CustomerAddressResp;
import com.hc360.nahuomall.util.NetworkUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;

class DeleteAddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final CustomerAddressResp.Address_list address;
    /**
     * The row's preselection checkbox; DeleteConfirmListener hides it if the deleted row was
     * showing it.
     */
    final CheckBox checkBox;

    DeleteAddressClickListener(AddressAdapter adapter, CustomerAddressResp.Address_list address, CheckBox checkBox) {
        this.adapter = adapter;
        this.address = address;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // Checked before asking for confirmation, so no popup appears while offline.
        if (!NetworkUtils.isNetworkAvailable(adapter.activity.context)) {
            ToastUtils.showShortToastReplacing(
                    adapter.activity.context, adapter.activity.getString(R.string.connect_error));
        } else {
            ConfirmPopupView popupView = new XPopup.Builder(adapter.activity.context)
                    .asConfirm(adapter.activity.getString(R.string.warm_prompt),
                            adapter.activity.getString(R.string.confirm_delete_this_address), new DeleteConfirmListener(this));
            // Replaces the popup's default confirm label with the delete text.
            popupView.setConfirmText(adapter.activity.getString(R.string.delete));
            popupView.show();
        }
    }
}

/*
 * Runs after the user confirms a deletion. It sends the delete request and removes the row from
 * the activity's list at once, without waiting for the server's answer. It posts an
 * AddressBackEvent when the list becomes empty or the deleted address was the preselected one.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;

import com.hc360.nahuomall.util.event.AddressBackEvent;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;

class DeleteConfirmListener implements OnConfirmListener {

    final DeleteAddressClickListener clickListener;

    DeleteConfirmListener(DeleteAddressClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        clickListener.adapter.activity.deleteAddress(clickListener.address.getId());
        if (clickListener.checkBox.getVisibility() == View.VISIBLE) {
            clickListener.checkBox.setVisibility(View.GONE);
        }
        // Removing from addressList changes the visible rows only because that list backs the
        // adapter; notifyDataSetChanged then redraws every row.
        clickListener.adapter.activity.addressList.remove(clickListener.address);
        clickListener.adapter.notifyDataSetChanged();

        // The size is read after the removal, so deleting the last remaining address triggers the
        // event.
        if (clickListener.adapter.activity.addressList.size() == 0
                || clickListener.address.getId() == clickListener.adapter.activity.addressId) {
            EventBus.getDefault().post(new AddressBackEvent());
        }
    }
}

/*
 * Handles a row's set-default label by passing its address to AddressActivity.setDefaultAddress,
 * which sends the request and reloads the list on success.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;

import com.hc360.nahuomall.data.CustomerAddressResp;

class SetDefaultClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final CustomerAddressResp.Address_list address;

    SetDefaultClickListener(AddressAdapter adapter, CustomerAddressResp.Address_list address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.setDefaultAddress(address);
    }
}

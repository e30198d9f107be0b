/*
 * Opens EditAddressActivity for a row. It passes the address object serialized under "address" and
 * the activity's preselected id under "confirmOrderOfAddressId"; that id is 0 when the caller gave
 * none.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hc360.nahuomall.data.CustomerAddressResp;

class EditAddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final CustomerAddressResp.Address_list address;

    EditAddressClickListener(AddressAdapter adapter, CustomerAddressResp.Address_list address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        bundle.putInt("confirmOrderOfAddressId", adapter.activity.addressId);
        Intent intent = new Intent(adapter.activity, EditAddressActivity.class);
        intent.putExtras(bundle);
        // Started with a plain startActivity, so any change is seen here only through events, not
        // through a result.
        adapter.activity.startActivity(intent);
    }
}

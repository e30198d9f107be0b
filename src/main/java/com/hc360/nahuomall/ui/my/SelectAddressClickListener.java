/*
 * In picking mode, returns the tapped address to the calling activity as extras and closes the
 * address screen. Outside picking mode a tap does nothing.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Intent;
import android.view.View;

import com.hc360.nahuomall.data.CustomerAddressResp;

import java.util.Locale;

class SelectAddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final CustomerAddressResp.Address_list address;

    SelectAddressClickListener(AddressAdapter adapter, CustomerAddressResp.Address_list address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity.fromSelect) {
            // The description joins the province, city and district names with the detailed
            // address, not with the town name shown in the row, and adds no separators.
            String addressDesc = String.format(Locale.getDefault(),"%s%s%s%s",
                    address.getProvince__province_name(),
                    address.getCity__city_name(),
                    address.getDistrict__district_name(),
                    address.getAddress());
            Intent data = new Intent();
            data.putExtra("address_id", address.getId());
            data.putExtra("address_desc", addressDesc);
            data.putExtra("customer_name", address.getCustomer_name());
            data.putExtra("phone_num", address.getPhone_no());

            // The region ids are passed alongside the names, so the caller can use them without
            // parsing the description.
            data.putExtra("provinceId",address.getProvince_id());
            data.putExtra("cityId", address.getCity_id());
            data.putExtra("districtId", address.getDistrict_id());

            // Result code 0 is set together with the extras, and the caller reads them by the keys
            // above. finish then returns control to the caller.
            adapter.activity.setResult(0, data);
            adapter.activity.finish();
        }
    }
}

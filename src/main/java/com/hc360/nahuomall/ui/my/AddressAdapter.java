/*
 * Binds each address row. It marks the address the caller preselected, fills in the contact, phone
 * and address text, and tags the default address. It also attaches four click listeners that act
 * through the owning AddressActivity. Each bind creates fresh listeners holding that row's item,
 * so a recycled view acts on the item it currently shows.
 */
package com.hc360.nahuomall.ui.my;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.CustomerAddressResp;
import com.hc360.nahuomall.util.AppUtils;
import com.xiaozhiguang.views.TagTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

class AddressAdapter extends BaseQuickAdapter<CustomerAddressResp.Address_list, BaseViewHolder> {

    /**
     * Gives the row listeners access to the activity's fields and request methods.
     */
    final AddressActivity activity;

    AddressAdapter(AddressActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, CustomerAddressResp.Address_list item) {
        CheckBox checkBox = helper.getView(R.id.item_address_cb_address);
        // The checkbox shows only on the row whose id equals the activity's nonzero addressId;
        // every other row hides it.
        if (activity.addressId != 0 && activity.addressId == item.getId()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_address_tv_contacts, item.getCustomer_name());
        helper.setText(R.id.item_address_tv_phone, item.getPhone_no());

        // Province, city, district and town names are joined with no separator; parts "P", "C",
        // "D" and "T" give "PCDT".
        String address = String.format(Locale.getDefault(), "%s%s%s%s",
                item.getProvince__province_name(),
                item.getCity__city_name(),
                item.getDistrict__district_name(),
                item.getJd_address__town_name());

        if (item.getIs_default() == false) {
            helper.setText(R.id.item_address_tv_address, address);
        } else {
            // For the default address the same view is used as a TagTextView, showing the
            // default-address label as a red tag in front of the cleaned address text.
            TagTextView tagTextView = helper.getView(R.id.item_address_tv_address);
            tagTextView.setTagTextColor(mContext.getResources().getString(R.color.colorWhite));
            tagTextView.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg_small);
            tagTextView.setSingleTagAndContent(activity.getString(R.string.default_address), AppUtils.cleanString(address));
        }

        helper.setText(R.id.item_address_tv_detail_address, item.getAddress());

        helper.getView(R.id.item_address_iv_edit_address).setOnClickListener(new EditAddressClickListener(this, item));

        helper.getView(R.id.tv_address_item_delete).setOnClickListener(new DeleteAddressClickListener(this, item, checkBox));

        helper.getView(R.id.tv_address_item_label).setOnClickListener(new SetDefaultClickListener(this, item));

        // Tapping the row body returns this address only in picking mode; see
        // SelectAddressClickListener.
        helper.getView(R.id.view_address_choice).setOnClickListener(new SelectAddressClickListener(this, item));
    }
}

/*
 * Connects AddAddressActivity's annotated fields and click handlers to its layout. The constructor
 * finds each required view by id in source, casts it to the field's type and assigns it. For the
 * region text, the contacts button and the save button it installs a DebouncingOnClickListener
 * that calls chooseDistrict, readContacts or saveAddress. The three clickable views are kept so
 * unbind can remove their listeners, and unbind also nulls the activity's view fields.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private AddAddressActivity target;

    /**
     * Held only so unbind can detach the click listeners from these three views.
     */
    private View viewSelectRegion;
    private View viewSelectContacts;
    private View viewSave;

    public AddAddressActivity_ViewBinding(final AddAddressActivity activity, View source) {
        target = activity;

        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.act_add_address_toolbar, "field 'mToolbar'", Toolbar.class);
        activity.edtContacts = Utils.findRequiredViewAsType(source, R.id.act_add_address_edt_contacts, "field 'edtContacts'", EditText.class);
        activity.edtPhone = Utils.findRequiredViewAsType(source, R.id.act_add_address_edt_phone, "field 'edtPhone'", EditText.class);
        // The region view is both a field and a click target, so it is looked up once. Its
        // description names both uses for the error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.act_add_address_tv_select_region, "field 'tvSelectRegion' and method 'chooseDistrict'");
        activity.tvSelectRegion = Utils.castView(view, R.id.act_add_address_tv_select_region, "field 'tvSelectRegion'", TextView.class);
        viewSelectRegion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.chooseDistrict();
            }
        });
        activity.edtDetailAddress = Utils.findRequiredViewAsType(source, R.id.act_add_address_edt_detail_address, "field 'edtDetailAddress'", EditText.class);
        activity.switchSettingDefaultAddress = Utils.findRequiredViewAsType(source, R.id.act_add_address_switch_setting_default_address, "field 'switchSettingDefaultAddress'", Switch.class);
        view = Utils.findRequiredView(source, R.id.act_add_address_btn_select_contacts, "method 'readContacts'");
        viewSelectContacts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.readContacts();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_add_address_tv_save, "method 'saveAddress'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.saveAddress();
            }
        });
    }

    @Override
    public void unbind() {
        AddAddressActivity activity = target;
        // A second call finds target already null and throws instead of clearing again.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.mToolbar = null;
        activity.edtContacts = null;
        activity.edtPhone = null;
        activity.tvSelectRegion = null;
        activity.edtDetailAddress = null;
        activity.switchSettingDefaultAddress = null;

        // Removing the listeners drops the references to the activity that the anonymous click
        // listeners hold.
        viewSelectRegion.setOnClickListener(null);
        viewSelectRegion = null;
        viewSelectContacts.setOnClickListener(null);
        viewSelectContacts = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}

/*
 * Connects the address editing screen's fields to the views of its layout by resource id. Taps on
 * three views go to the screen's methods through debouncing click listeners: the region label to
 * chooseDistrict, the contacts button to readContacts and the save button to saveAddress. The
 * constructor fails if any view is missing or has the wrong type. unbind() clears the fields and
 * the three listeners and may run only once, since a second call throws.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a repeated unbind() call is detected.
     */
    private EditAddressActivity target;

    /**
     * The three clickable views are kept only so that unbind() can remove their listeners.
     */
    private View saveView;
    private View selectRegionView;
    private View selectContactsView;

    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.act_edit_address_toolbar, "field 'mToolbar'", Toolbar.class);
        target.edtContacts = Utils.findRequiredViewAsType(source, R.id.act_edit_address_edt_contacts, "field 'edtContacts'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.act_edit_address_edt_phone, "field 'edtPhone'", EditText.class);
        target.edtDetailAddress = Utils.findRequiredViewAsType(source, R.id.act_edit_address_edt_detail_address, "field 'edtDetailAddress'", EditText.class);
        // The region label is both a bound field and a click target, so it is found once and then
        // cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.act_edit_address_tv_select_region, "field 'tvSelectRegion' and method 'chooseDistrict'");
        target.tvSelectRegion = Utils.castView(view, R.id.act_edit_address_tv_select_region, "field 'tvSelectRegion'", TextView.class);
        selectRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseDistrict();
            }
        });
        target.switchSettingDefaultAddress = Utils.findRequiredViewAsType(source, R.id.act_edit_address_switch_setting_default_address, "field 'switchSettingDefaultAddress'", Switch.class);
        target.ivLoadingIcon = Utils.findRequiredViewAsType(source, R.id.act_edit_address_iv_loading_icon, "field 'ivLoadingIcon'", ImageView.class);
        // The contacts button has no field on the screen, so only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.act_edit_address_btn_select_contacts, "method 'readContacts'");
        selectContactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.readContacts();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_edit_address_tv_save, "method 'saveAddress'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveAddress();
            }
        });
    }

    @Override
    public void unbind() {
        EditAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later call throws at the check above.
        this.target = null;

        target.mToolbar = null;
        target.edtContacts = null;
        target.edtPhone = null;
        target.edtDetailAddress = null;
        target.tvSelectRegion = null;
        target.switchSettingDefaultAddress = null;
        target.ivLoadingIcon = null;

        // Removing the listeners stops a late tap from calling into a screen that has already been
        // unbound.
        selectRegionView.setOnClickListener(null);
        selectRegionView = null;
        selectContactsView.setOnClickListener(null);
        selectContactsView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}

/*
 * Connects AddressActivity to its layout. The constructor looks up the toolbar, the list and the
 * loading icon and stores them in the activity's fields. It also routes taps on the add-address
 * view to addAddress through a debouncing listener. unbind reverses all of it.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    /**
     * Kept so unbind can detach the click listener set on it.
     */
    private View addAddressView;

    public AddressActivity_ViewBinding(AddressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view id is absent or has another type, and the
        // given field name appears in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_address_toolbar, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_address_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.ivLoadingIcon = Utils.findRequiredViewAsType(source, R.id.activity_address_iv_loading_icon, "field 'ivLoadingIcon'", ImageView.class);
        View view = Utils
                .findRequiredView(source, R.id.activity_address_tv_add_address, "method 'addAddress'");
        addAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addAddress();
            }
        });
    }

    @Override
    public void unbind() {
        AddressActivity target = this.target;
        // A second unbind fails at once instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.recyclerView = null;
        target.ivLoadingIcon = null;

        this.addAddressView.setOnClickListener(null);
        this.addAddressView = null;
    }
}

/*
 * Binds the tab activity's toolbar and its home, category and my radio buttons to the activity's
 * fields by resource id, throwing when the binding is created if any view is missing or of another
 * type. unbind nulls those fields once; a second call throws because target was already cleared.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ShopCustomerMainActivity_ViewBinding implements Unbinder {
    private ShopCustomerMainActivity target;

    public ShopCustomerMainActivity_ViewBinding(ShopCustomerMainActivity shopCustomerMainActivity, View view) {
        this.target = shopCustomerMainActivity;
        shopCustomerMainActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        shopCustomerMainActivity.mRdbHome = Utils.findRequiredViewAsType(view, R.id.rdb_home, "field 'mRdbHome'", RadioButton.class);
        shopCustomerMainActivity.mRdbCategory = Utils.findRequiredViewAsType(view, R.id.rdb_category, "field 'mRdbCategory'", RadioButton.class);
        shopCustomerMainActivity.mRdbMy = Utils.findRequiredViewAsType(view, R.id.rdb_my, "field 'mRdbMy'", RadioButton.class);
    }

    @Override
    public void unbind() {
        ShopCustomerMainActivity shopCustomerMainActivity = this.target;
        if (shopCustomerMainActivity != null) {
            this.target = null;
            shopCustomerMainActivity.toolbar = null;
            shopCustomerMainActivity.mRdbHome = null;
            shopCustomerMainActivity.mRdbCategory = null;
            shopCustomerMainActivity.mRdbMy = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds ShopCatActivity's toolbar and list view by id and routes clicks on the add view to
 * shopAdd. unbind clears these references and the listener, and a second call throws because
 * target is already null.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ShopCatActivity_ViewBinding implements Unbinder {
    private ShopCatActivity target;

    private View shopAddView;

    public ShopCatActivity_ViewBinding(final ShopCatActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_shop_cat, "field 'mRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_cat, "method 'shopAdd'");
        shopAddView = view;
        // DebouncingOnClickListener drops a click that comes right after another one, so a quick
        // double tap calls shopAdd only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shopAdd();
            }
        });
    }

    @Override
    public void unbind() {
        ShopCatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRv = null;

        shopAddView.setOnClickListener(null);
        shopAddView = null;
    }
}

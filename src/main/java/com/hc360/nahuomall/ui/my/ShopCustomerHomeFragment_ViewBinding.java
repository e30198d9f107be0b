/*
 * Binds the home fragment's swipe refresh layout, carousel and two recycler views to its fields by
 * resource id, and clears them on unbind. No click listeners are bound, so unbind only nulls
 * fields. Calling unbind a second time throws, because target is already null.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.synnapps.carouselview.CarouselView;

public class ShopCustomerHomeFragment_ViewBinding implements Unbinder {
    private ShopCustomerHomeFragment target;

    public ShopCustomerHomeFragment_ViewBinding(ShopCustomerHomeFragment shopCustomerHomeFragment, View view) {
        this.target = shopCustomerHomeFragment;
        // Any missing id or wrong view type throws here, when the binding is created.
        shopCustomerHomeFragment.sr = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'sr'", SwipeRefreshLayout.class);
        shopCustomerHomeFragment.carouselView = Utils.findRequiredViewAsType(view, R.id.carouselView, "field 'carouselView'", CarouselView.class);
        shopCustomerHomeFragment.recyclerViewCat = Utils.findRequiredViewAsType(view, R.id.rv_home_cat, "field 'recyclerViewCat'", RecyclerView.class);
        shopCustomerHomeFragment.recyclerViewGoods = Utils.findRequiredViewAsType(view, R.id.rcv_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopCustomerHomeFragment shopCustomerHomeFragment = this.target;
        if (shopCustomerHomeFragment != null) {
            this.target = null;
            shopCustomerHomeFragment.sr = null;
            shopCustomerHomeFragment.carouselView = null;
            shopCustomerHomeFragment.recyclerViewCat = null;
            shopCustomerHomeFragment.recyclerViewGoods = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds the category fragment's recycler view, progress image, radio group and hot-category image
 * to its fields by resource id. Clicks on the search view are sent to onCategorySearchClick
 * through a debouncing listener. unbind clears those fields and detaches the listener, and it may
 * run only once, because a second call throws.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ShopCustomerCatFragment_ViewBinding implements Unbinder {
    private ShopCustomerCatFragment target;
    /**
     * Kept only so that unbind can remove the click listener attached to it.
     */
    private View categorySearchView;

    public ShopCustomerCatFragment_ViewBinding(final ShopCustomerCatFragment shopCustomerCatFragment, View view) {
        this.target = shopCustomerCatFragment;
        // Each lookup throws when the binding is created if the id is missing from the layout or
        // the view has another type.
        shopCustomerCatFragment.mRvCategory = Utils.findRequiredViewAsType(view, R.id.rcv_all_classification, "field 'mRvCategory'", RecyclerView.class);
        shopCustomerCatFragment.mProgress = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgress'", ImageView.class);
        shopCustomerCatFragment.mRdgMain = Utils.findRequiredViewAsType(view, R.id.rdg_main_categories, "field 'mRdgMain'", RadioGroup.class);
        shopCustomerCatFragment.mIvCategoryHot = Utils.findRequiredViewAsType(view, R.id.iv_category_hot, "field 'mIvCategoryHot'", ImageView.class);
        View categorySearch = Utils.findRequiredView(view, R.id.tv_category_search, "method 'onCategorySearchClick'");
        this.categorySearchView = categorySearch;
        categorySearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopCustomerCatFragment.onCategorySearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShopCustomerCatFragment shopCustomerCatFragment = this.target;
        // target is cleared first, so a repeat unbind falls through to the exception.
        if (shopCustomerCatFragment != null) {
            this.target = null;
            shopCustomerCatFragment.mRvCategory = null;
            shopCustomerCatFragment.mProgress = null;
            shopCustomerCatFragment.mRdgMain = null;
            shopCustomerCatFragment.mIvCategoryHot = null;
            this.categorySearchView.setOnClickListener(null);
            this.categorySearchView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

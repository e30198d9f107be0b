/*
 * Wires the category search result screen's views to its fields by resource id, and sends taps on
 * the back icon to the screen's onBackClick through a debouncing click listener. The constructor
 * looks up each view in the given source view and fails if one is missing or has the wrong type.
 * unbind() then drops those references and the click listener, and it may run only once, since a
 * second call throws.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class CustomerShopCategorySearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), and that null is how a repeated unbind() call is detected.
     */
    private CustomerShopCategorySearchResultActivity target;

    /**
     * Kept only so that unbind() can detach the back icon's click listener.
     */
    private View backView;

    public CustomerShopCategorySearchResultActivity_ViewBinding(final CustomerShopCategorySearchResultActivity target, View source) {
        this.target = target;

        View view;
        target.mRvResults = Utils.findRequiredViewAsType(source, R.id.rv_category_search_result, "field 'mRvResults'", RecyclerView.class);
        target.mCstlParent = Utils.findRequiredViewAsType(source, R.id.cstl_parent, "field 'mCstlParent'", FrameLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ImageView.class);
        target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_search_header, "field 'mLlHeader'", LinearLayout.class);
        target.mTvWhat = Utils.findRequiredViewAsType(source, R.id.tv_find_what, "field 'mTvWhat'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_category_search_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        CustomerShopCategorySearchResultActivity target = this.target;
        // Clearing target before the fields means any call after the first one throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvResults = null;
        target.mCstlParent = null;
        target.mProgressBar = null;
        target.mLlHeader = null;
        target.mTvWhat = null;

        // Removing the listener stops a late tap from calling onBackClick on a screen that has
        // already been unbound.
        backView.setOnClickListener(null);
        backView = null;
    }
}

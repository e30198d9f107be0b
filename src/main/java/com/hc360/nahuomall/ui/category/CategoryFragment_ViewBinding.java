/*
 * Connects CategoryFragment's view fields and its search click to views found by id in the
 * inflated layout, and undoes both on unbind. Every lookup is required. A missing id or wrong view
 * type fails at bind time, with the quoted field or method name in the error message.
 */
package com.hc360.nahuomall.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View searchClickView;

    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rcv_all_classification, "field 'mRvCategory'", RecyclerView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgress'", ImageView.class);
        target.mRdgMain = Utils.findRequiredViewAsType(source, R.id.rdg_main_categories, "field 'mRdgMain'", RadioGroup.class);
        target.mIvCategoryHot = Utils.findRequiredViewAsType(source, R.id.iv_category_hot, "field 'mIvCategoryHot'", ImageView.class);
        searchClickView = Utils.findRequiredView(source, R.id.tv_category_search, "method 'onCategorySearchClick'");
        // The debouncing listener ignores repeated clicks in quick succession, so a double tap
        // opens the search screen once.
        searchClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCategorySearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        // A second unbind throws, since target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCategory = null;
        target.mProgress = null;
        target.mRdgMain = null;
        target.mIvCategoryHot = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}

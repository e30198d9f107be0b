/*
 * Connects the FAQ detail screen's toolbar, title text and list fields to views found in a given
 * root, and undoes that on unbind. The constructor needs a root that contains all three ids.
 * unbind clears the fields and may run only once.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class FAQDetailActivity_ViewBinding implements Unbinder {

    private FAQDetailActivity target;

    public FAQDetailActivity_ViewBinding(FAQDetailActivity target, View source) {
        this.target = target;
        // Each lookup fails at bind time if the id is absent or the view has another type, and the
        // message names the field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_faq_title, "field 'mTvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_faq, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        FAQDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolbar = null;
        target.mTvTitle = null;
        target.recyclerView = null;

    }
}

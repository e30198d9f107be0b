/*
 * Finds the toolbar, poster image and title in the inflated view and assigns them to
 * PosterActivity's fields. It also wires the save text to saveImg through a debouncing listener,
 * which filters out rapid repeat clicks. tvMyPosterView is kept only so that unbind can remove
 * that listener.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class PosterActivity_ViewBinding implements Unbinder {
    private PosterActivity target;

    private View tvMyPosterView;

    public PosterActivity_ViewBinding(final PosterActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mIvPoster'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_poster_title, "field 'mTvTitle'", TextView.class);
        // A required lookup: if the view is missing it throws, and the message names the saveImg
        // method.
        view = Utils.findRequiredView(source, R.id.tv_my_poster, "method 'saveImg'");
        tvMyPosterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveImg();
            }
        });
    }

    @Override
    public void unbind() {
        PosterActivity target = this.target;
        // Calling unbind twice throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mIvPoster = null;
        target.mTvTitle = null;

        // Removing the listener drops the click view's link back to the activity.
        tvMyPosterView.setOnClickListener(null);
        tvMyPosterView = null;
    }
}

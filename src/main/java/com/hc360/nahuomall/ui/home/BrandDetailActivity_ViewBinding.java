/*
 * Connects BrandDetailActivity's four bound fields to views found by id in the source view, with
 * findRequiredViewAsType checking that each view exists and has the expected type. unbind nulls
 * those fields and the stored target.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hc360.nahuomall.R;

public class BrandDetailActivity_ViewBinding implements Unbinder {
  private BrandDetailActivity target;

  public BrandDetailActivity_ViewBinding(BrandDetailActivity target, View source) {
    this.target = target;

    target.mLlParent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_brand_detail, "field 'mLlParent'", LinearLayout.class);
    target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_brand_detail, "field 'mRv'", RecyclerView.class);
    target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BrandDetailActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlParent = null;
    target.mToolbar = null;
    target.mRv = null;
    target.mProgressBar = null;
  }
}

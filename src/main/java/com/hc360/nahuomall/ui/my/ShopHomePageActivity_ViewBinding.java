/*
 * Connects ShopHomePageActivity's annotated fields to views found by id in a source view, and
 * routes taps on the toolbar share icon to doShare through a debouncing listener. The constructor
 * does all lookups at once and fails if a required view is missing. unbind reverses this by
 * nulling the fields and detaching the listener, and it may run only once.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ShopHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which nulls it so that a second call can be detected.
   */
  private ShopHomePageActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View shareView;

  public ShopHomePageActivity_ViewBinding(final ShopHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_shop_homepage, "field 'imageView'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_homepage_name, "field 'mTvName'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_shop_homepage_des, "field 'mTvDes'", TextView.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et_shop_homepage, "field 'mEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_homepage, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_share, "method 'doShare'");
    shareView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // opens the sheet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
  }

  @Override
  public void unbind() {
    ShopHomePageActivity target = this.target;
    // A second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageView = null;
    target.mTvName = null;
    target.mTvDes = null;
    target.mEt = null;
    target.recyclerView = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}

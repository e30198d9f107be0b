/*
 * Assigns ShopSlideActivity's toolbar and list fields from its layout, failing at once if either
 * id is missing or has the wrong type, and clears both on unbind, which throws when called twice.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ShopSlideActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, marking the bindings as cleared.
   */
  private ShopSlideActivity target;

  public ShopSlideActivity_ViewBinding(ShopSlideActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_shop_cat, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopSlideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRv = null;
  }
}

/*
 * Binds the activity's toolbar field from the source view and clears it on unbind. Calling unbind
 * twice throws, because the first call drops the target.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class DailyGoodShopActivity_ViewBinding implements Unbinder {
  private DailyGoodShopActivity target;

  public DailyGoodShopActivity_ViewBinding(DailyGoodShopActivity target, View source) {
    this.target = target;

    // Throws an error naming the field if the id is missing or the view is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.act_daily_good_shop_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DailyGoodShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

/*
 * Binds the after-sale screen's views to the activity's fields and wires the back text view to
 * goBack, and unbind reverses all of it. The constructor looks up each view by id in source and
 * fails with an error naming the field if a view is absent or of the wrong type. The back view is
 * kept so its listener can be removed later.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  /**
   * Kept only so unbind can detach the click listener registered in the constructor.
   */
  private View tvBackView;

  public AfterSaleActivity_ViewBinding(final AfterSaleActivity activity, View source) {
    this.target = activity;

    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.act_after_sale_toolbar, "field 'mToolbar'", Toolbar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_after_sale_recyclerview, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.act_after_sale_tv_back, "field 'tvBack' and method 'goBack'");
    activity.tvBack = Utils.castView(view, R.id.act_after_sale_tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Clicks go through a debouncing listener, so rapid repeat taps do not each reach goBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.goBack();
      }
    });
    activity.ivLoadingIcon = Utils.findRequiredViewAsType(source, R.id.act_after_sale_iv_loading_icon, "field 'ivLoadingIcon'", ImageView.class);
    activity.layoutRoot = Utils.findRequiredViewAsType(source, R.id.act_after_sale_layout_root, "field 'layoutRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AfterSaleActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
    target.tvBack = null;
    target.ivLoadingIcon = null;
    target.layoutRoot = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

/*
 * Attaches the activity's view fields to views found under a source view and wires a debounced
 * click on the "more" button to clickMore. unbind reverses all of this and can run only once.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.synnapps.carouselview.CarouselView;

public class ExhibitionDetailsActivity_ViewBinding implements Unbinder {
  private ExhibitionDetailsActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View clickMoreView;

  /**
   * Each lookup throws with the quoted field or method name if the view is missing or has the
   * wrong type.
   */
  public ExhibitionDetailsActivity_ViewBinding(final ExhibitionDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_home2, "field 'll'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home2, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_home3, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ft_home_2, "method 'clickMore'");
    clickMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
  }

  @Override
  public void unbind() {
    ExhibitionDetailsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.carouselView = null;
    target.ll = null;
    target.recyclerView = null;
    target.recyclerView2 = null;

    // Removing the listener drops the view's reference back to the activity.
    clickMoreView.setOnClickListener(null);
    clickMoreView = null;
  }
}

/*
 * Connects PointMainActivity to its layout. It finds the toolbar, the grid and the scroll view by
 * id and stores them in the activity's fields. It also gives the three header links click
 * listeners that all call onViewClicked. The links are kept in fields so that unbind can detach
 * their listeners and release both the activity and the views.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class PointMainActivity_ViewBinding implements Unbinder {
  private PointMainActivity target;

  private View myPointView;

  private View exchangeRecordView;

  private View signInView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field. DebouncingOnClickListener ignores rapid repeat taps, so a double tap cannot send
   * two sign-in requests.
   */
  public PointMainActivity_ViewBinding(final PointMainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_point_main_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_point_main_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.act_point_main_nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.act_point_main_tv_my_point, "method 'onViewClicked'");
    myPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_point_main_tv_point_exchange_record, "method 'onViewClicked'");
    exchangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_point_main_tv_point_sign_in, "method 'onViewClicked'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PointMainActivity target = this.target;
    // target is nulled on first use, so a second unbind fails loudly instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.nestedScrollView = null;

    myPointView.setOnClickListener(null);
    myPointView = null;
    exchangeRecordView.setOnClickListener(null);
    exchangeRecordView = null;
    signInView.setOnClickListener(null);
    signInView = null;
  }
}

/*
 * Binds the toolbar and two click targets of a PlusPayConfirmActivity to views found in a layout,
 * and clears those bindings again. The constructor looks up each view by id and writes it into the
 * activity or keeps it locally. It routes the back and pay-now taps to quit() and payNow().
 * unbind() must be called at most once; a second call throws.
 */
package com.hc360.nahuomall.ui.login;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class PlusPayConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null, which also marks the bindings as
   * cleared.
   */
  private PlusPayConfirmActivity target;

  private View quitView;

  private View payNowView;

  /**
   * Each lookup requires the id to be present in source, so a layout without any of the three ids
   * fails here rather than later on a null field.
   */
  public PlusPayConfirmActivity_ViewBinding(final PlusPayConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_pluspay_back, "method 'quit'");
    quitView = view;
    // The debouncing listener suppresses rapid repeat taps, so quit() is not run twice from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pluspay_now, "method 'payNow'");
    payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payNow();
      }
    });
  }

  @Override
  public void unbind() {
    PlusPayConfirmActivity target = this.target;
    // The target field doubles as the "still bound" flag, so a second unbind() throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // The listeners hold the activity through their inner classes, so they are removed before the
    // view references are dropped.
    quitView.setOnClickListener(null);
    quitView = null;
    payNowView.setOnClickListener(null);
    payNowView = null;
  }
}

/*
 * Connects PointRecordActivity to its layout. It finds the toolbar and the balance text view by id
 * and stores them in the activity's fields. It also gives the rule link a debounced click listener
 * that calls click, so rapid taps open only one rule popup. unbind clears these fields and the
 * listener, and throws if it is called a second time.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class PointRecordActivity_ViewBinding implements Unbinder {
  private PointRecordActivity target;

  private View ruleView;

  public PointRecordActivity_ViewBinding(final PointRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_premoney_balance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'click'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    PointRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvBalance = null;

    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}

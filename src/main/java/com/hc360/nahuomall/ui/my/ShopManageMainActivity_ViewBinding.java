/*
 * Looks up the five rl_shop_manage rows in a source view and gives each a debouncing click
 * listener that calls the matching click1 to click5 on the activity. Each row is kept in its own
 * field so unbind can remove every listener. unbind clears target first and throws if called a
 * second time.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ShopManageMainActivity_ViewBinding implements Unbinder {
  private ShopManageMainActivity target;

  /**
   * One field per row, read only by unbind to detach its listener.
   */
  private View manage1View;

  private View manage2View;

  private View manage3View;

  private View manage4View;

  private View manage5View;

  public ShopManageMainActivity_ViewBinding(final ShopManageMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the method name, if the row id is missing from the layout;
    // the same holds for each row below.
    view = Utils.findRequiredView(source, R.id.rl_shop_manage_1, "method 'click1'");
    manage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_manage_2, "method 'click2'");
    manage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_manage_3, "method 'click3'");
    manage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click3();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_manage_4, "method 'click4'");
    manage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click4();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_manage_5, "method 'click5'");
    manage5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click5();
      }
    });
  }

  @Override
  public void unbind() {
    ShopManageMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener keeps a row from calling back into the activity after unbinding.
    manage1View.setOnClickListener(null);
    manage1View = null;
    manage2View.setOnClickListener(null);
    manage2View = null;
    manage3View.setOnClickListener(null);
    manage3View = null;
    manage4View.setOnClickListener(null);
    manage4View = null;
    manage5View.setOnClickListener(null);
    manage5View = null;
  }
}

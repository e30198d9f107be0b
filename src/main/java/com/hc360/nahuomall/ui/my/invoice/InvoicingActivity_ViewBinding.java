/*
 * Binds InvoicingActivity's four annotated views from source, casting each one to its field type
 * and failing at bind time if any is missing or of the wrong type. No click handlers are
 * installed, so unbind only nulls the fields. The target is cleared on the first unbind, and a
 * second call throws IllegalStateException instead of running again.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.ui.custom.CustomScrollViewPager;

public class InvoicingActivity_ViewBinding implements Unbinder {
  private InvoicingActivity target;

  public InvoicingActivity_ViewBinding(InvoicingActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.activity_invoicing_tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.activity_invoicing_toolbar, "field 'toolBar'", CompatToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_invoicing_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_invoicing_viewpager, "field 'viewPager'", CustomScrollViewPager.class);
  }

  @Override
  public void unbind() {
    InvoicingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}

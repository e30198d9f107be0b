/*
 * Binds four views of the invoice management screen to the activity's fields by id and checks each
 * one's type. Unlike the fragment binding, it attaches no listeners, so unbind() only clears the
 * fields, and a second unbind() call throws.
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

public class InvoiceManageActivity_ViewBinding implements Unbinder {
  private InvoiceManageActivity target;

  public InvoiceManageActivity_ViewBinding(InvoiceManageActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if source lacks the id or holds a
    // view of another type, so binding fails at once rather than leaving a null field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.activity_invoice_manage_tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.activity_invoice_manage_toolbar, "field 'toolBar'", CompatToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_invoice_manage_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_invoice_manage_viewpager, "field 'viewPager'", CustomScrollViewPager.class);
  }

  @Override
  public void unbind() {
    InvoiceManageActivity target = this.target;
    // Clearing target right after this check is what makes a repeated unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}

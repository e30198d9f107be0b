/*
 * Connects InvoiceTitleManageActivity's annotated fields to its layout: the constructor finds each
 * required view in source, casts it to the field's type and stores it, so a missing or wrongly
 * typed view fails at binding time. The add button's clicks reach onViewClicked through a
 * debouncing listener. unbind clears the fields and that listener once, and a second call throws
 * IllegalStateException.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class InvoiceTitleManageActivity_ViewBinding implements Unbinder {
  private InvoiceTitleManageActivity target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View addInvoiceTitleBtnView;

  public InvoiceTitleManageActivity_ViewBinding(final InvoiceTitleManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.activity_invoice_title_manage_tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.activity_invoice_title_manage_toolbar, "field 'toolBar'", CompatToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_invoice_title_manage_recyclerview, "field 'recyclerView'", SwipeRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_invoice_title_manage_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Looked up untyped first because the same view serves as both a field and a click source; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.activity_invoice_title_manage_tv_add_invoice_title_btn, "field 'tvAddInvoiceTitleBtn' and method 'onViewClicked'");
    target.tvAddInvoiceTitleBtn = Utils.castView(view, R.id.activity_invoice_title_manage_tv_add_invoice_title_btn, "field 'tvAddInvoiceTitleBtn'", TextView.class);
    addInvoiceTitleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceTitleManageActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvAddInvoiceTitleBtn = null;

    // Removing the listener stops clicks from reaching the activity through this binding after
    // unbind.
    addInvoiceTitleBtnView.setOnClickListener(null);
    addInvoiceTitleBtnView = null;
  }
}

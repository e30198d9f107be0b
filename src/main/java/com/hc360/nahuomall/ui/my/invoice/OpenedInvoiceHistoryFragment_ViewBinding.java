/*
 * Connects the four view fields of OpenedInvoiceHistoryFragment to an inflated view and clears
 * them again. The constructor looks up each view by id, and unbind sets all of them to null, which
 * can be done only once per binding.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OpenedInvoiceHistoryFragment_ViewBinding implements Unbinder {
  private OpenedInvoiceHistoryFragment target;

  public OpenedInvoiceHistoryFragment_ViewBinding(OpenedInvoiceHistoryFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so the
    // layout must hold all four ids.
    target.recyclerView = Utils.findRequiredViewAsType(
        source, R.id.fragment_opened_invoice_history_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(
        source, R.id.fragment_opened_invoice_history_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(
        source, R.id.fragment_opened_invoice_history_layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    target.layoutWaterMark = Utils.findRequiredViewAsType(
        source, R.id.fragment_opened_invoice_history_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenedInvoiceHistoryFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.layoutRoot = null;
    target.layoutWaterMark = null;
  }
}

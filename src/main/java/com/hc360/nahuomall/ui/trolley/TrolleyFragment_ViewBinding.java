/*
 * Fills a TrolleyFragment's view fields from a root view and attaches four click handlers, then
 * undoes both in unbind. The constructor needs a root view whose layout holds every listed id,
 * because each lookup is required. Delete and edit clicks both go to onViewClicked with the
 * clicked view, while login and settlement go to onLoginClick and onPayClick. The four clickable
 * views are kept here so unbind can detach their listeners; after unbind the instance is spent,
 * and a second call throws.
 */
package com.hc360.nahuomall.ui.trolley;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class TrolleyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private TrolleyFragment target;
  /**
   * Held only so unbind can remove the listeners; the login and settlement views have no matching
   * field on the fragment.
   */
  private View viewLoginBtn;
  private View viewDeleteBtn;
  private View viewSettlementBtn;
  private View viewEditBtn;

  public TrolleyFragment_ViewBinding(final TrolleyFragment target, View source) {
    this.target = target;
    // A required lookup throws when the id is absent or the view is not of the given class; the
    // quoted description names the field in that error.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.cstl_trolley, "field 'constraintLayout'", ConstraintLayout.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.frag_trolley_checkbox_all, "field 'cbAllSelect'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_trolley_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.frag_trolley_tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ImageView.class);
    target.mLlyLogin = Utils.findRequiredViewAsType(source, R.id.lly_trolley_login, "field 'mLlyLogin'", LinearLayout.class);
    target.layoutSettle = Utils.findRequiredViewAsType(source, R.id.frag_trolley_layout_settle, "field 'layoutSettle'", LinearLayout.class);
    target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.frag_trolley_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
    target.layoutTotalAmountAndSettlementBtn = Utils.findRequiredViewAsType(source, R.id.frag_trolley_layout_total_amount_and_settlement_btn, "field 'layoutTotalAmountAndSettlementBtn'", LinearLayout.class);
    View view;
    // Looked up as a plain View first because the same view both fills a field and takes a
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.frag_trolley_tv_delete_btn, "field 'tvDeleteBtn' and method 'onViewClicked'");
    target.tvDeleteBtn = Utils.castView(view, R.id.frag_trolley_tv_delete_btn, "field 'tvDeleteBtn'", TextView.class);
    viewDeleteBtn = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before it re-enables after the
    // previous one, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so the fragment can tell the delete and edit buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.layoutDeleteBtn = Utils.findRequiredViewAsType(source, R.id.frag_trolley_layout_delete_btn, "field 'layoutDeleteBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.frag_trolley_tv_edit_btn, "field 'tvEditBtn' and method 'onViewClicked'");
    target.tvEditBtn = Utils.castView(view, R.id.frag_trolley_tv_edit_btn, "field 'tvEditBtn'", TextView.class);
    viewEditBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trolley_login, "method 'onLoginClick'");
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_trolley_tv_settlement, "method 'onPayClick'");
    viewSettlementBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrolleyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance already counts as unbound even if a later step
    // throws.
    this.target = null;

    target.constraintLayout = null;
    target.cbAllSelect = null;
    target.recyclerView = null;
    target.tvTotalAmount = null;
    target.mSwipeRefreshLayout = null;
    target.progressBar = null;
    target.mLlyLogin = null;
    target.layoutSettle = null;
    target.layoutWaterMark = null;
    target.layoutTotalAmountAndSettlementBtn = null;
    target.tvDeleteBtn = null;
    target.layoutDeleteBtn = null;
    target.tvEditBtn = null;

    // Detaching the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer reach it.
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewEditBtn.setOnClickListener(null);
    viewEditBtn = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewSettlementBtn.setOnClickListener(null);
    viewSettlementBtn = null;
  }
}

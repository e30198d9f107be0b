/*
 * Fills SearchActivity's view fields from the inflated layout by id, routes the back button to
 * onBackClicked, and clears both on unbind. Every lookup is required, so a missing id or wrong
 * type fails when binding, with the quoted field or method name in the error message. Only the
 * back button gets a listener here; the other clickable views are wired in the activity's
 * initView.
 */
package com.hc360.nahuomall.ui.category;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View viewBackBtn;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.cslRoot = Utils.findRequiredViewAsType(source, R.id.act_search_csl_root, "field 'cslRoot'", ConstraintLayout.class);
    target.mFlowRecords = Utils.findRequiredViewAsType(source, R.id.act_search_flow_recent_records, "field 'mFlowRecords'", TagFlowLayout.class);
    target.deleteRecords = Utils.findRequiredViewAsType(source, R.id.act_search_iv_delete_records, "field 'deleteRecords'", ImageView.class);
    target.tvSearchBtn = Utils.findRequiredViewAsType(source, R.id.act_search_tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    target.mTvNoRecords = Utils.findRequiredViewAsType(source, R.id.act_search_tv_no_records, "field 'mTvNoRecords'", TextView.class);
    target.edtSearchInputBox = Utils.findRequiredViewAsType(source, R.id.act_search_edt_search_input_box, "field 'edtSearchInputBox'", EditText.class);
    target.ivCleanSearchInputBox = Utils.findRequiredViewAsType(source, R.id.search_layout_iv_clean_search_input_box, "field 'ivCleanSearchInputBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_search_iv_back_btn, "method 'onBackClicked'");
    viewBackBtn = view;
    // Debounced, so repeated taps in quick succession call onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object lives on.
    target.cslRoot = null;
    target.mFlowRecords = null;
    target.deleteRecords = null;
    target.tvSearchBtn = null;
    target.mTvNoRecords = null;
    target.edtSearchInputBox = null;
    target.ivCleanSearchInputBox = null;

    // The anonymous listener holds the activity, so it is removed before the reference is dropped.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}

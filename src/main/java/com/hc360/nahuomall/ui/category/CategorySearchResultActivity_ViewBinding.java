/*
 * Binds CategorySearchResultActivity's view fields and three click targets to views found by id in
 * the inflated layout, and clears them all on unbind. Each lookup is required, so a missing id or
 * wrong type fails at bind time with the quoted field or method name in the error message. The
 * clear-input icon, the search text and the back icon all forward to one handler, onViewClicked,
 * passing the clicked view. Two of those views are also assigned to fields; the back icon is kept
 * only for its listener. All click listeners are debounced.
 */
package com.hc360.nahuomall.ui.category;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class CategorySearchResultActivity_ViewBinding implements Unbinder {
  private CategorySearchResultActivity target;

  /**
   * The next three fields hold the clickable views so unbind can remove their listeners.
   */
  private View viewCleanSearchInputBox;

  private View viewSearchBtn;

  private View viewBack;

  public CategorySearchResultActivity_ViewBinding(final CategorySearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.act_category_search_result_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
    target.edtSearchInputBox = Utils.findRequiredViewAsType(source, R.id.act_category_search_result_edt_search_input_box, "field 'edtSearchInputBox'", EditText.class);
    // One view serves both a field and a click handler: it is found once, cast to the field's
    // type, and then given the listener.
    view = Utils.findRequiredView(source, R.id.act_category_search_result_iv_clean_search_input_box, "field 'ivCleanSearchInputBox' and method 'onViewClicked'");
    target.ivCleanSearchInputBox = Utils.castView(view, R.id.act_category_search_result_iv_clean_search_input_box, "field 'ivCleanSearchInputBox'", ImageView.class);
    viewCleanSearchInputBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three targets call the same onViewClicked. The view passed in is the only thing that
        // tells them apart.
        target.onViewClicked(v);
      }
    });
    // Same pattern as the clear icon: found once, cast to TextView for tvSearchBtn, then wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.act_category_search_result_tv_search_btn, "field 'tvSearchBtn' and method 'onViewClicked'");
    target.tvSearchBtn = Utils.castView(view, R.id.act_category_search_result_tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvResults = Utils.findRequiredViewAsType(source, R.id.rv_category_search_result, "field 'mRvResults'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.act_category_search_result_layout_root, "field 'layoutRoot'", ConstraintLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ImageView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_search_header, "field 'mLlHeader'", LinearLayout.class);
    // The back icon has no field, only the click handler, so it is held just in viewBack.
    view = Utils.findRequiredView(source, R.id.iv_category_search_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CategorySearchResultActivity target = this.target;
    // A second unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object may still be alive.
    target.layoutWaterMark = null;
    target.edtSearchInputBox = null;
    target.ivCleanSearchInputBox = null;
    target.tvSearchBtn = null;
    target.mRvResults = null;
    target.layoutRoot = null;
    target.mProgressBar = null;
    target.mLlHeader = null;

    // Each anonymous listener holds the activity, so removing it drops that reference.
    viewCleanSearchInputBox.setOnClickListener(null);
    viewCleanSearchInputBox = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

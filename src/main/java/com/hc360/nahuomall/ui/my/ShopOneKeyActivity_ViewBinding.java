/*
 * Connects a ShopOneKeyActivity to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and wires three clickable views to the
 * activity's goFilter, clickOnekey and search methods. Those three views are also kept here so
 * that unbind can detach their listeners later. unbind clears the activity's view fields and the
 * listeners, and it may run only once per binding.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView3;

public class ShopOneKeyActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards, which is how unbind detects a second call.
   */
  private ShopOneKeyActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners.
   */
  private View viewOnekey;

  private View viewFilter;

  private View viewSearch;

  public ShopOneKeyActivity_ViewBinding(final ShopOneKeyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.selectAllBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_onekey_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_onekey_2, "field 'tv2'", StatusTextView3.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_shop_onekey_3, "field 'tv3'", StatusTextView3.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_onekey, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_input_info, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_onekey_filter, "method 'goFilter'");
    viewFilter = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a quick double tap calls goFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_onekey, "method 'clickOnekey'");
    viewOnekey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnekey();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    ShopOneKeyActivity target = this.target;
    // A second unbind fails here instead of nulling already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.selectAllBox = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recyclerView = null;
    target.editText = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewOnekey.setOnClickListener(null);
    viewOnekey = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}

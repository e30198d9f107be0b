/*
 * Fills FAQActivity's toolbar and list fields from the inflated view and nulls them in unbind.
 * Both lookups are required, so a layout without either id fails at bind time, and a second unbind
 * throws because the stored activity is cleared first.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity activity;

  public FAQActivity_ViewBinding(FAQActivity activity, View source) {
    this.activity = activity;

    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_faq, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FAQActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.mToolbar = null;
    target.recyclerView = null;
  }
}

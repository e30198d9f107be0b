/*
 * Binds BuyerListActivity's toolbar, title text, RecyclerView and refresh layout from the source
 * view in the constructor, and unbind nulls the same four fields. No click listeners are attached,
 * so unbind only clears fields; a second call throws because target is already null.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyerListActivity_ViewBinding implements Unbinder {
  private BuyerListActivity target;

  public BuyerListActivity_ViewBinding(BuyerListActivity target, View source) {
    this.target = target;

    // If any of these ids is missing from source, or belongs to a view of another type,
    // construction throws with the quoted field name.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.act_buyer_list_toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.act_buyer_list_tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_buyer_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_buyer_list_srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuyerListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}

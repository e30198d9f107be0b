/*
 * Attaches ServerDetailActivity's ten bound fields to views found by id under source, and clears
 * them again on unbind. A lookup throws an exception naming the field when its id is absent or the
 * view has another type. The bottom bar and its two buttons are not bound here; the activity finds
 * those with findViewById.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ServerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the binding as already cleared.
   */
  private ServerDetailActivity target;

  public ServerDetailActivity_ViewBinding(ServerDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_server_detail_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_server_detail_phone, "field 'mTvPhone'", TextView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_server_detail_province, "field 'mTvProvince'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_server_detail_city, "field 'mTvCity'", TextView.class);
    target.mTvTown = Utils.findRequiredViewAsType(source, R.id.tv_server_detail_town, "field 'mTvTown'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_server_detail_address, "field 'mTvAddress'", TextView.class);
    // The three image views must all be ImageView instances in the layout, or the lookup throws.
    target.mIvImage1 = Utils.findRequiredViewAsType(source, R.id.iv_server_detail_1, "field 'mIvImage1'", ImageView.class);
    target.mIvImage2 = Utils.findRequiredViewAsType(source, R.id.iv_server_detail_2, "field 'mIvImage2'", ImageView.class);
    target.mIvImage3 = Utils.findRequiredViewAsType(source, R.id.iv_server_detail_3, "field 'mIvImage3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServerDetailActivity target = this.target;
    // A repeated unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set by the constructor, in the same order.
    target.mToolbar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvTown = null;
    target.mTvAddress = null;
    target.mIvImage1 = null;
    target.mIvImage2 = null;
    target.mIvImage3 = null;
  }
}

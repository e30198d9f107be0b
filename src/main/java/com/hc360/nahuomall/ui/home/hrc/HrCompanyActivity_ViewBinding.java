/*
 * Binds the activity's five view fields to views found by id in a given root view, and clears them
 * again. The constructor looks up each required view with its expected type, and unbind nulls the
 * same fields, after which the binding cannot be used again.
 */
package com.hc360.nahuomall.ui.home.hrc;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synnapps.carouselview.CarouselView;

public class HrCompanyActivity_ViewBinding implements Unbinder {
  private HrCompanyActivity target;

  /**
   * Each lookup throws if the id is missing or the view has another type; the quoted field
   * description appears in that error message.
   */
  public HrCompanyActivity_ViewBinding(HrCompanyActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.activity_hr_company_toolbar, "field 'toolBar'", CompatToolbar.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.activity_hr_company_carouselView, "field 'carouselView'", CarouselView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_hr_company_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_hr_company_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivLoadingIcon = Utils.findRequiredViewAsType(source, R.id.activity_hr_company_iv_loading_icon, "field 'ivLoadingIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HrCompanyActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.carouselView = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ivLoadingIcon = null;
  }
}

/*
 * Assigns PreMoneyFragment's three bound views by id, using ButterKnife's required lookup, which
 * fails at once if a view is missing or of another type. unbind nulls the fields and may run only
 * once; a second call throws.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;

public class PreMoneyFragment_ViewBinding implements Unbinder {
  private PreMoneyFragment target;

  public PreMoneyFragment_ViewBinding(PreMoneyFragment target, View source) {
    this.target = target;

    target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_orderview, "field 'mVpOrder'", ViewPager.class);
    target.mTablOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'mTablOrder'", TabLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgress'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpOrder = null;
    target.mTablOrder = null;
    target.mProgress = null;
  }
}

/*
 * Binds four views of a GroupListActivity layout (toolbar, list, watermark layout and progress
 * image) into the activity's fields and clears them again. The constructor looks each id up in the
 * source view and casts it, failing if a view is missing or has another type. unbind nulls the
 * fields and works only once.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  public GroupListActivity_ViewBinding(GroupListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_grouplist, "field 'mRv'", RecyclerView.class);
    target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.act_group_list_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.act_group_list_progressBar, "field 'progressBar'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupListActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRv = null;
    target.layoutWaterMark = null;
    target.progressBar = null;
  }
}

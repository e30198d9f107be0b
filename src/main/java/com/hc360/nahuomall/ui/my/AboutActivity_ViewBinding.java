/*
 * Binds AboutActivity's toolbar, name, version, introduction, logo and check-version row from a
 * view tree into the activity's fields, and forwards taps on that row to onViewClicked, which
 * starts the version check. Every lookup happens in the constructor, so a missing or mistyped view
 * fails there. unbind clears the fields and the row's listener, and throws if called twice.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Holds the row view so unbind can remove its listener.
   */
  private View checkNewVersionView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'mToolbar\'", Toolbar.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.act_about_tv_app_name, "field \'tvAppName\'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.act_about_tv_app_version, "field \'tvAppVersion\'", TextView.class);
    target.tvAppBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.act_about_tv_app_brief_introduction, "field \'tvAppBriefIntroduction\'", TextView.class);
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.act_about_iv_app_logo, "field \'ivAppLogo\'", ImageView.class);
    // The row is found once and then cast, so the same view object serves as both the layout field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.act_about_layout_check_new_version, "field \'layoutCheckNewVersion\' and method \'onViewClicked\'");
    target.layoutCheckNewVersion = Utils.castView(view, R.id.act_about_layout_check_new_version, "field \'layoutCheckNewVersion\'", LinearLayout.class);
    checkNewVersionView = view;
    // Debouncing drops repeat taps that arrive before the first is handled, limiting duplicate
    // version-check requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind throw instead of clearing
    // twice.
    this.target = null;

    target.mToolbar = null;
    target.tvAppName = null;
    target.tvAppVersion = null;
    target.tvAppBriefIntroduction = null;
    target.ivAppLogo = null;
    target.layoutCheckNewVersion = null;

    checkNewVersionView.setOnClickListener(null);
    checkNewVersionView = null;
  }
}

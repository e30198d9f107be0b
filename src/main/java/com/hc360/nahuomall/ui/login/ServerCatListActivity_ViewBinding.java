/*
 * Binds ServerCatListActivity's toolbar, list, next-arrow image and next-label text from a view
 * tree into the activity's fields, and routes taps on the next image to goSubmit. Every lookup
 * happens in the constructor, so a missing or wrongly typed view fails there, and unbind reverses
 * the work and may run only once.
 */
package com.hc360.nahuomall.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ServerCatListActivity_ViewBinding implements Unbinder {
  private ServerCatListActivity target;

  /**
   * Kept so unbind can detach the listener from the same view that received it.
   */
  private View nextView;

  public ServerCatListActivity_ViewBinding(final ServerCatListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'mToolbar\'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_servercatlist, "field \'mRv\'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_servercatlist_next, "field \'mIv\' and method \'goSubmit\'");
    target.mIv = Utils.castView(view, R.id.iv_servercatlist_next, "field \'mIv\'", ImageView.class);
    nextView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled, so
    // a double tap does not call goSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSubmit();
      }
    });
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv_servercatlist_next_text, "field \'mTv\'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerCatListActivity target = this.target;
    // target is nulled just below, so a second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRv = null;
    target.mIv = null;
    target.mTv = null;

    // Removing the listener breaks the path from the view back to the activity through the
    // anonymous listener.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

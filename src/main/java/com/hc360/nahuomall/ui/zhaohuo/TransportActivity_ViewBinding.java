/*
 * Binds TransportActivity's toolbar field to the view with the toolbar id in a source view,
 * throwing if it is missing or of another type, and nulls the field on unbind; a second unbind
 * throws.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class TransportActivity_ViewBinding implements Unbinder {
  private TransportActivity target;

  public TransportActivity_ViewBinding(TransportActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TransportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}

/*
 * Binds QRActivity's toolbar, QR image and seven text fields to views found by id in a source
 * view, and nulls them all when unbound.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class QRActivity_ViewBinding implements Unbinder {
  private QRActivity target;

  /**
   * Each lookup throws, naming the field, when its id is absent or the view is not of the expected
   * type, so a layout missing any of these views fails here rather than at first use.
   */
  public QRActivity_ViewBinding(QRActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1_qrcode, "field 'tv1'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2_qrcode, "field 'tv2'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4_qrcode, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5_qrcode, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6_qrcode, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7_qrcode, "field 'tv7'", TextView.class);
  }

  @Override
  public void unbind() {
    QRActivity target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of touching an
    // activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv1 = null;
    target.iv = null;
    target.tv2 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
  }
}

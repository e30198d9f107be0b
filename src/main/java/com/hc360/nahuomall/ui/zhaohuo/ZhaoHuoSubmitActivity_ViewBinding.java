/*
 * Binds views of the submit form layout to fields of ZhaoHuoSubmitActivity and routes clicks on
 * five views to click1 through click5. The constructor does all lookups and listener registration.
 * The five clickable views are kept here so that unbind can detach their listeners, and a second
 * unbind throws.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

import io.apptik.widget.MultiSlider;

public class ZhaoHuoSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as released.
   */
  private ZhaoHuoSubmitActivity target;

  /**
   * These five fields exist only so unbind can clear the click listeners on the same views.
   */
  private View viewFt1;

  private View viewFt2;

  private View viewFt3;

  private View viewTv3;

  private View viewTv4;

  /**
   * An id missing from source, or bound to a view of another class, throws with the description
   * string in its message, so the layout must contain all of these ids.
   */
  @UiThread
  public ZhaoHuoSubmitActivity_ViewBinding(final ZhaoHuoSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The three type and category labels are both fields and click targets, so each is found once,
    // cast for its field and given its listener.
    view = Utils.findRequiredView(source, R.id.ft1_exh_task, "field 'ft1' and method 'click1'");
    target.ft1 = Utils.castView(view, R.id.ft1_exh_task, "field 'ft1'", TextView.class);
    viewFt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ft2_exh_task, "field 'ft2' and method 'click2'");
    target.ft2 = Utils.castView(view, R.id.ft2_exh_task, "field 'ft2'", TextView.class);
    viewFt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ft3_exh_task, "field 'ft3' and method 'click3'");
    target.ft3 = Utils.castView(view, R.id.ft3_exh_task, "field 'ft3'", TextView.class);
    viewFt3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click3();
      }
    });
    // The slider, the two price labels and the text field are read or configured by the activity
    // but get no click handlers here.
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl_exh_task, "field 'sl'", MultiSlider.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1_exh_task, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2_exh_task, "field 'tv2'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et1_exh_task, "field 'editText'", EditText.class);
    // The send view has no field; it only triggers click4.
    view = Utils.findRequiredView(source, R.id.tv3_exh_task, "method 'click4'");
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click4();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4_exh_task, "method 'click5'");
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click5();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoHuoSubmitActivity target = this.target;
    // unbind works once: clearing target first makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ft1 = null;
    target.ft2 = null;
    target.ft3 = null;
    target.sl = null;
    target.tv1 = null;
    target.tv2 = null;
    target.editText = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views stop
    // referencing the activity.
    viewFt1.setOnClickListener(null);
    viewFt1 = null;
    viewFt2.setOnClickListener(null);
    viewFt2 = null;
    viewFt3.setOnClickListener(null);
    viewFt3 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
  }
}

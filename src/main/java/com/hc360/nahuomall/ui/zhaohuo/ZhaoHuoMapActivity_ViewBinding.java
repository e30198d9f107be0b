/*
 * Binds the map search screen's views to a ZhaoHuoMapActivity and routes taps on seven views to
 * click and click2 through click7. The constructor stores seven views in activity fields,
 * including the map view, and keeps every clickable view in a private field. unbind nulls both
 * sets, detaches the listeners, and throws if it is called twice.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView2;

public class ZhaoHuoMapActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ZhaoHuoMapActivity target;

  private View zhaohuoMapView;

  private View flexTextView;

  /**
   * Bound to stv_sales, and its tap goes to click3; the same view also fills the activity's
   * statusTextView1 field.
   */
  private View salesView;

  private View filterView;

  /**
   * Here stv_price only routes taps to click4 and is not stored in any activity field.
   */
  private View priceView;

  private View flexText2View;

  private View flexText1View;

  /**
   * Required lookups: a missing id or a mismatched view type throws IllegalStateException at
   * construction, naming the field or method from the quoted text.
   */
  public ZhaoHuoMapActivity_ViewBinding(final ZhaoHuoMapActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The cast check means the view under the map id must be a MapView instance, or binding fails.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhaohuo_map, "field 'textView' and method 'click7'");
    target.textView = Utils.castView(view, R.id.tv_zhaohuo_map, "field 'textView'", TextView.class);
    zhaohuoMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click7();
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_zhaohuo, "field 'flexText' and method 'click'");
    target.flexText = Utils.castView(view, R.id.ft_zhaohuo, "field 'flexText'", TextView.class);
    flexTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_zhaohuo, "field 'editText'", EditText.class);
    // divider is taken as a plain View without a cast, so any view type there is accepted.
    target.divider = Utils.findRequiredView(source, R.id.view_divider2, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.stv_sales, "field 'statusTextView1' and method 'click3'");
    target.statusTextView1 = Utils.castView(view, R.id.stv_sales, "field 'statusTextView1'", StatusTextView2.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click3();
      }
    });
    // The filter, price and two flex-text views from here on are bound for clicks only; this class
    // holds the only references unbind uses for them.
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'click2'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click2();
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_price, "method 'click4'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click4();
      }
    });
    view = Utils.findRequiredView(source, R.id.ft2_zhaohuo_map, "method 'click5'");
    flexText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click5();
      }
    });
    view = Utils.findRequiredView(source, R.id.ft1_zhaohuo_map, "method 'click6'");
    flexText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click6();
      }
    });
  }

  @Override
  public void unbind() {
    ZhaoHuoMapActivity target = this.target;
    // Clearing this.target first makes a second call fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mapView = null;
    target.textView = null;
    target.flexText = null;
    target.editText = null;
    target.divider = null;
    target.statusTextView1 = null;

    // Each anonymous listener captures target, so detaching them lets the views stop referencing
    // the activity.
    zhaohuoMapView.setOnClickListener(null);
    zhaohuoMapView = null;
    flexTextView.setOnClickListener(null);
    flexTextView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    flexText2View.setOnClickListener(null);
    flexText2View = null;
    flexText1View.setOnClickListener(null);
    flexText1View = null;
  }
}

/*
 * Binds the goods-finding screen's layout to a ZhaoHuoActivity. The constructor finds eleven views
 * by id and stores them in the activity's fields, and wires six clickable views to click, click1,
 * click2, click3, openMap2 and openMap. Each clickable view is also kept here so unbind can remove
 * its listener. unbind then nulls the activity fields and these references, and it may run only
 * once.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView2;

public class ZhaoHuoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check at the start of unbind relies on it.
   */
  private ZhaoHuoActivity target;

  private View flexTextView;

  private View priceView;

  private View filterView;

  private View zhaohuoView;

  private View findGoodsListView;

  /**
   * Held only here: the view under ft_exp_find_goods has no activity field, so this is the only
   * reference unbind can use to clear its listener.
   */
  private View findGoodsView;

  /**
   * Every lookup is required: a missing id or a view of another type throws IllegalStateException
   * at construction, and the quoted text names the field or method involved.
   */
  public ZhaoHuoActivity_ViewBinding(final ZhaoHuoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_zhaohuo, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ft_zhaohuo, "field 'flexText' and method 'click'");
    target.flexText = Utils.castView(view, R.id.ft_zhaohuo, "field 'flexText'", TextView.class);
    flexTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_price, "field 'statusTextView1' and method 'click1'");
    // The cast checks the class, so the price view must be a StatusTextView2; a plain TextView
    // under stv_price would fail here.
    target.statusTextView1 = Utils.castView(view, R.id.stv_price, "field 'statusTextView1'", StatusTextView2.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'textView' and method 'click2'");
    target.textView = Utils.castView(view, R.id.tv_filter, "field 'textView'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click2();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhaohuo, "field 'textView2' and method 'click3'");
    target.textView2 = Utils.castView(view, R.id.tv_zhaohuo, "field 'textView2'", TextView.class);
    zhaohuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click3();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exp_find_goods_list, "field 'imageView' and method 'openMap2'");
    target.imageView = Utils.castView(view, R.id.iv_exp_find_goods_list, "field 'imageView'", ImageView.class);
    findGoodsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMap2();
      }
    });
    // divider is bound as a plain View with no cast, so any view type under view_divider2 is
    // accepted.
    target.divider = Utils.findRequiredView(source, R.id.view_divider2, "field 'divider'");
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    // Bound only for its click; openMap is reached from this view and openMap2 from the list
    // image.
    view = Utils.findRequiredView(source, R.id.ft_exp_find_goods, "method 'openMap'");
    findGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMap();
      }
    });
  }

  @Override
  public void unbind() {
    ZhaoHuoActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editText = null;
    target.flexText = null;
    target.statusTextView1 = null;
    target.textView = null;
    target.recyclerView = null;
    target.textView2 = null;
    target.imageView = null;
    target.divider = null;
    target.nsv = null;
    target.recyclerView2 = null;

    // Listeners are detached last; each captures target, so clearing them lets the views release
    // the activity.
    flexTextView.setOnClickListener(null);
    flexTextView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    zhaohuoView.setOnClickListener(null);
    zhaohuoView = null;
    findGoodsListView.setOnClickListener(null);
    findGoodsListView = null;
    findGoodsView.setOnClickListener(null);
    findGoodsView = null;
  }
}

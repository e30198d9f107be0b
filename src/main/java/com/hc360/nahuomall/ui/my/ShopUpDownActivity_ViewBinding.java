/*
 * Connects ShopUpDownActivity to its layout through ButterKnife. The constructor looks up the
 * toolbar, the title, the text views tv1 to tv3 and the list by id, assigns them to the activity's
 * fields, and routes clicks on the filter view to clickFilter. unbind reverses this a single time:
 * it clears those fields and detaches the listener, and a second call throws.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView3;

public class ShopUpDownActivity_ViewBinding implements Unbinder {
  private ShopUpDownActivity target;

  private View filterView;

  public ShopUpDownActivity_ViewBinding(final ShopUpDownActivity target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is of another class; the quoted text
    // names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_updown_title, "field 'mTvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_updown_all, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_updown_time, "field 'tv2'", StatusTextView3.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_shop_updown_sales, "field 'tv3'", StatusTextView3.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_updown, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_shop_updown_filter, "method 'clickFilter'");
    filterView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so one burst of taps runs clickFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilter();
      }
    });
  }

  @Override
  public void unbind() {
    ShopUpDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recyclerView = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}

/*
 * Binds ShopAnalysisActivity's toolbar and its thirteen numbered text views to the layout ids
 * tv1_shop_analysis through tv13_shop_analysis, and nulls them on unbind. Each lookup throws an
 * exception naming the field when an id is missing or the view is not of the expected class.
 * unbind may run only once per binding; a second call throws IllegalStateException.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ShopAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private ShopAnalysisActivity target;

  public ShopAnalysisActivity_ViewBinding(ShopAnalysisActivity target, View source) {
    this.target = target;

    // The toolbar field must be a Toolbar, which initViews uses for back navigation.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The id number and the field number match one to one, so tv1_shop_analysis feeds textView1,
    // and so on up to 13.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv1_shop_analysis, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.tv2_shop_analysis, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.tv3_shop_analysis, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.tv4_shop_analysis, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.tv5_shop_analysis, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.tv6_shop_analysis, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.tv7_shop_analysis, "field 'textView7'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.tv8_shop_analysis, "field 'textView8'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.tv9_shop_analysis, "field 'textView9'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.tv10_shop_analysis, "field 'textView10'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.tv11_shop_analysis, "field 'textView11'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.tv12_shop_analysis, "field 'textView12'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.tv13_shop_analysis, "field 'textView13'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopAnalysisActivity target = this.target;
    // Rejects a second unbind because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the toolbar and all thirteen text view fields set in the constructor.
    target.toolbar = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textView7 = null;
    target.textView8 = null;
    target.textView9 = null;
    target.textView10 = null;
    target.textView11 = null;
    target.textView12 = null;
    target.textView13 = null;
  }
}

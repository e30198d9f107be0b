/*
 * Binds an OrderConfirmActivity to its layout with ButterKnife. The constructor finds each
 * required view under a root view, stores it in the activity's fields, and attaches debounced
 * click listeners that forward the submit, offline-pay and invoice taps to payOnline, payWithOther
 * and clickInvoice. The three clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind is meant to run once after construction; it
 * nulls the activity's view fields and listeners, and a second call throws.
 */
package com.hc360.nahuomall.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can clear the activity's fields; null afterwards marks the bindings as
   * released.
   */
  private OrderConfirmActivity target;
  /**
   * Each of these three fields holds a view that carries a click listener, because unbind must
   * reach those views again to remove the listeners.
   */
  private View payOnlineView;
  private View offlinePayView;
  private View invoiceView;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw IllegalStateException, and the
    // quoted description names the field in that message, so a layout change that drops one of
    // these views fails fast here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'mRvGoods'", RecyclerView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.act_order_confirm_tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.act_order_confirm_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.act_order_confirm_tv_shipping_address, "field 'tvShippingAddress'", TextView.class);
    target.mTvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_choose_address, "field 'mTvChooseAddress'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_freight, "field 'mTvFreight'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding, so the description names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.act_order_confirm_tv_submit_order, "field 'tvSubmitOrder' and method 'payOnline'");
    target.tvSubmitOrder = Utils.castView(view, R.id.act_order_confirm_tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    payOnlineView = view;
    // The listener captures the activity itself, so the view keeps the activity reachable until
    // unbind clears it; the debouncing listener drops rapid repeat taps and avoids submitting the
    // order twice.
    view.setOnClickListener(new DebouncingOnClickListener()
      {
      @Override
      public void doClick(View v)
        {
        target.payOnline();
        }
      });
    view = Utils.findRequiredView(source, R.id.act_order_confirm_tv_offline_pay, "field 'tvOfflinePay' and method 'payWithOther'");
    target.tvOfflinePay = Utils.castView(view, R.id.act_order_confirm_tv_offline_pay, "field 'tvOfflinePay'", TextView.class);
    offlinePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
      {
      @Override
      public void doClick(View v)
        {
        target.payWithOther();
        }
      });
    // Only a plain View is needed here, so there is no type check or cast.
    target.mViewOverlay = Utils.findRequiredView(source, R.id.view_oc_overlay, "field 'mViewOverlay'");
    target.mRlCard = Utils.findRequiredViewAsType(source, R.id.rl_order_confirm_card, "field 'mRlCard'", RelativeLayout.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_cardname, "field 'mTvCardName'", TextView.class);
    target.mTvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_invoice, "field 'mTvInvoiceName'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ImageView.class);
    target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.act_order_confirm_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
    target.cbAfterTheRules = Utils.findRequiredViewAsType(source, R.id.act_order_confirm_cb_after_the_rules, "field 'cbAfterTheRules'", CheckBox.class);
    target.tvAfterTheRules = Utils.findRequiredViewAsType(source, R.id.act_order_confirm_tv_after_the_rules, "field 'tvAfterTheRules'", TextView.class);
    target.layoutAfterTheRules = Utils.findRequiredViewAsType(source, R.id.act_order_confirm_layout_after_the_rules, "field 'layoutAfterTheRules'", LinearLayout.class);
    target.viewChooseShippingAddress = Utils.findRequiredView(source, R.id.act_order_confirm_view_choose_shipping_address, "field 'viewChooseShippingAddress'");
    target.viewDividerLine = Utils.findRequiredView(source, R.id.act_order_confirm_view_divider_line, "field 'viewDividerLine'");
    target.ivRightArrowChooseShippingAddress = Utils.findRequiredViewAsType(source, R.id.act_order_confirm_iv_right_arrow_choose_shipping_address, "field 'ivRightArrowChooseShippingAddress'", ImageView.class);
    // The invoice row has a click handler but no activity field, so invoiceView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.rl_order_confirm_invoice, "method 'clickInvoice'");
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInvoice();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind, or one after a failed clear, lands here because this.target is nulled on
    // the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the fields makes any later unbind call throw, not run the clearing
    // again.
    this.target = null;

    target.mToolbar = null;
    target.mRvGoods = null;
    target.tvContacts = null;
    target.tvPhone = null;
    target.tvShippingAddress = null;
    target.mTvChooseAddress = null;
    target.mTvTotalPrice = null;
    target.mTvFreight = null;
    target.tvSubmitOrder = null;
    target.tvOfflinePay = null;
    target.mViewOverlay = null;
    target.mRlCard = null;
    target.mTvCardName = null;
    target.mTvInvoiceName = null;
    target.mProgressBar = null;
    target.layoutWaterMark = null;
    target.cbAfterTheRules = null;
    target.tvAfterTheRules = null;
    target.layoutAfterTheRules = null;
    target.viewChooseShippingAddress = null;
    target.viewDividerLine = null;
    target.ivRightArrowChooseShippingAddress = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners; nulling the fields alone would leave those references in place.
    payOnlineView.setOnClickListener(null);
    payOnlineView = null;
    offlinePayView.setOnClickListener(null);
    offlinePayView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
  }
}

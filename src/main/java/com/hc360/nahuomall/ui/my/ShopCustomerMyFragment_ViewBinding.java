/*
 * Connects ShopCustomerMyFragment to its layout: it looks up each required view by id, assigns it
 * to the fragment's field, and routes eight clickable views to the matching handler methods. Every
 * click listener is a DebouncingOnClickListener, and each clicked view is kept in its own field so
 * unbind can detach the listener later. unbind clears the fragment's view fields and those
 * listeners and can run only once per binding.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ShopCustomerMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the flag that makes a second unbind
   * fail.
   */
  private ShopCustomerMyFragment target;

  /**
   * Each view field below is held only so unbind can remove its click listener.
   */
  private View viewAwaitPayment;

  private View viewAwaitShipping;

  private View viewLogin;

  private View viewAwaitReceiving;

  private View viewAfterSale;

  private View viewAddress;

  private View viewShop;

  private View viewLogout;

  public ShopCustomerMyFragment_ViewBinding(final ShopCustomerMyFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the quoted description names the
    // field in that error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'scrollView'", ScrollView.class);
    target.mIvProfile = Utils.findRequiredViewAsType(source, R.id.iv_my_profile, "field 'mIvProfile'", ImageView.class);
    target.mTvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_my_profile_name, "field 'mTvProfileName'", TextView.class);
    target.mTvOrderCount1 = Utils.findRequiredViewAsType(source, R.id.tv_my_order_count_1, "field 'mTvOrderCount1'", TextView.class);
    target.mTvOrderCount2 = Utils.findRequiredViewAsType(source, R.id.tv_my_order_count_2, "field 'mTvOrderCount2'", TextView.class);
    target.mTvOrderCount3 = Utils.findRequiredViewAsType(source, R.id.tv_my_order_count_3, "field 'mTvOrderCount3'", TextView.class);
    target.mTvOrderCount4 = Utils.findRequiredViewAsType(source, R.id.tv_my_order_count_4, "field 'mTvOrderCount4'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    // The local view is reused for each clickable id in turn, and its reference is copied into the
    // matching field before the listener is set.
    view = Utils.findRequiredView(source, R.id.tv_my_await_payment, "method 'onAwaitPaymentClick'");
    viewAwaitPayment = view;
    // Through DebouncingOnClickListener, a rapid repeat tap is dropped instead of opening the same
    // page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAwaitPaymentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_await_shipping, "method 'onAwaitShipmentClick'");
    viewAwaitShipping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAwaitShipmentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_await_receiving, "method 'onAwaitReceptionClick'");
    viewAwaitReceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAwaitReceptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_after_sale, "method 'onAfterSaleClick'");
    viewAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAfterSaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_address, "method 'showAddress'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_shop, "method 'showAllOrders'");
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAllOrders();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_login, "method 'onLoginClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_logout, "method 'onLoginOutClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginOutClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCustomerMyFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code touching these fields must first check that its view still
    // exists, as loadUserInfo does with getView().
    target.srl = null;
    target.scrollView = null;
    target.mIvProfile = null;
    target.mTvProfileName = null;
    target.mTvOrderCount1 = null;
    target.mTvOrderCount2 = null;
    target.mTvOrderCount3 = null;
    target.mTvOrderCount4 = null;
    target.recyclerView = null;

    // Each listener holds a reference to the fragment through target, so removing it lets the
    // fragment be released while the views still exist.
    viewAwaitPayment.setOnClickListener(null);
    viewAwaitPayment = null;
    viewAwaitShipping.setOnClickListener(null);
    viewAwaitShipping = null;
    viewAwaitReceiving.setOnClickListener(null);
    viewAwaitReceiving = null;
    viewAfterSale.setOnClickListener(null);
    viewAfterSale = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}

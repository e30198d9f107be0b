/*
 * Binds views of an inflated product detail layout to fields of ZhaoHuoProductDetailActivity and
 * routes clicks on three views to its clickFav, clickShare and clickContact methods. The
 * constructor does every lookup and listener registration at once. It also keeps the three
 * clickable views in this object's own fields, so that unbind can later detach their listeners.
 * After unbind the object holds no target, and a second unbind call throws.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.synnapps.carouselview.CarouselView;

public class ZhaoHuoProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind recognises that the
   * bindings were already released.
   */
  private ZhaoHuoProductDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for viewShare and
   * viewContact.
   */
  private View viewCollection;

  private View viewShare;

  private View viewContact;

  /**
   * Each required lookup throws when the id is absent from source or the view is not of the
   * requested class. The exception quotes the description string, so a layout change that drops
   * one of these ids stops construction at once.
   */
  @UiThread
  public ZhaoHuoProductDetailActivity_ViewBinding(final ZhaoHuoProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.tvMarketGuidePrice = Utils.findRequiredViewAsType(source, R.id.act_zhaohuo_product_detail_tv_market_guide_price, "field 'tvMarketGuidePrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.act_zhaohuo_product_detail_tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsFeature = Utils.findRequiredViewAsType(source, R.id.act_zhaohuo_product_detail_tv_goods_feature, "field 'tvGoodsFeature'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_zhaohuo_product_detail, "field 'imageView'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.tv6_zhaohuo_product_detail, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.tv8_zhaohuo_product_detail, "field 'textView6'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.iv2_zhaohuo_product_detail, "field 'imageView2'", ImageView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.tv9_zhaohuo_product_detail, "field 'textView7'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.tv10_zhaohuo_product_detail, "field 'textView8'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.tv11_zhaohuo_product_detail, "field 'textView9'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.tv7_zhaohuo_product_detail, "field 'textView10'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    // The collection view serves both a field and a click handler, so it is found once as a plain
    // View, cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.act_zhaohuo_product_detail_ft_collection, "field 'ftCollection' and method 'clickFav'");
    target.ftCollection = Utils.castView(view, R.id.act_zhaohuo_product_detail_ft_collection, "field 'ftCollection'", FlexText.class);
    viewCollection = view;
    // The debouncing listener ignores further clicks until the main thread has handled its next
    // queued message, so a fast double tap reaches clickFav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFav();
      }
    });
    // The share and contact views have no field in the activity; they are looked up only to attach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.tv3_zhaohuo_product_detail, "method 'clickShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_zhaohuo_product_detail_tv_ask_floor_price, "method 'clickContact'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the resets, so a repeated
    // call meets null and throws instead of passing silently.
    ZhaoHuoProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.carouselView = null;
    target.tvMarketGuidePrice = null;
    target.tvGoodsName = null;
    target.tvGoodsFeature = null;
    target.imageView = null;
    target.textView5 = null;
    target.textView6 = null;
    target.imageView2 = null;
    target.textView7 = null;
    target.textView8 = null;
    target.textView9 = null;
    target.textView10 = null;
    target.webView = null;
    target.ftCollection = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity after unbind.
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
  }
}

/*
 * Binds SecondKillDetailsFragment's views and click handlers with ButterKnife, using the same
 * frag_product_details and pd ids as ProductDetailsFragment_ViewBinding. The constructor finds
 * each required view in source, assigns it to the fragment's field with a type check, and wires
 * five debouncing click listeners to fragment methods. unbind, which is allowed once, nulls those
 * fields and removes the listeners. Bound fields must not be read before construction or after
 * unbind.
 */
package com.hc360.nahuomall.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.synnapps.carouselview.CarouselView;
import com.xiaozhiguang.views.TagTextView;

/**
 * Holds the fragment and the five clickable views between construction and unbind.
 */
public class SecondKillDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which uses its null value to refuse a
   * second call.
   */
  private SecondKillDetailsFragment target;

  /**
   * This field and the four View fields that follow exist only so that unbind can detach the
   * listeners set on them.
   */
  private View collectView;

  private View customerServiceView;

  private View deliveryAddressView;

  private View backView;

  private View moreSecondKillView;

  /**
   * source is the root to search. Every lookup below is required, so the first absent or mistyped
   * id aborts the whole binding with an IllegalStateException that quotes the field name.
   */
  public SecondKillDetailsFragment_ViewBinding(final SecondKillDetailsFragment target, View source) {
    this.target = target;

    // Fields are written straight into the fragment from this class, so in the fragment they
    // cannot be private.
    target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.frag_product_details_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
    target.tvWhoWillPayTheFreight = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_who_will_pay_the_freight, "field 'tvWhoWillPayTheFreight'", TextView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.frag_product_details_nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.frag_product_detail_progressBar, "field 'progressBar'", ImageView.class);
    target.layoutBottomBtn = Utils.findRequiredViewAsType(source, R.id.frag_product_details_layout_bottom_btn, "field 'layoutBottomBtn'", LinearLayout.class);
    target.mCstlParent = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'mCstlParent'", ConstraintLayout.class);
    target.carouselViewDetails = Utils.findRequiredViewAsType(source, R.id.carouseView_details, "field 'carouselViewDetails'", CarouselView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_goods_name, "field 'mTvGoodsName'", TagTextView.class);
    target.mTvGoodsNameSub = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_goods_name_sub, "field 'mTvGoodsNameSub'", TextView.class);
    // One local holds each clickable view in turn, and it is copied to a field before being
    // overwritten.
    View view;
    // Looked up untyped because this view is both a field and a click target; the quoted text
    // covers both uses in any error.
    view = Utils.findRequiredView(source, R.id.frag_product_details_ft_collect, "field 'mFtCollect' and method 'onCollect'");
    // Fails if the view is not a FlexText, before any listener is attached to it.
    target.mFtCollect = Utils.castView(view, R.id.frag_product_details_ft_collect, "field 'mFtCollect'", FlexText.class);
    collectView = view;
    // ButterKnife ignores extra clicks that arrive before its debounce resets through a post to
    // the main thread, so onCollect runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollect();
      }
    });
    // The customer-service view repeats the collect pattern, typed as TextView and routed to
    // onConsultClick.
    view = Utils.findRequiredView(source, R.id.frag_product_details_ft_customer_service, "field 'tvCustomerService' and method 'onConsultClick'");
    target.tvCustomerService = Utils.castView(view, R.id.frag_product_details_ft_customer_service, "field 'tvCustomerService'", TextView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConsultClick();
      }
    });
    target.mTvEcPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_retail_price, "field 'mTvEcPrice'", TextView.class);
    target.mRcvPriceArea = Utils.findRequiredViewAsType(source, R.id.rcv_price_area, "field 'mRcvPriceArea'", RecyclerView.class);
    target.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.webv_pd_content, "field 'mWebViewContent'", BridgeWebView.class);
    target.mWebViewShip = Utils.findRequiredViewAsType(source, R.id.webv_pd_ship, "field 'mWebViewShip'", BridgeWebView.class);
    target.mWebViewSpec = Utils.findRequiredViewAsType(source, R.id.webv_pd_spec, "field 'mWebViewSpec'", BridgeWebView.class);
    target.mGroupSk = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroupSk'", Group.class);
    target.tvSecondKillEndBtn = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_second_kill_end, "field 'tvSecondKillEndBtn'", TextView.class);
    target.mTvSkNahuoPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_second_kill_price, "field 'mTvSkNahuoPrice'", TextView.class);
    target.tvImmediateLogin = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_immediate_login, "field 'tvImmediateLogin'", TextView.class);
    target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.ll_product_details_recommend, "field 'mLlRecommend'", LinearLayout.class);
    // mRvRecommend is bound after mLlRecommend here; lookup order only decides which missing id is
    // reported first.
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_product_details_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mRlCard = Utils.findRequiredViewAsType(source, R.id.rl_product_detail_card, "field 'mRlCard'", RelativeLayout.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_cardname, "field 'mTvCardName'", TextView.class);
    target.mPbSk = Utils.findRequiredViewAsType(source, R.id.pb_product_detail_sold_sk, "field 'mPbSk'", ProgressBar.class);
    target.mTvSkDay = Utils.findRequiredViewAsType(source, R.id.tv_item_sk_day, "field 'mTvSkDay'", TextView.class);
    target.mTvSkHour = Utils.findRequiredViewAsType(source, R.id.tv_item_sk_hour, "field 'mTvSkHour'", TextView.class);
    target.mTvSkMinute = Utils.findRequiredViewAsType(source, R.id.tv_item_sk_minute, "field 'mTvSkMinute'", TextView.class);
    target.mTvSkSecond = Utils.findRequiredViewAsType(source, R.id.tv_item_sk_second, "field 'mTvSkSecond'", TextView.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_price_1, "field 'mTvPrice1'", TextView.class);
    target.mTvQty1 = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_qty_1, "field 'mTvQty1'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_price_2, "field 'mTvPrice2'", TextView.class);
    target.mTvQty2 = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_qty_2, "field 'mTvQty2'", TextView.class);
    // No mTvQty3 is bound here, so binding does not require tv_product_detail_qty_3 in this
    // layout.
    target.mIvPreload = Utils.findRequiredViewAsType(source, R.id.iv_product_detail_preload, "field 'mIvPreload'", ImageView.class);
    target.tvLogisticsAddress = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_logistics_address, "field 'tvLogisticsAddress'", FlexText.class);
    target.tvAreaInventoryState = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_area_inventory_state, "field 'tvAreaInventoryState'", TextView.class);
    // From here on the clickable views fill no fragment field; only the listener and this class's
    // private reference are kept.
    view = Utils.findRequiredView(source, R.id.frag_product_details_layout_delivery_to_logistics_address, "method 'onSendToClick'");
    deliveryAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendToClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_product_details_iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // This is the last binding; an exception earlier in the constructor leaves the listeners after
    // it unset.
    view = Utils.findRequiredView(source, R.id.tv_pd_more_sk, "method 'onMoreSkClick'");
    moreSecondKillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreSkClick();
      }
    });
  }

  /**
   * Reverses the constructor. It must be called exactly once, and after it every bound field of
   * the fragment is null.
   */
  @Override
  public void unbind() {
    SecondKillDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated or reentrant call hits the guard above.
    this.target = null;

    // Once these assignments run, the fragment keeps no reference to views of a destroyed
    // hierarchy.
    target.layoutWaterMark = null;
    target.tvWhoWillPayTheFreight = null;
    target.nestedScrollview = null;
    target.progressBar = null;
    target.layoutBottomBtn = null;
    target.mCstlParent = null;
    target.carouselViewDetails = null;
    target.mTvGoodsName = null;
    target.mTvGoodsNameSub = null;
    target.mFtCollect = null;
    target.tvCustomerService = null;
    target.mTvEcPrice = null;
    target.mRcvPriceArea = null;
    target.mWebViewContent = null;
    target.mWebViewShip = null;
    target.mWebViewSpec = null;
    target.mGroupSk = null;
    target.tvSecondKillEndBtn = null;
    target.mTvSkNahuoPrice = null;
    target.tvImmediateLogin = null;
    target.mLlRecommend = null;
    target.mRvRecommend = null;
    target.mRlCard = null;
    target.mTvCardName = null;
    target.mPbSk = null;
    target.mTvSkDay = null;
    target.mTvSkHour = null;
    target.mTvSkMinute = null;
    target.mTvSkSecond = null;
    target.mTvPrice1 = null;
    target.mTvQty1 = null;
    target.mTvPrice2 = null;
    target.mTvQty2 = null;
    target.mIvPreload = null;
    target.tvLogisticsAddress = null;
    target.tvAreaInventoryState = null;

    // Detaching each listener breaks the link from the view back to the fragment that the
    // anonymous classes capture, and the view references are then dropped too.
    collectView.setOnClickListener(null);
    collectView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    deliveryAddressView.setOnClickListener(null);
    deliveryAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreSecondKillView.setOnClickListener(null);
    moreSecondKillView = null;
  }
}

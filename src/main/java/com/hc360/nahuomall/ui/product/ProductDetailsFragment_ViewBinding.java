/*
 * Attaches ProductDetailsFragment's layout to its fields with ButterKnife. The constructor looks
 * up each view by id in the source view, assigns it to the matching target field with a type
 * check, and sets debouncing click listeners that forward to five fragment methods. unbind undoes
 * all of this by nulling the fields and detaching the listeners, and it may run only once per
 * instance. The constructor must run after the layout exists and before the fragment reads any
 * bound field.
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
 * One instance per bound fragment; it holds the fragment only until unbind.
 */
public class ProductDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here marks the bindings as cleared.
   */
  private ProductDetailsFragment target;

  /**
   * Kept so that unbind can remove the click listener; the four View fields below follow the same
   * pattern.
   */
  private View collectView;

  private View customerServiceView;

  private View deliveryAddressView;

  private View backView;

  private View moreSecondKillView;

  /**
   * target is final because the anonymous listeners capture it and call its methods on click.
   */
  public ProductDetailsFragment_ViewBinding(final ProductDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent from source or the view is not of the given class. A layout change that drops any of
    // these ids therefore fails here rather than later.
    target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.frag_product_details_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
    target.tvWhoWillPayTheFreight = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_who_will_pay_the_freight, "field 'tvWhoWillPayTheFreight'", TextView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.frag_product_details_nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.frag_product_detail_progressBar, "field 'progressBar'", ImageView.class);
    target.layoutBottomBtn = Utils.findRequiredViewAsType(source, R.id.frag_product_details_layout_bottom_btn, "field 'layoutBottomBtn'", LinearLayout.class);
    target.mCstlParent = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'mCstlParent'", ConstraintLayout.class);
    target.carouselViewDetails = Utils.findRequiredViewAsType(source, R.id.carouseView_details, "field 'carouselViewDetails'", CarouselView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_goods_name, "field 'mTvGoodsName'", TagTextView.class);
    target.mTvGoodsNameSub = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_goods_name_sub, "field 'mTvGoodsNameSub'", TextView.class);
    // Reused for each of the five clickable views, and each one is also copied into its own field
    // for unbind.
    View view;
    // Clickable views are first found untyped because the same view both fills a field and gets a
    // listener; the quoted description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.frag_product_details_ft_collect, "field 'mFtCollect' and method 'onCollect'");
    // castView fails with an IllegalStateException if the view found for this id is not a
    // FlexText.
    target.mFtCollect = Utils.castView(view, R.id.frag_product_details_ft_collect, "field 'mFtCollect'", FlexText.class);
    collectView = view;
    // DebouncingOnClickListener drops further clicks that arrive in the same frame, so a quick
    // double tap calls onCollect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollect();
      }
    });
    // Same find, cast and listen sequence as the collect view, here routed to onConsultClick.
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
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_product_details_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.webv_pd_content, "field 'mWebViewContent'", BridgeWebView.class);
    target.mWebViewShip = Utils.findRequiredViewAsType(source, R.id.webv_pd_ship, "field 'mWebViewShip'", BridgeWebView.class);
    target.mWebViewSpec = Utils.findRequiredViewAsType(source, R.id.webv_pd_spec, "field 'mWebViewSpec'", BridgeWebView.class);
    target.mGroupSk = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroupSk'", Group.class);
    target.tvSecondKillEndBtn = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_second_kill_end, "field 'tvSecondKillEndBtn'", TextView.class);
    target.mTvSkNahuoPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_second_kill_price, "field 'mTvSkNahuoPrice'", TextView.class);
    target.tvImmediateLogin = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_immediate_login, "field 'tvImmediateLogin'", TextView.class);
    target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.ll_product_details_recommend, "field 'mLlRecommend'", LinearLayout.class);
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
    // mTvQty3 is bound only in this class; SecondKillDetailsFragment_ViewBinding has no such
    // lookup.
    target.mTvQty3 = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_qty_3, "field 'mTvQty3'", TextView.class);
    target.mIvPreload = Utils.findRequiredViewAsType(source, R.id.iv_product_detail_preload, "field 'mIvPreload'", ImageView.class);
    target.tvLogisticsAddress = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_logistics_address, "field 'tvLogisticsAddress'", FlexText.class);
    target.tvAreaInventoryState = Utils.findRequiredViewAsType(source, R.id.frag_product_details_tv_area_inventory_state, "field 'tvAreaInventoryState'", TextView.class);
    // This view and the next two get a listener but no fragment field, so the only references to
    // them are the private fields of this class.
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
    // This is the last listener set. If any earlier lookup threw, none of the listeners after that
    // point were attached.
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
   * Clears everything the constructor set; a second call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    ProductDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call, even if a step
    // below throws.
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view hierarchy; fragment
    // code that reads these fields after unbind gets null.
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
    target.mRvRecommend = null;
    target.mWebViewContent = null;
    target.mWebViewShip = null;
    target.mWebViewSpec = null;
    target.mGroupSk = null;
    target.tvSecondKillEndBtn = null;
    target.mTvSkNahuoPrice = null;
    target.tvImmediateLogin = null;
    target.mLlRecommend = null;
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
    target.mTvQty3 = null;
    target.mIvPreload = null;
    target.tvLogisticsAddress = null;
    target.tvAreaInventoryState = null;

    // Listeners are removed because each one captures the fragment; a view kept alive elsewhere
    // would otherwise still call into it.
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

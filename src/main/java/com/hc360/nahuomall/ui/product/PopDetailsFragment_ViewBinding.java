/*
 * Connects a PopDetailsFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view in the source hierarchy by resource id, casts it, and
 * stores it in a field on the fragment. For the nine clickable views it also installs a debounced
 * listener that forwards every click to the fragment's single onViewClicked(View). Those nine
 * views are also kept in fields of this object, so unbind() can detach their listeners. unbind()
 * nulls the fragment's view fields and this object's own references, and a second call throws.
 */
package com.hc360.nahuomall.ui.product;

import android.view.View;
import android.webkit.WebView;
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

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.synnapps.carouselview.CarouselView;
import com.xiaozhiguang.views.TagTextView;

/**
 * Implements Unbinder, so a caller can hold this object and release every binding through unbind()
 * alone.
 */
public class PopDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats a null here as proof it already ran
   * and rejects the call.
   */
  private PopDetailsFragment target;

  /**
   * Each View field of this class keeps one clickable view only so unbind() can remove its
   * listener; the fragment's own field for the same view is nulled separately.
   */
  private View collectView;

  private View customerServiceView;

  private View addShoppingCartView;

  private View buyNowView;

  private View selectSpecView;

  /**
   * The views from here down get no field on the fragment, so these are the only references this
   * binding keeps to them.
   */
  private View seeMoreSecondKillView;

  private View backView;

  private View shopView;

  private View deliveryAddressView;

  /**
   * Resolves every view from source up front, with nothing bound lazily. An id absent from source
   * makes the lookup throw IllegalStateException carrying the quoted description, and a view of
   * the wrong class makes the cast throw the same way. So one layout change can fail the whole
   * bind. When it returns, every field assigned here is non-null.
   */
  public PopDetailsFragment_ViewBinding(final PopDetailsFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view and copied into its member field
    // before being reassigned.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the quoted text only feeds
    // the exception message.
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.frag_pop_detail_nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.frag_pop_details_progressBar, "field 'progressBar'", ImageView.class);
    target.allLayoutRootLayout = Utils.findRequiredViewAsType(source, R.id.frag_pop_details_constraint, "field 'allLayoutRootLayout'", ConstraintLayout.class);
    target.carouselViewDetails = Utils.findRequiredViewAsType(source, R.id.carouseView_details, "field 'carouselViewDetails'", CarouselView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_pd_goods_name, "field 'mTvGoodsName'", TagTextView.class);
    target.mTvGoodsNameSub = Utils.findRequiredViewAsType(source, R.id.tv_pd_goods_name_sub, "field 'mTvGoodsNameSub'", TextView.class);
    // The description names both the field and the click method, so a missing id reports both
    // uses. The view is looked up once, then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.frag_pop_details_ft_collect, "field 'mFtCollect' and method 'onViewClicked'");
    target.mFtCollect = Utils.castView(view, R.id.frag_pop_details_ft_collect, "field 'mFtCollect'", FlexText.class);
    // Kept as a plain View so unbind() can still clear the listener after it has nulled the
    // fragment's typed field.
    collectView = view;
    // ButterKnife's DebouncingOnClickListener drops any click that arrives while an earlier click
    // on any debounced view is still waiting for the main thread to re-enable clicks. So two quick
    // taps on different buttons produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method, so onViewClicked has to branch
        // on the id of v. The listener also captures target, which is why unbind() removes it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_pop_detail_ft_customer_service, "field 'mTvConsult' and method 'onViewClicked'");
    target.mTvConsult = Utils.castView(view, R.id.frag_pop_detail_ft_customer_service, "field 'mTvConsult'", TextView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_pop_details_tv_add_shopping_cart, "field 'tvAddShoppingCart' and method 'onViewClicked'");
    target.tvAddShoppingCart = Utils.castView(view, R.id.frag_pop_details_tv_add_shopping_cart, "field 'tvAddShoppingCart'", TextView.class);
    addShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_pop_details_tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.frag_pop_details_tv_buy_now, "field 'tvBuyNow'", TextView.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEcPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_retail_price, "field 'mTvEcPrice'", TextView.class);
    target.mRcvPriceArea = Utils.findRequiredViewAsType(source, R.id.rcv_price_area, "field 'mRcvPriceArea'", RecyclerView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_product_details_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.webv_pd_content, "field 'mWebViewContent'", WebView.class);
    target.mWebViewShip = Utils.findRequiredViewAsType(source, R.id.webv_pd_ship, "field 'mWebViewShip'", WebView.class);
    target.mWebViewSpec = Utils.findRequiredViewAsType(source, R.id.webv_pd_spec, "field 'mWebViewSpec'", WebView.class);
    // Group is a ConstraintLayout helper whose visibility is applied to each view it references,
    // so one call on mGroupSk shows or hides that whole set together.
    target.mGroupSk = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroupSk'", Group.class);
    target.mTvSkNahuoPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_second_kill_price, "field 'mTvSkNahuoPrice'", TextView.class);
    target.tvImmediateLogin = Utils.findRequiredViewAsType(source, R.id.frag_pop_details_tv_immediate_login, "field 'tvImmediateLogin'", TextView.class);
    target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.ll_product_details_recommend, "field 'mLlRecommend'", LinearLayout.class);
    target.layoutPromotion = Utils.findRequiredViewAsType(source, R.id.frag_pop_details_layout_promotion, "field 'layoutPromotion'", RelativeLayout.class);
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
    target.mTvQty3 = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_qty_3, "field 'mTvQty3'", TextView.class);
    target.mIvPreload = Utils.findRequiredViewAsType(source, R.id.iv_product_detail_preload, "field 'mIvPreload'", ImageView.class);
    target.mLlSpec = Utils.findRequiredViewAsType(source, R.id.ll_product_detail_2, "field 'mLlSpec'", LinearLayout.class);
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv2_product_detail_2, "field 'mIvShop'", ImageView.class);
    target.mTvShop1 = Utils.findRequiredViewAsType(source, R.id.tv3_product_detail_2, "field 'mTvShop1'", TextView.class);
    target.mTvShop2 = Utils.findRequiredViewAsType(source, R.id.tv4_product_detail_2, "field 'mTvShop2'", TextView.class);
    target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.frag_pop_detail_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
    target.tvWhoWillPayTheFreight = Utils.findRequiredViewAsType(source, R.id.frag_pop_details_tv_who_will_pay_the_freight, "field 'tvWhoWillPayTheFreight'", TextView.class);
    // A RelativeLayout works as a button here; a click anywhere inside it reaches onViewClicked
    // with the layout itself as v.
    view = Utils.findRequiredView(source, R.id.frag_pop_details_rl_select_spec, "field 'rlSelectSpec' and method 'onViewClicked'");
    target.rlSelectSpec = Utils.castView(view, R.id.frag_pop_details_rl_select_spec, "field 'rlSelectSpec'", RelativeLayout.class);
    selectSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBottomBtn = Utils.findRequiredViewAsType(source, R.id.frag_pop_details_layout_bottom_btn, "field 'layoutBottomBtn'", LinearLayout.class);
    target.layoutBottomAddShoppingCartAndBuyNowBtn = Utils.findRequiredViewAsType(source, R.id.frag_pop_details_layout_bottom_add_shopping_cart_and_buy_now_btn, "field 'layoutBottomAddShoppingCartAndBuyNowBtn'", LinearLayout.class);
    target.tvLogisticsAddress = Utils.findRequiredViewAsType(source, R.id.frag_pop_details_tv_logistics_address, "field 'tvLogisticsAddress'", FlexText.class);
    target.tvAreaInventoryState = Utils.findRequiredViewAsType(source, R.id.frag_pop_details_tv_area_inventory_state, "field 'tvAreaInventoryState'", TextView.class);
    // Bound for its click only: the description names just the method, and the fragment gets no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.frag_pop_details_tv_see_more_second_kill, "method 'onViewClicked'");
    seeMoreSecondKillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_pop_details_iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_pop_details_ft_shop, "method 'onViewClicked'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_pop_details_layout_delivery_to_logistics_address, "method 'onViewClicked'");
    deliveryAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor. It must be called exactly once, because a repeat call finds target
   * already null and throws.
   */
  @Override
  public void unbind() {
    PopDetailsFragment target = this.target;
    // this.target is cleared before anything else, so any later call takes this throw instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the view tree be collected even if the fragment
    // object outlives it. Any later access to these fields inside the fragment sees null.
    target.nestedScrollview = null;
    target.progressBar = null;
    target.allLayoutRootLayout = null;
    target.carouselViewDetails = null;
    target.mTvGoodsName = null;
    target.mTvGoodsNameSub = null;
    target.mFtCollect = null;
    target.mTvConsult = null;
    target.tvAddShoppingCart = null;
    target.tvBuyNow = null;
    target.mTvEcPrice = null;
    target.mRcvPriceArea = null;
    target.mRvRecommend = null;
    target.mWebViewContent = null;
    target.mWebViewShip = null;
    target.mWebViewSpec = null;
    target.mGroupSk = null;
    target.mTvSkNahuoPrice = null;
    target.tvImmediateLogin = null;
    target.mLlRecommend = null;
    target.layoutPromotion = null;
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
    target.mLlSpec = null;
    target.mIvShop = null;
    target.mTvShop1 = null;
    target.mTvShop2 = null;
    target.layoutWaterMark = null;
    target.tvWhoWillPayTheFreight = null;
    target.rlSelectSpec = null;
    target.layoutBottomBtn = null;
    target.layoutBottomAddShoppingCartAndBuyNowBtn = null;
    target.tvLogisticsAddress = null;
    target.tvAreaInventoryState = null;

    // Listeners are removed before the references are dropped, because the views may outlive this
    // call and each listener still holds target. Afterwards, a click on these views no longer
    // reaches the fragment.
    collectView.setOnClickListener(null);
    collectView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    addShoppingCartView.setOnClickListener(null);
    addShoppingCartView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    selectSpecView.setOnClickListener(null);
    selectSpecView = null;
    seeMoreSecondKillView.setOnClickListener(null);
    seeMoreSecondKillView = null;
    backView.setOnClickListener(null);
    backView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    deliveryAddressView.setOnClickListener(null);
    deliveryAddressView = null;
  }
}

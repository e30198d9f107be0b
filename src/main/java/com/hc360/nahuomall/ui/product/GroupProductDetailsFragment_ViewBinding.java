/*
 * Looks up each view of a GroupProductDetailsFragment layout under a source view, stores it in one
 * of the fragment's fields, and attaches debounced click listeners that call five of the
 * fragment's handler methods. The constructor fills thirty-eight fields, and unbind clears the
 * same thirty-eight before detaching the five listeners. Clickable views are also kept in fields
 * of this class, because the back and moreSk views are never stored on the fragment and unbind
 * needs a way to reach them. The target field connects the constructor to unbind: it is set once,
 * and clearing it makes any second unbind throw.
 */
package com.hc360.nahuomall.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.AutoPollRecyclerView;
import com.synnapps.carouselview.CarouselView;
import com.xiaozhiguang.views.TagTextView;

/**
 * 商品详情-拼团
 * */
public class GroupProductDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. It is non-null until unbind runs, and unbind uses null to reject a
   * repeated call.
   */
  private GroupProductDetailsFragment target;

  /**
   * Together with the four fields below, this holds the views that get listeners, so their
   * listeners can be removed without reading the fragment's already cleared fields.
   */
  private View immediateLoginView;

  private View consultView;

  private View singlePurchaseView;

  private View backView;

  private View moreSkView;

  /**
   * source is the root searched for every id. A missing id, or a view whose class does not match
   * the requested type, throws an IllegalStateException whose message includes the quoted field or
   * method text, so the layout must provide all of these ids.
   */
  public GroupProductDetailsFragment_ViewBinding(final GroupProductDetailsFragment fragment,
      View source) {
    target = fragment;

    fragment.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.frag_product_detail_group_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
    fragment.tvWhoWillPayTheFreight = Utils.findRequiredViewAsType(source, R.id.frag_pop_details_group_tv_who_will_pay_the_freight, "field 'tvWhoWillPayTheFreight'", TextView.class);
    // The field named progressBar is bound as an ImageView, so the view with this id must be an
    // ImageView or a subclass. The real ProgressBar is bound later as mPb.
    fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.frag_product_detail_group_progressBar, "field 'progressBar'", ImageView.class);
    fragment.layoutBottomSinglePurchaseAndImmediateGroupBtn = Utils.findRequiredViewAsType(source, R.id.frag_product_detail_group_layout_bottom_single_purchase_and_immediate_group, "field 'layoutBottomSinglePurchaseAndImmediateGroupBtn'", LinearLayout.class);
    fragment.layoutBottomBtn = Utils.findRequiredViewAsType(source, R.id.frag_product_details_group_layout_bottom_btn, "field 'layoutBottomBtn'", LinearLayout.class);
    // One local is reused for each view that is both stored and given a listener. The view is
    // looked up as a plain View first, so the same reference can be cast for the field and kept
    // for unbind.
    View view;
    // Tapping the login text calls onApplyForCustomerClick.
    view = Utils.findRequiredView(source, R.id.frag_product_detail_group_tv_immediate_login, "field 'tvImmediateLogin' and method 'onApplyForCustomerClick'");
    fragment.tvImmediateLogin = Utils.castView(view, R.id.frag_product_detail_group_tv_immediate_login, "field 'tvImmediateLogin'", TextView.class);
    immediateLoginView = view;
    // The debouncing listener drops a second click that comes before its re-enable post has run on
    // the main thread, so a quick double tap triggers the handler once. The listener holds the
    // fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onApplyForCustomerClick();
      }
    });
    fragment.mCstlParent = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'mCstlParent'", ConstraintLayout.class);
    fragment.carouselViewDetails = Utils.findRequiredViewAsType(source, R.id.carouseView_details, "field 'carouselViewDetails'", CarouselView.class);
    fragment.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    fragment.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_pd_goods_name, "field 'mTvGoodsName'", TagTextView.class);
    // The customer service view is stored as tvCustomerService, and its click goes to
    // onConsultClick.
    view = Utils.findRequiredView(source, R.id.frag_product_detail_group_ft_customer_service, "field 'tvCustomerService' and method 'onConsultClick'");
    fragment.tvCustomerService = Utils.castView(view, R.id.frag_product_detail_group_ft_customer_service, "field 'tvCustomerService'", TextView.class);
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onConsultClick();
      }
    });
    // The whole single purchase layout is bound as a RelativeLayout, and a click anywhere in it
    // calls onNahuoClick.
    view = Utils.findRequiredView(source, R.id.frag_product_detail_group_layout_single_purchase, "field 'layoutSinglePurchase' and method 'onNahuoClick'");
    fragment.layoutSinglePurchase = Utils.castView(view, R.id.frag_product_detail_group_layout_single_purchase, "field 'layoutSinglePurchase'", RelativeLayout.class);
    singlePurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onNahuoClick();
      }
    });
    // The immediate group layout and its text are only stored here. No listener is attached to
    // them, so their click behaviour has to be set by the fragment.
    fragment.layoutImmediateGroup = Utils.findRequiredViewAsType(source, R.id.frag_product_detail_group_layout_immediate_group, "field 'layoutImmediateGroup'", RelativeLayout.class);
    fragment.mTvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_now_price, "field 'mTvNowPrice'", TextView.class);
    fragment.mRcvPriceArea = Utils.findRequiredViewAsType(source, R.id.rcv_price_area, "field 'mRcvPriceArea'", RecyclerView.class);
    // The grouping list must be an AutoPollRecyclerView, not a plain RecyclerView, or the type
    // check throws.
    fragment.mRvGrouping = Utils.findRequiredViewAsType(source, R.id.rv_product_detail_grouping, "field 'mRvGrouping'", AutoPollRecyclerView.class);
    fragment.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_product_details_recommend, "field 'mRvRecommend'", RecyclerView.class);
    fragment.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.webv_pd_content, "field 'mWebViewContent'", BridgeWebView.class);
    fragment.mWebViewShip = Utils.findRequiredViewAsType(source, R.id.webv_pd_ship, "field 'mWebViewShip'", BridgeWebView.class);
    fragment.mWebViewSpec = Utils.findRequiredViewAsType(source, R.id.webv_pd_spec, "field 'mWebViewSpec'", BridgeWebView.class);
    fragment.mGroupSk = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroupSk'", Group.class);
    fragment.mTvSkNahuoPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_second_kill_price, "field 'mTvSkNahuoPrice'", TextView.class);
    fragment.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_limit, "field 'mTvLimit'", TextView.class);
    fragment.mTvSoldNum = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_soldnum, "field 'mTvSoldNum'", TextView.class);
    fragment.mPb = Utils.findRequiredViewAsType(source, R.id.pb_product_detail_sold, "field 'mPb'", ProgressBar.class);
    fragment.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.frag_product_detail_group_tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    fragment.tvOriginalPriceRmb = Utils.findRequiredViewAsType(source, R.id.frag_product_detail_group_tv_original_price_rmb, "field 'tvOriginalPriceRmb'", TextView.class);
    fragment.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.frag_product_detail_group_tv_group_price, "field 'tvGroupPrice'", TextView.class);
    fragment.tvGroupPriceRmb = Utils.findRequiredViewAsType(source, R.id.frag_product_detail_group_tv_group_price_rmb, "field 'tvGroupPriceRmb'", TextView.class);
    fragment.tvImmediateGroup = Utils.findRequiredViewAsType(source, R.id.frag_product_detail_group_tv_immediate_group, "field 'tvImmediateGroup'", TextView.class);
    fragment.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_groupcount, "field 'mTvCount'", TextView.class);
    fragment.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.ll_product_details_recommend, "field 'mLlRecommend'", LinearLayout.class);
    fragment.mRlCard = Utils.findRequiredViewAsType(source, R.id.rl_product_detail_card, "field 'mRlCard'", RelativeLayout.class);
    // This view is looked up without a type check, so any view class is accepted for this id.
    fragment.couponTopGreyView = Utils.findRequiredView(source, R.id.frag_product_detail_group_coupon_top_grey_view, "field 'couponTopGreyView'");
    fragment.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_cardname, "field 'mTvCardName'", TextView.class);
    fragment.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_product_details_group_1, "field 'mLlGroup'", LinearLayout.class);
    fragment.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_pd_retail_price, "field 'mLlPrice'", LinearLayout.class);
    fragment.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_flag, "field 'mTvFlag'", TextView.class);
    // The back view and the moreSk view are not stored on the fragment. They are found only to
    // receive listeners, and the fields of this class are the only references to them that unbind
    // keeps.
    view = Utils.findRequiredView(source, R.id.iv_pd_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pd_more_sk, "method 'onMoreSkClick'");
    moreSkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onMoreSkClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first. A second call then finds null
    // and throws before it can touch views that were already released.
    GroupProductDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared, so the fragment does not keep views from a
    // destroyed view tree.
    target.layoutWaterMark = null;
    target.tvWhoWillPayTheFreight = null;
    target.progressBar = null;
    target.layoutBottomSinglePurchaseAndImmediateGroupBtn = null;
    target.layoutBottomBtn = null;
    target.tvImmediateLogin = null;
    target.mCstlParent = null;
    target.carouselViewDetails = null;
    target.mToolBar = null;
    target.mTvGoodsName = null;
    target.tvCustomerService = null;
    target.layoutSinglePurchase = null;
    target.layoutImmediateGroup = null;
    target.mTvNowPrice = null;
    target.mRcvPriceArea = null;
    target.mRvGrouping = null;
    target.mRvRecommend = null;
    target.mWebViewContent = null;
    target.mWebViewShip = null;
    target.mWebViewSpec = null;
    target.mGroupSk = null;
    target.mTvSkNahuoPrice = null;
    target.mTvLimit = null;
    target.mTvSoldNum = null;
    target.mPb = null;
    target.tvOriginalPrice = null;
    target.tvOriginalPriceRmb = null;
    target.tvGroupPrice = null;
    target.tvGroupPriceRmb = null;
    target.tvImmediateGroup = null;
    target.mTvCount = null;
    target.mLlRecommend = null;
    target.mRlCard = null;
    target.couponTopGreyView = null;
    target.mTvCardName = null;
    target.mLlGroup = null;
    target.mLlPrice = null;
    target.mTvFlag = null;

    // Each listener is removed so the view drops its hold on the fragment, and the view field is
    // then cleared.
    immediateLoginView.setOnClickListener(null);
    immediateLoginView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    singlePurchaseView.setOnClickListener(null);
    singlePurchaseView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreSkView.setOnClickListener(null);
    moreSkView = null;
  }
}

/*
 * Binds the views of a HomeFragment's home screen layout, looking each one up by resource id
 * within the inflated root. Each view is stored into a fragment field, wired to a fragment method
 * through a debounced click listener, or both. References to the seven clickable views are kept
 * here so that unbind() can remove their listeners. unbind() then nulls every fragment field this
 * constructor set. The binding is single-use: construct it once the layout is inflated, call
 * unbind() once when the view goes away, and create a new binding for a new view.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.synnapps.carouselview.CarouselView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here means the bindings were already
   * released, and a further unbind() throws.
   */
  private HomeFragment target;

  /**
   * Held only for listener removal in unbind(); the same applies to the six View fields that
   * follow.
   */
  private View viewLogo;

  private View viewZhao;

  private View viewShop;

  private View viewCustomerService;

  private View viewGroupMore;

  private View viewLogin;

  private View viewSearch;

  /**
   * The listeners capture target, which is why the parameter is final. Every lookup runs against
   * source, and a missing or mistyped view throws at the point of that lookup, after the earlier
   * fields have already been assigned.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description mentions both the field and the method because this single view supplies
    // both bindings. It appears in the error if the id cannot be found.
    view = Utils.findRequiredView(source, R.id.frag_home_iv_na_huo_mall_logo, "field 'ivNaHuoMallLogo' and method 'ivNaHuoMallLogo'");
    target.ivNaHuoMallLogo = Utils.castView(view, R.id.frag_home_iv_na_huo_mall_logo, "field 'ivNaHuoMallLogo'", ImageView.class);
    viewLogo = view;
    // Debounced so that a repeated tap arriving before the previous click has been handled does
    // not call ivNaHuoMallLogo() again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivNaHuoMallLogo();
      }
    });
    // Each findRequiredViewAsType call finds the view and casts it to the given class, throwing on
    // absence or type mismatch. No listeners are attached for these field-only views.
    target.mCarouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'mCarouselView'", CarouselView.class);
    target.mRvHotCategories = Utils.findRequiredViewAsType(source, R.id.rv_hot_categories, "field 'mRvHotCategories'", RecyclerView.class);
    target.mRvNewUpGoods = Utils.findRequiredViewAsType(source, R.id.rv_home_new_up_goods, "field 'mRvNewUpGoods'", RecyclerView.class);
    target.mRcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'mRcvGoods'", RecyclerView.class);
    // Like the logo, this view is both stored in mTvSearch and wired to showSearchAct through one
    // lookup.
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'mTvSearch' and method 'showSearchAct'");
    target.mTvSearch = Utils.castView(view, R.id.tv_home_search, "field 'mTvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSearchAct();
      }
    });
    // The layout element for this id must be a LinearLayout to match the class passed here, and
    // the same holds for the six numbered containers below.
    target.mTvBrandSelection = Utils.findRequiredViewAsType(source, R.id.ll_home_brand_select, "field 'mTvBrandSelection'", LinearLayout.class);
    target.mIvBrandSelection1 = Utils.findRequiredViewAsType(source, R.id.iv_home_brand_select_1, "field 'mIvBrandSelection1'", ImageView.class);
    target.mIvBrandSelection2 = Utils.findRequiredViewAsType(source, R.id.iv_home_brand_select_2, "field 'mIvBrandSelection2'", ImageView.class);
    target.mIvBrandSelection3 = Utils.findRequiredViewAsType(source, R.id.iv_home_brand_select_3, "field 'mIvBrandSelection3'", ImageView.class);
    target.mIvBrandSelection4 = Utils.findRequiredViewAsType(source, R.id.iv_home_brand_select_4, "field 'mIvBrandSelection4'", ImageView.class);
    target.mIvBrandSelection5 = Utils.findRequiredViewAsType(source, R.id.iv_home_brand_select_5, "field 'mIvBrandSelection5'", ImageView.class);
    target.mIvBrandSelection6 = Utils.findRequiredViewAsType(source, R.id.iv_home_brand_select_6, "field 'mIvBrandSelection6'", ImageView.class);
    target.mLlBrandSelection1 = Utils.findRequiredViewAsType(source, R.id.ll_home_brand_select_1, "field 'mLlBrandSelection1'", LinearLayout.class);
    target.mLlBrandSelection2 = Utils.findRequiredViewAsType(source, R.id.ll_home_brand_select_2, "field 'mLlBrandSelection2'", LinearLayout.class);
    target.mLlBrandSelection3 = Utils.findRequiredViewAsType(source, R.id.ll_home_brand_select_3, "field 'mLlBrandSelection3'", LinearLayout.class);
    target.mLlBrandSelection4 = Utils.findRequiredViewAsType(source, R.id.ll_home_brand_select_4, "field 'mLlBrandSelection4'", LinearLayout.class);
    target.mLlBrandSelection5 = Utils.findRequiredViewAsType(source, R.id.ll_home_brand_select_5, "field 'mLlBrandSelection5'", LinearLayout.class);
    target.mLlBrandSelection6 = Utils.findRequiredViewAsType(source, R.id.ll_home_brand_select_6, "field 'mLlBrandSelection6'", LinearLayout.class);
    target.mIvSecondKill = Utils.findRequiredViewAsType(source, R.id.iv_home_second_kill, "field 'mIvSecondKill'", ImageView.class);
    target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_home_group, "field 'mLlGroup'", LinearLayout.class);
    target.mLlAd = Utils.findRequiredViewAsType(source, R.id.ll_home_ad, "field 'mLlAd'", LinearLayout.class);
    target.mIvCoupon = Utils.findRequiredViewAsType(source, R.id.iv_home_coupon, "field 'mIvCoupon'", ImageView.class);
    target.mRvCat = Utils.findRequiredViewAsType(source, R.id.rv_home_cat, "field 'mRvCat'", RecyclerView.class);
    target.llHomeToolbar = Utils.findRequiredViewAsType(source, R.id.ll_home_toolbar, "field 'llHomeToolbar'", LinearLayout.class);
    target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.frag_home_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
    target.mIvNew1 = Utils.findRequiredViewAsType(source, R.id.iv_home_new_up_1, "field 'mIvNew1'", ImageView.class);
    target.mIvNew2 = Utils.findRequiredViewAsType(source, R.id.iv_home_new_up_2, "field 'mIvNew2'", ImageView.class);
    target.mIvNew3 = Utils.findRequiredViewAsType(source, R.id.iv_home_new_up_3, "field 'mIvNew3'", ImageView.class);
    target.mIvNew4 = Utils.findRequiredViewAsType(source, R.id.iv_home_new_up_4, "field 'mIvNew4'", ImageView.class);
    target.mRcvGroup = Utils.findRequiredViewAsType(source, R.id.rv_home_group_goods, "field 'mRcvGroup'", RecyclerView.class);
    target.mTvNewUp = Utils.findRequiredViewAsType(source, R.id.ll_home_new_up, "field 'mTvNewUp'", LinearLayout.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend, "field 'mTvRecommend'", TextView.class);
    // The layout element must be an ImageView, since ImageView.class is what the cast checks
    // against.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgress'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNestedSv = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'mNestedSv'", NestedScrollView.class);
    target.mLlySearchBar = Utils.findRequiredViewAsType(source, R.id.lly_home_search_bg, "field 'mLlySearchBar'", RelativeLayout.class);
    target.mCstlLogin = Utils.findRequiredViewAsType(source, R.id.cstl_main_login, "field 'mCstlLogin'", ConstraintLayout.class);
    target.mIvSearchBackground = Utils.findRequiredViewAsType(source, R.id.iv_home_search_background, "field 'mIvSearchBackground'", ImageView.class);
    // Click-only binding: the fragment gets no field for this view, so the reference lives only in
    // viewGroupMore for use by unbind().
    view = Utils.findRequiredView(source, R.id.tv_home_group_more, "method 'goGroupMore'");
    viewGroupMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goGroupMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1_home_3, "method 'clickZhao'");
    viewZhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickZhao();
      }
    });
    // The three bindings from here to the end follow the same sequence: lookup, keep the
    // reference, attach a forwarder to the named fragment method.
    view = Utils.findRequiredView(source, R.id.rl2_home_3, "method 'clickShop'");
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_login, "method 'onLoginClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_3_iv_customer_service, "method 'ivCustomerService'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivCustomerService();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local and clears the field before doing anything else. Any second
    // call therefore trips the null check and throws IllegalStateException.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment be kept without pinning its destroyed views.
    // Reading any of these fields after this point yields null.
    target.ivNaHuoMallLogo = null;
    target.mCarouselView = null;
    target.mRvHotCategories = null;
    target.mRvNewUpGoods = null;
    target.mRcvGoods = null;
    target.mTvSearch = null;
    target.mTvBrandSelection = null;
    target.mIvBrandSelection1 = null;
    target.mIvBrandSelection2 = null;
    target.mIvBrandSelection3 = null;
    target.mIvBrandSelection4 = null;
    target.mIvBrandSelection5 = null;
    target.mIvBrandSelection6 = null;
    target.mLlBrandSelection1 = null;
    target.mLlBrandSelection2 = null;
    target.mLlBrandSelection3 = null;
    target.mLlBrandSelection4 = null;
    target.mLlBrandSelection5 = null;
    target.mLlBrandSelection6 = null;
    target.mIvSecondKill = null;
    target.mLlGroup = null;
    target.mLlAd = null;
    target.mIvCoupon = null;
    target.mRvCat = null;
    target.llHomeToolbar = null;
    target.layoutWaterMark = null;
    target.mIvNew1 = null;
    target.mIvNew2 = null;
    target.mIvNew3 = null;
    target.mIvNew4 = null;
    target.mRcvGroup = null;
    target.mTvNewUp = null;
    target.mTvRecommend = null;
    target.mProgress = null;
    target.mSwipeRefreshLayout = null;
    target.mNestedSv = null;
    target.mLlySearchBar = null;
    target.mCstlLogin = null;
    target.mIvSearchBackground = null;

    // Listeners are removed before the references are dropped, since this is the last point where
    // the clickable views are reachable. Clearing them stops the views from keeping the fragment
    // alive through the anonymous listeners.
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewGroupMore.setOnClickListener(null);
    viewGroupMore = null;
    viewZhao.setOnClickListener(null);
    viewZhao = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
  }
}

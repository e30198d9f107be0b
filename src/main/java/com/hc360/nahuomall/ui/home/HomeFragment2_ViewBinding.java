/*
 * Connects the home screen layout to a HomeFragment2. The constructor looks up each required view
 * by resource id inside the inflated layout and stores it in the matching fragment field. It also
 * attaches debounced click listeners that forward taps to fragment methods. The seven views that
 * carry listeners are also kept in this object so that unbind() can detach those listeners later.
 * The constructor runs once the layout exists, and unbind() must be called exactly once
 * afterwards, because a second call throws. A missing id or a view of the wrong class makes the
 * constructor throw partway through, leaving only the earlier fields set.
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

//首页
public class HomeFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind() sets this to null and later reads that null to
   * reject a repeated call.
   */
  private HomeFragment2 target;

  /**
   * This and the six View fields below hold only the views that got click listeners, so unbind()
   * can reach them after the fragment's own fields are cleared; views bound purely as fields need
   * no copy here.
   */
  private View viewZhao;

  private View viewLogo;

  private View viewCustomerService;

  private View viewShop;

  private View viewGroupMore;

  private View viewLogin;

  private View viewSearch;

  /**
   * source is the root of the inflated layout and every lookup searches beneath it. Assignments
   * happen in the listed order, so if a lookup throws, the fields bound before it are set and all
   * later ones stay unset.
   */
  public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
    this.target = target;

    View view;
    // One lookup serves both a field and a click method. The description names both so that a
    // failed lookup reports which bindings needed this id.
    view = Utils.findRequiredView(source, R.id.conditions_filter_stv_online_time, "field 'ivNaHuoMallLogo' and method 'ivNaHuoMallLogo'");
    // castView only checks the view already found against ImageView; it does not search the layout
    // a second time.
    target.ivNaHuoMallLogo = Utils.castView(view, R.id.conditions_filter_stv_online_time, "field 'ivNaHuoMallLogo'", ImageView.class);
    viewLogo = view;
    // The debouncing listener ignores taps that arrive before the previous debounced click has
    // finished being handled. A fast double tap therefore calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivNaHuoMallLogo();
      }
    });
    // findRequiredViewAsType finds and casts in one step and throws if the id is absent or the
    // view belongs to a different class. The class given here must agree with both the layout
    // element and the fragment's field declaration.
    target.mCarouselView = Utils.findRequiredViewAsType(source, R.id.activity_hr_company_toolbar, "field 'mCarouselView'", CarouselView.class);
    target.mRvHotCategories = Utils.findRequiredViewAsType(source, R.id.month_navigation_next, "field 'mRvHotCategories'", RecyclerView.class);
    target.mRvNewUpGoods = Utils.findRequiredViewAsType(source, R.id.month_navigation_fragment_toggle, "field 'mRvNewUpGoods'", RecyclerView.class);
    target.mRcvGoods = Utils.findRequiredViewAsType(source, R.id.ll_home_brand_3, "field 'mRcvGoods'", RecyclerView.class);
    // Same combined pattern as the logo: the view is stored in the fragment field and also wired
    // to showSearchAct.
    view = Utils.findRequiredView(source, R.id.timepicker, "field 'mTvSearch' and method 'showSearchAct'");
    target.mTvSearch = Utils.castView(view, R.id.timepicker, "field 'mTvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSearchAct();
      }
    });
    target.mTvBrandSelection = Utils.findRequiredViewAsType(source, R.id.item_openable_invoice_tv_order_date, "field 'mTvBrandSelection'", LinearLayout.class);
    // The six image views and the six containers below are bound as two parallel sets, each
    // numbered one to six.
    target.mIvBrandSelection1 = Utils.findRequiredViewAsType(source, R.id.icon_group, "field 'mIvBrandSelection1'", ImageView.class);
    target.mIvBrandSelection2 = Utils.findRequiredViewAsType(source, R.id.id_ll_ok, "field 'mIvBrandSelection2'", ImageView.class);
    target.mIvBrandSelection3 = Utils.findRequiredViewAsType(source, R.id.id_ll_root, "field 'mIvBrandSelection3'", ImageView.class);
    target.mIvBrandSelection4 = Utils.findRequiredViewAsType(source, R.id.id_titleBar, "field 'mIvBrandSelection4'", ImageView.class);
    target.mIvBrandSelection5 = Utils.findRequiredViewAsType(source, R.id.ifRoom, "field 'mIvBrandSelection5'", ImageView.class);
    target.mIvBrandSelection6 = Utils.findRequiredViewAsType(source, R.id.image, "field 'mIvBrandSelection6'", ImageView.class);
    target.mLlBrandSelection1 = Utils.findRequiredViewAsType(source, R.id.item_openable_invoice_tv_order_goods_number, "field 'mLlBrandSelection1'", LinearLayout.class);
    target.mLlBrandSelection2 = Utils.findRequiredViewAsType(source, R.id.item_openable_invoice_tv_order_number, "field 'mLlBrandSelection2'", LinearLayout.class);
    target.mLlBrandSelection3 = Utils.findRequiredViewAsType(source, R.id.item_openable_invoice_tv_order_total_amount, "field 'mLlBrandSelection3'", LinearLayout.class);
    target.mLlBrandSelection4 = Utils.findRequiredViewAsType(source, R.id.item_opened_invoice_history_tv_invoice_amount, "field 'mLlBrandSelection4'", LinearLayout.class);
    target.mLlBrandSelection5 = Utils.findRequiredViewAsType(source, R.id.item_opened_invoice_history_tv_invoice_code, "field 'mLlBrandSelection5'", LinearLayout.class);
    target.mLlBrandSelection6 = Utils.findRequiredViewAsType(source, R.id.item_opened_invoice_history_tv_invoice_status, "field 'mLlBrandSelection6'", LinearLayout.class);
    target.mIvSecondKill = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'mIvSecondKill'", ImageView.class);
    target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.item_opened_invoice_history_tv_invoice_title, "field 'mLlGroup'", LinearLayout.class);
    target.mLlAd = Utils.findRequiredViewAsType(source, R.id.item_openable_invoice_layout_amount, "field 'mLlAd'", LinearLayout.class);
    target.mIvCoupon = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mIvCoupon'", ImageView.class);
    target.mRvCat = Utils.findRequiredViewAsType(source, R.id.month_grid, "field 'mRvCat'", RecyclerView.class);
    target.llHomeToolbar = Utils.findRequiredViewAsType(source, R.id.item_order_confirm_tv_freight_amount, "field 'llHomeToolbar'", LinearLayout.class);
    target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.conditions_filter_stv_price, "field 'layoutWaterMark'", LinearLayout.class);
    target.mIvNew1 = Utils.findRequiredViewAsType(source, R.id.imageViewCheckMark, "field 'mIvNew1'", ImageView.class);
    target.mIvNew2 = Utils.findRequiredViewAsType(source, R.id.image_num, "field 'mIvNew2'", ImageView.class);
    target.mIvNew3 = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'mIvNew3'", ImageView.class);
    target.mIvNew4 = Utils.findRequiredViewAsType(source, R.id.image_switch, "field 'mIvNew4'", ImageView.class);
    target.mRcvGroup = Utils.findRequiredViewAsType(source, R.id.month_navigation_bar, "field 'mRcvGroup'", RecyclerView.class);
    target.mTvNewUp = Utils.findRequiredViewAsType(source, R.id.item_opened_invoice_history_tv_open_invoice_order_detail, "field 'mTvNewUp'", LinearLayout.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTvRecommend'", TextView.class);
    // mProgress is bound with ImageView.class, so the layout element behind this id must be an
    // ImageView or a subclass of it, or the cast throws.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'mProgress'", ImageView.class);
    // The refresh layout and the nested scroll view are bound like any other field. Any listeners
    // they need are attached by the fragment, not here.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sobot_my_msg, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNestedSv = Utils.findRequiredViewAsType(source, R.id.iv_pd_arrow, "field 'mNestedSv'", NestedScrollView.class);
    target.mLlySearchBar = Utils.findRequiredViewAsType(source, R.id.iv_exp_goods_list, "field 'mLlySearchBar'", RelativeLayout.class);
    target.mCstlLogin = Utils.findRequiredViewAsType(source, R.id.after_the_rules_popup_tv_content, "field 'mCstlLogin'", ConstraintLayout.class);
    target.mIvSearchBackground = Utils.findRequiredViewAsType(source, R.id.imgRichpushBtnBack, "field 'mIvSearchBackground'", ImageView.class);
    // The remaining bindings are click-only. These views are never written into the fragment, only
    // into this object's fields, so that their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.third_app_warn_text, "method 'goGroupMore'");
    viewGroupMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goGroupMore();
      }
    });
    // clickZhao, clickShop, onLoginClick and ivCustomerService below follow the same steps: find
    // the view, remember it, attach a debounced forwarder.
    view = Utils.findRequiredView(source, R.id.ll_map_info, "method 'clickZhao'");
    viewZhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickZhao();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_onekey, "method 'clickShop'");
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3_exp_goods_list, "method 'onLoginClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.conditions_filter_3_layout_root, "method 'ivCustomerService'");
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
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the fragment. A repeated call finds null and throws instead of clearing twice.
    HomeFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released when the fragment
    // lives on without its view. The fragment must not read these fields again until a new binding
    // is made.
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

    // Each anonymous listener holds the fragment. Clearing the listener breaks the link from the
    // view to the fragment, and nulling the field drops this object's hold on the view.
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

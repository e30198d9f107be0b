/*
 * Finds the views of a BonusProductDetailsFragment layout under a source view, stores them in the
 * fragment's fields, and connects five clickable views to the fragment's handler methods; unbind
 * later undoes all of it. Of those five, three views are also stored on the fragment, while the
 * back and moreSk views are found only to receive listeners. Each clickable view is also kept in a
 * field of this class, so unbind can still reach it after the fragment's fields are cleared. The
 * target field is the state the two methods share: the constructor sets it, unbind clears it, and
 * unbind may run only once.
 */
package com.hc360.nahuomall.ui.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.synnapps.carouselview.CarouselView;
import com.xiaozhiguang.views.TagTextView;

public class BonusProductDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. It stays non-null from construction until unbind, and a null value is
   * how unbind detects a second call.
   */
  private BonusProductDetailsFragment target;

  /**
   * This field and the four below keep the clickable views, so unbind can remove their listeners
   * without going through the fragment.
   */
  private View collectView;

  private View consultView;

  private View immediateChangeView;

  private View backView;

  private View moreSkView;

  /**
   * source is the root to search. Each lookup below throws an IllegalStateException naming the
   * quoted field or method if the id is absent or the view has a different type, so the layout
   * must contain every id used here.
   */
  public BonusProductDetailsFragment_ViewBinding(final BonusProductDetailsFragment fragment,
      View source) {
    target = fragment;

    fragment.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    fragment.mCstlParent = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'mCstlParent'", ConstraintLayout.class);
    fragment.carouselViewDetails = Utils.findRequiredViewAsType(source, R.id.carouseView_details, "field 'carouselViewDetails'", CarouselView.class);
    fragment.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_pd_goods_name, "field 'mTvGoodsName'", TagTextView.class);
    // One local is reused for each view that needs a click listener, whether or not it is also
    // stored on the fragment.
    View view;
    view = Utils.findRequiredView(source, R.id.ft_pd_collect, "field 'mFtCollect' and method 'onCollect'");
    fragment.mFtCollect = Utils.castView(view, R.id.ft_pd_collect, "field 'mFtCollect'", FlexText.class);
    collectView = view;
    // ButterKnife's debouncing drops a click that arrives before its re-enable post has run on the
    // main thread, so a fast double tap calls onCollect once. The anonymous listener captures the
    // fragment, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_pd_consult, "field 'mTvConsult' and method 'onConsultClick'");
    fragment.mTvConsult = Utils.castView(view, R.id.ft_pd_consult, "field 'mTvConsult'", TextView.class);
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onConsultClick();
      }
    });
    // This button's click goes to onNahuoClick.
    view = Utils.findRequiredView(source, R.id.frag_product_detail_bonus_tv_immediate_change, "field 'tvImmediateChange' and method 'onNahuoClick'");
    fragment.tvImmediateChange = Utils.castView(view, R.id.frag_product_detail_bonus_tv_immediate_change, "field 'tvImmediateChange'", TextView.class);
    immediateChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onNahuoClick();
      }
    });
    // The login view is only stored on the fragment and gets no listener here, so any click
    // handling for it has to be set up by the fragment itself.
    fragment.tvImmediateLogin = Utils.findRequiredViewAsType(source, R.id.frag_product_detail_bonus_tv_immediate_login, "field 'tvImmediateLogin'", TextView.class);
    fragment.layoutBottomBtn = Utils.findRequiredViewAsType(source, R.id.frag_product_details_bonus_layout_bottom_btn, "field 'layoutBottomBtn'", LinearLayout.class);
    fragment.mTvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_now_price, "field 'mTvNowPrice'", TextView.class);
    fragment.mTvEcPrice = Utils.findRequiredViewAsType(source, R.id.tv_pd_retail_price, "field 'mTvEcPrice'", TextView.class);
    fragment.mRcvPriceArea = Utils.findRequiredViewAsType(source, R.id.rcv_price_area, "field 'mRcvPriceArea'", RecyclerView.class);
    fragment.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.webv_pd_content, "field 'mWebViewContent'", BridgeWebView.class);
    fragment.mWebViewShip = Utils.findRequiredViewAsType(source, R.id.webv_pd_ship, "field 'mWebViewShip'", BridgeWebView.class);
    fragment.mWebViewSpec = Utils.findRequiredViewAsType(source, R.id.webv_pd_spec, "field 'mWebViewSpec'", BridgeWebView.class);
    fragment.mGroupSk = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroupSk'", Group.class);
    fragment.mRlCard = Utils.findRequiredViewAsType(source, R.id.rl_product_detail_card, "field 'mRlCard'", RelativeLayout.class);
    fragment.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_cardname, "field 'mTvCardName'", TextView.class);
    // The back view and the moreSk view have no fragment field. The fields of this class are the
    // only references to them that unbind has.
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
    // The target is copied into a local and the field is nulled before any other work, so a second
    // call hits the null check and throws instead of touching views that were already released.
    BonusProductDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set by the constructor is cleared, so the fragment no longer holds the old
    // view tree after its view is gone.
    target.mProgressBar = null;
    target.mCstlParent = null;
    target.carouselViewDetails = null;
    target.mTvGoodsName = null;
    target.mFtCollect = null;
    target.mTvConsult = null;
    target.tvImmediateChange = null;
    target.tvImmediateLogin = null;
    target.layoutBottomBtn = null;
    target.mTvNowPrice = null;
    target.mTvEcPrice = null;
    target.mRcvPriceArea = null;
    target.mWebViewContent = null;
    target.mWebViewShip = null;
    target.mWebViewSpec = null;
    target.mGroupSk = null;
    target.mRlCard = null;
    target.mTvCardName = null;

    // Each listener holds the fragment. Removing it lets the view drop that reference, and the
    // view field is cleared right after.
    collectView.setOnClickListener(null);
    collectView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    immediateChangeView.setOnClickListener(null);
    immediateChangeView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreSkView.setOnClickListener(null);
    moreSkView = null;
  }
}

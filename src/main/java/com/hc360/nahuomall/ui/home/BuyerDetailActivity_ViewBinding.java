/*
 * Wires a BuyerDetailActivity to its layout. The constructor looks up each required view under
 * source, casts it to the field's type and stores it on the target. It also attaches debounced
 * click listeners that forward to the activity's click1 and click2. The three clickable views are
 * kept in fields so unbind can detach their listeners. unbind nulls every view field on the target
 * and drops the listeners, and a second call throws.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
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

public class BuyerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private BuyerDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity holds the same view as rl.
   */
  private View rlClickView;

  private View rlTopThumbUpView;

  private View contactBuyerView;

  public BuyerDetailActivity_ViewBinding(final BuyerDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view has
    // another type, so the layout and the fields must stay in step.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivRoundPortrait = Utils.findRequiredViewAsType(source, R.id.act_buyer_detail_iv_head_portrait, "field 'ivRoundPortrait'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    View view;
    // The view with id tv7 is looked up untyped first, so one reference serves as field rl (cast
    // to RelativeLayout) and as the click target.
    view = Utils.findRequiredView(source, R.id.tv7, "field 'rl' and method 'click1'");
    target.rl = Utils.castView(view, R.id.tv7, "field 'rl'", RelativeLayout.class);
    rlClickView = view;
    // The debouncing listener drops clicks that follow too soon after an earlier one, so a quick
    // double tap reaches click1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click1();
      }
    });
    // Field tv7 takes id tv71, because id tv7 already belongs to rl.
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv71, "field 'tv7'", TextView.class);
    target.llBottomThumbUpForHim = Utils.findRequiredViewAsType(source, R.id.act_buyer_detail_ll_btm_like, "field 'llBottomThumbUpForHim'", LinearLayout.class);
    target.ivBottomThumbUpForHim = Utils.findRequiredViewAsType(source, R.id.act_buyer_detail_iv_bottom_thumb_up_for_him, "field 'ivBottomThumbUpForHim'", ImageView.class);
    target.ivRanking = Utils.findRequiredViewAsType(source, R.id.act_buyer_detail_iv_ranking, "field 'ivRanking'", ImageView.class);
    target.tvServiceProvinceNumber = Utils.findRequiredViewAsType(source, R.id.act_buyer_detail_tv_ts_province, "field 'tvServiceProvinceNumber'", TextView.class);
    target.tvDealMakingAmount = Utils.findRequiredViewAsType(source, R.id.act_buyer_detail_tv_ts_deal, "field 'tvDealMakingAmount'", TextView.class);
    // This view and the one with id tv7 share click1, and no view is passed to it, so the activity
    // cannot tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.act_buyer_detail_rl_top_thumb_up_for_him, "field 'rlTopThumbUpForHim' and method 'click1'");
    target.rlTopThumbUpForHim = Utils.castView(view, R.id.act_buyer_detail_rl_top_thumb_up_for_him, "field 'rlTopThumbUpForHim'", RelativeLayout.class);
    rlTopThumbUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click1();
      }
    });
    target.tvTopThumbUpForHim = Utils.findRequiredViewAsType(source, R.id.act_buyer_detail_tv_top_thumb_up_for_him, "field 'tvTopThumbUpForHim'", TextView.class);
    target.ivTopThumbUpForHim = Utils.findRequiredViewAsType(source, R.id.act_buyer_detail_iv_top_thumb_up_for_him, "field 'ivTopThumbUpForHim'", ImageView.class);
    // The contact view is tied only to click2 and to no field, so the activity holds no reference
    // to it.
    view = Utils.findRequiredView(source, R.id.act_buyer_detail_tv_contact_buyer, "method 'click2'");
    contactBuyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click2();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second call fail at once instead of nulling the
    // fields again.
    BuyerDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;
    target.ivRoundPortrait = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.rv1 = null;
    target.rv2 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.rl = null;
    target.tv7 = null;
    target.llBottomThumbUpForHim = null;
    target.ivBottomThumbUpForHim = null;
    target.ivRanking = null;
    target.tvServiceProvinceNumber = null;
    target.tvDealMakingAmount = null;
    target.rlTopThumbUpForHim = null;
    target.tvTopThumbUpForHim = null;
    target.ivTopThumbUpForHim = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer lead back to the activity after unbinding.
    rlClickView.setOnClickListener(null);
    rlClickView = null;
    rlTopThumbUpView.setOnClickListener(null);
    rlTopThumbUpView = null;
    contactBuyerView.setOnClickListener(null);
    contactBuyerView = null;
  }
}

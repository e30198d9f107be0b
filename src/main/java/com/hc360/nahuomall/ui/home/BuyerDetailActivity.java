/*
 * Shows one buyer's profile: round portrait, name and titles, grids of service regions and
 * categories, experience and deal figures, like state and count, and a rank icon for the top three
 * positions. initListeners reads the "position" extra for the rank icon and then calls
 * loadBuyerDetail, which fetches details for the "id" extra and fills the views. Tapping the
 * bottom like control calls the like API and redraws both like controls and the count badge from
 * its response, while the top control opens a customer-service chat. likeBadge is shared by both
 * paths and created only once a positive like count is seen.
 */
package com.hc360.nahuomall.ui.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.BuyerDetailResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.RxSchedulers;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

import q.rorbin.badgeview.QBadgeView;

public class BuyerDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivRanking)
    ImageView ivRanking;
    @BindView(R.id.iv_round_portrait)
    ImageView ivRoundPortrait;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_bottom_thumb_up_for_him)
    ImageView ivBottomThumbUpForHim;
    @BindView(R.id.iv_top_thumb_up_for_him)
    ImageView ivTopThumbUpForHim;
    @BindView(R.id.tv_top_thumb_up_for_him)
    TextView tvTopThumbUpForHim;
    @BindView(R.id.rl_top_thumb_up_for_him)
    RelativeLayout rlTopThumbUpForHim;
    @BindView(R.id.ll_bottom_thumb_up_for_him)
    LinearLayout llBottomThumbUpForHim;
    @BindView(R.id.tv_service_province_number)
    TextView tvServiceProvinceNumber;
    @BindView(R.id.tv_deal_making_amount)
    TextView tvDealMakingAmount;
    /**
     * Stays null until a response reports more than zero likes; both the detail load and the like
     * click create it in that case.
     */
    private q.rorbin.badgeview.Badge likeBadge;
    /**
     * Holds the circle-crop options built when the detail response arrives.
     */
    private RequestOptions glideOptions;

    /**
     * Rank index from the "position" extra; only 0, 1 and 2 show a rank icon, and -1 means none
     * was passed.
     */
    private int rankPosition = -1;

    /**
     * Loads the buyer's details; the id defaults to -1 when the intent has no "id" extra.
     */
    private void loadBuyerDetail() {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiGetBuyerDetail(getIntent().getIntExtra("id", -1))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<BuyerDetailResp>() {
                    @Override
                    public void accept(BuyerDetailResp response) throws Exception {
                        // Views are filled only for a non-null response with code 1; any other
                        // response leaves the screen unchanged.
                        if (response != null && response.getCode() == 1) {
                            // Crops the portrait into a circle.
                            com.bumptech.glide.load.resource.bitmap.CircleCrop transformation = new com.bumptech.glide.load.resource.bitmap.CircleCrop();
                            glideOptions = RequestOptions.bitmapTransform(transformation);
                            GlideHelper.with(BuyerDetailActivity.this)
                                    .load(ApiManager.combineUrl(response.getData().getEmployee_detail().getPortrait()))
                                    .apply(glideOptions)
                                    .into(ivRoundPortrait);

                            tv1.setText(response.getData().getEmployee_detail().getEmployee_name());
                            tv2.setText(response.getData().getEmployee_detail().getTs_title());
                            tv3.setText(response.getData().getEmployee_detail().getTs_sign());

                            // Both tag grids use four columns.
                            rv1.setLayoutManager(new GridLayoutManager(BuyerDetailActivity.this, 4));
                            rv2.setLayoutManager(new GridLayoutManager(BuyerDetailActivity.this, 4));

                            com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> adapter1;
                            com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> adapter2;
                            adapter1 = new com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_buyer_detail) {
                                @Override
                                protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
                                    helper.setText(R.id.tv_item_buyer_detail, item);
                                }
                            };
                            // Service regions fill the first grid, and categories fill the second
                            // below.
                            adapter1.setNewData(response.getData().getEmployee_detail().getTs_region());
                            rv1.setAdapter(adapter1);

                            adapter2 = new com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_buyer_detail) {
                                @Override
                                protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
                                    helper.setText(R.id.tv_item_buyer_detail, item);
                                }
                            };
                            adapter2.setNewData(response.getData().getEmployee_detail().getTs_cate());
                            rv2.setAdapter(adapter2);

                            tv4.setText(response.getData().getEmployee_detail().getTs_exp());
                            tv5.setText(response.getData().getEmployee_detail().getTs_turnover());
                            tv6.setText(response.getData().getEmployee_detail().getTs_stories());

                            // Only the liked style is applied here; when not liked the views keep
                            // their layout's style.
                            if (response.getData().isIs_like()) {
                                rl.setBackgroundResource(R.drawable.point_goods_bg_2);
                                tv7.setTextColor(getResources().getColor(R.color.colorRed2));
                                ivBottomThumbUpForHim.setImageResource(R.mipmap.praise_on);

                                rlTopThumbUpForHim.setBackgroundResource(R.drawable.point_goods_bg_2);
                                tvTopThumbUpForHim.setTextColor(getResources().getColor(R.color.colorRed2));
                                ivTopThumbUpForHim.setImageResource(R.mipmap.praise_on);
                            }

                            // Wrapped in String.valueOf because TextView.setText(int) would treat
                            // a number as a string resource id.
                            tvServiceProvinceNumber.setText(String.valueOf(response.getData().getEmployee_detail().getTs_province()));
                            tvDealMakingAmount.setText(String.valueOf(response.getData().getEmployee_detail().getTs_deal()));

                            // A badge on the like area is created only when there is at least one
                            // like.
                            if (response.getData().getLike_count() > 0) {
                                QBadgeView badgeView = new QBadgeView(BuyerDetailActivity.this);
                                badgeView.bindTarget(rl);
                                badgeView.setBadgeNumber(response.getData().getLike_count());
                                likeBadge = badgeView;
                                likeBadge.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                                likeBadge.setBadgeTextSize(15, true);
                                likeBadge.setExactMode(false);
                                likeBadge.setShowShadow(false);
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(BuyerDetailActivity.this, throwable);
                    }
                });
    }

    @Override
    protected void initListeners() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Position 0 shows the first-level icon, 1 the second and 2 the third; any other value
        // leaves the icon hidden.
        rankPosition = getIntent().getIntExtra("position", -1);
        if (rankPosition >= 0 && rankPosition <= 2) {
            ivRanking.setVisibility(View.VISIBLE);
            if (rankPosition == 0)
                ivRanking.setImageResource(R.mipmap.anchor_level_1);
            else if (rankPosition == 1)
                ivRanking.setImageResource(R.mipmap.anchor_level_2);
            else if (rankPosition == 2)
                ivRanking.setImageResource(R.mipmap.anchor_level_3);
        }
        // The detail request starts here, after the listeners are set, not in onCreate.
        loadBuyerDetail();
    }

    /**
     * Sends a like request for the same buyer id; the response carries the new like state and
     * count, and both like controls are redrawn from it in either state.
     */
    @OnClick(R.id.ll_bottom_thumb_up_for_him)
    public void click1() {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiGetBuyerDetailLike(getIntent().getIntExtra("id", -1))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<BuyerDetailResp>() {
                    @Override
                    public void accept(BuyerDetailResp response) throws Exception {
                        if (response != null && response.getCode() == 1) {
                            if (response.getData().isIs_like()) {
                                rl.setBackgroundResource(R.drawable.point_goods_bg_2);
                                tv7.setTextColor(getResources().getColor(R.color.colorRed2));
                                ivBottomThumbUpForHim.setImageResource(R.mipmap.praise_on);

                                rlTopThumbUpForHim.setBackgroundResource(R.drawable.point_goods_bg_2);
                                tvTopThumbUpForHim.setTextColor(getResources().getColor(R.color.colorRed2));
                                ivTopThumbUpForHim.setImageResource(R.mipmap.praise_on);

                            } else {
                                // Not liked: both controls return to the grey style and plain
                                // icon.
                                rl.setBackgroundResource(R.drawable.coupon_center_bg_2);
                                tv7.setTextColor(getResources().getColor(R.color.colorGrey31));
                                ivBottomThumbUpForHim.setImageResource(R.mipmap.praise);

                                rlTopThumbUpForHim.setBackgroundResource(R.drawable.coupon_center_bg_2);
                                tvTopThumbUpForHim.setTextColor(getResources().getColor(R.color.colorGrey31));
                                ivTopThumbUpForHim.setImageResource(R.mipmap.praise);
                            }
                            if (response.getData().getLike_count() > 0) {
                                // the badge only exists if the buyer already had likes when loaded
                                if (likeBadge == null) {
                                    QBadgeView badgeView = new QBadgeView(BuyerDetailActivity.this);
                                    badgeView.bindTarget(rl);
                                    likeBadge = badgeView;
                                    likeBadge.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                                    likeBadge.setBadgeTextSize(15, true);
                                    likeBadge.setExactMode(false);
                                    likeBadge.setShowShadow(false);
                                }
                                likeBadge.setBadgeNumber(response.getData().getLike_count());
                            } else if (likeBadge != null) {
                                // A count of zero is written into the badge that already exists.
                                likeBadge.setBadgeNumber(0);
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(BuyerDetailActivity.this, throwable);
                    }
                });
    }

    /**
     * Builds chat options with no back pop-up and no satisfaction prompt, then opens the chat
     * screen.
     */
    @OnClick(R.id.ll_top_thumb_up_for_him)
    public void click2() {
        Information information = new Information();
        information.setApp_key("YOUR_SOBOT_APP_KEY");
        information.setShowLeftBackPop(false);
        information.setShowSatisfaction(false);
        information.setTranReceptionistFlag(1);
        information.setChoose_adminid("YOUR_SOBOT_ADMIN_ID"); // 客服id
        ZCSobotApi.openZCChat(this, information);
    }

    /**
     * Only sets the layout; data loading starts from initListeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_buyer_detail);
    }
}

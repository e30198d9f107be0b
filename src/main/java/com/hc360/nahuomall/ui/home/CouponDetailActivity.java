/*
 * Shows one coupon's details and the goods it applies to, lets the user claim it, and reports back
 * whether it was used. Each onResume reads the "id" and "userCardId" extras and calls
 * loadCouponDetail. That method fetches the card info under a loading popup, keeps the response in
 * couponInfo, fills the text views, styles the action button from the used flag and binds
 * goodsList to a horizontal list. The action button either calls receiveCoupon, which on success
 * reloads the detail with the stored ids and shows a result popup, or opens the category search
 * for the coupon. Leaving through the toolbar or the back key first stores the used flag as the
 * activity result.
 */
package com.hc360.nahuomall.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.CardInfoResp;
import com.hc360.nahuomall.data.CardReceiveResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.CategorySearchResultActivity;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.CouponRefreshEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xiaozhiguang.views.TagTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import lib.common.log.util.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CouponDetailActivity extends BaseActivity {

    @BindView(R.id.act_coupon_detail_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.act_coupon_detail_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.act_coupon_detail_tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.act_coupon_detail_tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.act_coupon_detail_tv_description)
    TextView tvDescription;
    @BindView(R.id.act_coupon_detail_tv_immediate_use)
    TextView tvImmediateUse;//立即使用
    @BindView(R.id.act_coupon_detail_layout_applicative_goods)
    LinearLayout layoutApplicativeGoods;
    @BindView(R.id.act_coupon_detail_tv_more)
    TextView tvMore;//更多
    @BindView(R.id.act_coupon_detail_layout_water_mark)
    LinearLayout layoutWaterMark;
    /**
     * The last response that had code 1 and non-null data. It is null until such a load succeeds,
     * and onViewClicked ignores both buttons while it or its data is null.
     */
    private CardInfoResp couponInfo;
    /**
     * The list handed to the adapter. The item click handler indexes into it by adapter position,
     * so it must stay the same list the adapter shows.
     */
    private List<CardInfoResp.Goods_list> goodsList;
    /**
     * Replaced on every non-null receiveCoupon response. The result button's handler dismisses
     * whichever popup this field holds at click time.
     */
    private PopupWindow resultPopup;//领取结果弹窗
    private ImageView resultImage;
    private TextView resultMessage;
    private TextView resultButton;
    /**
     * Set from the last successful detail load and sent back under "is_used". It stays false if no
     * load has filled it.
     */
    private boolean used = false;
    /**
     * Both ids are read from the intent extras on every onResume, defaulting to 0 when absent.
     * receiveCoupon reuses them to reload the detail after a successful claim.
     */
    private int couponId = 0;
    private int userCardId = 0;
    /**
     * Tracks the detail-load subscriptions so onDestroy can cancel any still pending. clear()
     * cancels them but leaves the container usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stores the used flag under "is_used" with result code 16. Both callers run finish() right
     * after, so the caller receives exactly this result.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("is_used", used);
        setResult(16, intent);
    }

    /**
     * Requests the card info for both ids, with RxSchedulers.applySchedulers choosing the threads.
     * The loading popup is shown first and is dismissed in both the success and the error
     * consumer. It runs on every resume and after each successful claim, and each run replaces
     * couponInfo, goodsList and the list adapter.
     */
    private void loadCouponDetail(int couponId, int userCardId) {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.dismissOnBackPressed(true);
        builder.dismissOnTouchOutside(false);
        // The popup can be closed with the back key but not by tapping outside it, so the screen
        // stays blocked until the request finishes or the user backs out of the popup.
        final BasePopupView loadingPopup = builder.asLoading(getString(R.string.data_loading));
        loadingPopup.show();
        disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class).apiCardInfo(couponId,userCardId).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<CardInfoResp>() {
            @Override
            public void accept(CardInfoResp resp) throws Exception {
                // The whole response is serialized only so it can be logged.
                Gson gson = new Gson();
                String data = gson.toJson(resp);
                Logger.log("CouponDetailActivity", "优惠券详情接口-->data=" + data);
                loadingPopup.dismiss();
                if (resp != null) {

                    // Only code 1 with non-null data updates the screen. Code 0 shows the server
                    // message as a toast, and any other code changes nothing, so the previous
                    // content stays.
                    if (resp.getCode() == 1) {
                        if (resp.getData() != null) {
                            couponInfo = resp;
                            tvCouponTitle.setText(resp.getData().getTitle());
                            // The begin and end values are joined as given, so "A" and "B" show as
                            // "A~B". No date formatting happens here.
                            tvUseTime.setText(resp.getData().getBegin_timestamp() + "~" + resp.getData().getEnd_timestamp());
                            tvDescription.setText(resp.getData().getDescription());
                            used = resp.getData().isIs_receive();
                            used = resp.getData().isIs_used();
                            boolean isExpired = resp.getData().isIs_expired();
                            tvImmediateUse.setVisibility(View.VISIBLE);
                            // The button label is the server's user_status_text, so its wording
                            // follows the state the server reports rather than a local string.
                            tvImmediateUse.setText(resp.getData().getUser_status_text());
                            boolean canReceive = resp.getData().isCan_receive();
                            int status = resp.getData().getUser_status();
                            // A used coupon gets grey text on the second background and hides the
                            // applicable-goods section. Any other coupon gets white text on the
                            // first background and shows the section.
                            if (used) {//已经使用
                                tvImmediateUse.setTextColor(getResources().getColor(R.color.colorGrey61));
                                tvImmediateUse.setBackgroundResource(R.drawable.coupon_center_bg_2);
                                layoutApplicativeGoods.setVisibility(View.GONE);
                            } else {
                                tvImmediateUse.setTextColor(Color.WHITE);
                                tvImmediateUse.setBackgroundResource(R.drawable.coupon_center_bg_1);
                                layoutApplicativeGoods.setVisibility(View.VISIBLE);
                            }
                            goodsList = resp.getData().getGoods_list();
                            // A new layout manager and adapter are created on every load instead
                            // of updating the previous adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(CouponDetailActivity.this, RecyclerView.HORIZONTAL, false));
                            BaseQuickAdapter<CardInfoResp.Goods_list, BaseViewHolder> adapter = new BaseQuickAdapter<CardInfoResp.Goods_list, BaseViewHolder>(R.layout.item_goods_1) {
                                @Override
                                protected void convert(BaseViewHolder holder, CardInfoResp.Goods_list item) {
                                    ImageView imageView = holder.getView(R.id.iv_item_goods_1);
                                    // The showcase image path is turned into a full URL by
                                    // ApiManager.combineUrl before Glide loads it into the item's
                                    // image view.
                                    Glide.with(CouponDetailActivity.this).load(ApiManager.combineUrl(item.getGoods_info__showcase_img_url())).into(imageView);
                                    // is_self 0 shows the plain goods name. Any other value shows
                                    // the cleaned name behind a single proprietary tag, in red
                                    // text on a red-bordered white background.
                                    if (item.getIs_self() == 0) {
                                        holder.setText(R.id.tv_item_goods_name, item.getGoods_info__goods_name());
                                    } else {
                                        //自营
                                        TagTextView tagTextView = (TagTextView) holder.getView(R.id.tv_item_goods_name);
                                        //自定义TagStyle
                                        tagTextView.setTagTextColor("#E12829");//字体颜色
                                        tagTextView.setTagsBackgroundStyle(R.drawable.corner_red_border_white_bg);//背景
                                        tagTextView.setSingleTagAndContent(getString(R.string.proprietary), AppUtils.cleanString(item.getGoods_info__goods_name()));
                                    }
                                    // The price is the sale price's string form passed through
                                    // AppUtils.trimZeroDecimal. sale_price must be non-null here,
                                    // or toString throws inside the bind.
                                    holder.setText(R.id.tv_item_goods_price, AppUtils.trimZeroDecimal(item.getSale_price().toString()));
                                }
                            };
                            adapter.setNewData(goodsList);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Opens the product details screen with the goods biz id under
                                    // "Goods_Id".
                                    IntentNavigator.startActivityWithInt(CouponDetailActivity.this, PopDetailsActivity.class, "Goods_Id", goodsList.get(position).getGoods_info__biz_id());
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        }
                    } else if (resp.getCode() == 0) {
                        // With code 0 the server message replaces any toast already showing.
                        ToastUtils.showShortToastReplacing(CouponDetailActivity.this, resp.getMessage());
                    }
                }
            }

            @Override
            protected void finalize() throws Throwable {
                super.finalize();
                loadingPopup.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request only closes the popup and logs the message, so the screen keeps
                // whatever it showed before.
                loadingPopup.dismiss();
                Logger.log("CouponDetailActivity", "优惠券详情接口-->error=" + throwable.getMessage());
            }
        }));
    }

    /**
     * 领取优惠券
     */
    private void receiveCoupon(int cardId) {
        // Claims the card with the given biz id. For any non-null response it shows a centred
        // result popup whose width is 70% of the decor view, for example 700 px on a 1000 px wide
        // window. Code 1 picks the success image, reloads the detail and posts a
        // CouponRefreshEvent; any other code picks the fail image. Errors are only logged, and no
        // popup appears.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiCardReceive(cardId).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<CardReceiveResp>() {
            @Override
            public void accept(CardReceiveResp result) throws Exception {
                if (result != null) {
                    View view = LayoutInflater.from(CouponDetailActivity.this).inflate(R.layout.pop_card_result, null);
                    resultImage = view.findViewById(R.id.pop_card_result_iv_result_image);
                    if (result.getCode() != 1) {
                        resultImage.setImageResource(R.mipmap.cardresult_fail);
                    } else {
                        Logger.log("CouponDetailActivity","receiveCoupon-->领取优惠券成功后刷新界面");
                        loadCouponDetail(couponId, userCardId);
                        EventBus.getDefault().post(new CouponRefreshEvent());
                        resultImage.setImageResource(R.mipmap.cardresult_success);
                    }
                    resultMessage = view.findViewById(R.id.pop_card_result_tv_message);
                    // The message and button title come straight from the response, so the same
                    // layout serves both success and failure.
                    resultMessage.setText(result.getMessage());
                    resultButton = view.findViewById(R.id.pop_card_result_tv_immediate_use_btn);
                    resultButton.setText(result.getBtnTitleName());
                    // The result button only closes the popup; it opens no other screen.
                    resultButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (resultPopup != null && resultPopup.isShowing()) {
                                resultPopup.dismiss();
                            }
                        }
                    });
                    // The final true makes the popup focusable, so it takes touches and the back
                    // key while it is shown.
                    resultPopup = new PopupWindow(view, (int) (getWindow().getDecorView().getWidth() * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    if (Build.VERSION.SDK_INT < 23) {
                        //6.0以下版本点击外部时关闭弹窗
                        resultPopup.setBackgroundDrawable(new ColorDrawable());
                        resultPopup.setOutsideTouchable(true);
                    }
                    //弹窗消失时的监听
                    resultPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restores full opacity however the popup closes, undoing the 0.5 dim
                            // applied just before it is shown.
                            setWindowAlpha(1.0f);
                        }
                    });
                    //改变窗口透明度
                    setWindowAlpha(0.5f);
                    resultPopup.setAnimationStyle(R.style.PopUpDownStyle);
                    // The popup is centred over the decor view with no offset.
                    resultPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.log("CouponDetailActivity", "receiveCoupon-->error=" + throwable.getMessage());
            }
        });
    }

    /**
     * 功能描述: 设置窗口透明度 <br>
     *
     * @param alpha 取值 1.0f 不透明
     */
    private void setWindowAlpha(float alpha) {
        //改变窗口透明度
        Window window = getWindow();
        // The alpha is written into the window's layout params, and setAttributes must follow for
        // the change to be applied. The dim-behind flag is added on every call.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        // everything behind this window will be dimmed
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    @Override
    protected void initView() {

        // The toolbar's back arrow behaves like the back key: it stores the result and then
        // finishes.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
                finish();
            }
        });
        String watermarkText;
        // The watermark is drawn only for a logged-in user whose "couponDetail" preference is
        // non-empty and who has a stored "login_phone". Otherwise the layout keeps its own
        // background.
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("couponDetail", ""))) {//登录并且需要
            watermarkText = PreferenceUtils.getString("login_phone", "");
            if (!TextUtils.isEmpty(watermarkText)) {
                int screenWidth = ScreenUtils.getScreenWidth(this);
                // The status bar height is subtracted so the watermark covers the area below it.
                // For example, a 1920 px screen with a 72 px status bar gives 1848.
                int screenHeight = ScreenUtils.getScreenHeight(this) - App.statusBarHeight;
                Drawable waterMarkDrawable = WatermarkUtils.createWatermarkDrawable(this, watermarkText, screenWidth, screenHeight, true);
                layoutWaterMark.setBackground(waterMarkDrawable);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Same as the toolbar back arrow: the used flag is stored before finishing.
        finishWithResult();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_coupon_detail);
        // Binding after setContentView is what fills the @BindView fields; they are null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending detail loads so their callbacks do not touch the views after
        // destruction.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The detail is reloaded on every resume, so coming back from the product or search
        // screens refreshes the coupon state.
        if (getIntent() != null) {
            couponId = getIntent().getIntExtra("id", 0);
            userCardId = getIntent().getIntExtra("userCardId", 0);
            loadCouponDetail(couponId, userCardId);
        }
        super.onResume();
    }


    /**
     * The action button claims the coupon when can_receive is true. Otherwise, when user_status is
     * 2, it opens the category search with the coupon's biz id under "couponId"; any other status
     * does nothing. The more button always opens that search. Both buttons need a loaded
     * couponInfo.
     */
    @OnClick({R.id.act_coupon_detail_tv_immediate_use, R.id.act_coupon_detail_tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_coupon_detail_tv_immediate_use://立即使用
                if (couponInfo != null && couponInfo.getData() != null) {
                    boolean isUsed = couponInfo.getData().isIs_used();
                    boolean canReceive = couponInfo.getData().isCan_receive();
                    int status = couponInfo.getData().getUser_status();
                    if (canReceive) {
                        receiveCoupon(couponInfo.getData().getCard__biz_id());
                    } else if (status == 2) {
                        IntentNavigator.startActivityWithInt(this, CategorySearchResultActivity.class, "couponId", couponInfo.getData().getCard__biz_id());
                    }
                }
                break;
            case R.id.act_coupon_detail_tv_more://更多 跳转至分类搜索
                if (couponInfo != null && couponInfo.getData() != null) {
                    IntentNavigator.startActivityWithInt(this, CategorySearchResultActivity.class, "couponId", couponInfo.getData().getCard__biz_id());
                }
                break;
            default:
                break;
        }
    }


}

/*
 * Shows a flash-sale page: it fetches the current sale from the remote API, then renders a title
 * image, a vertical list of sale goods that each carry a live countdown, and an optional
 * horizontal strip of hot goods, opening product details on taps. initView wires the toolbar,
 * draws a phone-number watermark for logged-in users and starts the first load, and
 * loadSecKillData hands successful responses to showSecKillData. Each countdown started while
 * binding a row is kept both in the shared timers list and in its row's tag, so a rebind, a new
 * response and onDestroy can cancel it. When a countdown finishes, the list views are cleared and
 * the whole load runs again, which rebinds each item in its new state.
 */
package com.hc360.nahuomall.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.SecondKillResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.product.ProductDetailsActivity;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.xiaozhiguang.views.TagTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 秒杀
 */

public class SecondKillActivity extends BaseActivity {

    /**
     * The annotated view fields below are filled in by ButterKnife.bind in onCreate and stay null
     * until that call.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_sec_kill)
    ImageView mIvSecKill;
    @BindView(R.id.rv_sec_kill_goods)
    RecyclerView mRvSecKillGoods; // 秒杀商品列表
    @BindView(R.id.act_second_kill_layout_hot_goods)
    LinearLayout layoutHotGoods;
    @BindView(R.id.act_second_kill_recycler_view_hot_goods)
    RecyclerView recyclerViewHotGoods;
    @BindView(R.id.act_second_kill_layout_water_mark)
    LinearLayout layoutWaterMark;
    /**
     * Although named progressBar, this is an ImageView that shows the animated loading GIF from
     * showLoading.
     */
    @BindView(R.id.act_second_kill_progressBar)
    ImageView progressBar;

    /**
     * Holds every running countdown created while binding sale rows. It is created in initView,
     * cancelled and cleared when a new response is rendered, and cancelled again in onDestroy.
     */
    List<CountDownTimer> timers;
    /**
     * Kept so the error consumer, an anonymous class where this is not the activity, can pass the
     * activity to the error handler.
     */
    private Context context;
    /**
     * The in-flight sale request. It is disposed in onDestroy so its callbacks cannot touch views
     * after the screen is gone.
     */
    private Disposable secKillDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_second_kill);
        // Must run after setContentView so the views to bind already exist.
        ButterKnife.bind(this);
        context = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all countdowns so none keeps ticking or triggers a reload after the screen
        // closes. This relies on initView having created the list.
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        if (secKillDisposable != null) {
            secKillDisposable.dispose();
        }
    }

    @Override
    protected void initView() {
        // The list must exist before loadSecKillData, because showSecKillData cancels timers
        // through it and the row binder adds to it.
        timers = new ArrayList<>();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The watermark is drawn only when the user is logged in and both the spikeList preference
        // and the saved login phone are non-empty. Its height is the screen height minus the
        // status bar.
        if (App.isLoggedIn) {
            // 添加水印
            if (!TextUtils.isEmpty(PreferenceUtils.getString("spikeList", ""))) {
                String phone = PreferenceUtils.getString("login_phone", "");
                if (!TextUtils.isEmpty(phone)) {
                    int width = ScreenUtils.getScreenWidth(this);
                    int height = ScreenUtils.getScreenHeight(this)
                            - App.statusBarHeight;
                    Drawable drawable = WatermarkUtils.createWatermarkDrawable(this, phone, width, height, true);
                    layoutWaterMark.setBackground(drawable);
                }
            }
        }

        // Starts the first load. Later loads come only from countdowns finishing.
        loadSecKillData(); // 加载当前秒杀数据
    }

    /**
     * Requests the sale with argument 0 and shows the loading GIF until a result or an error
     * arrives. Only a response with code 1 is rendered; any other code shows the server message as
     * a toast, and a null response does nothing.
     */
    private void loadSecKillData() {
        showLoading(true);
        secKillDisposable = ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiSecondKill(0)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    // doOnError runs before the subscriber's error consumer, so the loader is
                    // hidden and the failure is reported here, exactly once.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLoading(false);
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<SecondKillResp>() {
                    @Override
                    public void accept(SecondKillResp resp) throws Exception {
                        // The loader is hidden before the response is inspected, so it disappears
                        // whatever the outcome.
                        showLoading(false);

                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                showSecKillData(resp);
                            } else {
                                ToastUtils.showShortToastReplacing(SecondKillActivity.this, resp.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Already shown by doOnError above.
                    }
                });
    }

    /**
     * With true, loads the bundled GIF from assets into the indicator and shows it. With false,
     * clears the image and hides the indicator.
     */
    private void showLoading(boolean isLoading) {
        if (isLoading) {
            GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif"))
                    .into(progressBar);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // Resource 0 clears the drawable, so the animation no longer shows while the view is
            // hidden.
            progressBar.setImageResource(0);
            progressBar.setVisibility(View.GONE);
        }
    }

    // 渲染秒杀商品
    private void showSecKillData(final SecondKillResp resp) {
        // Does nothing when the response or its data is null, which leaves the previous list in
        // place.
        if (resp != null && resp.getData() != null) {
            // show title image
            Glide.with(this).load(ApiManager.combineUrl(resp.getData().getS_k_active_info().getTitle_img())).into(mIvSecKill);
            // show items
            mRvSecKillGoods.setLayoutManager(new LinearLayoutManager(this));
            // Stops the timers from the previous response before a new adapter is built, so old
            // rows cannot keep writing text or trigger another reload.
            for (CountDownTimer timer : timers) {
                timer.cancel();
            }
            timers.clear();
            // convert runs on every row bind, including when a recycled row view receives a
            // different item. Every view state it changes is therefore reset or set again on each
            // pass.
            BaseQuickAdapter<SecondKillResp.S_k_goods_list, BaseViewHolder> adapter = new BaseQuickAdapter<SecondKillResp.S_k_goods_list, BaseViewHolder>(R.layout.item_sec_kill) {
                @SuppressLint("ResourceType")
                @Override
                protected void convert(BaseViewHolder helper, final SecondKillResp.S_k_goods_list item) {
                    // init view
                    TextView tvRMB = helper.getView(R.id.tv_item_sk_yuan);
                    TextView tvKillPrice = helper.getView(R.id.tv_item_sk_price);
                    TextView tvOldPrice = helper.getView(R.id.tv_item_sk_sale_price);
                    TextView end = helper.getView(R.id.tv_sk_end);
                    TextView tvKillEndTime = helper.getView(R.id.tv_item_sk_end);
                    ImageView ivAlert = helper.getView(R.id.iv_item_sk_alarm);

                    TagTextView tagTextView = helper.getView(R.id.tv_item_sk_name);
                    // The tag starts red on every bind. Only the not-started branch switches it to
                    // green.
                    tagTextView.setTagTextColor(getResources().getString(R.color.colorWhite));
                    tagTextView.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);

                    LinearLayout llTime = helper.getView(R.id.ll_item_sec_kill_time);
                    TextView tips = helper.getView(R.id.tv_item_sk_tips);
                    ProgressBar progressBar = helper.getView(R.id.pb_item_sec_kill);
                    // A recycled row still carries its previous item's timer in the time layout's
                    // tag. Cancelling that timer and dropping it from the list leaves only one
                    // timer writing into this row.
                    Object oldTimer = llTime.getTag();
                    if (oldTimer instanceof CountDownTimer) {
                        ((CountDownTimer) oldTimer).cancel();
                        timers.remove(oldTimer);
                    }
                    // Restores the views that the ended branch hides, because this row view may
                    // last have shown an ended item.
                    llTime.setVisibility(View.VISIBLE);
                    end.setVisibility(View.GONE);
                    helper.getView(R.id.btn_item_sk_buy_now).setVisibility(View.VISIBLE);

                    // The current time in whole seconds. The item's start and end times are
                    // compared in this same unit.
                    long now = System.currentTimeMillis() / 1000;

                    // The three states are checked in order and together cover every case. A start
                    // after now means not started; a start at or before now with an end after now
                    // means in progress; anything else means ended. Example: with now = 1000, a
                    // start of 1200 is not started, with 200 s to go.
                    if (item.getKill_start_time() > now) {
                        // 秒杀未开始
                        helper.getView(R.id.btn_item_sk_about_to_start).setVisibility(View.VISIBLE); // 即将开始
                        // Not started: the end-time text is hidden, and the countdown, its
                        // separators, prices, tag, alarm icon and progress bar all switch to the
                        // green style.
                        tvKillEndTime.setVisibility(View.GONE);
                        tips.setText("距开始");
                        tips.setTextColor(getResources().getColor(R.color.colorGreen));
                        helper.setTextColor(R.id.tv_item_sk_day, getResources().getColor(R.color.colorGreen));
                        helper.setTextColor(R.id.tv_item_sk_hour, getResources().getColor(R.color.colorGreen));
                        helper.setTextColor(R.id.tv_item_sk_minute, getResources().getColor(R.color.colorGreen));
                        helper.setTextColor(R.id.tv_item_sk_second, getResources().getColor(R.color.colorGreen));
                        helper.setTextColor(R.id.textView42, getResources().getColor(R.color.colorGreen));
                        helper.setTextColor(R.id.textView44, getResources().getColor(R.color.colorGreen));
                        helper.setTextColor(R.id.textView46, getResources().getColor(R.color.colorGreen));
                        helper.getView(R.id.rl_item_sec_kill_time).setBackgroundResource(R.drawable.sec_kill_time_bg_2);
                        tvRMB.setTextColor(getResources().getColor(R.color.colorGreen));
                        tvKillPrice.setTextColor(getResources().getColor(R.color.colorGreen));
                        tagTextView.setTagsBackgroundStyle(R.drawable.corner_green_border_green_bg);

                        ivAlert.setImageDrawable(getResources().getDrawable(R.drawable.alarm_green));
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_bg_3));

                        //倒计时
                        CountDownTimer countDownTimer = new CountDownTimer((item.getKill_start_time() - now) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Whole seconds left, split into days, hours, minutes and seconds.
                                // Example: 90061000 ms → 90061 s → 1 day, 1 h, 1 min, 1 s, shown
                                // as 01 01 01 01.
                                millisUntilFinished = millisUntilFinished / 1000;
                                int second = (int) (millisUntilFinished % 60);
                                int minute = (int) (millisUntilFinished / 60 % 60);
                                int hour = (int) (millisUntilFinished / 3600 % 24);
                                int day = (int) (millisUntilFinished / 3600 / 24);

                                // Values below 10 get a leading zero (7 → "07"). Larger values,
                                // including day counts over 99, are shown in full.
                                if (second < 10) {
                                    helper.setText(R.id.tv_item_sk_second, String.format(Locale.getDefault(), "0%d", second));
                                } else {
                                    helper.setText(R.id.tv_item_sk_second, String.valueOf(second));
                                }
                                if (minute < 10) {
                                    helper.setText(R.id.tv_item_sk_minute, String.format(Locale.getDefault(), "0%d", minute));
                                } else {
                                    helper.setText(R.id.tv_item_sk_minute, String.valueOf(minute));
                                }
                                if (hour < 10) {
                                    helper.setText(R.id.tv_item_sk_hour, String.format(Locale.getDefault(), "0%d", hour));
                                } else {
                                    helper.setText(R.id.tv_item_sk_hour, String.valueOf(hour));
                                }
                                if (day < 10) {
                                    helper.setText(R.id.tv_item_sk_day, String.format(Locale.getDefault(), "0%d", day));
                                } else {
                                    helper.setText(R.id.tv_item_sk_day, String.valueOf(day));
                                }
                            }

                            @Override
                            public void onFinish() {
                                // 移除当前计时器
                                timers.remove(this);
                                // Once the sale starts, this row's state is out of date. The list
                                // views are removed and the whole sale is fetched again, which
                                // rebinds the row as in progress.
                                mRvSecKillGoods.removeAllViews();
                                loadSecKillData();
                            }
                        };
                        countDownTimer.start();
                        // Stored on the row so the next bind of this view can cancel it, and in
                        // timers so a new response or onDestroy can.
                        llTime.setTag(countDownTimer);
                        timers.add(countDownTimer);
                    } else if (item.getKill_end_time() > now && now >= item.getKill_start_time()) {
                        // 秒杀中
                        helper.getView(R.id.btn_item_sk_about_to_start).setVisibility(View.GONE); // 即将开始
                        // In progress: the about-to-start button is hidden and the countdown and
                        // prices turn dark orange.
                        tips.setText("距结束");
                        tips.setTextColor(getResources().getColor(R.color.colorOrangeDark));
                        helper.setTextColor(R.id.tv_item_sk_day, getResources().getColor(R.color.colorOrangeDark));
                        helper.setTextColor(R.id.tv_item_sk_hour, getResources().getColor(R.color.colorOrangeDark));
                        helper.setTextColor(R.id.tv_item_sk_minute, getResources().getColor(R.color.colorOrangeDark));
                        helper.setTextColor(R.id.tv_item_sk_second, getResources().getColor(R.color.colorOrangeDark));
                        helper.setTextColor(R.id.textView42, getResources().getColor(R.color.colorOrangeDark));
                        helper.setTextColor(R.id.textView44, getResources().getColor(R.color.colorOrangeDark));
                        helper.setTextColor(R.id.textView46, getResources().getColor(R.color.colorOrangeDark));
                        helper.getView(R.id.rl_item_sec_kill_time).setBackgroundResource(R.drawable.servercat_bg_2);
                        tvRMB.setTextColor(getResources().getColor(R.color.colorOrangeDark));
                        tvKillPrice.setTextColor(getResources().getColor(R.color.colorOrangeDark));
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_bg_3));

                        //倒计时
                        CountDownTimer countDownTimer = new CountDownTimer((item.getKill_end_time() - now) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                millisUntilFinished = millisUntilFinished / 1000;
                                int second = (int) (millisUntilFinished % 60);
                                int minute = (int) (millisUntilFinished / 60 % 60);
                                int hour = (int) (millisUntilFinished / 3600 % 24);
                                int day = (int) (millisUntilFinished / 3600 / 24);

                                if (second < 10) {
                                    helper.setText(R.id.tv_item_sk_second, String.format(Locale.getDefault(), "0%d", second));
                                } else {
                                    helper.setText(R.id.tv_item_sk_second, String.valueOf(second));
                                }
                                if (minute < 10) {
                                    helper.setText(R.id.tv_item_sk_minute, String.format(Locale.getDefault(), "0%d", minute));
                                } else {
                                    helper.setText(R.id.tv_item_sk_minute, String.valueOf(minute));
                                }
                                if (hour < 10) {
                                    helper.setText(R.id.tv_item_sk_hour, String.format(Locale.getDefault(), "0%d", hour));
                                } else {
                                    helper.setText(R.id.tv_item_sk_hour, String.valueOf(hour));
                                }
                                if (day < 10) {
                                    helper.setText(R.id.tv_item_sk_day, String.format(Locale.getDefault(), "0%d", day));
                                } else {
                                    helper.setText(R.id.tv_item_sk_day, String.valueOf(day));
                                }
                            }

                            @Override
                            public void onFinish() {
                                // 移除当前计时器
                                timers.remove(this);
                                // When the sale ends the data is reloaded, so this row is rebound
                                // in the ended state.
                                mRvSecKillGoods.removeAllViews();
                                loadSecKillData();
                            }
                        };
                        countDownTimer.start();
                        llTime.setTag(countDownTimer);
                        timers.add(countDownTimer);

                        tvKillEndTime.setVisibility(View.GONE);
                    } else if (now >= item.getKill_end_time()) {
                        // 秒杀结束
                        tvRMB.setTextColor(getResources().getColor(R.color.colorGrey));
                        tvKillPrice.setTextColor(getResources().getColor(R.color.colorGrey));
                        llTime.setVisibility(View.GONE);
                        end.setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_item_sk_about_to_start).setVisibility(View.GONE); // 即将开始
                        helper.getView(R.id.btn_item_sk_buy_now).setVisibility(View.GONE); // 立即购买
                        tvKillEndTime.setVisibility(View.VISIBLE);
                        ivAlert.setImageDrawable(getResources().getDrawable(R.drawable.vector_drawable_sk_alert_grey)); // 灰色提醒
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_bg_4));
                    }

                    // An is_self of 0 shows only the must-rush tag. Any other value puts the
                    // proprietary tag in front of it.
                    if (item.getIs_self() == 0) {
                        tagTextView.setSingleTagAndContent(getString(R.string.must_rush_to_purchase), AppUtils.cleanString(item.getGoods__goods_name()));
                    } else {
                        List<String> tags = new ArrayList<>();
                        tags.add(getString(R.string.proprietary));
                        tags.add(getString(R.string.must_rush_to_purchase));
                        tagTextView.setMultiTagAndContent(tags, AppUtils.cleanString(item.getGoods__goods_name()));
                    }

                    Glide.with(mContext).load(ApiManager.combineUrl(item.getGoods__showcase_img_url())).into((ImageView) helper.getView(R.id.iv_item_sec_kill));
                    tvKillPrice.setText(String.valueOf(item.getKill_price()));
                    // Draws the original price struck through.
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOldPrice.setText(String.format(getResources().getString(R.string.rmb) + "%s", item.getGoods_spec_time__sale_price())); // 原价
                    // Buying requires login; otherwise a toast asks the user to log in first. The
                    // listener is set on every bind so it captures the item currently shown.
                    helper.getView(R.id.btn_item_sk_buy_now).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (App.isLoggedIn) {
                                openProductDetails(item.getGoods__biz_id(), item.getBiz_id());
                            } else {
                                ToastUtils.showShortToastReplacing(SecondKillActivity.this, getString(R.string.please_login_first));
                            }
                        }
                    });
                    // 已抢百分比
                    int saledProcessPercent;
                    // The share of stock already taken, rounded to a whole percent. The float cast
                    // prevents integer division from truncating the fraction to 0. Example:
                    // kill_stock 200 and now_kill_stock 150 give 50/200*100 = 25, shown as
                    // "已抢25%".
                    saledProcessPercent = Math.round((float) (item.getKill_stock() - item.getNow_kill_stock()) / item.getKill_stock() * 100);
                    helper.setText(R.id.tv_item_sec_kill_sales, "已抢" + saledProcessPercent + "%"); // tv_item_sec_kill_sales
                    ((ProgressBar) helper.getView(R.id.pb_item_sec_kill)).setProgress(saledProcessPercent);
                }
            };
            // Items are given to the adapter here; it is attached to the list only at the end of
            // this method.
            adapter.setNewData(resp.getData().getS_k_goods_list());

            // hot goods
            if (resp.getData().getS_k_goods_hot_list() != null && resp.getData().getS_k_goods_hot_list().size() > 0) {
                // The hot goods strip is shown only when the hot list is non-empty. Otherwise the
                // layout's visibility is left as it was.
                layoutHotGoods.setVisibility(View.VISIBLE);

                recyclerViewHotGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                // Binds hot goods cards with image, name, sale price and struck-through original
                // price. Each card is set to 30% of the screen width, for example 324 px on a 1080
                // px screen.
                BaseQuickAdapter<SecondKillResp.S_k_goods_hot_list, BaseViewHolder> adapterHotGoods = new BaseQuickAdapter<SecondKillResp.S_k_goods_hot_list, BaseViewHolder>(R.layout.item_seckill_header_goods) {
                    @Override
                    protected void convert(BaseViewHolder helper, final SecondKillResp.S_k_goods_hot_list item) {
                        GlideHelper.with(SecondKillActivity.this).load(ApiManager.combineUrl(item.getGoods__showcase_img_url()))
                                .into((ImageView) helper.getView(R.id.iv_item_seckill_header_goods));
                        helper.setText(R.id.tv_item_seckill_header_goodsname, item.getGoods__goods_name());
                        helper.setText(R.id.tv_item_seckill_header_price, getResources().getString(R.string.rmb) + item.getKill_price());
                        helper.setText(R.id.tv_item_seckill_header_price2, getResources().getString(R.string.rmb) + item.getGoods_spec_time__sale_price());
                        TextView tv = helper.getView(R.id.tv_item_seckill_header_price2);
                        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        // 宽度为屏幕宽度的 30%
                        helper.itemView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(SecondKillActivity.this) * 0.3);
                    }
                };
                adapterHotGoods.setNewData(resp.getData().getS_k_goods_hot_list());
                adapterHotGoods.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes the same list that was handed to the adapter, so it
                        // selects the tapped card. Unlike sale rows, hot goods open without a
                        // login check.
                        SecondKillResp.S_k_goods_hot_list hotGoods = resp.getData().getS_k_goods_hot_list().get(position);
                        openProductDetails(hotGoods.getGoods__biz_id(), hotGoods.getBiz_id());
                    }
                });
                recyclerViewHotGoods.setAdapter(adapterHotGoods);
            }

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a sale row opens its details only for logged-in users; others get
                    // the login toast.
                    if (App.isLoggedIn) {
                        SecondKillResp.S_k_goods_list item = resp.getData().getS_k_goods_list().get(position);
                        openProductDetails(item.getGoods__biz_id(), item.getBiz_id());
                    } else {
                        ToastUtils.showShortToastReplacing(SecondKillActivity.this, getString(R.string.please_login_first));
                    }
                }
            });
            // The footer is added only when there is at least one sale item, so an empty list
            // shows no footer.
            if (resp.getData().getS_k_goods_list().size() > 0) {
                adapter.addFooterView(getLayoutInflater().inflate(R.layout.item_footer_view, mRvSecKillGoods, false));
            }
            // Attaching the adapter last means the list displays only after its items, click
            // listeners and footer are in place.
            mRvSecKillGoods.setAdapter(adapter);
        }
    }

    /**
     * Opens product details for a flash-sale item. bizId is sent as Product_Id, the second id as
     * second_kill_goods_id, and is_second_kill_goods is true. Callers here pass goods__biz_id
     * first and biz_id second.
     */
    public void openProductDetails(int bizId, int secondKillGoodsId) {
        Intent intent = new Intent(SecondKillActivity.this, ProductDetailsActivity.class);
        intent.putExtra("Product_Id", bizId);
        intent.putExtra("second_kill_goods_id", secondKillGoodsId);
        intent.putExtra("is_second_kill_goods", true);
        startActivity(intent);
    }
}

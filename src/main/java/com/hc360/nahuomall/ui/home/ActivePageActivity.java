/*
 * Shows a promotion page for the id passed in the intent. initView reads that id and a type
 * number, sets the grid column counts from the type, and calls loadActivePage. loadActivePage
 * builds an outer list of title sections, each holding its own product grid, with an optional
 * banner and coupon grid as header rows. A coupon tap either calls receiveCard, which updates that
 * coupon and shows a result popup, or opens CouponDetailActivity with request code 15;
 * onActivityResult then may call refreshCards to reload only the coupon list. activeType, activeId
 * and the two span counts are written in initView before the load starts and are read later inside
 * adapter bindings.
 */
package com.hc360.nahuomall.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.ActivePageBean;
import com.hc360.nahuomall.data.CardReceiveResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.CategorySearchResultActivity;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.xiaozhiguang.views.TagTextView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动页面
 */

public class ActivePageActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate; used as the context for the message dialog and for network
     * error reporting.
     */
    private Context context;
    @BindView(R.id.act_active_page_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.act_active_page_tv_toolbar_center_name)
    TextView tvToolbarCenterName;
    @BindView(R.id.act_active_page_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.act_active_page_layout_water_mark)
    LinearLayout layoutWaterMark;

    @BindView(R.id.act_active_page_iv_loading_icon)
    ImageView ivLoadingIcon;

    /**
     * Both default to 0 and are replaced in initView from the intent extras "activeTypeId" and
     * "id". activeType picks the span counts, and only the value 2 turns on section backgrounds,
     * middle banners and bottom buttons.
     */
    private int activeType = 0;
    private int activeId = 0;
    /**
     * Column counts for the product grids: spanCountFirst is used for the row at outer adapter
     * position 1, spanCountOther for every other section; both stay 2 unless activeType is 2 or 3.
     */
    private int spanCountFirst = 2;
    private int spanCountOther = 2;

    /**
     * Outer adapter with one row per title section; a new one is created on each successful load
     * in loadActivePage.
     */
    BaseQuickAdapter<ActivePageBean.Active_title_list, BaseViewHolder> activeTitleAdapter;
    /**
     * Created only when the page returns at least one coupon. receiveCard and refreshCards update
     * it, and both are reached only from a coupon row, so it is set by then.
     */
    private BaseQuickAdapter<ActivePageBean.Goods_card_list, BaseViewHolder> cardAdapter;

    /**
     * Replaced on every receiveCard response; the popup's button checks that it is still showing
     * before acting and dismissing.
     */
    private PopupWindow cardResultPopup;

    private List<ActivePageBean.Goods_card_list> cardList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_active_page);
        // Views are bound here, so the @BindView fields are usable in initView; context is stored
        // for later callbacks.
        ButterKnife.bind(this);
        context = this;
    }

    /**
     * Wires the toolbar back arrow to finish, paints an optional watermark, reads the intent and
     * starts the first load.
     */
    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivePageActivity.this.finish();
            }
        });
        //添加水印
        if (App.isLoggedIn) {
            // The watermark is drawn only when a user is logged in, the stored "brandList"
            // preference is non-empty and a login phone is stored; the phone string is the
            // watermark text.
            if (!TextUtils.isEmpty(PreferenceUtils.getString("brandList", ""))) {
                String phone = PreferenceUtils.getString("login_phone", "");
                if (!TextUtils.isEmpty(phone)) {
                    int screenWidth = ScreenUtils.getScreenWidth(this);
                    //屏幕高度减去状态栏高度,作为可绘制水印的区域
                    int screenHeight = ScreenUtils.getScreenHeight(this) - App.statusBarHeight;
                    // Example: a 1080x1920 screen with a 63 px status bar gives a 1080x1857
                    // drawable, which is set as the watermark layout's background.
                    layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(this, phone, screenWidth, screenHeight, true));
                }
            }
        }
        // Missing extras leave id and type at 0. A type other than 1, 2 or 3 keeps both span
        // counts at 2, and type 3 gives the first grid 3 columns and the later grids 2.
        if (getIntent() != null) {
            activeId = getIntent().getIntExtra("id", 0);
            activeType = getIntent().getIntExtra("activeTypeId", 0);
            if (activeType == 1) {
                spanCountFirst = 2;
                spanCountOther = 2;
            } else if (activeType == 2) {
                spanCountFirst = 3;
                spanCountOther = 3;
            } else if (activeType == 3) {
                spanCountFirst = 3;
                spanCountOther = 2;
            }
        }
        loadActivePage();
    }


    /**
     * Shows a confirm dialog with the given text. Back dismisses it but a touch outside does not,
     * and confirming closes the whole activity; no cancel listener is set.
     */
    private void showMessageDialog(String dialogContent) {
        XPopup.Builder builder = new XPopup.Builder(this.context);

        builder.dismissOnBackPressed(true);
        builder.dismissOnTouchOutside(false);
        builder.asConfirm(getString(R.string.warm_prompt), dialogContent,
                getString(R.string.cancel), getString(R.string.i_know), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ActivePageActivity.this.finish();
                    }

                }, null, true).show();
    }

    /**
     * Fetches the page for activeId. On code 1 it builds the whole list in order: toolbar title,
     * background colour, section adapter, optional banner header and optional coupon header, and
     * it attaches the adapter last so the headers are already in place. Any other code opens
     * showMessageDialog with the server message or a fallback string; a null response only hides
     * the loader.
     */
    private void loadActivePage() {
        showLoading(true);
        ApiManager.getInstance().getService(NaHuoApiService.class).getActivePageData(
                activeId
        ).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showLoading(false);
                NetworkErrorHandler.showError(ActivePageActivity.this.context, throwable);
            }
        }).subscribe(new Consumer<ActivePageBean>() {
            @Override
            public void accept(final ActivePageBean activePageBean) {
                showLoading(false);
                if (activePageBean != null && activePageBean.getCode() == 1) {
                    tvToolbarCenterName.setText(activePageBean.getData().getActive_page_info().getName());
                    recyclerView.setLayoutManager(new LinearLayoutManager(ActivePageActivity.this));
                    // bg_style must be a colour string that Color.parseColor accepts, such as
                    // "#RRGGBB".
                    recyclerView.setBackgroundColor(Color.parseColor(activePageBean.getData().getActive_page_info().getBg_style()));
                    // convert runs for each visible section row, recycled ones included, so every
                    // view it touches is reset or rebuilt: child views are removed, backgrounds
                    // are cleared and a fresh goods adapter is made. Rows whose title info is not
                    // available are skipped entirely.
                    activeTitleAdapter = new BaseQuickAdapter<ActivePageBean.Active_title_list, BaseViewHolder>(R.layout.item_active_page) {
                        @Override
                        protected void convert(final BaseViewHolder holder, final ActivePageBean.Active_title_list item) {
                            if (item.getActive_title_info().isAvailable()) {
                                final RecyclerView goodsRecyclerView = holder.getView(R.id.item_active_page_recyclerview);
                                if (activeType == 2) {
                                    // For type 2 the grid background comes from bg_url. Clearing
                                    // any earlier Glide request and background first stops a
                                    // recycled row from showing another section's image when this
                                    // one has none or has not loaded yet.
                                    Glide.with(ActivePageActivity.this).clear(goodsRecyclerView);
                                    goodsRecyclerView.setBackground(null);
                                    if (!TextUtils.isEmpty(item.getActive_title_info().getBg_url())) {
                                        Glide.with(ActivePageActivity.this).asBitmap().load(ApiManager.combineUrl(item.getActive_title_info().getBg_url())).into(new ViewTarget<RecyclerView, Bitmap>(goodsRecyclerView) {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                // The bitmap becomes the background rather than an
                                                // item image, so the grid's items draw on top of it.
                                                Drawable drawable = new BitmapDrawable(resource);
                                                goodsRecyclerView.setBackground(drawable);
                                            }
                                        });
                                    }

                                }

                                LinearLayout topLayoutView = holder.getView(R.id.item_active_page_layout_top_view);
                                // Holders are reused, so the top and bottom image containers are
                                // emptied before an image is added; otherwise images from earlier
                                // bindings would pile up.
                                topLayoutView.removeAllViews();
                                if (!TextUtils.isEmpty(item.getActive_title_info().getTitle_url())) {
                                    ImageView topView = new ImageView(ActivePageActivity.this);
                                    GlideHelper.with(ActivePageActivity.this)
                                            .load(ApiManager.combineUrl(item.getActive_title_info().getTitle_url()))
                                            .into(topView);
                                    topLayoutView.addView(topView);
                                }

                                // Adapter position counts the outer adapter's header row, so which
                                // section gets spanCountFirst depends on whether a banner or
                                // coupon header was set.
                                if (holder.getAdapterPosition() == 1) {
                                    goodsRecyclerView.setLayoutManager(new GridLayoutManager(ActivePageActivity.this, spanCountFirst, GridLayoutManager.VERTICAL, false));
                                } else {
                                    goodsRecyclerView.setLayoutManager(new GridLayoutManager(ActivePageActivity.this, spanCountOther, GridLayoutManager.VERTICAL, false));
                                }
                                // A new inner adapter is made on every bind; each of its items
                                // shows the showcase image, the name and the price.
                                BaseQuickAdapter<ActivePageBean.Active_goods_list, BaseViewHolder> goodsAdapter = new BaseQuickAdapter<ActivePageBean.Active_goods_list, BaseViewHolder>(R.layout.item_sub_active_page) {
                                    @Override
                                    protected void convert(final BaseViewHolder holder, final ActivePageBean.Active_goods_list item) {
                                        ImageView imageView = holder.getView(R.id.item_sub_active_page_iv_goods_img);
                                        GlideHelper.with(ActivePageActivity.this)
                                                .load(ApiManager.combineUrl(item.getShowcase_img_url()))
                                                .into(imageView);

                                        // When is_self is not 0, the name is shown with the
                                        // proprietary label as a tag in front of it, using the
                                        // given tag text colour and bordered background.
                                        if (item.getIs_self() == 0) {
                                            holder.setText(R.id.item_sub_active_page_tv_goods_name, item.getGoods_name());
                                        } else {
                                            TagTextView tvGoodsName = holder.getView(R.id.item_sub_active_page_tv_goods_name);
                                            tvGoodsName.setTagTextColor("#E12829");
                                            tvGoodsName.setTagsBackgroundStyle(R.drawable.corner_red_border_white_bg);
                                            tvGoodsName.setSingleTagAndContent(ActivePageActivity.this.getString(R.string.proprietary), AppUtils.cleanString(item.getGoods_name()));
                                        }
                                        holder.setText(R.id.item_sub_active_page_tv_goods_price, AppUtils.trimZeroDecimal(String.valueOf(item.getSalse_price())));
                                    }
                                };
                                goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // position indexes the section's active_goods_list, the
                                        // same list handed to setNewData below; biz_id and
                                        // act_goods_id are sent as the int extras "Goods_Id" and
                                        // "activeGoodsId".
                                        int Goods_Id = item.getActive_goods_list().get(position).getBiz_id();
                                        int activeGoodsId = item.getActive_goods_list().get(position).getAct_goods_id();
                                        IntentNavigator.startActivityWithInts(ActivePageActivity.this, PopDetailsActivity.class, "Goods_Id", Goods_Id, "activeGoodsId", activeGoodsId);
                                    }
                                });
                                goodsAdapter.setNewData(item.getActive_goods_list());
                                if (activeType == 2) {
                                    if (!TextUtils.isEmpty(item.getActive_title_info().getBanner_img())) {
                                        // Type 2 only: a non-empty banner_img becomes a header of
                                        // the inner grid, and tapping it opens the product given
                                        // by the title info's goods biz id and active goods id.
                                        final ImageView middleBannerView = new ImageView(ActivePageActivity.this);
                                        middleBannerView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                IntentNavigator.startActivityWithInts(ActivePageActivity.this, PopDetailsActivity.class, "Goods_Id", item.getActive_title_info().getGoods__biz_id(), "activeGoodsId", item.getActive_title_info().getAct_goods_id());
                                            }
                                        });
                                        GlideHelper.with(ActivePageActivity.this)
                                                .load(ApiManager.combineUrl(item.getActive_title_info().getBanner_img()))
                                                .into(middleBannerView);
                                        goodsAdapter.setHeaderView(middleBannerView);
                                    }
                                }
                                goodsRecyclerView.setAdapter(goodsAdapter);

                                LinearLayout bottomLayoutView = holder.getView(R.id.item_active_page_layout_bottom_view);
                                bottomLayoutView.removeAllViews();
                                // Type 2 only: a non-empty button_url adds a tappable image below
                                // the grid. It opens CategorySearchResultActivity with the
                                // section's category, the page's brand id (sent as a string),
                                // activeId and the section's biz id.
                                if (activeType == 2) {
                                    if (!TextUtils.isEmpty(item.getActive_title_info().getButton_url())) {
                                        ImageView bottomView = new ImageView(ActivePageActivity.this);
                                        bottomView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(ActivePageActivity.this, CategorySearchResultActivity.class);
                                                intent.putExtra("Category_Id", item.getActive_title_info().getGoods_category());
                                                intent.putExtra("brandId", String.valueOf(activePageBean.getData().getBrand_id()));
                                                intent.putExtra("active_id", activeId);
                                                intent.putExtra("active_title_id", item.getActive_title_info().getBiz_id());
                                                startActivity(intent);
                                            }
                                        });
                                        GlideHelper.with(ActivePageActivity.this)
                                                .load(ApiManager.combineUrl(item.getActive_title_info().getButton_url()))
                                                .into(bottomView);
                                        bottomLayoutView.addView(bottomView);
                                    }
                                }

                            }
                        }
                    };
                    // Section data is set before the headers are added, and the header rows sit
                    // above all sections.
                    activeTitleAdapter.setNewData(activePageBean.getData().getActive_title_list());
                    if (!TextUtils.isEmpty(activePageBean.getData().getActive_page_info().getBanner_url())) {
                        ImageView bannerView = new ImageView(ActivePageActivity.this);
                        GlideHelper.with(ActivePageActivity.this)
                                .load(ApiManager.combineUrl(activePageBean.getData().getActive_page_info().getBanner_url()))
                                .into(bannerView);
                        activeTitleAdapter.setHeaderView(bannerView);
                    }
                    // The coupon header goes at index 0 when there is no banner, and at index 1
                    // after the banner otherwise, so the banner always stays on top.
                    if (activePageBean.getData().getGoods_card_list().size() > 0) {
                        View cardLayoutView = LayoutInflater.from(ActivePageActivity.this).inflate(R.layout.item_discount_coupon, recyclerView, false);
                        RecyclerView cardRecyclerView = cardLayoutView.findViewById(R.id.item_discount_coupon_recyclerview);
                        // Coupons are laid out two per row.
                        cardRecyclerView.setLayoutManager(new GridLayoutManager(ActivePageActivity.this, 2, GridLayoutManager.VERTICAL, false));
                        cardAdapter = new BaseQuickAdapter<ActivePageBean.Goods_card_list, BaseViewHolder>(R.layout.item_sub_discount_coupon) {
                            @Override
                            protected void convert(final BaseViewHolder holder, final ActivePageBean.Goods_card_list item) {
                                ImageView imageView = holder.getView(R.id.item_discount_coupon_iv_discount_coupon_img);
                                GlideHelper.with(ActivePageActivity.this)
                                        .load(ApiManager.combineUrl(item.getCover_img_url()))
                                        .into(imageView);

                                final TextView cardStateView = holder.getView(R.id.item_discount_coupon_tv_state_name);

                                // cardState is read at bind time and captured by the listener.
                                // After a state change the row must be rebound for a click to act
                                // on the new state; receiveCard does this with setData.
                                final int cardState = item.getCard_state();
                                cardStateView.setText(item.getCard_state_name());
                                cardStateView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (cardState == 2) {//立即领取
                                            // The position is taken at click time, so it matches
                                            // the row's current place in cardAdapter.
                                            receiveCard(item.getCard_id(), holder.getAdapterPosition(), item);
                                        } else if (cardState == 1) {//去使用
                                            Intent couponDetailIntent = new Intent(ActivePageActivity.this, CouponDetailActivity.class);
                                            // A positive card id is sent as "id"; otherwise the
                                            // user card id is sent as "userCardId".
                                            if (item.getCard_id() > 0) {
                                                couponDetailIntent.putExtra("id", item.getCard_id());
                                            } else {
                                                couponDetailIntent.putExtra("userCardId", item.getUser_card_id());
                                            }
                                            // onActivityResult checks for request code 15 to
                                            // decide whether to refresh the coupons.
                                            startActivityForResult(couponDetailIntent, 15);
                                        }
                                    }
                                });
                            }
                        };
                        cardAdapter.setNewData(activePageBean.getData().getGoods_card_list());
                        cardRecyclerView.setAdapter(cardAdapter);
                        if (TextUtils.isEmpty(activePageBean.getData().getActive_page_info().getBanner_url())) {
                            activeTitleAdapter.setHeaderView(cardLayoutView);
                        } else {
                            activeTitleAdapter.setHeaderView(cardLayoutView, 1);
                        }
                    }
                    recyclerView.setAdapter(activeTitleAdapter);
                } else if (activePageBean != null && activePageBean.getCode() != 1) {
                    if (!TextUtils.isEmpty(activePageBean.getMessage())) {
                        showMessageDialog(activePageBean.getMessage());
                    } else {
                        showMessageDialog(ActivePageActivity.this.getString(R.string.system_is_busy_try_again_later));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showLoading(false);
            }
        });
    }

    /**
     * Asks the server to grant coupon cardId and shows the outcome in a centred popup;
     * adapterPosition and item come from the tapped coupon row.
     */
    private void receiveCard(int cardId, final int adapterPosition, final ActivePageBean.Goods_card_list item) {
        ApiManager.getInstance().getService(NaHuoApiService.class).apiCardReceive(
                cardId
        ).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                NetworkErrorHandler.showError(ActivePageActivity.this.context, throwable);
            }
        }).subscribe(new Consumer<CardReceiveResp>() {
            @Override
            public void accept(final CardReceiveResp resp) {
                if (resp != null) {
                    View popRootView = LayoutInflater.from(ActivePageActivity.this).inflate(R.layout.pop_card_result, null);
                    ImageView resultImageView = popRootView.findViewById(R.id.pop_card_result_iv_result_image);

                    // Any code other than 1 counts as a failure, and only the image changes. On
                    // success the row is switched to state 1 with the go-to-use label and rebound
                    // at adapterPosition, so a later tap on it opens the coupon detail.
                    if (resp.getCode() != 1) {//失败
                        resultImageView.setImageResource(R.mipmap.cardresult_fail);
                    } else {//成功
                        resultImageView.setImageResource(R.mipmap.cardresult_success);
                        item.setCard_state(1);
                        item.setCard_state_name(getString(R.string.go_to_use));
                        cardAdapter.setData(adapterPosition, item);
                    }
                    TextView popMessage = popRootView.findViewById(R.id.pop_card_result_tv_message);
                    popMessage.setText(resp.getMessage());

                    TextView popButton = popRootView.findViewById(R.id.pop_card_result_tv_immediate_use_btn);
                    // The message and the button text both come from the response.
                    popButton.setText(resp.getBtnTitleName());
                    popButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On success the button also opens the coupon detail, using the same
                            // id rule and request code as a direct tap; in both cases the popup
                            // closes.
                            if (cardResultPopup != null && cardResultPopup.isShowing()) {
                                if (resp.getCode() == 1) {
                                    Intent couponDetailIntent = new Intent(ActivePageActivity.this, CouponDetailActivity.class);
                                    if (item.getCard_id() > 0) {
                                        couponDetailIntent.putExtra("id", item.getCard_id());
                                    } else {
                                        couponDetailIntent.putExtra("userCardId", item.getUser_card_id());
                                    }
                                    startActivityForResult(couponDetailIntent, 15);
                                }
                                cardResultPopup.dismiss();
                            }
                        }
                    });
                    // The width is 70 percent of the decor view width, so 1080 px gives 756; the
                    // last argument makes the popup focusable.
                    cardResultPopup = new PopupWindow(popRootView, (int) ((getWindow().getDecorView().getWidth() * 0.7)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    //点击空白处时，隐藏掉pop窗口
                    if (Build.VERSION.SDK_INT < 23) {
                        // Before API 23 a PopupWindow needs a background drawable for outside
                        // touches to dismiss it, so an empty ColorDrawable is set together with
                        // outside touchability.
                        cardResultPopup.setBackgroundDrawable(new ColorDrawable());
                        cardResultPopup.setOutsideTouchable(true);
                    }
                    // Dimming is applied just before the popup shows and undone in the dismiss
                    // listener, so any way of closing the popup restores full opacity.
                    cardResultPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setWindowAlpha(1f);
                        }
                    });
                    setWindowAlpha(0.5f);
                    cardResultPopup.setAnimationStyle(R.style.PopUpDownStyle);
                    cardResultPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        }, new Consumer<Throwable>() {
            // Without an error consumer, RxJava would send the failure to its global error
            // handler.
            @Override
            public void accept(Throwable throwable) {
                // Already reported in doOnError.
            }
        });
    }

    /**
     * Only a result for request 15 with result code 16 and a true "is_used" extra triggers
     * refreshCards; every other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 15:
                if (resultCode == 16) {
                    if (data != null && data.getBooleanExtra("is_used", false)) {
                        refreshCards();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Re-fetches the whole page but replaces only the coupon list, leaving the sections and banner
     * as they are. A null data or coupon list keeps the old coupons, and a code other than 1 shows
     * the server message as a toast.
     */
    private void refreshCards() {
        ApiManager.getInstance().getService(NaHuoApiService.class).getActivePageData(activeId)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(context, throwable);
                    }
                }).subscribe(new Consumer<ActivePageBean>() {
            @Override
            public void accept(ActivePageBean activePageBean) {
                if (activePageBean != null && activePageBean.getCode() == 1) {
                    if (activePageBean.getData() != null && activePageBean.getData().getGoods_card_list() != null) {
                        cardAdapter.replaceData(activePageBean.getData().getGoods_card_list());
                    }
                } else if (activePageBean != null && activePageBean.getCode() != 1) {
                    ToastUtils.showShortToastReplacing(ActivePageActivity.this, activePageBean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            // Without an error consumer, RxJava would send the failure to its global error
            // handler.
            @Override
            public void accept(Throwable throwable) {
                // Already reported in doOnError.
            }
        });
    }

    /**
     * Sets the activity window's alpha: 0.5 while the popup shows and 1 after it closes.
     * FLAG_DIM_BEHIND is added on each call and is never cleared here.
     */
    private void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams
                .FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Shows the animated asset loading.gif in ivLoadingIcon, or clears its image with resource 0
     * and hides it; loadActivePage is its only caller.
     */
    private void showLoading(boolean show) {
        if (show) {
            ImageLoader.loadUriImage(this, Uri.parse("file:///android_asset/loading.gif"), ivLoadingIcon);
            ivLoadingIcon.setVisibility(View.VISIBLE);
        } else {
            ivLoadingIcon.setImageResource(0);
            ivLoadingIcon.setVisibility(View.GONE);
        }
    }
}

/*
 * Builds an exhibition's home screen from four independent network requests: a banner carousel, a
 * four-column grid of feature modules, a countdown row of day digits and a list of goods. onCreate
 * stores the launching intent, sets the title from its "name" extra and then starts every request
 * from loadExhibitionData. All subscriptions are held in one CompositeDisposable, which onDestroy
 * disposes. Module taps are routed by title to other screens, each passed the same exhibition "id"
 * extra. Goods taps open a company screen by company id. The intent field must be set before
 * loading, because the countdown and goods requests and every click handler read the id from it.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.ExhCountDownResp;
import com.hc360.nahuomall.data.ExhGoodsResp;
import com.hc360.nahuomall.data.ExhHomeBannerResp;
import com.hc360.nahuomall.data.ExhModuleResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.RxSchedulers;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ExhibitionDetailsActivity extends BaseActivity {
    /**
     * These view fields are filled by the generated binding class in its constructor and set back
     * to null by its unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    /**
     * Container for the countdown row; its children are created at runtime, not declared in the
     * layout.
     */
    @BindView(R.id.ll_home2)
    LinearLayout ll;
    @BindView(R.id.rv_home2)
    RecyclerView recyclerView;
    @BindView(R.id.rv_home3)
    RecyclerView recyclerView2;
    /**
     * Holds the same list handed to the module adapter, so the click handler can look up a tapped
     * position in it.
     */
    private List<ExhModuleResp.Modular> modules;
    Intent intent;
    /**
     * Collects every request subscription so that onDestroy can cancel any that are still pending
     * in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    // A failed request is silent, and its part of the screen stays as it was.
    private final Consumer<Throwable> ignoreError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
        }
    };

    /**
     * The four requests run concurrently and may finish in any order. Each handler updates only
     * its own views, so their order does not matter. A handler changes the screen only when the
     * response is non-null and its code equals 1.
     */
    private void loadExhibitionData() {
        disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhHomePageBanner()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhHomeBannerResp>() {
                    @Override
                    public void accept(ExhHomeBannerResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            // The carousel asks for each page by position, and the listener
                            // indexes the captured response's ad list with it. It is set before
                            // the page count so it is in place when pages are drawn.
                            carouselView.setImageListener(new ImageListener() {
                                @Override
                                public void setImageForPosition(int i, ImageView imageView) {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    GlideHelper.with(ExhibitionDetailsActivity.this).load(resp.getData().getAd().get(i).getAd_img()).into(imageView);
                                }
                            });
                            // The page count must equal the ad list size, or the listener above
                            // would index past the list.
                            carouselView.setPageCount(resp.getData().getAd().size());

                        }
                    }
                }, ignoreError));

        disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhModule(null, 23)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhModuleResp>() {
                    @Override
                    public void accept(ExhModuleResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            modules = resp.getData().getModular();
                            // Four columns per row: for example, eight modules fill two rows.
                            recyclerView.setLayoutManager(new GridLayoutManager(ExhibitionDetailsActivity.this, 4));
                            BaseQuickAdapter adapter = new BaseQuickAdapter<ExhModuleResp.Modular, BaseViewHolder>(R.layout.item_home2_module) {
                                @Override
                                protected void convert(BaseViewHolder helper, ExhModuleResp.Modular item) {
                                    GlideHelper.with(ExhibitionDetailsActivity.this).load(item.getAd_img()).into(((ImageView) helper.getView(R.id.iv_home2_module)));
                                    helper.setText(R.id.tv_home2_module, item.getAd_title());
                                }
                            };
                            adapter.setNewData(modules);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
                                    // Titles are matched by substring and checked top to bottom,
                                    // so the first label found wins. A title that matches none of
                                    // them does nothing.
                                    String name = modules.get(position).getAd_title();
                                    if (name.contains("我要参展")) {
                                        // Every branch passes on the exhibition id from the
                                        // launching intent, or -1 when that extra is absent.
                                        IntentNavigator.startActivityWithInt(ExhibitionDetailsActivity.this, JoinActivity.class, "id", intent.getIntExtra("id", -1));
                                    } else if (name.contains("观众预登记")) {
                                        IntentNavigator.startActivityWithInt(ExhibitionDetailsActivity.this, VistorJoinActivity.class, "id", intent.getIntExtra("id", -1));
                                    } else if (name.contains("展馆平面图")) {
                                        IntentNavigator.startActivityWithInt(ExhibitionDetailsActivity.this, ExhPicActivity.class, "id", intent.getIntExtra("id", -1));
                                    } else if (name.contains("活动日程")) {
                                        IntentNavigator.startActivityWithInt(ExhibitionDetailsActivity.this, CalendarActivity.class, "id", intent.getIntExtra("id", -1));
                                    } else if (name.contains("酒店")) {
                                        IntentNavigator.startActivityWithInt(ExhibitionDetailsActivity.this, TransportActivity.class, "id", intent.getIntExtra("id", -1));
                                    } else if (name.contains("展馆介绍")) {
                                        IntentNavigator.startActivityWithInt(ExhibitionDetailsActivity.this, ExhInfoActivity.class, "id", intent.getIntExtra("id", -1));
                                    } else if (name.contains("展品范围")) {
                                        IntentNavigator.startActivityWithInt(ExhibitionDetailsActivity.this, ExhGoodsActivity.class, "id", intent.getIntExtra("id", -1));
                                    } else if (name.contains("参展商名录")) {
                                        IntentNavigator.startActivityWithInt(ExhibitionDetailsActivity.this, JoinListActivity.class, "id", intent.getIntExtra("id", -1));
                                    }
                                }
                            });
                            recyclerView.setAdapter(adapter);

                        }
                    }
                }, ignoreError));

        disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhCountDown(null, intent.getIntExtra("id", -1))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhCountDownResp>() {
                    @Override
                    public void accept(ExhCountDownResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            // The countdown row is appended to ll in three parts, in this order: a
                            // leading text label with an icon, one box per digit, and a trailing
                            // unit label.
                            TextView txt = new TextView(ExhibitionDetailsActivity.this);
                            txt.setTextColor(ExhibitionDetailsActivity.this.getResources().getColor(R.color.colorBlack));
                            txt.setText(resp.getData().getText());
                            Drawable drawable = ExhibitionDetailsActivity.this.getResources().getDrawable(R.mipmap.exh_home_countdown);
                            txt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            // Padding and margins here are raw pixel values, not density-scaled.
                            txt.setCompoundDrawablePadding(10);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(30, 30, 30, 30);
                            params.gravity = Gravity.CENTER;
                            txt.setLayoutParams(params);
                            ll.addView(txt);

                            // one highlighted box per digit of the day count
                            String date = String.valueOf(resp.getData().getDate());
                            for (int i = 0; i < date.length(); i++) {
                                TextView textView = new TextView(ExhibitionDetailsActivity.this);
                                textView.setPadding(2, 2, 2, 2);
                                textView.setBackgroundColor(ExhibitionDetailsActivity.this.getResources().getColor(R.color.colorRed2));
                                textView.setTextColor(ExhibitionDetailsActivity.this.getResources().getColor(R.color.colorWhite));
                                textView.setText(date.substring(i, i + 1));
                                LinearLayout.LayoutParams digitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                digitParams.setMargins(10, 10, 10, 10);
                                digitParams.gravity = Gravity.CENTER;
                                textView.setLayoutParams(digitParams);
                                ll.addView(textView);
                            }

                            TextView textView = new TextView(ExhibitionDetailsActivity.this);
                            textView.setTextColor(ExhibitionDetailsActivity.this.getResources().getColor(R.color.colorBlack));
                            textView.setText("天");
                            // Reuses the label's params, so the unit label gets the same 30-pixel
                            // margins and centering.
                            textView.setLayoutParams(params);
                            ll.addView(textView);
                        }
                    }
                }, ignoreError));

        disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhGetGoods(intent.getIntExtra("id", -1), 1, null, null, null, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhGoodsResp>() {
                    @Override
                    public void accept(ExhGoodsResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            // One goods item per row, from the first page of results (page
                            // argument 1).
                            recyclerView2.setLayoutManager(new LinearLayoutManager(ExhibitionDetailsActivity.this));
                            BaseQuickAdapter adapter2 = new BaseQuickAdapter<ExhGoodsResp.Data2, BaseViewHolder>(R.layout.item_home_2) {
                                @Override
                                protected void convert(BaseViewHolder helper, ExhGoodsResp.Data2 item) {
                                    GlideHelper.with(ExhibitionDetailsActivity.this).load(item.getImg_url()).into(((ImageView) helper.getView(R.id.iv_item_home_2)));
                                    helper.setText(R.id.tv1_item_home_2, item.getProduct_name());
                                    // The feature line is hidden when the text is null or empty.
                                    // It is set to visible again otherwise because recycled rows
                                    // may have hidden it earlier.
                                    if (TextUtils.isEmpty(item.getProduct_feature())) {
                                        helper.getView(R.id.tv2_item_home_2).setVisibility(View.GONE);
                                    } else {
                                        helper.getView(R.id.tv2_item_home_2).setVisibility(View.VISIBLE);
                                        helper.setText(R.id.tv2_item_home_2, item.getProduct_feature());
                                    }
                                    // Booth number and company name are shown with fixed prefixes.
                                    // A null value is concatenated as the text "null".
                                    helper.setText(R.id.tv3_item_home_2, "展位号：" + item.getBooth());
                                    helper.setText(R.id.tv5_item_home_2, "公司名称：" + item.getCompany_name());
                                    helper.setText(R.id.tv4_item_home_2, AppUtils.trimZeroDecimal(item.getRetail_price()));
                                }
                            };
                            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
                                    // The position indexes the same list passed to setNewData
                                    // below, so each row maps to its own company id.
                                    IntentNavigator.startActivityWithInt(ExhibitionDetailsActivity.this, ExhInfoActivity2.class, "id",
                                            resp.getData().getData().get(position).getCompany_id());
                                }
                            });
                            adapter2.setNewData(resp.getData().getData());
                            recyclerView2.setAdapter(adapter2);

                        }
                    }
                }, ignoreError));
    }

    @Override
    protected void initToolbar() {
        // The toolbar's navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.ft_home_2)
    public void clickMore() {
        // The "more" button opens the full goods list for the same exhibition, using -1 when no id
        // was passed.
        IntentNavigator.startActivityWithInt(this, ExhGoodsActivity.class, "id", intent.getIntExtra("id", -1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_details);
        // Must be set before loadExhibitionData, which reads the id extra from this field.
        intent = getIntent();
        if (intent != null) {
            ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("name"));
        }
        loadExhibitionData();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels pending requests, so no handler touches views after
        // destruction. Any later add is disposed immediately.
        disposables.dispose();
        super.onDestroy();
    }
}

/*
 * Lists redeemable points goods in a two-column grid, ten per page, and links to the points
 * record, a daily sign-in and the points exchange orders. initData starts loadProducts, whose
 * reply goes to showProducts. showProducts builds the adapter from the first page and, on Android
 * 6.0 and later, adds a scroll listener that calls loadMoreProducts when the scroll view reaches
 * its bottom. The page number, goodsList, totalCount and loadingMore are shared by these methods
 * and decide when another page is fetched and when the end-of-list footer appears. Every request
 * is kept in disposables, which onDestroy clears.
 */
package com.hc360.nahuomall.ui.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.BonusProductListResp;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.order.OrderActivity;
import com.hc360.nahuomall.ui.product.BonusProductDetailsActivity;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xiaozhiguang.views.TagTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PointMainActivity extends BaseActivity {

    @BindView(R.id.act_point_main_toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_point_main_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.act_point_main_nested_scrollview)
    NestedScrollView nestedScrollView;

    private Context context;
    /**
     * Total number of goods, taken from the first page's count; it is compared with
     * goodsList.size() to decide whether more pages exist.
     */
    private int totalCount;
    /**
     * One-based number of the last page requested. loadMoreProducts raises it before the call and
     * lowers it again on failure, so the same page is retried.
     */
    private int page = 1;
    /**
     * True while a next-page request is in flight. The scroll listener checks it so that reaching
     * the bottom twice does not fire two requests.
     */
    private boolean loadingMore = false;
    /**
     * Set from the first page in showProducts and grown by each later page; it stays null until a
     * first page succeeds.
     */
    private List<BonusProductListResp.Page_data> goodsList;
    BaseQuickAdapter<BonusProductListResp.Page_data, BaseViewHolder> goodsAdapter;
    /**
     * Holds every subscription made here so that onDestroy can dispose them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_point_main);
        ButterKnife.bind(this);
        context = this;
    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy disposes pending requests, so their callbacks never
        // dismiss popups or fill the list of a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(v -> finish());
        // Requests the page held in page, which is 1 on first entry.
        loadProducts();
    }

    /**
     * Fetches one page of ten goods behind a modal loading popup that back can close but an
     * outside touch cannot. doOnError dismisses the popup and reports the failure. The empty error
     * consumer passed to subscribe then absorbs the same error, so RxJava does not treat it as
     * unhandled. A successful reply is passed to showProducts whatever its code.
     */
    private void loadProducts() {
        XPopup.Builder builder = new XPopup.Builder(PointMainActivity.this);
        builder.dismissOnBackPressed(true);
        builder.dismissOnTouchOutside(false);
        BasePopupView loadingPopup = builder.asLoading(getString(R.string.data_loading));
        loadingPopup.show();
        disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiBonusProductList(page, 10)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingPopup.dismiss();
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<BonusProductListResp>() {
                    @Override
                    public void accept(BonusProductListResp bonusProductListResp) throws Exception {
                        loadingPopup.dismiss();
                        showProducts(bonusProductListResp);
                    }
                }, throwable -> {
                }));
    }

    /**
     * Appends the next page; the page counter is raised first so the request asks for it. If the
     * call fails or the reply's code is not 1, page is lowered back and loadingMore is cleared, so
     * the next bottom scroll asks for the same page again. Example: with page 1 shown, this asks
     * for page 2, and a network error returns page to 1.
     */
    private void loadMoreProducts() {
        loadingMore = true;
        page = page + 1;
        disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiBonusProductList(page, 10)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingMore = false;
                        page = page - 1;
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<BonusProductListResp>() {
                    @Override
                    public void accept(BonusProductListResp data) throws Exception {
                        if (data != null) {
                            if (data.getCode() == 1) {
                                loadingMore = false;
                                // Adds the new items to the list the adapter was given in
                                // showProducts, then redraws the whole grid.
                                for (BonusProductListResp.Page_data pageData : data.getData().getPage_data()) {
                                    goodsList.add(pageData);
                                }
                                goodsAdapter.notifyDataSetChanged();
                                // Removing footers first keeps at most one end-of-list footer.
                                // Example with totalCount 25: after page 3 the list holds 10 + 10
                                // + 5 = 25 items, so the footer is added.
                                goodsAdapter.removeAllFooterView();
                                if (goodsList.size() == totalCount) {
                                    goodsAdapter.addFooterView(LayoutInflater.from(PointMainActivity.this).inflate(R.layout.item_footer_view, recyclerView, false));
                                }
                            } else {
                                loadingMore = false;
                                page = page - 1;
                                if (!TextUtils.isEmpty(data.getMessage())) {
                                    ToastUtils.showShortToastReplacing(context, data.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }
                    }
                }, throwable -> {
                }));
    }

    /**
     * Builds the grid from the first page, and only code 1 counts as success. For any other code,
     * the server message is toasted, or a generic busy text when that message is empty, and the
     * grid is not built. A null reply shows nothing.
     */
    private void showProducts(BonusProductListResp data) {
        if (data != null && data.getCode() == 1) {

            totalCount = data.getData().getCount();
            goodsList = data.getData().getPage_data();
            recyclerView.setLayoutManager(new GridLayoutManager(PointMainActivity.this, 2));
            // The grid sits inside the NestedScrollView. Turning off the grid's own nested
            // scrolling lets the outer view do all the scrolling and report the positions checked
            // below.
            recyclerView.setNestedScrollingEnabled(false);
            // The listener is set through a call added in API 23. Older devices get no listener,
            // so they only ever show the first page.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Load the next page once the scroll view reaches its bottom
                        if (scrollY == ((NestedScrollView) v).getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                            // The check above is true only at the bottom: with content 3000 px
                            // tall and a 1800 px viewport, that is scrollY 1200. A next page is
                            // requested only while fewer than totalCount items are held and no
                            // request is already running.
                            if (goodsList.size() < totalCount) {
                                if (!loadingMore) {
                                    // The flag is set here as well as in loadMoreProducts, so it
                                    // is already up before the request is built.
                                    loadingMore = true;
                                    loadMoreProducts();
                                }
                            }
                        }
                    }
                });
            }
            // Binds one card: the image URL made absolute with ApiManager.combineUrl, the name,
            // the price in points, and an exchange button whose text and colours depend on stock.
            goodsAdapter = new BaseQuickAdapter<BonusProductListResp.Page_data, BaseViewHolder>(R.layout.item_point_goods) {
                @SuppressLint("ResourceType")
                @Override
                protected void convert(BaseViewHolder helper, BonusProductListResp.Page_data item) {
                    Glide.with(PointMainActivity.this)
                            .load(ApiManager.combineUrl(item.getGoods__showcase_img_url()))
                            .into((ImageView) helper.getView(R.id.iv_item_point_goods));

                    // An is_self of 0 shows the bare name; any other value puts a white-on-red
                    // proprietary tag before the cleaned name.
                    if (item.getIs_self() == 0) {
                        helper.setText(R.id.tv_item_point_goods_name, item.getGoods__goods_name());
                    } else {

                        TagTextView tv = helper.getView(R.id.tv_item_point_goods_name);
                        tv.setTagTextColor(getResources().getString(R.color.colorWhite));
                        // 设置标签样式
                        tv.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
                        tv.setSingleTagAndContent(getString(R.string.proprietary), AppUtils.cleanString(item.getGoods__goods_name()));
                    }
                    helper.setText(R.id.tv_item_point_goods_point, String.valueOf(item.getBonus_price()));
                    // Stock at or below zero greys out the card and labels it as exchanged out,
                    // except -1, which falls into the available branch. Examples: 0 and -3 are
                    // greyed, while -1 and 5 get the immediate-exchange style.
                    if (item.getBonus_stock() <= 0 && item.getBonus_stock() != -1) {
                        helper.setText(R.id.tv_item_point_goods, getString(R.string.goods_changed));
                        helper.setTextColor(R.id.tv_item_point_goods, getResources().getColor(R.color.colorGrey21));
                        helper.setTextColor(R.id.tv_item_point_goods_point, getResources().getColor(R.color.colorGrey21));
                        helper.setTextColor(R.id.tv_item_point_goods_name, getResources().getColor(R.color.colorGrey21));
                        helper.setTextColor(R.id.tv_item_point_goods_, getResources().getColor(R.color.colorGrey21));
                        helper.setBackgroundRes(R.id.tv_item_point_goods, R.drawable.point_goods_bg_1);
                    } else {
                        helper.setText(R.id.tv_item_point_goods, getString(R.string.immediate_change));
                        helper.setTextColor(R.id.tv_item_point_goods, getResources().getColor(R.color.orange1));
                        helper.setTextColor(R.id.tv_item_point_goods_point, getResources().getColor(R.color.colorRed));
                        helper.setTextColor(R.id.tv_item_point_goods_name, getResources().getColor(R.color.colorBlack3));
                        helper.setTextColor(R.id.tv_item_point_goods_, getResources().getColor(R.color.colorGrey31));
                        helper.setBackgroundRes(R.id.tv_item_point_goods, R.drawable.point_goods_bg_2);
                    }
                }
            };
            goodsAdapter.openLoadAnimation();
            // Ensures no footer lingers from an earlier state before the end-of-list check.
            goodsAdapter.removeAllFooterView();
            // When the first page already holds everything, for example totalCount 7 with 7 items
            // returned, the footer is shown at once because no more pages will load.
            if (goodsList.size() == totalCount) {
                goodsAdapter.addFooterView(getLayoutInflater().inflate(R.layout.item_footer_view, recyclerView, false));
            }
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(PointMainActivity.this, BonusProductDetailsActivity.class);
                    // Passes three ids of the tapped item to the details screen under the keys
                    // "id", "goodsSpec" and "bonus_goods_id". position indexes goodsList directly.
                    intent.putExtra("id", goodsList.get(position).getGoods__biz_id());
                    intent.putExtra("goodsSpec", goodsList.get(position).getGoods_spec_time_id());
                    intent.putExtra("bonus_goods_id", goodsList.get(position).getBiz_id());
                    startActivity(intent);
                }
            });
            // Hands goodsList to the adapter; loadMoreProducts later appends to this same field.
            goodsAdapter.setNewData(goodsList);
            recyclerView.setAdapter(goodsAdapter);
            // The empty view is attached to the grid's parent and is used when the adapter has no
            // items.
            goodsAdapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
        } else {
            if (data != null) {
                if (!TextUtils.isEmpty(data.getMessage())) {
                    ToastUtils.showShortToastReplacing(context, data.getMessage());
                } else {
                    ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                }
            }
        }
    }

    /**
     * Routes the three header links: the points record screen, the daily sign-in, and the order
     * list opened with isPoint set to true to show points exchanges.
     */
    @OnClick({R.id.act_point_main_tv_my_point, R.id.act_point_main_tv_point_sign_in, R.id.act_point_main_tv_point_exchange_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_point_main_tv_my_point:
                IntentNavigator.startActivity(this, PointRecordActivity.class);
                break;
            case R.id.act_point_main_tv_point_sign_in:
                signIn();
                break;
            case R.id.act_point_main_tv_point_exchange_record:
                Intent intent = new Intent(this, OrderActivity.class);
                intent.putExtra("isPoint", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends a sign-in request with a null argument, behind the same kind of loading popup as
     * loadProducts. Code 1 toasts the server message, or a success text if it is empty. Any other
     * code toasts the server message, or a text saying today's sign-in is already done. Errors are
     * reported in doOnError and absorbed by the empty error consumer.
     */
    private void signIn() {
        /* 做加载框 */
        XPopup.Builder builder = new XPopup.Builder(PointMainActivity.this);
        builder.dismissOnBackPressed(true);
        builder.dismissOnTouchOutside(false);
        BasePopupView loadingPopup = builder.asLoading(getString(R.string.data_loading));
        loadingPopup.show();
        disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiCustomerSign(null)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingPopup.dismiss();
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<DummyResp>() {
                    @Override
                    public void accept(DummyResp data) throws Exception {
                        loadingPopup.dismiss();
                        if (data != null) {
                            if (data.getCode() == 1) {

                                if (!TextUtils.isEmpty(data.getMessage())) {
                                    ToastUtils.showShortToastReplacing(context, data.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(context,  getString(R.string.sign_in_success));
                                }
                            } else {
                                if (!TextUtils.isEmpty(data.getMessage())) {
                                    ToastUtils.showShortToastReplacing(context, data.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(context, getString(R.string.today_signed_in));
                                }
                            }
                        }
                    }
                }, throwable -> {
                }));
    }
}

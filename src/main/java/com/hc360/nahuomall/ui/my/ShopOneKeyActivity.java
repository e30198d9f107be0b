/*
 * Shows a store's goods in a paged list and transfers one row, or every row with its selected flag
 * set, into a chosen target category through apiSetStoreGoodsUp. onCreate starts two requests: the
 * target categories, which are kept in goodsCateList for the one-key popup and the detail screen,
 * and the first goods page, through loadGoodsPage. A successful page-1 response builds the goods
 * adapter, the load-more scroll listener and the sort tab handlers. pageNum, orderByValue, cateIds
 * and keyword are shared request state. The sort tabs, the filter popup, search and a successful
 * submit change them and then reload from page 1.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.GetStoreAllGoodsResp;
import com.hc360.nahuomall.data.GetStoreCatLevelResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView3;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

//一键转货
public class ShopOneKeyActivity extends BaseActivity {

    @BindView(R.id.toolbar_common)
    Toolbar mToolbar;
    @BindView(R.id.rv_shop_onekey)
    RecyclerView recyclerView;
    @BindView(R.id.et_shop_onekey)
    EditText editText;
    @BindView(R.id.tv1_shop_onekey)
    TextView tv1;
    @BindView(R.id.tv2_shop_onekey)
    StatusTextView3 tv2;
    @BindView(R.id.tv3_shop_onekey)
    StatusTextView3 tv3;
    @BindView(R.id.cb_shop_onekey_all)
    CheckBox selectAllBox;

    /**
     * Both adapters are created on demand. goodsAdapter is built anew on every successful page-1
     * response, and categoryAdapter anew each time goFilter opens its popup.
     */
    private com.chad.library.adapter.base.BaseQuickAdapter<GetStoreAllGoodsResp.Nh_cate_list, BaseViewHolder> categoryAdapter;
    private com.chad.library.adapter.base.BaseQuickAdapter<GetStoreAllGoodsResp.Ns_goods_list, BaseViewHolder> goodsAdapter;

    /**
     * categoryList is assigned only while it is still null, so the filter flags toggled in
     * goFilter live on its items and carry over between reloads. goodsList is replaced on page 1
     * and extended on later pages.
     */
    private List<GetStoreAllGoodsResp.Nh_cate_list> categoryList;
    private List<GetStoreAllGoodsResp.Ns_goods_list> goodsList;
    /**
     * Holds the sort groups from the latest response. The tab handlers read groups 0 to 2 by
     * index, and they are only set after a size check of at least three.
     */
    private List<GetStoreAllGoodsResp.Order_by_com> orderByList;
    /**
     * Holds the target categories for a transfer, loaded once in onCreate. It stays null until
     * that request succeeds, and while it is null a tap on a goods row does nothing.
     */
    private ArrayList<GetStoreCatLevelResp.Goods_cate_list> goodsCateList;
    /**
     * categoryPopup is rebuilt on every goFilter call, while oneKeyPopup is built once by
     * clickOnekey and then reused.
     */
    private PopupWindow categoryPopup;
    private PopupWindow oneKeyPopup;

    private View categoryView;
    private View oneKeyView;

    /**
     * Page last requested, starting at 1. Load-more increments it before sending the request, and
     * a failed or non-success response steps it back, so a later bottom scroll asks for the same
     * page again.
     */
    private int pageNum = 1;

    /**
     * Target category sent with a submit. It stays -1 until a row is picked in the one-key popup.
     */
    private Integer selectedCateId = -1;
    private String cateIds = null;
    private String keyword = null;
    /**
     * Id of the row whose own transfer button opened the popup. It is only read while
     * pendingSubmit is true.
     */
    private Integer selectedGoodsId;
    /**
     * Total count of goods the server reports for the current filters. Paging stops once goodsList
     * holds that many rows.
     */
    private int totalQty;

    /**
     * Set when a load-more request starts, so that repeated scroll events at the bottom don't step
     * pageNum again. It is cleared when a response for the current page arrives.
     */
    private boolean loadingMore = false;
    /**
     * Set by select-all and cleared whenever page 1 is loaded through loadGoodsPage.
     */
    private boolean selectionChanged;
    private boolean allSelected = false;//是否要全部选中或全部取消选中当前页的货源
    /**
     * True from a row's transfer button until the one-key popup is dismissed. While true,
     * submitSelectedGoods sends that single row instead of the rows whose selected flag is set.
     */
    private boolean pendingSubmit;

    /**
     * Sort value sent with every goods request. It starts at 0 and is replaced by the server's
     * active order when that matches an option of the first sort group, or by a tab click.
     */
    private int orderByValue = 0;

    /**
     * Refetches page 1 for the current sort and filters, replacing goodsList and the adapter's
     * data. Unlike loadGoodsPage it keeps the existing adapter and listeners and leaves the tab
     * labels and categoryList alone. It is called only from the sort tab handlers, which exist
     * only after a page-1 load has built goodsAdapter. A response with a code other than 1 is
     * ignored silently.
     */
    private void reloadGoods() {
        pageNum = 1;
        NaHuoApiService apiService = ApiManager.getInstance().getService(NaHuoApiService.class);
        apiService.apiGetStoreAllGoods(pageNum, null, orderByValue, cateIds, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetStoreAllGoodsResp>() {
                    @Override
                    public void accept(GetStoreAllGoodsResp resp) throws Exception {
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                goodsList = resp.getData().getNs_goods_list();
                                orderByList = resp.getData().getOrder_by_com();
                                totalQty = resp.getData().getTotal_qty();
                                goodsAdapter.setNewData(goodsList);
                                goodsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(ShopOneKeyActivity.this, throwable);
                    }
                });
    }

    /**
     * Fetches page pageNum with the current sort, category and keyword filters. Page 1 rebuilds
     * the list from scratch, while later pages are appended. Every success also refreshes
     * totalQty, the sort groups, the tab labels and the tab handlers.
     */
    private void loadGoodsPage() {
        // Captured so that a late response can be compared with the page wanted now.
        final int requestedPage = pageNum;
        NaHuoApiService service = ApiManager.getInstance().getService(NaHuoApiService.class);
        service.apiGetStoreAllGoods(pageNum, null, orderByValue, cateIds, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetStoreAllGoodsResp>() {
                    @Override
                    public void accept(final GetStoreAllGoodsResp resp) throws Exception {
                        // Drops a response for a page that is no longer current. Example: page 3
                        // is loading when a search resets pageNum to 1. The page-3 result then
                        // arrives with 3 != 1 and is ignored, so it is not appended to the new
                        // list.
                        if (requestedPage != pageNum) return;
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                // Another code clears the flag and undoes the page step below,
                                // as a failed request does.
                                loadingMore = false;
                                totalQty = resp.getData().getTotal_qty();
                                orderByList = resp.getData().getOrder_by_com();
                                // Filled only from the first response that brings a list, so
                                // filter choices made in goFilter are not lost when later pages
                                // arrive.
                                if (categoryList == null) {
                                    categoryList = resp.getData().getNh_cate_list();
                                }
                                // The tabs need three sort groups: group 0 backs tv1, and groups 1
                                // and 2 back tv2 and tv3. With fewer groups, the labels and click
                                // handlers are left as they were.
                                if (orderByList.size() >= 3) {
                                    // Finds the option in group 0 that matches the server's active
                                    // order. It puts that label on tv1 and adopts its value, so
                                    // that later page requests keep the same order.
                                    for (GetStoreAllGoodsResp.Option option : orderByList.get(0).getOption()) {
                                        if (option.getVal() == resp.getData().getOrder_by_info().getVal()) {
                                            tv1.setText(option.getText());
                                            tv1.setSelected(true);
                                            orderByValue = option.getVal();
                                        }
                                    }
                                    tv2.setText(orderByList.get(1).getName());
                                    tv3.setText(orderByList.get(2).getName());
                                    // The handlers are reassigned on every successful response.
                                    // Each one reads orderByList at click time, so it uses the
                                    // newest groups.
                                    tv1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tv1.setSelected(true);
                                            tv2.setSelected(false);
                                            tv3.setSelected(false);
                                            // tv1 always resets to the first option of group 0 and
                                            // puts the other two tabs' status back to ORIGIN.
                                            orderByValue = orderByList.get(0).getOption().get(0).getVal();
                                            tv2.setStatus(StatusTextView3.Status.ORIGIN);
                                            tv3.setStatus(StatusTextView3.Status.ORIGIN);
                                            reloadGoods();
                                        }
                                    });
                                    tv2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tv1.setSelected(false);
                                            tv2.setSelected(true);
                                            tv3.setSelected(false);
                                            // Picks the first option of group 1 whose value
                                            // differs from the current sort, so repeated clicks
                                            // alternate between the group's options. Example: with
                                            // option values 2 and 3 and orderByValue 0, the first
                                            // click picks 2, the next picks 3, then 2 again. If
                                            // every option equals the current value, nothing
                                            // reloads.
                                            for (GetStoreAllGoodsResp.Option option : orderByList.get(1).getOption()) {
                                                if (orderByValue != option.getVal()) {
                                                    orderByValue = option.getVal();
                                                    tv3.setStatus(StatusTextView3.Status.ORIGIN);
                                                    reloadGoods();
                                                    break;
                                                }
                                            }
                                        }
                                    });
                                    tv3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tv1.setSelected(false);
                                            tv2.setSelected(false);
                                            tv3.setSelected(true);
                                            // Uses the same alternation over group 2, and resets
                                            // tv2's status instead of tv3's.
                                            for (GetStoreAllGoodsResp.Option option : orderByList.get(2).getOption()) {
                                                if (orderByValue != option.getVal()) {
                                                    orderByValue = option.getVal();
                                                    tv2.setStatus(StatusTextView3.Status.ORIGIN);
                                                    reloadGoods();
                                                    break;
                                                }
                                            }
                                        }
                                    });
                                }
                                // A first page clears selectionChanged and rebuilds the layout
                                // manager, the adapter and the listeners; any other page only
                                // appends.
                                if (pageNum == 1) {
                                    selectionChanged = false;
                                    goodsList = resp.getData().getNs_goods_list();
                                    recyclerView.setLayoutManager(new LinearLayoutManager(ShopOneKeyActivity.this));
                                    // Each row takes its selected state from its goods object, so
                                    // toggles and select-all survive rebinding while the list
                                    // scrolls.
                                    goodsAdapter = new com.chad.library.adapter.base.BaseQuickAdapter<GetStoreAllGoodsResp.Ns_goods_list, BaseViewHolder>(R.layout.item_onekey_goods) {
                                        @Override
                                        protected void convert(BaseViewHolder helper, final GetStoreAllGoodsResp.Ns_goods_list goods) {
                                            ImageView imageView = (ImageView) helper.getView(R.id.iv_item_onekey_goods_select);
                                            GlideHelper.with(ShopOneKeyActivity.this)
                                                    .load(ApiManager.combineUrl(goods.getGoods_info__showcase_img_url()))
                                                    .into((ImageView) helper.getView(R.id.iv_item_onekey_goods));
                                            helper.setText(R.id.tv_item_onekey_goodsname, goods.getGoods_info__goods_name());
                                            // Both prices get the currency prefix from
                                            // R.string.rmb: the sale price first, then the profit.
                                            helper.setText(R.id.tv_item_onekey_goodsprice, ShopOneKeyActivity.this.getResources().getString(R.string.rmb) + goods.getSale_price());
                                            helper.setText(R.id.tv2_item_onekey_goodsprice, ShopOneKeyActivity.this.getResources().getString(R.string.rmb) + goods.getProfit());
                                            helper.setText(R.id.tv3_item_onekey_goodsprice, "销量：");
                                            helper.getView(R.id.tv_item_onekey_submit).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Records which row asked for a transfer and shows
                                                    // the shared oneKeyPopup, which clickOnekey builds
                                                    // on its first call.
                                                    pendingSubmit = true;
                                                    selectedGoodsId = goods.getId();
                                                    clickOnekey();
                                                }
                                            });
                                            // The icon shows the selected flag. Tapping it flips
                                            // the flag on the goods object and redraws the list;
                                            // that flag is what submitSelectedGoods sends when no
                                            // single row is pending.
                                            imageView.setImageResource(goods.isSelected() ? R.mipmap.corner_orange_right_arrow : R.mipmap.corner_grey_right_arrow);
                                            imageView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goods.setSelected(!goods.isSelected());
                                                    goodsAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    };
                                    goodsAdapter.setNewData(goodsList);
                                    recyclerView.setAdapter(goodsAdapter);

                                    // Reacts to scroll state changes. Once the list can't scroll
                                    // further down and fewer rows are loaded than totalQty, the
                                    // next page is requested. Example: with totalQty 45 and 20
                                    // rows per page, pages 2 and 3 are fetched, then 45 < 45 fails
                                    // and paging stops.
                                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                            // 屏幕滚动到底部
                                            if (!recyclerView.canScrollVertically(1)) {
                                                if (goodsList.size() < totalQty) {
                                                    // Ignores further bottom events while a page is in
                                                    // flight. The flag is set before pageNum++, so each
                                                    // request steps the page only once.
                                                    if (loadingMore) return;
                                                    loadingMore = true;
                                                    pageNum++;
                                                    loadGoodsPage();
                                                }
                                            }
                                        }
                                    });

                                    // Opens the goods detail screen only once goodsCateList has
                                    // arrived. It passes the row's id, the shopId this screen was
                                    // started with (-1 if absent) and the target categories.
                                    // Request code 233 is matched in onActivityResult.
                                    goodsAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                                            if (goodsCateList != null) {
                                                Intent intent = new Intent(ShopOneKeyActivity.this, ShopGoodsActivity.class);
                                                intent.putExtra("Goods_Id", goodsList.get(position).getId());
                                                intent.putExtra("shopId", getIntent().getIntExtra("shopId", -1));
                                                intent.putExtra("list", goodsCateList);
                                                startActivityForResult(intent, 233);
                                            }
                                        }
                                    });
                                } else {
                                    // Later pages are appended to goodsList, which the row clicks,
                                    // select-all and submit all read from.
                                    List<GetStoreAllGoodsResp.Ns_goods_list> cateList = resp.getData().getNs_goods_list();
                                    goodsList.addAll(cateList);
                                    goodsAdapter.notifyDataSetChanged();
                                }
                            } else {
                                loadingMore = false;
                                if (pageNum > 1) pageNum--;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As above, a stale page is ignored. Otherwise the flag is cleared and a
                        // load-more page step is undone, so the next scroll asks for it again.
                        if (requestedPage != pageNum) return;
                        loadingMore = false;
                        if (pageNum > 1) pageNum--;
                        NetworkErrorHandler.showError(ShopOneKeyActivity.this, throwable);
                    }
                });
    }

    /**
     * Builds a comma-separated id list and sends it together with selectedCateId. While
     * pendingSubmit is true, only the row matching selectedGoodsId is sent; otherwise every row in
     * goodsList whose selected flag is set. When no row matches, it returns without a request.
     */
    private void submitSelectedGoods() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < goodsList.size(); i++) {
            if (pendingSubmit ? selectedGoodsId.equals(goodsList.get(i).getId()) : goodsList.get(i).isSelected()) {
                stringBuilder.append(goodsList.get(i).getId());
                // A comma follows each match except at the list's last index, so a trailing comma
                // appears when the last match isn't the final row. Example: ids 7, 8, 9 with 7 and
                // 8 selected give "7,8,", which is trimmed below to "7,8". With 9 selected too,
                // the result is "7,8,9" and nothing is trimmed.
                if (i != goodsList.size() - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        if (stringBuilder.length() > 0) {
            if (stringBuilder.substring(stringBuilder.length() - 1).equals(",")) {
                stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
            }
        } else {
            return;
        }

        NaHuoApiService service = ApiManager.getInstance().getService(NaHuoApiService.class);
        service.apiSetStoreGoodsUp(stringBuilder.toString(), selectedCateId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<DummyResp>() {
                    @Override
                    public void accept(DummyResp resp) throws Exception {
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                ToastUtils.showShortToastReplacing(ShopOneKeyActivity.this, "铺货成功！");
                                // After a successful transfer the list reloads from page 1 through
                                // loadGoodsPage, which replaces the rows with fresh ones from the
                                // server and rebuilds the adapter.
                                pageNum = 1;
                                loadGoodsPage();
                            } else {
                                ToastUtils.showShortToastReplacing(ShopOneKeyActivity.this, resp.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(ShopOneKeyActivity.this, throwable);
                    }
                });
    }

    /**
     * Dims or restores the activity window behind a popup. Callers pass 0.5 when a popup is shown
     * and 1 on its dismissal.
     */
    void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    @Override
    protected void initToolbar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the one-key popup lazily on the first call and reuses it after that. Its confirm
     * button submits the row whose transfer button opened it, or else every row whose selected
     * flag is set.
     */
    @OnClick(R.id.tv_shop_onekey)
    public void clickOnekey() {
        // On the first call it inflates the popup, wires the confirm button and the single-choice
        // category list, and shows the popup. Later calls only dim the window and show the same
        // popup again.
        if (oneKeyPopup == null) {
            oneKeyView = LayoutInflater.from(this).inflate(R.layout.pop_onekey_filter, null);
            View textView = oneKeyView.findViewById(R.id.tv_pop_onekey_filter_confirm);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The submit runs before the dismiss, because dismissal clears pendingSubmit.
                    // submitSelectedGoods reads that flag to choose between the single row and the
                    // selected flags.
                    submitSelectedGoods();
                    oneKeyPopup.dismiss();
                }
            });
            RecyclerView recyclerView = (RecyclerView) oneKeyView.findViewById(R.id.rv_pop_onekey_filter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            com.chad.library.adapter.base.BaseQuickAdapter<GetStoreCatLevelResp.Goods_cate_list, BaseViewHolder> adapter = new com.chad.library.adapter.base.BaseQuickAdapter<GetStoreCatLevelResp.Goods_cate_list, BaseViewHolder>(R.layout.item_pop_onekey_filter) {
                @Override
                protected void convert(BaseViewHolder helper, GetStoreCatLevelResp.Goods_cate_list item) {
                    helper.setText(R.id.tv_item_pop_onekey, item.getCategory_name());
                    ImageView imageView = (ImageView) helper.getView(R.id.iv_item_pop_onekey);
                    imageView.setImageResource(item.isSelected() ? R.mipmap.corner_orange_right_arrow : R.mipmap.corner_grey_right_arrow);
                }
            };
            // The adapter gets goodsCateList as it is when the popup is first built. A list that
            // arrives later is handed to this adapter when the category-level response returns.
            adapter.setNewData(goodsCateList);
            adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // Single choice: only the tapped row's flag stays set, and its biz_id becomes
                    // the target category. Example: tapping row 2 of 4 clears rows 0, 1 and 3,
                    // sets row 2 and stores row 2's biz_id.
                    for (int i = 0; i < goodsCateList.size(); i++) {
                        goodsCateList.get(i).setSelected(i == position);
                        if (i == position) {
                            selectedCateId = goodsCateList.get(i).getBiz_id();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            recyclerView.setAdapter(adapter);

            // The popup spans the full screen width and 30% of the screen height. It is focusable,
            // so it takes input while shown.
            oneKeyPopup = new PopupWindow(oneKeyView, ScreenUtils.getScreenWidth(this), (int) (ScreenUtils.getScreenHeight(this) * 0.3), true);
            // Below API 23 a background drawable is set and outside touch is enabled, so that a
            // tap outside the popup closes it.
            if (Build.VERSION.SDK_INT < 23) {
                oneKeyPopup.setBackgroundDrawable(new ColorDrawable());
                oneKeyPopup.setOutsideTouchable(true);
            }
            // Dismissal restores the window and ends a single-row request, so a later open from
            // the bottom button submits the selected flags instead.
            oneKeyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                    pendingSubmit = false;
                }
            });
            oneKeyPopup.setAnimationStyle(R.style.PopUpDownStyle);
            setWindowAlpha(0.5f);
            oneKeyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            setWindowAlpha(0.5f);
            oneKeyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Opens a multi-choice filter over the store categories from the goods response, and does
     * nothing until a goods response has filled categoryList. Each call builds a new view, adapter
     * and popup. The selected flags live on the categoryList items, so earlier choices show again.
     */
    @OnClick(R.id.tv_shop_onekey_filter)
    public void goFilter() {
        if (categoryList != null) {
            categoryView = LayoutInflater.from(this).inflate(R.layout.pop_onekey_filter, null);
            View textView = categoryView.findViewById(R.id.tv_pop_onekey_filter_confirm);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm joins the cate_id of every selected category into cateIds, then
                    // reloads from page 1 with that filter before closing the popup.
                    cateIds = "";
                    for (int i = 0; i < categoryList.size(); i++) {
                        if (categoryList.get(i).isSelected()) {
                            cateIds += categoryList.get(i).getCate_id();
                            if (i != categoryList.size() - 1) {
                                cateIds += ",";
                            }
                        }
                    }
                    pageNum = 1;
                    loadGoodsPage();
                    categoryPopup.dismiss();
                }
            });
            RecyclerView recyclerView = (RecyclerView) categoryView.findViewById(R.id.rv_pop_onekey_filter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            categoryAdapter = new com.chad.library.adapter.base.BaseQuickAdapter<GetStoreAllGoodsResp.Nh_cate_list, BaseViewHolder>(R.layout.item_pop_onekey_filter) {
                @Override
                protected void convert(BaseViewHolder helper, GetStoreAllGoodsResp.Nh_cate_list item) {
                    helper.setText(R.id.tv_item_pop_onekey, item.getCate_name());
                    ImageView imageView = (ImageView) helper.getView(R.id.iv_item_pop_onekey);
                    imageView.setImageResource(item.isSelected() ? R.mipmap.corner_orange_right_arrow : R.mipmap.corner_grey_right_arrow);
                }
            };
            categoryAdapter.setNewData(categoryList);
            categoryAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // Toggles the tapped category, so several can be chosen, unlike the single
                    // choice in the one-key popup.
                    categoryList.get(position).setSelected(!categoryList.get(position).isSelected());
                    categoryAdapter.notifyDataSetChanged();
                }
            });
            recyclerView.setAdapter(categoryAdapter);

            // The popup is 45% of the screen height; otherwise it is set up like the one-key
            // popup.
            categoryPopup = new PopupWindow(categoryView, ScreenUtils.getScreenWidth(this), (int) (ScreenUtils.getScreenHeight(this) * 0.45), true);
            if (Build.VERSION.SDK_INT < 23) {
                categoryPopup.setBackgroundDrawable(new ColorDrawable());
                categoryPopup.setOutsideTouchable(true);
            }
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
            categoryPopup.setAnimationStyle(R.style.PopUpDownStyle);
            setWindowAlpha(0.5f);
            categoryPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used when opening ShopGoodsActivity. A result code of 666 from
        // that screen reloads the list from page 1.
        if (requestCode == 233 && resultCode == 666) {
            pageNum = 1;
            loadGoodsPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_onekey);

        // The target-category request and the first goods page are started together, and either
        // may finish first.
        NaHuoApiService service = ApiManager.getInstance().getService(NaHuoApiService.class);
        service.apiGetStoreCatLevel2(null, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetStoreCatLevelResp>() {
                    @Override
                    public void accept(GetStoreCatLevelResp resp) throws Exception {
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                goodsCateList = resp.getData().getGoods_cate_list();
                                // oneKeyView is non-null only after clickOnekey has run, so this
                                // finds that popup's adapter and gives it the list that has just
                                // arrived.
                                if (oneKeyView != null) {
                                    RecyclerView popupList = (RecyclerView) oneKeyView.findViewById(R.id.rv_pop_onekey_filter);
                                    ((com.chad.library.adapter.base.BaseQuickAdapter) popupList.getAdapter()).setNewData(goodsCateList);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(ShopOneKeyActivity.this, throwable);
                    }
                });

        // First goods page. Its success builds goodsAdapter, which the select-all listener below
        // also uses.
        loadGoodsPage();

        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The box's checked state is not read; allSelected alternates on each change
                // instead. Selecting marks every loaded row in goodsList and sets
                // selectionChanged, and the next change clears every row.
                if (!allSelected) {
                    allSelected = true;
                    selectionChanged = true;
                    for (GetStoreAllGoodsResp.Ns_goods_list goods : goodsList) {
                        goods.setSelected(true);
                    }
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    allSelected = false;
                    for (GetStoreAllGoodsResp.Ns_goods_list goods : goodsList) {
                        goods.setSelected(false);
                    }
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void search() {
        // Empty input clears the keyword filter by sending null; any other text, spaces included,
        // is sent as typed. The search then restarts from page 1.
        String content = editText.getText().toString();
        if (content.isEmpty()) {
            keyword = null;
        } else {
            keyword = content;
        }
        pageNum = 1;
        loadGoodsPage();
    }
}

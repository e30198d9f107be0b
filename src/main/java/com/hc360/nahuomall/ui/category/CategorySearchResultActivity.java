/*
 * Shows a paged product list for a category or keyword search, lets the user re-sort it or narrow
 * it through a filter popup, and opens a product's detail page. onCreate reads the query fields
 * from the Intent and sends the first apiCategorySearch request. Searches and sort changes feed
 * showSearchResults, while the popup's reset and confirm buttons feed showFilteredResults. Both
 * rebuild goodsList and the adapter, and add a scroll listener that fetches more pages through
 * loadNextPage or loadNextSortPage. The query fields are shared state that every request reads, so
 * they must be updated before a request is built; each subscription goes into disposables, and
 * onDestroy disposes them.
 */
package com.hc360.nahuomall.ui.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.CatPropResp;
import com.hc360.nahuomall.data.CategorySearchResp;
import com.hc360.nahuomall.data.SearchHistoryRecord;
import com.hc360.nahuomall.data.source.SearchRecordsRepository;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.adapter.CategoryProduct;
import com.hc360.nahuomall.ui.category.adapter.CategorySearchAdapter;
import com.hc360.nahuomall.ui.category.adapter.FilterAdapter;
import com.hc360.nahuomall.ui.category.adapter.SaleStatusTextView;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView;
import com.hc360.nahuomall.ui.custom.CheckButton;
import com.hc360.nahuomall.ui.custom.ScrollDirectionListener;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.ui.product.ProductKeyHolder;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.CollectEvent;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 分类搜索结果
public class CategorySearchResultActivity extends BaseActivity {
    // 头部搜索区
    @BindView(R.id.edt_search_input_box) EditText edtSearchInputBox;
    /**
     * Clear icon beside the search box; the TextWatcher in initViews shows it only while the box
     * holds text, and clicking it goes to onViewClicked.
     */
    @BindView(R.id.act_category_search_result_iv_clean_search_input_box) ImageView ivCleanSearchInputBox;
    /**
     * Search button next to the box; onViewClicked sends it to performSearch, the same path as the
     * keyboard's search action.
     */
    @BindView(R.id.act_category_search_result_tv_search_btn) TextView tvSearchBtn;
    // 筛选区
    private View filterRootView;
    /**
     * Sort headers, looked up inside filterRootView in initViews rather than bound. Clicking one
     * resets the other two, so only the clicked header keeps a sort direction.
     */
    StatusTextView priceSortView;
    SaleStatusTextView salesSortView;
    StatusTextView onlineTimeView;
    /**
     * Opens the filter popup. Its colour and icon switch to red/orange while the popup is open and
     * back to grey when it closes.
     */
    TextView filterTextView;
    /**
     * Anchor view: the filter popup drops down directly below it.
     */
    View dividerView;
    // 筛选弹框
    private PopupWindow filterPopup;
    /**
     * List inside popupContentView that shows one row per goods filter group. buildFilterPanel
     * sets its height, layout manager and filterAdapter the first time filters arrive.
     */
    private RecyclerView popupRecyclerView;
    /**
     * Inflated once in initViews against layoutRoot without attaching it. The PopupWindow that
     * wraps it is only created on the first tap of filterTextView.
     */
    private View popupContentView;
    // 分类列表内容区
    @BindView(R.id.rv_results) RecyclerView mRvResults;
    /**
     * Backing list of the current searchResultAdapter. showSearchResults and showFilteredResults
     * replace it with a new list, and the page loaders append to it. onCollectEvent indexes it
     * with clickedPosition.
     */
    List<CategoryProduct> goodsList;
    private CategorySearchAdapter searchResultAdapter;

    // 筛选区标题
    List<CategorySearchResp.Goods_filter> goodsFilters;
    // 筛选区综合可选内容
    BaseQuickAdapter<CategorySearchResp.Goods_filter, BaseViewHolder> filterAdapter;
    /**
     * Header bar; initViews pads its top by the status bar height so the search area sits below
     * the status bar.
     */
    @BindView(R.id.ll_header) LinearLayout mLlHeader;
    // 规格筛选
    BaseQuickAdapter<CatPropResp.Filter, BaseViewHolder> specAdapter;
    /**
     * Last property response for a tapped second-level category. Confirm reads its checked filters
     * into propIds, and reset clears those flags. It is not cleared when the spec footer is
     * removed.
     */
    private CatPropResp specResp;
    /**
     * Set to this activity in onCreate. Error callbacks use it as the context for
     * NetworkErrorHandler, because inside anonymous classes "this" is the callback.
     */
    private Context hostContext;
    /**
     * Every request subscription is added here so onDestroy can dispose of the ones still running.
     * It is created in onCreate before the first request is added.
     */
    private List<Disposable> disposables;
    /**
     * Row index of the last product opened from the list, so that a CollectEvent coming back later
     * updates the favored flag of that row.
     */
    private int clickedPosition;
    // 加载中动画
    @BindView(R.id.progress_bar)
    ImageView mProgressBar;
    // 总数量
    private int totalCount;
    // 用第几页分页
    private int pageNumber;
    // 筛选结果的页码
    private int sortPageNumber;
    //水印
    @BindView(R.id.layout_root)
    ConstraintLayout layoutRoot;
    /**
     * Container whose background becomes the watermark drawable at the end of initViews, when the
     * login conditions hold.
     */
    @BindView(R.id.layout_water_mark)
    LinearLayout layoutWaterMark;
    View.OnLayoutChangeListener layoutChangeListener;
    // 查询参数
    private int sortType = 1;
    /**
     * Kept as Object so it can be null. onCreate leaves it null when the couponId extra is missing
     * or 0, and otherwise stores the boxed int, which is passed to every request.
     */
    private Object couponId;

    /**
     * Category sent with every search. onCreate, reset and confirm reload it from the Category_Id
     * extra (0 when missing); confirm then replaces it with a checked second-level category if
     * there is one.
     */
    private int categoryId;
    /**
     * The empty start value is replaced in onCreate by the search_key extra, which is null when
     * that extra is absent. performSearch sets it, and the clear icon empties it.
     */
    private String keyword = "";
    /**
     * Comma-joined brand ids. It starts from the brandId extra in onCreate, and reset and confirm
     * rebuild it; it is empty when no brand is checked.
     */
    private String brandIds = "";
    /**
     * Comma-joined price range ids, built by confirm from checked price_id filters; empty when
     * none are checked.
     */
    private String priceIds = "";
    /**
     * Comma-joined spec ids, built by confirm from the checked filters in specResp; empty when
     * none are checked.
     */
    private String propIds = "";
    /**
     * Null unless the isSelf extra is true, in which case onCreate sets a fixed shop id that every
     * request then carries.
     */
    private Integer selfShopId;
    /**
     * Null when the customer_shop extra is missing; onCreate uses -1 as the marker for "missing".
     */
    private Integer customerShopId;

    // 是否正在加载数据
    private boolean loadingMore = false;
    /**
     * Taken from the is_promotion extra (default 0) and sent unchanged with every request.
     */
    private int promotionFlag = 0;
    /**
     * active_id and active_title_id extras (default 0). They are passed to every search request
     * and never changed afterwards.
     */
    private int activeId = 0;
    private int activeTitleId = 0;

    //历史搜索记录
    private SearchRecordsRepository recordsRepository = SearchRecordsRepository.getInstance();


    /**
     * Wires the search box, the three sort headers, the filter popup and its two buttons, and adds
     * the watermark. The click handlers read and write the shared query fields and add their
     * subscriptions to disposables, so that list must already exist when a click happens.
     */
    @Override
    protected void initViews() {
        // 头部搜索区
        edtSearchInputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a search. Returning true for every action marks
                // it handled, so the keyboard's default action handling does not run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                }
                return true;
            }
        });
        edtSearchInputBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the box holds text. Setting text from code, as
                // onCreate does with the initial keyword, also triggers this.
                if (s.length() == 0) {
                    ivCleanSearchInputBox.setVisibility(View.GONE);
                } else {
                    ivCleanSearchInputBox.setVisibility(View.VISIBLE);
                }
            }
        });
        // 调整状态条高度
        mLlHeader.setPadding(0, App.statusBarHeight, 0, 0);
        // 筛选区
        filterRootView = findViewById(R.id.cf_cat);
        // These views live inside the included filter bar (cf_cat). They are found through
        // filterRootView because ButterKnife does not bind them here.
        priceSortView = filterRootView.findViewById(R.id.conditions_filter_stv_price);
        salesSortView = filterRootView.findViewById(R.id.conditions_filter_stv_sales);
        onlineTimeView = filterRootView.findViewById(R.id.conditions_filter_stv_online_time);
        filterTextView = filterRootView.findViewById(R.id.conditions_filter_tv_filter);
        dividerView = filterRootView.findViewById(R.id.view_divider2);
        /** 筛选弹框*/
        // 弹框内容
        popupContentView = getLayoutInflater().inflate(R.layout.pop_classify, layoutRoot, false);
        // 筛选
        popupRecyclerView = popupContentView.findViewById(R.id.rcv_filter_brand);
        // The reset and confirm buttons belong to the popup content, so they exist and get their
        // listeners before the popup itself is created.
        TextView resetButton = popupContentView.findViewById(R.id.btn_reset); // 重置按钮
        TextView confirmButton = popupContentView.findViewById(R.id.btn_filter_ensure); // 确定按钮
        // Price sort: resets the sales and online-time headers, closes an open popup and restores
        // the grey filter label, then requests page 1 for the status the price header now reports.
        // DESCEND sets sortType 3, ASCEND sets 4, and ORIGIN sets 0.
        priceSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salesSortView.resetStatus();
                if (onlineTimeView.getStatus() != StatusTextView.Status.ORIGIN) {
                    onlineTimeView.resetStatus();
                }
                // When the popup is closed here, the label is restored directly; the popup's
                // dismiss listener also applies the same grey look.
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    filterTextView.setTextColor(getResources().getColor(R.color.colorDefTextColor));
                    Drawable stockDrawable = getResources().getDrawable(R.drawable.vector_drawable_filter_grey);
                    // setCompoundDrawables draws a drawable only within its bounds, so the bounds
                    // are set from the drawable's minimum size first.
                    stockDrawable.setBounds(0, 0, stockDrawable.getMinimumWidth(), stockDrawable.getMinimumHeight());
                    filterTextView.setCompoundDrawables(null, null, stockDrawable, null);
                }

                switch (priceSortView.getStatus()) {
                    case ORIGIN:
                        sortType = 0;
                        setLoading(true);
                        // Page 1 with the current filters. doOnError hides the loader and shows
                        // the error; onRequestError(false) then only hides the loader again, so
                        // the message appears once.
                        Disposable disposable0 = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiCategorySearch(categoryId, 0, keyword, brandIds, priceIds, propIds, 1, couponId
                                        , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                                .compose(RxSchedulers.applySchedulers())
                                .doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        setLoading(false);
                                        NetworkErrorHandler.showError(hostContext, throwable);
                                    }
                                })
                                .subscribe(new Consumer<CategorySearchResp>() {
                                    @Override
                                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                                        showSearchResults(categorySearchResp);
                                    }
                                }, onRequestError(false));
                        // Kept so that onDestroy can dispose of it if the activity finishes before
                        // the response arrives.
                        disposables.add(disposable0);
                        break;
                    case DESCEND:
                        sortType = 3; // 价格降序
                        setLoading(true);
                        Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiCategorySearch(categoryId, 3, keyword, brandIds, priceIds, propIds, 1, couponId
                                        , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                                .compose(RxSchedulers.applySchedulers())
                                .doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        setLoading(false);
                                        NetworkErrorHandler.showError(hostContext, throwable);
                                    }
                                })
                                .subscribe(new Consumer<CategorySearchResp>() {
                                    @Override
                                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                                        showSearchResults(categorySearchResp);
                                    }
                                }, onRequestError(false));
                        disposables.add(disposable);
                        break;
                    case ASCEND:
                        sortType = 4; // 价格升序
                        setLoading(true);
                        Disposable disposable2 = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiCategorySearch(categoryId, 4, keyword, brandIds, priceIds, propIds, 1, couponId
                                        , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                                .compose(RxSchedulers.applySchedulers())
                                .doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        setLoading(false);
                                        NetworkErrorHandler.showError(hostContext, throwable);
                                    }
                                })
                                .subscribe(new Consumer<CategorySearchResp>() {
                                    @Override
                                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                                        showSearchResults(categorySearchResp);
                                    }
                                }, onRequestError(false));
                        disposables.add(disposable2);
                        break;
                    default:
                        break;
                }
            }
        });
        // Sales sort: resets the price and online-time headers and closes the popup. DESCEND sends
        // and stores 1, ASCEND sends and stores 2. ORIGIN stores sortType 1 but sends 0 with this
        // request, so later page loads and confirm use 1.
        salesSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceSortView.getStatus() != StatusTextView.Status.ORIGIN) {
                    priceSortView.resetStatus();
                }
                if (onlineTimeView.getStatus() != StatusTextView.Status.ORIGIN) {
                    onlineTimeView.resetStatus();
                }
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    filterTextView.setTextColor(getResources().getColor(R.color.colorDefTextColor));
                    Drawable stockDrawable = getResources().getDrawable(R.drawable.vector_drawable_filter_grey);
                    stockDrawable.setBounds(0, 0, stockDrawable.getMinimumWidth(), stockDrawable.getMinimumHeight());
                    filterTextView.setCompoundDrawables(null, null, stockDrawable, null);
                }

                switch (salesSortView.getStatus()) {
                    case DESCEND:
                        sortType = 1;
                        setLoading(true);
                        // Unlike the price branches, there is no doOnError here.
                        // onRequestError(true) both hides the loader and shows the error message.
                        Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiCategorySearch(categoryId, 1, keyword, brandIds, priceIds, propIds, 1, couponId
                                        , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<CategorySearchResp>() {
                                    @Override
                                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                                        showSearchResults(categorySearchResp);
                                    }
                                }, onRequestError(true));
                        disposables.add(disposable);
                        break;
                    case ASCEND:
                        sortType = 2;
                        setLoading(true);
                        Disposable disposable2 = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiCategorySearch(categoryId, 2, keyword, brandIds, priceIds, propIds, 1, couponId
                                        , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<CategorySearchResp>() {
                                    @Override
                                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                                        showSearchResults(categorySearchResp);
                                    }
                                }, onRequestError(true));
                        disposables.add(disposable2);
                        break;
                    case ORIGIN:
                        sortType = 1;
                        setLoading(true);
                        Disposable disposable3 = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiCategorySearch(categoryId, 0, keyword, brandIds, priceIds, propIds, 1, couponId
                                        , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<CategorySearchResp>() {
                                    @Override
                                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                                        showSearchResults(categorySearchResp);
                                    }
                                }, onRequestError(true));
                        disposables.add(disposable3);
                }
            }
        });
        // Online-time sort: DESCEND sends and stores 8, ASCEND sends and stores 7, and ORIGIN
        // sends and stores 0. The other headers are reset and the popup closed first, as with the
        // other sort headers.
        onlineTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceSortView.getStatus() != StatusTextView.Status.ORIGIN) {
                    priceSortView.resetStatus();
                }
                salesSortView.resetStatus();
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    filterTextView.setTextColor(getResources().getColor(R.color.colorDefTextColor));
                    Drawable stockDrawable = getResources().getDrawable(R.drawable.vector_drawable_filter_grey);
                    stockDrawable.setBounds(0, 0, stockDrawable.getMinimumWidth(), stockDrawable.getMinimumHeight());
                    filterTextView.setCompoundDrawables(null, null, stockDrawable, null);
                }

                switch (onlineTimeView.getStatus()) {
                    case DESCEND:
                        sortType = 8; // 降序
                        setLoading(true);
                        Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiCategorySearch(categoryId, 8, keyword, brandIds, priceIds, propIds, 1, couponId
                                        , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<CategorySearchResp>() {
                                    @Override
                                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                                        showSearchResults(categorySearchResp);
                                    }
                                }, onRequestError(true));
                        disposables.add(disposable);
                        break;
                    case ASCEND:
                        sortType = 7; // 升序
                        setLoading(true);
                        Disposable disposable2 = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiCategorySearch(categoryId, 7, keyword, brandIds, priceIds, propIds, 1, couponId
                                        , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<CategorySearchResp>() {
                                    @Override
                                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                                        showSearchResults(categorySearchResp);
                                    }
                                }, onRequestError(true));
                        disposables.add(disposable2);
                        break;
                    case ORIGIN:
                        sortType = 0;
                        setLoading(true);
                        Disposable disposable3 = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .apiCategorySearch(categoryId, 0, keyword, brandIds, priceIds, propIds, 1, couponId
                                        , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<CategorySearchResp>() {
                                    @Override
                                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                                        showSearchResults(categorySearchResp);
                                    }
                                }, onRequestError(true));
                        disposables.add(disposable3);
                        break;
                    default:
                        break;
                }
            }
        });
        // Opens the filter popup. It resets all three sort headers (sortType itself keeps its
        // value), turns the label red with the orange icon, and shows the popup under dividerView.
        filterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceSortView.getStatus() != StatusTextView.Status.ORIGIN) {
                    priceSortView.resetStatus();
                }
                salesSortView.resetStatus();
                if (onlineTimeView.getStatus() != StatusTextView.Status.ORIGIN) {
                    onlineTimeView.resetStatus();
                }
                filterTextView.setTextColor(getResources().getColor(R.color.colorRed));
                Drawable stockDrawable = getResources().getDrawable(R.drawable.vector_drawable_filter_orange);
                stockDrawable.setBounds(0, 0, stockDrawable.getMinimumWidth(), stockDrawable.getMinimumHeight());
                filterTextView.setCompoundDrawables(null, null, stockDrawable, null);

                // The popup is created only once, with the width layoutRoot has at that moment,
                // and as focusable so it takes input while it is shown.
                if (filterPopup == null) {
                    // A measure spec of 0 is UNSPECIFIED, so the content gets a natural size
                    // before the window is built around it.
                    popupContentView.measure(0, 0);
                    filterPopup = new PopupWindow(popupContentView, layoutRoot.getWidth()
                            , ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    // Before API 23 a PopupWindow needs a background drawable to close on an
                    // outside touch, so an empty ColorDrawable is set together with outside
                    // touchability.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        filterPopup.setBackgroundDrawable(new ColorDrawable());
                        filterPopup.setOutsideTouchable(true);
                    }
                    // Any way the popup closes, including an outside touch or back, returns the
                    // label to its grey default.
                    filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            filterTextView.setTextColor(getResources().getColor(R.color.colorDefTextColor));
                            Drawable stockDrawable = getResources().getDrawable(R.drawable.vector_drawable_filter_grey);
                            stockDrawable.setBounds(0, 0, stockDrawable.getMinimumWidth(), stockDrawable.getMinimumHeight());
                            filterTextView.setCompoundDrawables(null, null, stockDrawable, null);
                        }
                    });
                }
                filterPopup.showAsDropDown(dividerView);
            }
        });
        // Reset: restores categoryId from the Intent, empties the three id strings, unchecks every
        // group and spec filter, removes the spec footer and closes the popup. It then loads page
        // 1 into showFilteredResults with sort 1, without changing the sortType field.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryId = getIntent().getIntExtra("Category_Id", 0);
                brandIds = "";
                priceIds = "";
                propIds = "";
                // goodsFilters stays null until buildFilterPanel has received a response that
                // carries filters; before that there is nothing to uncheck.
                if (goodsFilters != null) for (CategorySearchResp.Goods_filter goodsFilter : goodsFilters) {
                    for (CategorySearchResp.Filter filter : goodsFilter.getFilter()) {
                        filter.setChecked(false);
                    }
                }
                if (specResp != null) {
                    // Clears the flags of the last property response. Those objects are the spec
                    // footer's data, so notifyDataSetChanged below redraws them unchecked.
                    for (CatPropResp.Filter filter : specResp.getData().getSpec_group().getFilter()) {
                        filter.setChecked(false);
                    }
                }
                if (filterAdapter != null) filterAdapter.notifyDataSetChanged();
                if (specAdapter != null) specAdapter.notifyDataSetChanged();
                // Removes the spec section so the popup again shows only the base filter groups.
                if (filterAdapter != null) filterAdapter.removeAllFooterView();
                if (filterPopup != null) filterPopup.dismiss();

                setLoading(true);
                Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                        .apiCategorySearch(categoryId, 1, keyword, brandIds, priceIds, propIds, 1, couponId
                                , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Consumer<CategorySearchResp>() {
                            @Override
                            public void accept(CategorySearchResp categorySearchResp) throws Exception {
                                // The loader is hidden here because showFilteredResults, unlike
                                // showSearchResults, does not hide it.
                                setLoading(false);
                                showFilteredResults(categorySearchResp);
                            }
                        }, onRequestError(true));
                disposables.add(disposable);
            }
        });
        // Confirm: turns the checked filters into categoryId, brandIds, priceIds and propIds,
        // closes the popup, and reloads page 1 with the current sortType into showFilteredResults.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryId = getIntent().getIntExtra("Category_Id", 0);
                brandIds = "";
                priceIds = "";
                propIds = "";
                // cSb collects the second-level category; bSb, pSb and sSb collect brand, price
                // and spec ids, each id preceded by a comma.
                StringBuilder cSb = new StringBuilder();
                StringBuilder bSb = new StringBuilder();
                StringBuilder pSb = new StringBuilder();
                StringBuilder sSb = new StringBuilder();
                if (goodsFilters != null) for (CategorySearchResp.Goods_filter goodsFilter : goodsFilters) {
                    for (CategorySearchResp.Filter filter : goodsFilter.getFilter()) {
                        if (filter.isChecked()) {
                            // Only groups whose value is category_id, brand_id or price_id add to
                            // the query. A checked filter with an empty name or value is skipped.
                            if (goodsFilter.getValue().equals("category_id")) {
                                if (!TextUtils.isEmpty(filter.getName()) && !TextUtils.isEmpty(filter.getValue())) {
                                    // No separator is added here. The category tap handler
                                    // unchecks the rest of the group when one entry is checked, so
                                    // this normally holds a single id.
                                    cSb.append(filter.getValue());
                                }
                            } else if (goodsFilter.getValue().equals("brand_id")) {
                                if (!TextUtils.isEmpty(filter.getName()) && !TextUtils.isEmpty(filter.getValue())) {
                                    bSb.append(",").append(filter.getValue());
                                }
                            } else if (goodsFilter.getValue().equals("price_id")) {
                                if (!TextUtils.isEmpty(filter.getName()) && !TextUtils.isEmpty(filter.getValue())) {
                                    pSb.append(",").append(filter.getValue());
                                }
                            }
                        }
                    }
                }
                if (specResp != null) {
                    // Spec filters come from the last property response; their flags are flipped
                    // by the spec adapter's item click.
                    for (CatPropResp.Filter filter : specResp.getData().getSpec_group().getFilter()) {
                        if (filter.isChecked()) {
                            if (!TextUtils.isEmpty(filter.getName()) && !TextUtils.isEmpty(filter.getValue())) {
                                sSb.append(",").append(filter.getValue());
                            }
                        }
                    }
                }
                // The popup closes before the request; its dismiss listener restores the grey
                // label.
                if (filterPopup != null) filterPopup.dismiss();
                // When no category is checked, cSb is empty and categoryId keeps the value just
                // read from the Intent.
                if (!TextUtils.isEmpty(cSb.toString())) categoryId = Integer.valueOf(cSb.toString());
                // Drops the leading comma. For example, checked brands 12 and 34 give bSb ",12,34"
                // and brandIds "12,34"; with nothing checked the result is the empty string.
                brandIds = bSb.length() > 1 ? bSb.toString().substring(1) : bSb.toString();
                priceIds = pSb.length() > 1 ? pSb.toString().substring(1) : pSb.toString();
                propIds = sSb.length() > 1 ? sSb.toString().substring(1) : sSb.toString();

                setLoading(true);
                Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                        .apiCategorySearch(categoryId, sortType, keyword, brandIds, priceIds, propIds, 1, couponId
                                , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Consumer<CategorySearchResp>() {
                            @Override
                            public void accept(CategorySearchResp categorySearchResp) throws Exception {
                                setLoading(false);
                                showFilteredResults(categorySearchResp);
                            }
                        }, onRequestError(true));
                disposables.add(disposable);
            }
        });

        // Draws the watermark only when the user is logged in and the commodityList preference is
        // non-empty. The drawable shows the saved login_phone text and covers the screen width and
        // the screen height minus the status bar.
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("commodityList", ""))) {
            String phoneNum = PreferenceUtils.getString("login_phone", "");
            if (!TextUtils.isEmpty(phoneNum)) {
                int width = ScreenUtils.getScreenWidth(this);
                int height = ScreenUtils.getScreenHeight(this);
                height = height - App.statusBarHeight;
                layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(this, phoneNum, width, height, true));
            }
        }
    }

    /**
     * Handles responses from the first load, the sort headers and keyword searches. It hides the
     * loader, builds the filter panel once, replaces goodsList with the page-1 items, and installs
     * a new adapter plus a scroll listener that pages through loadNextPage.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showSearchResults(CategorySearchResp categorySearchResp) {
        setLoading(false);
        // A null response returns without a message. A code other than 1 shows the server's
        // message, or a generic "busy" text when that message is empty.
        if (categorySearchResp == null || categorySearchResp.getCode() != 1) {
            if (categorySearchResp != null) {
                if (!TextUtils.isEmpty(categorySearchResp.getMessage())) {
                    ToastUtils.showShortToastReplacing(this, categorySearchResp.getMessage());
                } else {
                    ToastUtils.showShortToastReplacing(this, getString(R.string.system_is_busy_try_again_later));
                }
            }
            return;
        }
        /** 构建筛选区*/
        buildFilterPanel(categorySearchResp);

        // 加商品详情
        List<CategorySearchResp.G_t_p_rel> g_t_p_rels = categorySearchResp.getData().getG_t_p_rel();
        // goodsList is replaced only after a product list arrived, so when this returns goodsList
        // and the adapter still hold the same earlier list.
        if (g_t_p_rels == null) return;
        // A new list rather than clearing the old one, so the previous adapter's data is left
        // alone until the new adapter replaces it.
        goodsList = new ArrayList<>();
        // The server's total count. The scroll listener keeps loading while fewer items than this
        // are held.
        totalCount = categorySearchResp.getData().getGoods_qty();
        // Reset to 1 because this response is page 1; loadNextPage increments it before each
        // request.
        pageNumber = 1;
        for (CategorySearchResp.G_t_p_rel gtp : g_t_p_rels) {
            CategoryProduct cp = new CategoryProduct();
            cp.setActiveGoodsId(gtp.getAct_goods_id());
            cp.setProductId(gtp.getGoods_info__biz_id());
            cp.setDescription(gtp.getGoods_info__goods_name());
            cp.setTagText(gtp.getShop_ch_name());
            cp.setImageUrl(gtp.getGoods_info__showcase_img_url());
            // A sale price containing '*' is stored as "-1" instead of its text; each area price
            // below follows the same rule.
            if (gtp.getSale_price().toString().contains("*")) {
                cp.setPrice("-1");
            } else {
                cp.setPrice(String.valueOf(gtp.getSale_price()));
            }
            cp.setMinOrderQty(gtp.getMini_qty());
            cp.setFavored(gtp.getHas_fav());
            // A shop_ch value of 0 marks the item as self-operated.
            cp.setSelfOperated(gtp.getShop_ch() == 0);
            cp.setSalesCount(gtp.getGoods_info__sales());
            List<ProductKeyHolder> holders = new ArrayList<>();
            List<CategorySearchResp.Area_price_list> area_price_lists = gtp.getArea_price_list();
            if (area_price_lists != null) {
                for (CategorySearchResp.Area_price_list area_price_list : area_price_lists) {
                    ProductKeyHolder h = new ProductKeyHolder();
                    h.setAreaPriceName(area_price_list.getArea_price_name());
                    if (area_price_list.getNahuo_price().contains("*")) {
                        h.setPrice("-1");
                    } else {
                        h.setPrice(area_price_list.getNahuo_price());
                    }
                    holders.add(h);
                }
            }
            cp.setPriceLevels(holders);
            goodsList.add(cp);
        }
        // 构建分类内容区
        mRvResults.setLayoutManager(new LinearLayoutManager(this));
        // Clearing the listeners first leaves only this paging listener. Otherwise every new
        // result set would add another listener, and one scroll could fetch several pages.
        mRvResults.clearOnScrollListeners();
        mRvResults.addOnScrollListener(new ScrollDirectionListener() {
            @Override
            public void onShow() {}

            @Override
            public void onHide() {}

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false at the bottom of the list. For example,
                // totalCount 45 with 20 items held starts a page-2 request, and loadingMore blocks
                // another request until that one succeeds.
                if (!mRvResults.canScrollVertically(1)) {
                    if (goodsList.size() < totalCount) {
                        if (!loadingMore) {
                            loadingMore = true;
                            loadNextPage();
                        }
                    }
                }
            }
        });
        // A new adapter for each result set, bound to the new goodsList, so item clicks index the
        // current list.
        searchResultAdapter = new CategorySearchAdapter(R.layout.item_category_search_result, goodsList);
        searchResultAdapter.openLoadAnimation();
        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Remembered so that the CollectEvent sent back after the user changes the
                // favorite on the detail screen updates this row.
                clickedPosition = position;
                Intent intent = new Intent(CategorySearchResultActivity.this, PopDetailsActivity.class);
                intent.putExtra("Goods_Id", goodsList.get(position).getProductId());
                intent.putExtra("activeGoodsId", goodsList.get(position).getActiveGoodsId());
                intent.putExtra("preImage", goodsList.get(position).getImageUrl());
                // Shared-element transition from the row's iv_description image under the name
                // testImg. The image URL is also passed as preImage so the detail screen can show
                // it right away.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(CategorySearchResultActivity.this,
                        view.findViewById(R.id.iv_description), "testImg");
                startActivity(intent, options.toBundle());
            }
        });
        mRvResults.setAdapter(searchResultAdapter);
        // The empty view is attached to the RecyclerView's parent and appears when this page
        // brings no products.
        searchResultAdapter.setEmptyView(R.layout.empty_content_view_goods_list, (ViewGroup) mRvResults.getParent());
    }

    /**
     * Appends the next page for the current query. pageNumber is incremented before the request,
     * so the first call after showSearchResults asks for page 2.
     */
    private void loadNextPage() {
        setLoading(true);
        pageNumber++;
        Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiCategorySearch(categoryId, sortType, keyword, brandIds, priceIds, propIds, pageNumber, couponId
                        , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<CategorySearchResp>() {
                    @Override
                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                        // Clearing the flag lets the scroll listener request another page once
                        // this one has been appended.
                        loadingMore = false;
                        setLoading(false);
                        List<CategorySearchResp.G_t_p_rel> g_t_p_rels = categorySearchResp.getData().getG_t_p_rel();
                        for (CategorySearchResp.G_t_p_rel gtp : g_t_p_rels) {
                            CategoryProduct cp = new CategoryProduct();
                            cp.setActiveGoodsId(gtp.getAct_goods_id());
                            cp.setProductId(gtp.getGoods_info__biz_id());
                            cp.setDescription(gtp.getGoods_info__goods_name());
                            cp.setTagText(gtp.getShop_ch_name());
                            cp.setImageUrl(gtp.getGoods_info__showcase_img_url());
                            cp.setFavored(gtp.getHas_fav());
                            cp.setMinOrderQty(gtp.getMini_qty());
                            cp.setSelfOperated(gtp.getShop_ch() == 0);
                            cp.setSalesCount(gtp.getGoods_info__sales());
                            if (gtp.getSale_price().toString().contains("*")) {
                                cp.setPrice("-1");
                            } else {
                                cp.setPrice(String.valueOf(gtp.getSale_price()));
                            }

                            List<ProductKeyHolder> holders = new ArrayList<>();
                            List<CategorySearchResp.Area_price_list> area_price_lists = gtp.getArea_price_list();
                            if (area_price_lists != null) {
                                for (CategorySearchResp.Area_price_list area_price_list : area_price_lists) {
                                    ProductKeyHolder h = new ProductKeyHolder();
                                    h.setAreaPriceName(area_price_list.getArea_price_name());
                                    if (area_price_list.getNahuo_price().contains("*")) {
                                        h.setPrice("-1");
                                    } else {
                                        h.setPrice(area_price_list.getNahuo_price());
                                    }
                                    holders.add(h);
                                }
                            }
                            cp.setPriceLevels(holders);
                            goodsList.add(cp);
                        }
                        searchResultAdapter.notifyDataSetChanged();
                        // The end-of-list footer is added when the held count equals totalCount
                        // exactly. For example, 45 items arrive after pages of 20, 20 and 5.
                        if (goodsList.size() == totalCount) {
                            View endView = getLayoutInflater().inflate(R.layout.item_footer_view, layoutRoot, false);
                            searchResultAdapter.addFooterView(endView);
                        }
                    }
                }, onRequestError(true));
        disposables.add(disposable);
    }

    /**
     * Same paging as loadNextPage, but with its own counter sortPageNumber. It is used for lists
     * built by showFilteredResults after reset or confirm.
     */
    private void loadNextSortPage() {
        setLoading(true);
        // Starts from 1, set by showFilteredResults, so the first call after a filter change asks
        // for page 2.
        sortPageNumber++;
        Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiCategorySearch(categoryId, sortType, keyword, brandIds, priceIds, propIds, sortPageNumber, couponId
                        , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<CategorySearchResp>() {
                    @Override
                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                        loadingMore = false;
                        setLoading(false);
                        List<CategorySearchResp.G_t_p_rel> g_t_p_rels = categorySearchResp.getData().getG_t_p_rel();
                        for (CategorySearchResp.G_t_p_rel gtp : g_t_p_rels) {
                            CategoryProduct cp = new CategoryProduct();
                            cp.setProductId(gtp.getGoods_info__biz_id());
                            cp.setDescription(gtp.getGoods_info__goods_name());
                            cp.setTagText(gtp.getShop_ch_name());
                            cp.setImageUrl(gtp.getGoods_info__showcase_img_url());
                            cp.setFavored(gtp.getHas_fav());
                            cp.setMinOrderQty(gtp.getMini_qty());
                            cp.setSelfOperated(gtp.getShop_ch() == 0);
                            cp.setSalesCount(gtp.getGoods_info__sales());
                            if (gtp.getSale_price().toString().contains("*")) {
                                cp.setPrice("-1");
                            } else {
                                cp.setPrice(String.valueOf(gtp.getSale_price()));
                            }

                            List<ProductKeyHolder> holders = new ArrayList<>();
                            List<CategorySearchResp.Area_price_list> area_price_lists = gtp.getArea_price_list();
                            if (area_price_lists != null) {
                                for (CategorySearchResp.Area_price_list area_price_list : area_price_lists) {
                                    ProductKeyHolder h = new ProductKeyHolder();
                                    h.setAreaPriceName(area_price_list.getArea_price_name());
                                    if (area_price_list.getNahuo_price().contains("*")) {
                                        h.setPrice("-1");
                                    } else {
                                        h.setPrice(area_price_list.getNahuo_price());
                                    }
                                    holders.add(h);
                                }
                            }
                            cp.setPriceLevels(holders);
                            goodsList.add(cp);
                        }
                        // notifyDataSetChanged is enough because the adapter was built on this
                        // same goodsList, which has just grown in place.
                        searchResultAdapter.notifyDataSetChanged();
                        if (goodsList.size() == totalCount) {
                            View endView = getLayoutInflater().inflate(R.layout.item_footer_view, layoutRoot, false);
                            searchResultAdapter.addFooterView(endView);
                        }
                    }
                }, onRequestError(true));
        disposables.add(disposable);
    }

    //展示筛选数据
    private void showFilteredResults(CategorySearchResp categorySearchResp) {
        if (categorySearchResp == null || categorySearchResp.getCode() != 1) {
            if (categorySearchResp != null) {
                if (!TextUtils.isEmpty(categorySearchResp.getMessage())) {
                    ToastUtils.showShortToastReplacing(this, categorySearchResp.getMessage());
                } else {
                    ToastUtils.showShortToastReplacing(this, getString(R.string.system_is_busy_try_again_later));
                }
            }
            return;
        }
        List<CategorySearchResp.G_t_p_rel> g_t_p_rels = categorySearchResp.getData().getG_t_p_rel();
        // Without a product list the previous list and adapter stay on screen unchanged.
        if (g_t_p_rels == null) return;
        // Paging for the filtered list restarts here; pageNumber is left as it was.
        sortPageNumber = 1;
        goodsList = new ArrayList<>();
        totalCount = categorySearchResp.getData().getGoods_qty();
        for (CategorySearchResp.G_t_p_rel gtp : g_t_p_rels) {
            CategoryProduct cp = new CategoryProduct();
            cp.setProductId(gtp.getGoods_info__biz_id());
            cp.setDescription(gtp.getGoods_info__goods_name());
            cp.setTagText(gtp.getShop_ch_name());
            cp.setImageUrl(gtp.getGoods_info__showcase_img_url());
            if (gtp.getSale_price().toString().contains("*")) {
                cp.setPrice("-1");
            } else {
                cp.setPrice(String.valueOf(gtp.getSale_price()));
            }
            cp.setFavored(gtp.getHas_fav());
            cp.setMinOrderQty(gtp.getMini_qty());
            cp.setSelfOperated(gtp.getShop_ch() == 0);
            cp.setSalesCount(gtp.getGoods_info__sales());

            List<ProductKeyHolder> holders = new ArrayList<>();
            List<CategorySearchResp.Area_price_list> area_price_lists = gtp.getArea_price_list();
            if (area_price_lists != null) {
                for (CategorySearchResp.Area_price_list area_price_list : area_price_lists) {
                    ProductKeyHolder h = new ProductKeyHolder();
                    h.setAreaPriceName(area_price_list.getArea_price_name());
                    if (area_price_list.getNahuo_price().contains("*")) {
                        h.setPrice("-1");
                    } else {
                        h.setPrice(area_price_list.getNahuo_price());
                    }
                    holders.add(h);
                }
            }
            cp.setPriceLevels(holders);
            goodsList.add(cp);
        }
        // 构建分类内容区
        mRvResults.setLayoutManager(new LinearLayoutManager(this));
        // As in showSearchResults, the old paging listener is removed first so only the one that
        // calls loadNextSortPage stays.
        mRvResults.clearOnScrollListeners();
        mRvResults.addOnScrollListener(new ScrollDirectionListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!mRvResults.canScrollVertically(1)) {
                    if (goodsList.size() < totalCount) {
                        if (!loadingMore) {
                            loadingMore = true;
                            loadNextSortPage();
                        }
                    }
                }
            }
        });
        searchResultAdapter = new CategorySearchAdapter(R.layout.item_category_search_result, goodsList);
        // When page 1 already holds every item, the footer is added now, since no scroll load will
        // follow. For example, totalCount 8 with 8 items on page 1.
        if (goodsList.size() == totalCount) {
            View endView = getLayoutInflater().inflate(R.layout.item_footer_view, layoutRoot, false);
            searchResultAdapter.addFooterView(endView);
        }
        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                clickedPosition = position;
                // Opens the detail screen with only the product id and no shared-element
                // transition, unlike rows built by showSearchResults.
                IntentNavigator.startActivityWithInt(CategorySearchResultActivity.this, PopDetailsActivity.class,
                        "Goods_Id", goodsList.get(position).getProductId());
            }
        });
        mRvResults.setAdapter(searchResultAdapter);
    }

    /**
     * Runs a search with the typed text. Empty input shows a prompt, and a single character shows
     * a length notice. Otherwise it sets keyword, saves it to search history, requests page 1 with
     * the current sort and filters, and hides the keyboard.
     */
    private void performSearch() {
        String key = edtSearchInputBox.getText().toString();
        if (!TextUtils.isEmpty(key)) {
            // Keywords need at least two characters: "a" is refused, while "ab" is searched.
            if (key.length() < 2) {
                ToastUtils.showShortToastReplacing(this, getString(R.string.keyword_length_gt_two));
                return;
            }
            keyword = key;
            if (!TextUtils.isEmpty(key)) {
                SearchHistoryRecord searchHistoryRecord = new SearchHistoryRecord(key);
                // Stored before the request, so the keyword is saved even if the search then
                // fails.
                recordsRepository.saveRecord(searchHistoryRecord);
            }
            setLoading(true);
            Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                    .apiCategorySearch(categoryId, sortType, keyword, brandIds, priceIds, propIds, 1, couponId
                            , promotionFlag, selfShopId, customerShopId, activeId, activeTitleId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<CategorySearchResp>() {
                        @Override
                        public void accept(CategorySearchResp categorySearchResp) throws Exception {
                            showSearchResults(categorySearchResp);
                        }
                    }, onRequestError(true));
            disposables.add(disposable);
            ScreenUtils.hideSoftInput(this);
        } else {
            ToastUtils.showShortToastReplacing(this, getString(R.string.please_input_goods_nam_or_keyword));
        }
    }

    /**
     * Builds the popup list only the first time a response carries goods filters. Later responses
     * leave goodsFilters and filterAdapter as they are, so checked flags survive new searches.
     */
    private void buildFilterPanel(CategorySearchResp categorySearchResult) {
        if (goodsFilters == null) {
            if (categorySearchResult.getData() == null) return;
            goodsFilters = categorySearchResult.getData().getGoods_filter();
            if (goodsFilters == null) return;
            // Fixed height of half the screen; for example, a 1920 px tall screen gives 960 px.
            popupRecyclerView.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight(this) * 0.5);
            popupRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            filterAdapter = new BaseQuickAdapter<CategorySearchResp.Goods_filter, BaseViewHolder>(R.layout.item_pop_classify) {
                @Override
                protected void convert(BaseViewHolder helper, CategorySearchResp.Goods_filter item) {
                    // A group that is null or has no filters is left unbound, so its title and
                    // option list stay empty.
                    if (item == null || item.getFilter() == null || item.getFilter().size() <= 0)
                        return;
                    helper.setText(R.id.tv_item_pop_classify, item.getName());
                    RecyclerView recyclerView = helper.getView(R.id.rv_item_pop_classify);
                    // Options are shown in three columns. Options without a name are left out of
                    // filterTemp, so click positions index filterTemp and not item.getFilter().
                    recyclerView.setLayoutManager(new GridLayoutManager(CategorySearchResultActivity.this, 3));
                    final List<CategorySearchResp.Filter> filterTemp = new ArrayList<>();
                    final int filterSize = item.getFilter().size();
                    for (int i = 0; i < filterSize; i++) {
                        if (!TextUtils.isEmpty(item.getFilter().get(i).getName())) {
                            filterTemp.add(item.getFilter().get(i));
                        }
                    }
                    final FilterAdapter fa = new FilterAdapter(R.layout.item_filter, filterTemp);
                    fa.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            //当点击了二级分类
                            if (item.getValue().equals("category_id")) {
                                // Checking a second-level category unchecks the rest of its group,
                                // so at most one is checked, and then fetches that category's
                                // property list.
                                if (!filterTemp.get(position).isChecked()) {
                                    for (int i = 0; i < filterTemp.size(); i++) {
                                        if (i != position) {
                                            filterTemp.get(i).setChecked(false);
                                            ((FilterAdapter) baseQuickAdapter).setCheckedAt(i, false);
                                        }
                                    }
                                    filterTemp.get(position).setChecked(true);
                                    ((FilterAdapter) baseQuickAdapter).setCheckedAt(position, true);
                                    fa.notifyDataSetChanged();

                                    // The category's value is parsed as an int id for
                                    // apiGetCatProp. The response replaces specResp, even when it
                                    // is then rejected below.
                                    disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                                            .apiGetCatProp(Integer.valueOf(filterTemp.get(position).getValue()))
                                            .compose(RxSchedulers.applySchedulers())
                                            .subscribe(new Consumer<CatPropResp>() {
                                                @Override
                                                public void accept(CatPropResp catPropResp) throws Exception {
                                                    specResp = catPropResp;
                                                    // On a null response, a non-1 code or an empty spec
                                                    // list, the footer is removed and no spec section is
                                                    // shown.
                                                    if (specResp == null || specResp.getCode() != 1 || specResp.getData().getSpec_group().getFilter().size() <= 0) {
                                                        filterAdapter.removeAllFooterView();
                                                        return;
                                                    }
                                                    // The spec section reuses the group row layout.
                                                    // setFooterView makes it the popup list's footer in
                                                    // place of any earlier one.
                                                    View header = getLayoutInflater().inflate(R.layout.item_pop_classify, null);
                                                    ((TextView) header.findViewById(R.id.tv_item_pop_classify)).setText(specResp.getData().getSpec_group().getName());
                                                    RecyclerView specRecycler = header.findViewById(R.id.rv_item_pop_classify);
                                                    specRecycler.setLayoutManager(new LinearLayoutManager(CategorySearchResultActivity.this, LinearLayoutManager.VERTICAL, false));
                                                    // Spec options are shown in a single column of
                                                    // CheckButtons whose state is drawn from each
                                                    // filter's checked flag.
                                                    specAdapter = new BaseQuickAdapter<CatPropResp.Filter, BaseViewHolder>(R.layout.item_filter_2) {
                                                        @Override
                                                        protected void convert(BaseViewHolder helper, CatPropResp.Filter item) {
                                                            CheckButton tv = helper.getView(R.id.check_btn_prop);
                                                            tv.setText(item.getName());
                                                            tv.setChecked(item.isChecked());
                                                        }
                                                    };
                                                    specAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                                            // Flips the model's checked flag that confirm reads.
                                                            // No notify call follows, so the list is not rebound
                                                            // here.
                                                            specResp.getData().getSpec_group().getFilter().get(position).setChecked(!specResp.getData().getSpec_group().getFilter().get(position).isChecked());
                                                        }
                                                    });
                                                    specAdapter.setNewData(specResp.getData().getSpec_group().getFilter());
                                                    specRecycler.setAdapter(specAdapter);
                                                    filterAdapter.setFooterView(header);
                                                    // Scrolls to the last adapter position, where the
                                                    // new footer sits, so the spec section comes into
                                                    // view.
                                                    popupRecyclerView.smoothScrollToPosition(popupRecyclerView.getAdapter().getItemCount() - 1);
                                                }
                                            }, onRequestError(true)));

                                } else {
                                    // Tapping the checked category again unchecks it and removes
                                    // the spec section.
                                    filterTemp.get(position).setChecked(false);
                                    ((FilterAdapter) baseQuickAdapter).setCheckedAt(position, false);
                                    fa.notifyItemChanged(position);
                                    filterAdapter.removeAllFooterView();
                                }
                            } else {
                                // In brand, price and other groups each option toggles on its own,
                                // so several can be checked together.
                                filterTemp.get(position).setChecked(!filterTemp.get(position).isChecked());
                                fa.notifyItemChanged(position);
                            }
                        }
                    });
                    recyclerView.setAdapter(fa);
                }
            };
            filterAdapter.setNewData(goodsFilters);
            popupRecyclerView.setAdapter(filterAdapter);
        }
    }

    /**
     * EventBus delivers favorite changes on the main thread. The flag is written to the row at
     * clickedPosition, the last row opened from the current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(CollectEvent event) {
        goodsList.get(clickedPosition).setFavored(event.getHasFav());
        searchResultAdapter.notifyDataSetChanged();
    }

    /**
     * Registers for EventBus, creates disposables, and reads the query fields from the Intent
     * before anything uses them. It then sets the layout, binds views and sends the first page-1
     * request with sort 1, which matches sortType's default.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        disposables = new ArrayList<>();
        categoryId = getIntent().getIntExtra("Category_Id", 0);
        // A missing extra and an explicit 0 both leave couponId null.
        couponId = getIntent().getIntExtra("couponId", 0) == 0 ? null : getIntent().getIntExtra("couponId", 0);
        keyword = getIntent().getStringExtra("search_key");
        brandIds = getIntent().getStringExtra("brandId");
        promotionFlag = getIntent().getIntExtra("is_promotion", 0);
        activeId = getIntent().getIntExtra("active_id", 0);
        activeTitleId = getIntent().getIntExtra("active_title_id", 0);
        // The isSelf flag only decides whether the fixed shop id or null is sent.
        selfShopId = getIntent().getBooleanExtra("isSelf", false) ? 1280393 : null;
        customerShopId = getIntent().getIntExtra("customer_shop", -1) == -1 ? null :
                getIntent().getIntExtra("customer_shop", -1);
        setContentView(R.layout.act_category_search_result);
        hostContext = this;
        // Binding must follow setContentView, because ButterKnife looks the views up in that
        // layout.
        ButterKnife.bind(this);
        setLoading(true);
        Disposable disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiCategorySearch(categoryId, 1, keyword, brandIds, priceIds, propIds, 1, couponId, promotionFlag
                        , selfShopId, customerShopId, activeId, activeTitleId)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setLoading(false);
                        NetworkErrorHandler.showError(hostContext, throwable);
                    }
                })
                .subscribe(new Consumer<CategorySearchResp>() {
                    @Override
                    public void accept(CategorySearchResp categorySearchResp) throws Exception {
                        showSearchResults(categorySearchResp);
                    }
                }, onRequestError(false));
        disposables.add(disposable);
        // Setting the text fires the TextWatcher, which shows the clear icon. setSelection puts
        // the cursor after the last character.
        if (!TextUtils.isEmpty(keyword)) {
            edtSearchInputBox.setText(keyword);
            edtSearchInputBox.setSelection(keyword.length());
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes every request still running so none of them reaches views after the activity is
        // gone.
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        if (mLlHeader != null) {
            mLlHeader.removeOnLayoutChangeListener(layoutChangeListener);
        }
        layoutChangeListener = null;
        // Matches the register call in onCreate. Without it EventBus would keep a reference to
        // this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles the back arrow, the clear icon and the search button bound through ButterKnife.
     */
    @OnClick({R.id.iv_category_search_back, R.id.act_category_search_result_iv_clean_search_input_box,
            R.id.act_category_search_result_tv_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_category_search_result_iv_clean_search_input_box:
                edtSearchInputBox.setText("");
                // Clearing also empties keyword, so later sort, page and confirm requests are sent
                // without a keyword.
                keyword = "";
                break;
            case R.id.act_category_search_result_tv_search_btn:
                performSearch();
                break;
            case R.id.iv_category_search_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * true loads the animated loading image from the app's assets with Glide and shows it; false
     * clears the image and hides the view.
     */
    private void setLoading(boolean b) {
        if (b) {
            GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(mProgressBar);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            // Resource id 0 clears the image, so the animation does not stay in the hidden view.
            mProgressBar.setImageResource(0);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Error callback shared by the requests. It always hides the loader and shows the error only
     * when notify is true. Callers pass false where a doOnError step has already shown the error.
     */
    private Consumer<Throwable> onRequestError(final boolean notify) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                setLoading(false);
                if (notify) {
                    NetworkErrorHandler.showError(hostContext, throwable);
                }
            }
        };
    }
}

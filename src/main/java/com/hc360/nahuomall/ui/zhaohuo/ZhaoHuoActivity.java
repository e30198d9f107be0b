/*
 * Shows a filterable, paged list of goods. loadFilterData first fetches goods types and search
 * conditions, and the first type's value becomes typeId, after which the category tree and page 1
 * of goods are loaded. The type menu, category popup, filter popup and keyword box each write the
 * shared filter fields and then call loadGoods, which restarts at page 1 and builds a new list
 * adapter. Scrolling the NestedScrollView to its bottom calls loadNextPage, which sends the same
 * fields with the next pageNo and appends to goodsList. Each popup opens only once its data has
 * arrived, and every request joins disposables, which onDestroy disposes.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.ExhGoodsCatsResp;
import com.hc360.nahuomall.data.JoinListTypeResp;
import com.hc360.nahuomall.data.ZhaoHuoConditionResp;
import com.hc360.nahuomall.data.ZhaoHuoGoodsResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView2;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;

import lib.common.log.util.Logger;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole query lives in fields, where a null filter means unused. The first-page and next-page
 * requests pass the same set of fields, so later pages follow the filters current at the time they
 * are requested.
 */
public class ZhaoHuoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set to this activity in onCreate and passed to NetworkErrorHandler by the error handlers
     * that show messages.
     */
    private Context context;
    /**
     * Set back to CLOSE whenever the category popup is dismissed.
     */
    @BindView(R.id.statusTextView1)
    StatusTextView2 statusTextView1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Its bottom-reached scroll listener drives paging, and its height also sizes the filter
     * popup.
     */
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.flexText)
    TextView flexText;
    @BindView(R.id.editText)
    EditText editText;
    /**
     * Both popups drop down below this view.
     */
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;


    /**
     * Category tree for the current type: getData() gives the parents, and each parent's getData()
     * gives its children. It stays null until loadCategories succeeds, and until then the category
     * popup does not open.
     */
    private ExhGoodsCatsResp.Data goodsCats;
    /**
     * Price, time, patent and brand options from the condition request; their checked flags hold
     * the picks made in the filter popup. Null until that request succeeds.
     */
    private ZhaoHuoConditionResp.Data conditions;
    private View categoryPopupView;
    private String keyword;//搜索
    /**
     * Null makes the first parent the highlighted one in the popup; set by a parent click, cleared
     * by the popup's reset and by a type change.
     */
    private Integer categoryId = null;//一级分类ID
    /**
     * Null after a reset or a type change, but the empty string when finish is pressed with no
     * child checked.
     */
    private String catIds = null;//二级分类ID，逗号分隔
    private Integer priceStart = null;//搜索价格区间起始价格
    private Integer priceEnd = null;//搜索价格区间结束价格
    private String startTime = null;//有货时间范围起始时间
    private String endTime = null;//有货时间范围结束时间
    /**
     * Stays null unless a patent entry is checked when the filter popup is confirmed.
     */
    private Integer patentFlag = null;
    /**
     * One flag per child of the parent at selectedCatIndex, matched by index. chooseParent
     * rebuilds it all false and child clicks toggle it; it outlives each popup, so picks remain
     * when the popup is reopened.
     */
    private List<Boolean> checkedCats = new ArrayList<>();
    /**
     * Comma-joined ids of checked brands, or the empty string after a confirm with none checked.
     */
    private String brandIds = null;//品牌ID
    /**
     * Rebuilt on every opening of the category popup, as filterPopup is for the filter popup.
     */
    private PopupWindow categoryPopup;
    private PopupWindow filterPopup;
    /**
     * Page count from the last successful first-page load; 0 after a failed one, which stops the
     * scroll listener from paging.
     */
    private int totalPages = 0;
    /**
     * Index of the parent whose children the popup lists; both the child list and the finish
     * button's catIds read it.
     */
    private Integer selectedCatIndex = 0;
    /**
     * Page last requested: reset to 1 by loadGoods, raised by loadNextPage and lowered again when
     * that request fails.
     */
    private Integer pageNo = 1;//页码
    /**
     * Null until the type request succeeds, and the type menu does nothing until then; entry 0
     * supplies the first typeId.
     */
    private List<JoinListTypeResp.Data> typeList;//找货分类
    /**
     * Created on the first opening of the category popup and replaced on each later opening; a
     * parent click does nothing while it is null.
     */
    private BaseQuickAdapter<ExhGoodsCatsResp.Data3, BaseViewHolder> childAdapter;
    private Integer typeIndex;
    /**
     * Type filter sent with every category and goods request; 0 means no type filter.
     */
    private Integer typeId;
    /**
     * Marked as the checked row of the type menu; it starts at 0 to match the typeId taken from
     * entry 0.
     */
    private int selectedTypeIndex = 0;
    /**
     * True while a next-page request is in flight, so the scroll listener does not start a second
     * one.
     */
    private boolean loadingMore = false;
    private View filterPopupView;
    /**
     * List shown by goodsAdapter: replaced on each first-page success and appended to by
     * loadNextPage.
     */
    private List<ZhaoHuoGoodsResp.List> goodsList;
    /**
     * Built anew for every first-page response and then set on recyclerView.
     */
    private BaseQuickAdapter<ZhaoHuoGoodsResp.List, BaseViewHolder> goodsAdapter;
    /**
     * The screen's requests, disposed at onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The next-page request in flight, if any; loadGoods disposes it, so a page of the previous
     * query is never appended to the new list.
     */
    private Disposable nextPageRequest;



    /**
     * Restarts the listing at page 1 with the current filter fields and replaces the shown adapter
     * with the result; callers change the fields first and then call this.
     */
    private void loadGoods() {
        pageNo = 1;
        if (nextPageRequest != null) {
            nextPageRequest.dispose();
        }
        // Disposing skips the callbacks that would clear loadingMore, so it is cleared here;
        // otherwise paging would stay blocked for the new query.
        loadingMore = false;
        // The argument order matches the request in loadNextPage, so every page of one query
        // carries the same filters.
        disposables.add(ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiZhaoHuoGetGoods(pageNo, typeId, categoryId, catIds, brandIds, priceStart, priceEnd, startTime, endTime, patentFlag, keyword)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<ZhaoHuoGoodsResp>() {

                    @Override
                    public void accept(ZhaoHuoGoodsResp resp) throws Exception {

                        // A null response leaves the list on screen as it was.
                        if (resp != null) {
                            // A new layout manager and adapter are made for each response, so the
                            // old adapter's data and click listener go with it.
                            recyclerView.setLayoutManager(new LinearLayoutManager(ZhaoHuoActivity.this));
                            goodsAdapter = new BaseQuickAdapter<ZhaoHuoGoodsResp.List, BaseViewHolder>(R.layout.item_exp_goods_list) {
                                @Override
                                protected void convert(BaseViewHolder helper, ZhaoHuoGoodsResp.List item) {
                                    GlideHelper.with(ZhaoHuoActivity.this).load(item.getImg_url_list()).into((ImageView) helper.getView(R.id.iv_exp_goods_list));
                                    helper.setText(R.id.tv1_exp_goods_list, item.getProduct_name());
                                    // The feature line is hidden when empty; otherwise it is
                                    // trimmed and stripped of every space, so " big size " shows
                                    // as "bigsize".
                                    if (TextUtils.isEmpty(item.getProduct_feature())) {
                                        helper.getView(R.id.tv2_exp_goods_list).setVisibility(View.GONE);
                                    } else {
                                        helper.getView(R.id.tv2_exp_goods_list).setVisibility(View.VISIBLE);
                                        helper.setText(R.id.tv2_exp_goods_list, item.getProduct_feature().trim().replace(" ", ""));
                                    }
                                    // Province and city are joined by a dash after the origin
                                    // label, so a province A and city B give 产地：A-B.
                                    String place = "产地：" + item.getProvince() + "-" + item.getCity();
                                    helper.setText(R.id.tv3_exp_goods_list, place);
                                    LinearLayout linearLayout = helper.getView(R.id.ll_exp_goods_list);
                                    // 清空上一次存储的数据
                                    linearLayout.removeAllViews();
                                    // Each specification remark becomes its own TextView with a
                                    // 5-pixel right margin; the row was emptied first because
                                    // holders are reused for other items.
                                    for (String para : item.getSpecification_remarks()
                                    ) {
                                        TextView flexTextView = new TextView(ZhaoHuoActivity.this);
                                        flexTextView.setText(para);
                                        //可以放置一些样式，跟xml设置时一样
                                        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                        layoutparams.rightMargin = 5;
                                        flexTextView.setLayoutParams(layoutparams);
                                        linearLayout.addView(flexTextView);
                                    }
                                    helper.setText(R.id.tv4_exp_goods_list, AppUtils.trimZeroDecimal(item.getRetail_price().toString()));
                                    helper.getView(R.id.tv5_exp_goods_list).setVisibility(View.GONE);
                                    helper.getView(R.id.tv6_exp_goods_list).setVisibility(View.GONE);
                                }
                            };
                            // The empty view appears when the adapter has no items, which is the
                            // case on the failure branch below.
                            goodsAdapter.setEmptyView(LayoutInflater.from(ZhaoHuoActivity.this).inflate(R.layout.empty_content_view, recyclerView, false));
                            // Code 1 is the success code checked by every response handler on this
                            // screen.
                            if (resp.getCode() == 1) {
                                goodsList = resp.getData().getList();
                                totalPages = resp.getData().getTotal_page();
                                // 添加滚动监听器
                                nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                        // canScrollVertically(1) is false once no content lies
                                        // below, that is, at the bottom of the view.
                                        if (!v.canScrollVertically(1)) { // 滚动到底部
                                            // 加载下一页数据
                                            if (pageNo < totalPages && !loadingMore) {
                                                // With totalPages 3 and page 1 shown, reaching the
                                                // bottom asks for page 2, then page 3; after that 3
                                                // < 3 fails and no further request is made.
                                                loadNextPage();
                                            }
                                        }
                                    }
                                });
                                // loadNextPage appends to goodsList and then notifies this
                                // adapter, so further pages appear in the same list.
                                goodsAdapter.setNewData(goodsList);
                                goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Opening any row needs a login; without one the login
                                        // screen opens instead.
                                        if (App.isLoggedIn) {
                                            //0为外部找货，否则为内部商品
                                            if (goodsList.get(position).getNh_goods_id() == 0) {
                                                Intent intent = new Intent(ZhaoHuoActivity.this, ZhaoHuoProductDetailActivity.class);
                                                Logger.log("ZhaoHuoActivity", "type=" + goodsList.get(position).getPage_type());
                                                Logger.log("ZhaoHuoActivity", "pid=" + goodsList.get(position).getId());
                                                Logger.log("ZhaoHuoActivity", "cid=" + goodsList.get(position).getCompany_id());
                                                // The type, pid and cid extras carry the row's page
                                                // type, id and company id to the detail screen.
                                                intent.putExtra("type", goodsList.get(position).getPage_type());
                                                intent.putExtra("pid", goodsList.get(position).getId());
                                                intent.putExtra("cid", goodsList.get(position).getCompany_id());
                                                startActivity(intent);
                                            } else {
                                                // Rows with a goods id open the product popup screen
                                                // with that id under the Goods_Id extra.
                                                IntentNavigator.startActivityWithInt(ZhaoHuoActivity.this, PopDetailsActivity.class, "Goods_Id", goodsList.get(position).getNh_goods_id());
                                            }
                                        } else {
                                            IntentNavigator.startActivity(ZhaoHuoActivity.this, LoginActivity.class);
                                        }
                                    }
                                });
                                recyclerView.setAdapter(goodsAdapter);
                            } else {
                                // Zero pages keeps the scroll listener from asking for more. The
                                // list from the last successful load is emptied, and the new,
                                // empty adapter replaces the shown one.
                                totalPages = 0;
                                // 如果没有data数据，则清空数据集合
                                if (goodsList != null) {
                                    goodsList.clear();
                                }
                                recyclerView.setAdapter(goodsAdapter);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shown in doOnError above.
                    }
                }));

    }

    /**
     * Sends two requests at once: goods types, whose success sets typeId and then starts the
     * category and first goods loads, and search conditions for the filter popup. The first goods
     * load therefore waits for the type response.
     */
    private void loadFilterData() {
        //找货分类
        disposables.add(ApiManager.getInstance().
                getService(NaHuoApiService.class)
                .apiExhGetGoodsType()
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<JoinListTypeResp>() {
                    @Override
                    public void accept(JoinListTypeResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            typeList = resp.getData();
                            // The first type's value arrives as a Double and is cut to an int, so
                            // 3.0 gives 3; categories and goods are requested only after this so
                            // both carry the type.
                            typeId = ((Double) typeList.get(0).getValue()).intValue();
                            //分类

                            loadCategories();
                            //列表
                            loadGoods();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shown in doOnError above.
                    }
                }));
        //搜货条件
        disposables.add(ApiManager.getInstance().
                getService(NaHuoApiService.class)
                .apiZhaoHuoGetCondition()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ZhaoHuoConditionResp>() {
                    @Override
                    public void accept(ZhaoHuoConditionResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            conditions = resp.getData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(context, throwable);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exp_find_goods_list);
        // Set before loadFilterData so its error handlers have a context to show messages with.
        this.context = this;

        loadFilterData();
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending request, a next-page one included, so no response handler runs
        // against this screen's views after it is gone.
        disposables.dispose();
        super.onDestroy();
    }


    /**
     * Wires the back arrow, the keyword box and the animated header image.
     */
    @Override

    protected void initViews() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit schedules its own reload 500 ms later, reading whatever text the box
                // holds at that moment, so a burst of typing ends with a load for the final text.
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        keyword = editText.getText().toString();
                        loadGoods();
                    }
                }, 500);
            }
        });
        // The animated image is loaded from the app's assets folder.
        GlideHelper.with(this).load(Uri.parse("file:///android_asset/show_mapfindproduct_normal.gif")).into(imageView);
    }


    /**
     * Opens the type menu; it returns without showing anything until typeList holds at least one
     * entry.
     */
    @OnClick(R.id.textView)
    public void click() {
        int length = 0;
        String[] typeNames;
        if (typeList == null) {
            return;
        } else {
            length = typeList.size();
        }

        if (length > 0) {
            typeNames = new String[length];
            for (int i = 0; i < length; i++) {
                typeNames[i] = typeList.get(i).getName();
            }
        } else {
            return;
        }

        if (typeNames.length > 0) {
            XPopup.Builder sortMenuBulder = new XPopup.Builder(this);
            // The menu's height is capped at half the screen height.
            sortMenuBulder.maxHeight((int) (0.5 * ScreenUtils.getScreenHeight(this)));
            // selectedTypeIndex marks the current type as checked in the list.
            sortMenuBulder.asCenterList("我要找货", typeNames, null, selectedTypeIndex, new com.lxj.xpopup.interfaces.OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    selectedTypeIndex = position;
                    typeIndex = position;
                    // A type value of 0 stays 0, meaning no type filter, as on the first load (the
                    // goods request takes an int). The value is parsed from its string form, so
                    // "2.0" gives 2.
                    typeId = Double.valueOf(typeList.get(position).getValue().toString()).intValue();
                    // flexText shows the chosen type's name.
                    flexText.setText(typeList.get(position).getName());
                    // Changing type clears category, brand, price, patent and keyword. startTime
                    // and endTime are kept; selectedCatIndex returns to 0 when categories arrive.
                    categoryId = null;
                    catIds = null;
                    brandIds = null;
                    priceEnd = null;
                    priceStart = null;
                    patentFlag = null;
                    // If the box held text, clearing it fires the TextWatcher, which calls
                    // loadGoods again 500 ms later with keyword read back as the empty string.
                    editText.getText().clear();
                    keyword = null;
                    // Categories are fetched for the new type; goodsCats keeps the old tree until
                    // that answer arrives.
                    loadCategories();
                    loadGoods();

                }
            }).show();
        }
    }

    /**
     * Builds a new category popup on each call from goodsCats: parents on the left and, on the
     * right, the children of the parent at selectedCatIndex, colored by checkedCats. Returns early
     * until categories have loaded.
     */
    @OnClick(R.id.imageView)
    public void click1() {
        if (goodsCats == null) {
            return;
        }


        categoryPopupView = LayoutInflater.from(this).inflate(R.layout.pop_exp_goods_list, (ViewGroup) getWindow().getDecorView(), false);
        // Full window width, half the screen height, and focusable so it takes touches.
        categoryPopup = new PopupWindow(categoryPopupView, getWindow().getDecorView().getWidth(), (int) (0.5 * ScreenUtils.getScreenHeight(this)), true);
        //判断版本
        if (Build.VERSION.SDK_INT < 23) {
            categoryPopup.setBackgroundDrawable(new ColorDrawable());
            categoryPopup.setOutsideTouchable(true);
        }
        // Reset goes back to the first parent with no child checked and reloads with no category
        // filter.
        categoryPopupView.findViewById(R.id.pop_exp_goods_list_tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryPopup != null) {
                    categoryId = null;
                    chooseParent(0);
                    // chooseParent(0) has set selectedCatIndex to 0, so the child list returns to
                    // the first parent's children.
                    childAdapter.setNewData(goodsCats.getData().get(selectedCatIndex).getData());
                    ((RecyclerView) categoryPopupView.findViewById(R.id.pop_exp_goods_list_recyclerview_parent)).getAdapter().notifyDataSetChanged();
                    ((RecyclerView) categoryPopupView.findViewById(R.id.pop_exp_goods_list_recyclerview_child)).getAdapter().notifyDataSetChanged();
                    catIds = null;
                    loadGoods();
                    categoryPopup.dismiss();
                }

            }
        });
        categoryPopupView.findViewById(R.id.pop_exp_goods_list_tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryPopup != null) {
                    // Joins the ids of the checked children of the current parent: checked indices
                    // 0 and 2 with ids 11 and 13 give "11,13,", trimmed to "11,13". With nothing
                    // checked catIds stays empty.
                    catIds = "";
                    for (int i = 0; i < checkedCats.size(); i++) {
                        if (checkedCats.get(i)) {
                            catIds += goodsCats.getData().get(selectedCatIndex).getData().get(i).getId() + ",";
                        }
                    }
                    if (catIds.length() > 1) {
                        catIds = catIds.substring(0, catIds.length() - 1);
                    }
                    loadGoods();
                    categoryPopup.dismiss();
                }

            }
        });

        RecyclerView parentRv = categoryPopupView.findViewById(R.id.pop_exp_goods_list_recyclerview_parent);
        RecyclerView childRv = categoryPopupView.findViewById(R.id.pop_exp_goods_list_recyclerview_child);

        parentRv.setLayoutManager(new LinearLayoutManager(this));
        //加载左侧的一级列表
        BaseQuickAdapter<ExhGoodsCatsResp.Data2, BaseViewHolder> parentAdapter = new BaseQuickAdapter<ExhGoodsCatsResp.Data2, BaseViewHolder>(R.layout.item_pop_exh_goods) {
            @Override
            protected void convert(BaseViewHolder helper, ExhGoodsCatsResp.Data2 item) {
                helper.setText(R.id.tv_item_exh_goods, item.getName());
                // A parent is highlighted when its id equals categoryId or, with no categoryId,
                // when it is the first row.
                if ((categoryId == null && helper.getLayoutPosition() == 0) || (categoryId != null && categoryId.equals(item.getId()))) {
                    helper.setTextColor(R.id.tv_item_exh_goods, getResources().getColor(R.color.orange1));
                    helper.setBackgroundColor(R.id.tv_item_exh_goods, androidx.core.content.ContextCompat.getColor(ZhaoHuoActivity.this, R.color.colorWhite));
                } else {
                    helper.setTextColor(R.id.tv_item_exh_goods, getResources().getColor(R.color.colorBlack3));
                    helper.setBackgroundColor(R.id.tv_item_exh_goods, androidx.core.content.ContextCompat.getColor(ZhaoHuoActivity.this, R.color.item_search_history_record_tv_bg));
                }
            }

        };
        parentAdapter.setNewData(goodsCats.getData());
        parentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击一级目录，二级目录发生改变
                selectedCatIndex = position;
                if (childAdapter != null) {
                    // A parent click sets the category filter at once, but goods reload only on
                    // finish or reset.
                    categoryId = goodsCats.getData().get(position).getId();
                    adapter.notifyDataSetChanged();//重置一级分类背景
                    childAdapter.setNewData(goodsCats.getData().get(position).getData());
                    // chooseParent sizes checkedCats to the new children, all unchecked, so checks
                    // made under the previous parent do not carry over.
                    chooseParent(position);
                    childAdapter.notifyDataSetChanged();
                }

            }
        });
        parentRv.setAdapter(parentAdapter);
        // Scrolls the parent list so the remembered parent is in view when the popup is reopened.
        parentRv.smoothScrollToPosition(selectedCatIndex);

        childRv.setLayoutManager(new LinearLayoutManager(this));
        // 加载右侧二级目录
        (childAdapter = new BaseQuickAdapter<ExhGoodsCatsResp.Data3, BaseViewHolder>(R.layout.item_pop_exh_goods) {
            @Override
            protected void convert(BaseViewHolder helper, ExhGoodsCatsResp.Data3 item) {
                helper.setText(R.id.tv_item_exh_goods, item.getName());
                // Each child's color comes from the flag at its adapter position, so checkedCats
                // needs one entry per child shown.
                if (checkedCats != null) {
                    if (checkedCats.get(helper.getAdapterPosition())) {
                        helper.setTextColor(R.id.tv_item_exh_goods, getResources().getColor(R.color.orange1));
                    } else {
                        helper.setTextColor(R.id.tv_item_exh_goods, getResources().getColor(R.color.colorBlack3));
                    }
                } else {
                    helper.setTextColor(R.id.tv_item_exh_goods, getResources().getColor(R.color.colorBlack3));
                }
                helper.getView(R.id.item_pop_exh_goods_iv_divider_line).setVisibility(View.VISIBLE);
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the child's flag; nothing reloads until finish is pressed.
                checkedCats.set(position, !checkedCats.get(position));
                childAdapter.notifyDataSetChanged();
            }
        });
        childAdapter.setNewData(goodsCats.getData().get(selectedCatIndex).getData());
        childRv.setAdapter(childAdapter);
        // However the popup closes, statusTextView1 is set back to CLOSE.
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statusTextView1.setStatus(StatusTextView2.Status.CLOSE);
            }
        });
        categoryPopup.showAsDropDown(divider);  //在divider下方对齐展示

    }

    /**
     * Makes the parent category at this index the chosen one, with one unchecked box per child.
     */
    private void chooseParent(int parent) {
        selectedCatIndex = parent;
        checkedCats = new ArrayList<>();
        // One false flag per child, so a parent with 4 children gives four unchecked flags.
        for (int i = 0; i < goodsCats.getData().get(parent).getData().size(); i++) {
            checkedCats.add(i, false);
        }
    }

    /**
     * Fetches the category tree for the current typeId and moves the popup's choice back to the
     * first parent; categoryId and catIds are not changed here.
     */
    private void loadCategories() {
        //找货分类
        disposables.add(ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiExhGetGoodsCats(typeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhGoodsCatsResp>() {
                    @Override
                    public void accept(ExhGoodsCatsResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            goodsCats = resp.getData();
                            // The new category list may be shorter, so the first category is
                            // chosen again.
                            chooseParent(0);


                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(context, throwable);
                    }
                }));
    }

    /**
     * Asks for the page after pageNo with the same filter fields as loadGoods and appends it to
     * goodsList. loadingMore blocks overlapping calls, and on failure pageNo steps back, so 2
     * becomes 3 and then 2 again, and a later bottom scroll asks for page 3 once more.
     */
    private void loadNextPage() {
        pageNo++;
        loadingMore = true;
        nextPageRequest = ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiZhaoHuoGetGoods(pageNo, typeId, categoryId, catIds, brandIds, priceStart, priceEnd, startTime, endTime, patentFlag, keyword)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clears the guard and steps the page back so a later scroll can request
                        // the page again.
                        loadingMore = false;
                        pageNo--;
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<ZhaoHuoGoodsResp>() {
                    @Override
                    public void accept(ZhaoHuoGoodsResp resp) throws Exception {
                        // Cleared on any response so the next bottom scroll can page again.
                        loadingMore = false;
                        if (resp != null && resp.getCode() == 1) {
                            goodsList.addAll(resp.getData().getList());
                            // 将新数据添加到现有数据集并通知适配器更新
                            goodsAdapter.notifyDataSetChanged();
                        } else {
                            // Steps the page back so a later scroll requests it again.
                            pageNo--;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shown in doOnError above.
                    }
                });
        // Also added to disposables so onDestroy cancels it.
        disposables.add(nextPageRequest);
    }


    /**
     * Opens the filter popup with price, time, patent and brand chips built from conditions. Picks
     * are stored as checked flags on the conditions entries, so they remain when the popup is
     * closed and reopened, while the filter fields change only on reset or confirm.
     */
    @OnClick(R.id.flexText)
    public void click2() {
        // Without loaded conditions no popup opens, and the submit entry stays shown.
        if (conditions == null) {
            textView2.setVisibility(View.VISIBLE);
            return;
        }


        filterPopupView = LayoutInflater.from(this).inflate(R.layout.pop_zhaohuo_filter, (ViewGroup) getWindow().getDecorView(), false);
        // The popup's height is set to the scroll view's current height.
        filterPopup = new PopupWindow(filterPopupView, getWindow().getDecorView().getWidth(), nsv.getHeight(), true);
        //判断版本
        if (Build.VERSION.SDK_INT < 23) {
            filterPopup.setBackgroundDrawable(new ColorDrawable());
            filterPopup.setOutsideTouchable(true);
        }
        // Reset unchecks every chip in all four lists, clears the price, time, patent and brand
        // fields and reloads; the category and keyword filters stay as they are.
        filterPopupView.findViewById(R.id.tv1_pop_zhaohuo_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPopup != null) {
                    for (ZhaoHuoConditionResp.Price_list pl : conditions.getPrice_list()
                    ) {
                        pl.setChecked(false);
                    }
                    for (ZhaoHuoConditionResp.Time_list tl : conditions.getTime_list()
                    ) {
                        tl.setChecked(false);
                    }
                    for (ZhaoHuoConditionResp.Patent_list pl : conditions.getPatent_list()
                    ) {
                        pl.setChecked(false);
                    }
                    for (ZhaoHuoConditionResp.Brand_list bl : conditions.getBrand_list()
                    ) {
                        bl.setChecked(false);
                    }
                    priceStart = null;
                    priceEnd = null;
                    startTime = null;
                    endTime = null;
                    patentFlag = null;
                    brandIds = null;

                    ((RecyclerView) filterPopupView.findViewById(R.id.rv1_zhaohuo_filter)).getAdapter().notifyDataSetChanged();
                    ((RecyclerView) filterPopupView.findViewById(R.id.rv2_zhaohuo_filter)).getAdapter().notifyDataSetChanged();
                    ((RecyclerView) filterPopupView.findViewById(R.id.rv3_zhaohuo_filter)).getAdapter().notifyDataSetChanged();
                    ((RecyclerView) filterPopupView.findViewById(R.id.rv4_zhaohuo_filter)).getAdapter().notifyDataSetChanged();
                    loadGoods();
                    filterPopup.dismiss();
                }

            }
        });
        // Confirm turns the checked flags into filter fields and reloads.
        filterPopupView.findViewById(R.id.tv2_pop_zhaohuo_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPopup != null) {
                    priceStart = null;
                    priceEnd = null;
                    // At most one price can be checked, see the price click handler, so its start
                    // and end become the range; with none checked both stay null.
                    for (ZhaoHuoConditionResp.Price_list pl : conditions.getPrice_list()
                    ) {
                        if (pl.isChecked()) {
                            priceStart = pl.getPrice_start();
                            priceEnd = pl.getPrice_end();
                        }
                    }
                    startTime = null;
                    endTime = null;
                    // Time follows the same single-choice rule as price.
                    for (ZhaoHuoConditionResp.Time_list tl : conditions.getTime_list()
                    ) {
                        if (tl.isChecked()) {
                            startTime = tl.getStart_time();
                            endTime = tl.getEnd_time();
                        }
                    }

                    patentFlag = null;
                    // Checked patent values are joined as text and parsed: one entry with
                    // is_patent 1 gives "1" and patentFlag 1; with none checked it stays null.
                    String p = "";
                    for (ZhaoHuoConditionResp.Patent_list pl : conditions.getPatent_list()
                    ) {
                        if (pl.isChecked()) {
                            p += pl.getIs_patent();
                        }
                    }
                    if (!p.isEmpty()) {
                        patentFlag = Integer.valueOf(p);
                    }

                    // Brand ids are comma-joined like catIds, so ids 3 and 7 give "3,7"; with none
                    // checked brandIds is left as the empty string.
                    brandIds = "";
                    for (ZhaoHuoConditionResp.Brand_list bl : conditions.getBrand_list()) {
                        if (bl.isChecked()) {
                            brandIds += bl.getId() + ",";
                        }
                    }
                    if (brandIds.length() > 1) {
                        brandIds = brandIds.substring(0, brandIds.length() - 1);
                    }
                    loadGoods();
                    filterPopup.dismiss();
                }

            }
        });
        // textView2 is hidden while this popup is open and shown again once it closes.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                textView2.setVisibility(View.VISIBLE);
            }
        });

        RecyclerView rv1 = filterPopupView.findViewById(R.id.rv1_zhaohuo_filter);
        // Prices lay out three per row, while time, patent and brand lay out four per row.
        GridLayoutManager gl1 = new GridLayoutManager(this, 3);
        rv1.setLayoutManager(gl1);

        RecyclerView rv2 = filterPopupView.findViewById(R.id.rv2_zhaohuo_filter);
        GridLayoutManager gl2 = new GridLayoutManager(this, 4);
        rv2.setLayoutManager(gl2);

        RecyclerView rv3 = filterPopupView.findViewById(R.id.rv3_zhaohuo_filter);
        GridLayoutManager gl3 = new GridLayoutManager(this, 4);
        rv3.setLayoutManager(gl3);

        RecyclerView rv4 = filterPopupView.findViewById(R.id.rv4_zhaohuo_filter);
        GridLayoutManager gl4 = new GridLayoutManager(this, 4);
        rv4.setLayoutManager(gl4);
        //价格
        BaseQuickAdapter<ZhaoHuoConditionResp.Price_list, BaseViewHolder> priceAdapter = new BaseQuickAdapter<ZhaoHuoConditionResp.Price_list, BaseViewHolder>(R.layout.item_zhaohuo_filter) {
            @Override
            protected void convert(BaseViewHolder helper, ZhaoHuoConditionResp.Price_list item) {
                helper.setText(R.id.item_zhaohuo_filter_tag_name, item.getField());
                if (item.isChecked()) {
                    helper.setTextColor(R.id.item_zhaohuo_filter_tag_name, getResources().getColor(R.color.colorWhite));
                    helper.setBackgroundRes(R.id.item_zhaohuo_filter_tag_name, R.drawable.corner_no_border_orange_bg);
                } else {
                    helper.setTextColor(R.id.item_zhaohuo_filter_tag_name, getResources().getColor(R.color.colorBlack3));
                    helper.setBackgroundRes(R.id.item_zhaohuo_filter_tag_name, R.drawable.corner_no_border_grey_bg);
                }


            }
        };
        priceAdapter.setNewData(conditions.getPrice_list());
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Price is single-choice: checking one unchecks every price with a different id,
                // and clicking the checked one unchecks it, leaving none.
                boolean curChecked = !conditions.getPrice_list().get(position).isChecked();
                if (curChecked) {
                    for (ZhaoHuoConditionResp.Price_list pl : conditions.getPrice_list()) {
                        if (pl.getId() != conditions.getPrice_list().get(position).getId()) {
                            pl.setChecked(false);
                        }
                    }
                }
                conditions.getPrice_list().get(position).setChecked(curChecked);
                adapter.notifyDataSetChanged();
            }
        });
        rv1.setAdapter(priceAdapter);
        //时间
        BaseQuickAdapter<ZhaoHuoConditionResp.Time_list, BaseViewHolder> timeAdapter = new BaseQuickAdapter<ZhaoHuoConditionResp.Time_list, BaseViewHolder>(R.layout.item_zhaohuo_filter) {
            @Override
            protected void convert(BaseViewHolder helper, ZhaoHuoConditionResp.Time_list item) {
                helper.setText(R.id.item_zhaohuo_filter_tag_name, item.getField());
                if (item.isChecked()) {
                    helper.setTextColor(R.id.item_zhaohuo_filter_tag_name, getResources().getColor(R.color.colorWhite));
                    helper.setBackgroundRes(R.id.item_zhaohuo_filter_tag_name, R.drawable.corner_no_border_orange_bg);
                } else {
                    helper.setTextColor(R.id.item_zhaohuo_filter_tag_name, getResources().getColor(R.color.colorBlack3));
                    helper.setBackgroundRes(R.id.item_zhaohuo_filter_tag_name, R.drawable.corner_no_border_grey_bg);
                }


            }
        };
        timeAdapter.setNewData(conditions.getTime_list());
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Time follows the same single-choice rule as price.
                boolean curChecked = !conditions.getTime_list().get(position).isChecked();
                if (curChecked) {
                    for (ZhaoHuoConditionResp.Time_list tl : conditions.getTime_list()) {
                        if (tl.getId() != conditions.getTime_list().get(position).getId()) {
                            tl.setChecked(false);
                        }
                    }
                }
                conditions.getTime_list().get(position).setChecked(curChecked);
                adapter.notifyDataSetChanged();
            }
        });
        rv2.setAdapter(timeAdapter);
        // 专利
        BaseQuickAdapter<ZhaoHuoConditionResp.Patent_list, BaseViewHolder> patentAdapter = new BaseQuickAdapter<ZhaoHuoConditionResp.Patent_list, BaseViewHolder>(R.layout.item_zhaohuo_filter) {
            @Override
            protected void convert(BaseViewHolder helper, ZhaoHuoConditionResp.Patent_list item) {
                helper.setText(R.id.item_zhaohuo_filter_tag_name, item.getName());
                if (item.isChecked()) {
                    helper.setTextColor(R.id.item_zhaohuo_filter_tag_name, getResources().getColor(R.color.colorWhite));
                    helper.setBackgroundRes(R.id.item_zhaohuo_filter_tag_name, R.drawable.corner_no_border_orange_bg);
                } else {
                    helper.setTextColor(R.id.item_zhaohuo_filter_tag_name, getResources().getColor(R.color.colorBlack3));
                    helper.setBackgroundRes(R.id.item_zhaohuo_filter_tag_name, R.drawable.corner_no_border_grey_bg);
                }


            }
        };
        patentAdapter.setNewData(conditions.getPatent_list());
        patentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Patent chips toggle on their own, so several may be checked at once.
                boolean curChecked = !conditions.getPatent_list().get(position).isChecked();
                conditions.getPatent_list().get(position).setChecked(curChecked);
                adapter.notifyDataSetChanged();
            }
        });
        rv3.setAdapter(patentAdapter);
        // 品牌
        BaseQuickAdapter<ZhaoHuoConditionResp.Brand_list, BaseViewHolder> brandAdapter = new BaseQuickAdapter<ZhaoHuoConditionResp.Brand_list, BaseViewHolder>(R.layout.item_zhaohuo_filter) {
            @Override
            protected void convert(BaseViewHolder helper, ZhaoHuoConditionResp.Brand_list item) {
                helper.setText(R.id.item_zhaohuo_filter_tag_name, item.getBrand_name());
                if (item.isChecked()) {

                    helper.setTextColor(R.id.item_zhaohuo_filter_tag_name, getResources().getColor(R.color.colorWhite));
                    helper.setBackgroundRes(R.id.item_zhaohuo_filter_tag_name, R.drawable.corner_no_border_orange_bg);
                } else {
                    helper.setTextColor(R.id.item_zhaohuo_filter_tag_name, getResources().getColor(R.color.colorBlack3));
                    helper.setBackgroundRes(R.id.item_zhaohuo_filter_tag_name, R.drawable.corner_no_border_grey_bg);
                }


            }
        };
        brandAdapter.setNewData(conditions.getBrand_list());
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Brand chips toggle independently, and confirm joins the id of every checked one.
                boolean curChecked = !conditions.getBrand_list().get(position).isChecked();
                conditions.getBrand_list().get(position).setChecked(curChecked);
                adapter.notifyDataSetChanged();
            }
        });
        rv4.setAdapter(brandAdapter);
        filterPopup.showAsDropDown(divider); //在divider下方对齐展示
        textView2.setVisibility(View.GONE);
    }

    @OnClick(R.id.textView2)
    public void click3() {
        // Submitting needs a login; without one the login screen opens instead.
        if (App.isLoggedIn) {
            IntentNavigator.startActivity(this, ZhaoHuoSubmitActivity.class);
        } else {
            IntentNavigator.startActivity(this, LoginActivity.class);
        }

    }

    /**
     * Both this text view and imageView2 open the same map screen.
     */
    @OnClick(R.id.textView3)
    public void openMap() {
        IntentNavigator.startActivity(this, ZhaoHuoMapActivity.class);
    }

    @OnClick(R.id.imageView2)
    public void openMap2() {
        IntentNavigator.startActivity(this, ZhaoHuoMapActivity.class);
    }
}

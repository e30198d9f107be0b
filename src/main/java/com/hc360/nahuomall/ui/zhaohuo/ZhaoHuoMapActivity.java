/*
 * Shows goods suppliers on a Baidu map around the user's location and lets the user narrow them by
 * goods type, category, city, price, listing time, patent, brand and a search text. A location fix
 * sets provinceCode and cityCode and calls loadMapGoods, whose answer addMapMarkers turns into
 * three marker tiers (area, town, company) in markerOptionsList; the map's status listener then
 * draws only the tier that fits the integer zoom. The filter fields are shared state: each picker
 * or popup writes them and then calls loadMapGoods, and the company and range product requests
 * send the same fields. Tapping a company marker opens a bottom popup of that company's products
 * with paging, favorite, call and navigation actions; the range button opens a similar product
 * popup. The type list, filter conditions, categories and provinces load asynchronously, and each
 * picker's click handler does nothing while its data is still null.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.ExhGoodsCatsResp;
import com.hc360.nahuomall.data.ExhVisitorAreaResp;
import com.hc360.nahuomall.data.JoinListTypeResp;
import com.hc360.nahuomall.data.ZhaoHuoConditionResp;
import com.hc360.nahuomall.data.ZhaoHuoMapCompanyGoodsResp;
import com.hc360.nahuomall.data.ZhaoHuoMapGoodsResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView2;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the map's marker click listener itself; onCreate registers this activity with the map,
 * so onMarkerClick receives the marker taps.
 */
public class ZhaoHuoMapActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener {

    @BindView(R.id.toolbar_zhaohuo_map)
    Toolbar mToolbar;
    /**
     * Set to null in onDestroy, so each asynchronous callback that touches the map has to test it
     * for null first.
     */
    @BindView(R.id.mapView_smh)
    MapView mapView;
    /**
     * Configured in onCreate for a single fix per start(), so both location buttons and a granted
     * permission call start() again to get a fresh fix.
     */
    private LocationClient locationClient;

    /**
     * The map, company and range requests read the search text from this box at the moment each
     * request is built.
     */
    @BindView(R.id.tv_edit_zhaohuo_map)
    EditText editText;
    /**
     * Shows the city name reported by the last location fix that carried an adcode.
     */
    @BindView(R.id.tv_city_zhaohuo_map)
    TextView textView;
    /**
     * Anchor line below which the filter, category and city popups drop down.
     */
    @BindView(R.id.divider_zhaohuo_map)
    View divider;

    /**
     * Kept as fields so the reset and finish handlers inside each popup can look up that popup's
     * recycler views after it has been built.
     */
    private View catPopupView;
    private View cityPopupView;
    private View filterPopupView;

    /**
     * Child category adapter; rebuilt each time the category popup opens, and the parent list's
     * click handler swaps its data.
     */
    private BaseQuickAdapter<ExhGoodsCatsResp.Data3, BaseViewHolder> catAdapter;
    /**
     * City list adapter for the city popup; rebuilt on each opening and refilled when a province
     * row is tapped.
     */
    private BaseQuickAdapter<ExhVisitorAreaResp.City, BaseViewHolder> cityAdapter;

    /**
     * Last successful map answer, copied through JSON in loadMapGoods; addMapMarkers reads its
     * area, town and company lists.
     */
    private ZhaoHuoMapGoodsResp.Data mapGoods;
    /**
     * Products of the company whose popup was last built; loadMoreCompanyGoods appends later pages
     * to its product list and then notifies companyAdapter.
     */
    private ZhaoHuoMapCompanyGoodsResp.Data companyGoodsData;
    /**
     * Products shown in the range popup built by click6; loadMoreGoods appends later pages to its
     * product list and then notifies goodsAdapter.
     */
    private ZhaoHuoMapCompanyGoodsResp.Data companyGoodsPopupData;
    /**
     * Null until loadFilterData succeeds; the type picker stays closed until then.
     */
    private List<JoinListTypeResp.Data> goodsTypes;
    /**
     * Category tree for the current goodsType: a list of parents, each with its own child list.
     * loadGoodsCats replaces it when the type changes.
     */
    private ExhGoodsCatsResp.Data goodsCats;
    private BaseQuickAdapter<ZhaoHuoMapCompanyGoodsResp.Product_list, BaseViewHolder> companyAdapter;
    private BaseQuickAdapter<ZhaoHuoMapCompanyGoodsResp.Product_list, BaseViewHolder> goodsAdapter;

    /**
     * Filter options together with their checked flags; those flags are the filter popup's
     * selection, and since the same objects back each new popup, the last choices reappear when it
     * is opened again.
     */
    private ZhaoHuoConditionResp.Data conditions;

    /**
     * Set to CLOSE whenever the category or city popup is dismissed.
     */
    @BindView(R.id.status_tv_zhaohuo_map)
    StatusTextView2 statusTextView1;
    /**
     * Shared by the category popup and the city popup; each click rebuilds it, so it refers to
     * whichever of the two was opened last.
     */
    private PopupWindow catPopup;
    /**
     * Bottom popup for the last company whose products loaded; kept so a repeated tap on that
     * company's marker reshows it without a request.
     */
    private PopupWindow companyPopup;
    /**
     * Assigned only when the first range request succeeds and not cleared anywhere in this class,
     * so later taps reshow the same popup.
     */
    private PopupWindow goodsPopup;
    private PopupWindow filterPopup;

    /**
     * Holds the number across the permission request, because onRequestPermissionsResult receives
     * no number to dial.
     */
    private String phoneNumber;

    /**
     * Toolbar label that shows the name of the chosen goods type.
     */
    @BindView(R.id.tv_toolbar)
    TextView flexText;

    /**
     * Row the type picker shows as checked; it starts at 0, the same first type that
     * loadFilterData uses for goodsType.
     */
    private int selectedTypeIndex = 0;
    private String keyword; //关键词
    private Integer pendingTypeIndex; //选中的类型索引

    private Integer startPage = 1; //页码
    private Integer goodsType = 0; //货源类型 (0 all, until the types load; the requests take an int)
    private Integer goodsCatId; //货源接口品类id
    /**
     * Index of the parent category whose children the category popup lists and whose children
     * catChecked tracks by position.
     */
    private Integer parentIndex = 0;

    private Integer priceMin; //起始价格
    private Integer priceMax; //最高价格
    private String timeStart; //上新时间开始
    private String timeEnd; //上新时间结束
    private Integer patentFlag; //是否包含专利保护
    private String brandIds; //品牌id

    private String goodsCatIds; //多个货源品类id,用英文逗号分隔
    private Integer areaId; //城市品类id
    private Integer provinceCode;
    private Integer cityCode = 0; // 0 (all cities) until a fix or a chosen city; the requests take an int
    /**
     * provinceIndex and cityIndex are row positions in provinces and in that province's city list,
     * not codes; loadVisitorArea points them at the located province and city.
     */
    private Integer provinceIndex = 0;
    private Integer cityIndex = 0;
    /**
     * Both pagers start from startPage (1); click6 resets goodsPage and a successful company
     * request resets companyPage before their popups are built.
     */
    private Integer companyPage = startPage;
    private Integer goodsPage = startPage;

    private List<ExhVisitorAreaResp.Province> provinces; //省份城市数据

    private String companyName; //公司名
    /**
     * One flag per child of the parent at parentIndex, in list order; chooseParent rebuilds it so
     * its size matches the child list the category popup shows.
     */
    private List<Boolean> catChecked = new ArrayList<>();
    /**
     * companyGoodsCount and companyGoodsTotal hold the server's product counts for the company
     * popup and the range popup; their scroll listeners stop requesting pages once the loaded list
     * reaches them.
     */
    private int companyGoodsCount = 0;
    private int companyGoodsTotal = 0;
    /**
     * Integer zoom whose marker tier is on the map; 0 matches no real zoom, so the next status
     * change always redraws.
     */
    private Integer zoomLevel = 0;
    /**
     * Markers of every tier from the last answer; updateMarkersByZoom picks from it by the class
     * of each marker's data object.
     */
    private List<MarkerOptions> markerOptionsList = new ArrayList<>();
    /**
     * companyLoading and moreLoading keep a second bottom-reached scroll from sending another page
     * request while one is still in flight.
     */
    private boolean companyLoading = false;
    private boolean moreLoading = false;
    /**
     * Company whose popup is currently built; 0 before any company has loaded.
     */
    private int companyId = 0;
    /**
     * Local favorite state of that company, set by loadFavoriteState and flipped by toggleFavorite
     * after a successful request.
     */
    private boolean favorited = false;

    @Override
    protected void initToolbar() {
        // The toolbar's navigation icon closes the screen by finishing this activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Opens a centered list of type names capped at half the screen height; choosing a row
     * switches goodsType, clears the category, brand, price, patent and search choices, and
     * refetches both the category tree and the map. Nothing opens while goodsTypes is null or
     * empty.
     */
    @OnClick(R.id.ll_toolbar_zhaohuo_map)
    public void click() {
        if (goodsTypes != null) {
            int size = goodsTypes.size();
            if (size > 0) {
                int length = goodsTypes.size();
                // Names are kept in server order, so the picked position indexes goodsTypes
                // directly.
                String[] from = new String[length];
                for (int i = 0; i < size; i++) {
                    from[i] = goodsTypes.get(i).getName();
                }
                if (length > 0) {
                    XPopup.Builder builder = new XPopup.Builder(this);
                    builder.maxHeight((int) (ScreenUtils.getScreenHeight(this) * 0.5)).asCenterList("我要找货", from, null, selectedTypeIndex, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            selectedTypeIndex = position;
                            pendingTypeIndex = position;
                            // The value is parsed through its string form, so both "2" and "2.0"
                            // give 2. A value of 0 stays 0, so the request carries type 0 (all), as
                            // on the first load; the map requests take an int type.
                            goodsType = Double.valueOf(goodsTypes.get(position).getValue().toString()).intValue();
                            flexText.setText(goodsTypes.get(position).getName());
                            // Category ids belong to the old type's tree, so they are dropped; the
                            // time range and city stay as chosen.
                            goodsCatId = null;
                            goodsCatIds = null;
                            brandIds = null;
                            priceMax = null;
                            priceMin = null;
                            patentFlag = null;
                            // Clearing the box is what clears the search sent, since each request
                            // reads the box text.
                            editText.getText().clear();
                            keyword = null;
                            // Both requests start together; the map request already carries no
                            // category, so it does not need to wait for the new tree.
                            loadGoodsCats();
                            loadMapGoods(-1);
                        }
                    }).show();
                }
            }
        }
    }

    // 筛选按钮
    @OnClick(R.id.lly_right_toggle_zhaohuo_map)
    public void click2() {
        // Builds the filter popup anew on each tap, as wide as the window and as tall as the map,
        // with four grids: price in three columns and time, patent and brand in four. The checked
        // flags live in conditions, so the grids open with the last choices. Nothing happens until
        // conditions has loaded.
        if (conditions != null) {
            // The decor view is passed only to supply layout parameters; with false as the last
            // argument the inflated view is not attached to it.
            filterPopupView = LayoutInflater.from(this).inflate(R.layout.pop_zhaohuo_filter, (ViewGroup) getWindow().getDecorView(), false);
            filterPopup = new PopupWindow(filterPopupView, getWindow().getDecorView().getWidth(), mapView.getHeight(), true);

            // Before Android 6.0 the popup gets an empty background drawable along with
            // outside-touch dismissal, which older PopupWindow versions need for a tap outside to
            // close it; from 6.0 on neither is set here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                filterPopup.setBackgroundDrawable(new ColorDrawable());
                // 设置点外部关闭
                filterPopup.setOutsideTouchable(true);
            }

            // tv1 clears every filter choice and reloads; tv2 applies the checked flags and
            // reloads.
            View tv1 = filterPopupView.findViewById(R.id.tv1_pop_zhaohuo_filter);
            View tv2 = filterPopupView.findViewById(R.id.tv2_pop_zhaohuo_filter);

            // Unchecks every option in the four lists, clears the six filter fields, redraws the
            // grids and then reloads the map with the category and search choices that remain.
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterPopup != null) {
                        for (ZhaoHuoConditionResp.Price_list price : conditions.getPrice_list()) {
                            price.setChecked(false);
                        }

                        for (ZhaoHuoConditionResp.Time_list time : conditions.getTime_list()) {
                            time.setChecked(false);
                        }

                        for (ZhaoHuoConditionResp.Patent_list patent : conditions.getPatent_list()) {
                            patent.setChecked(false);
                        }

                        for (ZhaoHuoConditionResp.Brand_list brand : conditions.getBrand_list()) {
                            brand.setChecked(false);
                        }

                        priceMin = null;
                        priceMax = null;
                        timeStart = null;
                        timeEnd = null;
                        patentFlag = null;
                        brandIds = null;

                        // The adapters are set further down before the popup is shown, so
                        // getAdapter returns them by the time this handler can run.
                        RecyclerView rcy1 = filterPopupView.findViewById(R.id.rv1_zhaohuo_filter);
                        rcy1.getAdapter().notifyDataSetChanged();

                        RecyclerView rcy2 = filterPopupView.findViewById(R.id.rv2_zhaohuo_filter);
                        rcy2.getAdapter().notifyDataSetChanged();

                        RecyclerView rcy3 = filterPopupView.findViewById(R.id.rv3_zhaohuo_filter);
                        rcy3.getAdapter().notifyDataSetChanged();

                        RecyclerView rcy4 = filterPopupView.findViewById(R.id.rv4_zhaohuo_filter);
                        rcy4.getAdapter().notifyDataSetChanged();

                        // The reload uses the current cityCode because -1 is passed.
                        loadMapGoods(-1);

                        filterPopup.dismiss();
                    }
                }
            });

            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterPopup != null) {
                        priceMin = null;
                        priceMax = null;

                        // The price grid keeps at most one item checked, so this loop leaves that
                        // item's bounds, or null when none is checked; the time loop below works
                        // the same way.
                        for (ZhaoHuoConditionResp.Price_list price : conditions.getPrice_list()) {
                            if (price.isChecked()) {
                                priceMin = price.getPrice_start();
                                priceMax = price.getPrice_end();
                            }
                        }

                        timeStart = null;
                        timeEnd = null;
                        for (ZhaoHuoConditionResp.Time_list time : conditions.getTime_list()) {
                            if (time.isChecked()) {
                                timeStart = time.getStart_time();
                                timeEnd = time.getEnd_time();
                            }
                        }

                        patentFlag = null;
                        // Checked values are joined as text before parsing: one checked item whose
                        // is_patent is 1 gives patentFlag 1, and no checked item leaves patentFlag
                        // null.
                        String patent = "";
                        for (ZhaoHuoConditionResp.Patent_list item : conditions.getPatent_list()) {
                            if (item.isChecked()) {
                                patent += item.getIs_patent();
                            }
                        }

                        if (!patent.isEmpty()) {
                            patentFlag = Integer.valueOf(patent);
                        }

                        // Built as ids each followed by a comma: checked ids 3 and 17 give "3,17,"
                        // and then "3,17". With nothing checked it stays the empty string rather
                        // than null.
                        brandIds = "";
                        for (ZhaoHuoConditionResp.Brand_list item : conditions.getBrand_list()) {
                            if (item.isChecked()) {
                                brandIds += item.getId() + ",";
                            }
                        }

                        // Any non-empty value ends in a comma and has at least two characters, so
                        // this drops exactly that trailing comma.
                        if (brandIds.length() > 1) {
                            brandIds = brandIds.substring(0, brandIds.length() - 1);
                        }

                        loadMapGoods(-1);

                        filterPopup.dismiss();
                    }
                }
            });

            // Price gets three columns and the other three grids four columns each.
            RecyclerView rcy1 = filterPopupView.findViewById(R.id.rv1_zhaohuo_filter);
            rcy1.setLayoutManager(new GridLayoutManager(this, 3));
            RecyclerView rcy2 = filterPopupView.findViewById(R.id.rv2_zhaohuo_filter);
            rcy2.setLayoutManager(new GridLayoutManager(this, 4));
            RecyclerView rcy3 = filterPopupView.findViewById(R.id.rv3_zhaohuo_filter);
            rcy3.setLayoutManager(new GridLayoutManager(this, 4));
            RecyclerView rcy4 = filterPopupView.findViewById(R.id.rv4_zhaohuo_filter);
            rcy4.setLayoutManager(new GridLayoutManager(this, 4));

            // The four adapters share one item layout: checked items get white text on the orange
            // shape, unchecked ones dark text on the grey shape.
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
            // Single choice: checking an item unchecks every item with a different id, while
            // unchecking only clears the tapped item, so no price at all may be chosen. With items
            // A, B, C and A checked, tapping C leaves only C checked.
            priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    boolean value = !conditions.getPrice_list().get(position).isChecked();

                    if (value) {
                        for (ZhaoHuoConditionResp.Price_list item : conditions.getPrice_list()) {
                            if (item.getId() != conditions.getPrice_list().get(position).getId()) {
                                item.setChecked(false);
                            }
                        }
                    }

                    conditions.getPrice_list().get(position).setChecked(value);
                    adapter.notifyDataSetChanged();
                }
            });
            rcy1.setAdapter(priceAdapter);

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
                    boolean value = !conditions.getTime_list().get(position).isChecked();

                    if (value) {
                        for (ZhaoHuoConditionResp.Time_list item : conditions.getTime_list()) {
                            if (item.getId() != conditions.getTime_list().get(position).getId()) {
                                item.setChecked(false);
                            }
                        }
                    }

                    conditions.getTime_list().get(position).setChecked(value);
                    adapter.notifyDataSetChanged();
                }
            });
            rcy2.setAdapter(timeAdapter);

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
            // Patent is multiple choice: a tap only flips the tapped item and redraws.
            patentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    boolean value = !conditions.getPatent_list().get(position).isChecked();
                    conditions.getPatent_list().get(position).setChecked(value);
                    adapter.notifyDataSetChanged();
                }
            });
            rcy3.setAdapter(patentAdapter);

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
            // Brand is multiple choice as well; the selection turns into brandIds only when tv2 is
            // tapped.
            brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    boolean value = !conditions.getBrand_list().get(position).isChecked();
                    conditions.getBrand_list().get(position).setChecked(value);
                    adapter.notifyDataSetChanged();
                }
            });
            rcy4.setAdapter(brandAdapter);

            // Drops down under the divider line.
            filterPopup.showAsDropDown(divider);
        }
    }

    // 货源品类
    @OnClick(R.id.iv_zhaohuo_type_zhaohuo_map)
    public void click3() {
        // Category popup: parents on the left, the children of parentIndex on the right with their
        // checks in catChecked. Tapping a parent makes its id goodsCatId and clears the child
        // checks; finish sends the checked children as goodsCatIds; reset clears both. Needs
        // goodsCats to be loaded.
        if (goodsCats != null) {
            catPopupView = LayoutInflater.from(this)
                    .inflate(R.layout.pop_exp_goods_list, (ViewGroup) getWindow().getDecorView(), false);
            // Half the screen height tall and as wide as the window.
            catPopup = new PopupWindow(catPopupView, getWindow().getDecorView().getWidth(), (int) (ScreenUtils.getScreenHeight(this) * 0.5), true);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                catPopup.setBackgroundDrawable(new ColorDrawable());
                // 设置点外部关闭
                catPopup.setOutsideTouchable(true);
            }

            catPopupView.findViewById(R.id.pop_exp_goods_list_tv_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns to the first parent with no child checked, clears both category
                    // fields, redraws both lists and reloads the map.
                    if (catPopup != null) {
                        goodsCatId = null;

                        // chooseParent runs before setNewData below, so the child list and
                        // catChecked both belong to parent 0 when the child list redraws.
                        chooseParent(0);

                        RecyclerView rCyParent = catPopupView.findViewById(R.id.pop_exp_goods_list_recyclerview_parent);
                        rCyParent.getAdapter().notifyDataSetChanged();

                        RecyclerView rCyChild = catPopupView.findViewById(R.id.pop_exp_goods_list_recyclerview_child);
                        catAdapter.setNewData(goodsCats.getData().get(parentIndex).getData());
                        rCyChild.getAdapter().notifyDataSetChanged();

                        goodsCatIds = null;
                        loadMapGoods(-1);

                        catPopup.dismiss();
                    }
                }
            });

            catPopupView.findViewById(R.id.pop_exp_goods_list_tv_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (catPopup != null) {
                        // Flags map by position to the children of parentIndex: flags true, false,
                        // true over child ids 31, 32, 33 give "31,33". With no checks the value
                        // stays the empty string; goodsCatId from the tapped parent is sent as
                        // well.
                        goodsCatIds = "";
                        for (int i = 0; i < catChecked.size(); i++) {
                            if (catChecked.get(i)) {
                                goodsCatIds += goodsCats.getData().get(parentIndex).getData().get(i).getId() + ",";
                            }
                        }

                        if (goodsCatIds.length() > 1) {
                            goodsCatIds = goodsCatIds.substring(0, goodsCatIds.length() - 1);
                        }

                        loadMapGoods(-1);

                        catPopup.dismiss();
                    }
                }
            });

            RecyclerView rcyParent = catPopupView.findViewById(R.id.pop_exp_goods_list_recyclerview_parent);
            RecyclerView rcyChild = catPopupView.findViewById(R.id.pop_exp_goods_list_recyclerview_child);

            rcyParent.setLayoutManager(new LinearLayoutManager(this));
            BaseQuickAdapter<ExhGoodsCatsResp.Data2, BaseViewHolder> parentAdapter = new BaseQuickAdapter<ExhGoodsCatsResp.Data2, BaseViewHolder>(R.layout.item_pop_exh_goods) {
                @Override
                protected void convert(BaseViewHolder helper, ExhGoodsCatsResp.Data2 item) {
                    helper.setText(R.id.tv_item_exh_goods, item.getName());


                    // With no goodsCatId the first row is highlighted, matching parentIndex 0
                    // after loading; otherwise the row whose id equals goodsCatId is.
                    if ((goodsCatId == null && helper.getLayoutPosition() == 0) ||
                            (goodsCatId != null && goodsCatId.equals(item.getId()))) {
                        helper.setTextColor(R.id.tv_item_exh_goods, getResources().getColor(R.color.orange1));
                        helper.setBackgroundColor(R.id.tv_item_exh_goods, ContextCompat.getColor(ZhaoHuoMapActivity.this, R.color.colorWhite));
                    } else {
                        helper.setTextColor(R.id.tv_item_exh_goods, getResources().getColor(R.color.colorBlack3));
                        helper.setBackgroundColor(R.id.tv_item_exh_goods, ContextCompat.getColor(ZhaoHuoMapActivity.this, R.color.item_search_history_record_tv_bg));
                    }
                }
            };

            parentAdapter.setNewData(goodsCats.getData());
            parentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 修改点击一级目录，二级目录的data
                    parentIndex = position;
                    // catAdapter is assigned further down in this method before the popup is
                    // shown, so it is set on any real tap. The new child list and a fresh
                    // catChecked of the same size are both in place before the redraw, so each
                    // child row finds its flag.
                    if (catAdapter != null) {
                        goodsCatId = goodsCats.getData().get(position).getId();
                        adapter.notifyDataSetChanged();
                        catAdapter.setNewData(goodsCats.getData().get(position).getData());

                        chooseParent(position);

                        catAdapter.notifyDataSetChanged();
                    }
                }
            });

            rcyParent.setAdapter(parentAdapter);

            // Scrolls the parent list to the remembered parent so it is visible when the popup
            // opens.
            rcyParent.smoothScrollToPosition(parentIndex);

            // The child adapter is assigned to catAdapter inside the expression below so the
            // parent click handler can reach it; tapping a child flips its flag in catChecked and
            // redraws.
            rcyChild.setLayoutManager(new LinearLayoutManager(this));
            (catAdapter = new BaseQuickAdapter<ExhGoodsCatsResp.Data3, BaseViewHolder>(R.layout.item_pop_exh_goods) {
                @Override
                protected void convert(BaseViewHolder helper, ExhGoodsCatsResp.Data3 item) {
                    helper.setText(R.id.tv_item_exh_goods, item.getName());

                    if (catChecked != null) {
                        if (catChecked.get(helper.getAdapterPosition())) {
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
                    catChecked.set(position, !catChecked.get(position));
                    catAdapter.notifyDataSetChanged();
                }
            });

            catAdapter.setNewData(goodsCats.getData().get(parentIndex).getData());

            rcyChild.setAdapter(catAdapter);

            // Whatever closes the popup, the status label is set to CLOSE.
            catPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    statusTextView1.setStatus(StatusTextView2.Status.CLOSE);
                }
            });

            catPopup.showAsDropDown(divider);
        }
    }

    // 省市
    @OnClick(R.id.lly_city_filter_zhaohuo_map)
    public void click4() {
        // City popup, built like the category popup and stored in the same catPopup field:
        // provinces on the left, the cities of provinceIndex on the right, each a single choice by
        // index. Finish reloads the map for the chosen city id; reset puts both indices back to 0
        // and reloads with the current cityCode. provinces is filled by loadVisitorArea after a
        // location fix with an adcode.
        if (provinces != null) {
            cityPopupView = LayoutInflater.from(this)
                    .inflate(R.layout.pop_exp_goods_list, (ViewGroup) getWindow().getDecorView(), false);
            catPopup = new PopupWindow(cityPopupView, getWindow().getDecorView().getWidth(), (int) (ScreenUtils.getScreenHeight(this) * 0.5), true);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                catPopup.setBackgroundDrawable(new ColorDrawable());
                // 设置点外部关闭
                catPopup.setOutsideTouchable(true);
            }

            cityPopupView.findViewById(R.id.pop_exp_goods_list_tv_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (catPopup != null) {
                        areaId = null;

                        provinceIndex = 0;
                        cityIndex = 0;

                        RecyclerView rCyParent = cityPopupView.findViewById(R.id.pop_exp_goods_list_recyclerview_parent);
                        rCyParent.getAdapter().notifyDataSetChanged();

                        RecyclerView rCyChild = cityPopupView.findViewById(R.id.pop_exp_goods_list_recyclerview_child);
                        rCyChild.getAdapter().notifyDataSetChanged();
                        loadMapGoods(-1);

                        catPopup.dismiss();
                    }
                }
            });

            cityPopupView.findViewById(R.id.pop_exp_goods_list_tv_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (catPopup != null) {
                        // Sends the chosen city's id; loadMapGoods makes it cityCode only when the
                        // answer succeeds. Choosing the third city of the second province sends
                        // the id of provinces[1], city [2].
                        loadMapGoods(provinces.get(provinceIndex).getData().get(cityIndex).getId());

                        catPopup.dismiss();
                    }
                }
            });

            RecyclerView rcyParent = cityPopupView.findViewById(R.id.pop_exp_goods_list_recyclerview_parent);
            RecyclerView rcyChild = cityPopupView.findViewById(R.id.pop_exp_goods_list_recyclerview_child);

            rcyParent.setLayoutManager(new LinearLayoutManager(this));
            BaseQuickAdapter<ExhVisitorAreaResp.Province, BaseViewHolder> parentAdapter = new BaseQuickAdapter<ExhVisitorAreaResp.Province, BaseViewHolder>(R.layout.item_pop_exh_goods) {
                @Override
                protected void convert(BaseViewHolder helper, ExhVisitorAreaResp.Province item) {
                    helper.setText(R.id.tv_item_exh_goods, item.getNmae());


                    // The highlighted province is the one whose id equals that of the province at
                    // provinceIndex.
                    if (provinces.get(provinceIndex).getId() == item.getId()) {
                        helper.setTextColor(R.id.tv_item_exh_goods, getResources().getColor(R.color.orange1));
                        helper.setBackgroundColor(R.id.tv_item_exh_goods, ContextCompat.getColor(ZhaoHuoMapActivity.this, R.color.colorWhite));
                    } else {
                        helper.setTextColor(R.id.tv_item_exh_goods, getResources().getColor(R.color.colorBlack3));
                        helper.setBackgroundColor(R.id.tv_item_exh_goods, ContextCompat.getColor(ZhaoHuoMapActivity.this, R.color.item_search_history_record_tv_bg));
                    }
                }
            };

            parentAdapter.setNewData(provinces);
            parentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 修改点击一级目录，二级目录的data
                    provinceIndex = position;
                    // cityIndex goes back to 0 because the old index may be past the end of the
                    // new province's city list.
                    cityIndex = 0;
                    if (cityAdapter != null) {
                        adapter.notifyDataSetChanged();

                        cityAdapter.setNewData(provinces.get(provinceIndex).getData());

                        cityAdapter.notifyDataSetChanged();
                    }
                }
            });

            rcyParent.setAdapter(parentAdapter);

            rcyParent.smoothScrollToPosition(provinceIndex);


            rcyChild.setLayoutManager(new LinearLayoutManager(this));
            (cityAdapter = new BaseQuickAdapter<ExhVisitorAreaResp.City, BaseViewHolder>(R.layout.item_pop_exh_goods) {
                @Override
                protected void convert(BaseViewHolder helper, ExhVisitorAreaResp.City item) {
                    helper.setText(R.id.tv_item_exh_goods, item.getNmae());

                    // Only the city at cityIndex in the current province is drawn highlighted; the
                    // rest use the grey text color.
                    if (provinces.get(provinceIndex).getData().get(cityIndex).getId() == item.getId()) {
                        helper.setTextColor(R.id.tv_item_exh_goods, getResources().getColor(R.color.orange1));
                    } else {
                        helper.setTextColor(R.id.tv_item_exh_goods, getResources().getColor(R.color.colorGrey51));
                    }

                    helper.getView(R.id.item_pop_exh_goods_iv_divider_line).setVisibility(View.VISIBLE);
                }
            }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the index changes here; nothing is sent until finish is tapped.
                    cityIndex = position;
                    adapter.notifyDataSetChanged();
                }
            });

            cityAdapter.setNewData(provinces.get(provinceIndex).getData());

            rcyChild.setAdapter(cityAdapter);

            // Scrolls both lists to the remembered province and city before the popup shows.
            rcyChild.smoothScrollToPosition(cityIndex);

            catPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

            // Closing the city popup sets the status label to CLOSE, the same as the category
            // popup.
            catPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    statusTextView1.setStatus(StatusTextView2.Status.CLOSE);
                }
            });

            catPopup.showAsDropDown(divider);
        }
    }

    // 定位
    @OnClick(R.id.lly_location_condition_zhaohuo_map)
    public void click5() {
        // Asks for one new fix; MapLocationListener then recenters the map, updates the city codes
        // and reloads the goods.
        if (locationClient != null) {
            locationClient.start();
        }
    }

    // 范围内产品列表
    @OnClick({R.id.rly_find_zhaohuo_map, R.id.tv_find_goods_zhaohuo_map})
    public void click6() {
        // The first tap fetches page 1 of products for the current filters, with 0 in the company
        // slot where onMarkerClick passes a company id, and builds the bottom popup from the
        // answer. Because goodsPopup is set only on success, a failed first attempt fetches again
        // on the next tap.
        if (goodsPopup == null) {
            goodsPage = 1;
            companyGoodsTotal = 0;

            ApiManager.getInstance()
                    .getService(NaHuoApiService.class)
                    .apiZhaoHuoMapCompanyGoodsInfo(goodsType, cityCode, goodsPage, 0, goodsCatId, goodsCatIds, brandIds, priceMin, priceMax, timeStart, timeEnd, patentFlag, editText.getText().toString())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<ZhaoHuoMapCompanyGoodsResp>() {
                        @Override
                        public void accept(ZhaoHuoMapCompanyGoodsResp dataBean) throws Exception {
                            // mapView is null once the screen is destroyed; no popup is shown then.
                            if (dataBean != null && mapView != null) {
                                if (dataBean.getCode() == 1) {
                                    companyGoodsPopupData = dataBean.getData();

                                    // The server's total drives both the header text and the
                                    // paging check below.
                                    companyGoodsTotal = companyGoodsPopupData.getCount();

                                    View view = LayoutInflater.from(ZhaoHuoMapActivity.this).inflate(R.layout.pop_map_info_2, (ViewGroup) getWindow().getDecorView(), false);

                                    // A tap on the popup's rl_map_info area closes it.
                                    view.findViewById(R.id.rl_map_info).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (goodsPopup != null) {
                                                goodsPopup.dismiss();
                                            }
                                        }
                                    });

                                    TextView rl2 = view.findViewById(R.id.rl2_map_info);
                                    rl2.setText("该范围内共" + companyGoodsTotal + "款产品");

                                    RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_map_info);
                                    rv.setLayoutManager(new LinearLayoutManager(ZhaoHuoMapActivity.this));
                                    goodsAdapter = new BaseQuickAdapter<ZhaoHuoMapCompanyGoodsResp.Product_list, BaseViewHolder>(R.layout.item_pop_map_info) {
                                        @Override
                                        protected void convert(BaseViewHolder helper, ZhaoHuoMapCompanyGoodsResp.Product_list item) {
                                            GlideHelper.with(ZhaoHuoMapActivity.this).load(item.getImg_url()).into((ImageView) helper.getView(R.id.iv_item_map_info));
                                            helper.setText(R.id.tv1_item_map_info, item.getProduct_name());
                                            helper.setText(R.id.tv4_item_map_info, item.getProduct_feature());
                                            helper.setText(R.id.tv2_item_map_info, getResources().getString(R.string.rmb) + item.getRetail_price());
                                            helper.setText(R.id.tv3_item_map_info, "地区：" + item.getCity());

                                        }
                                    };

                                    goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        }
                                    });
                                    rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                            // canScrollVertically(1) is false once the list cannot
                                            // move further down. At that point, with say 20 of 45
                                            // products loaded and no request pending,
                                            // loadMoreGoods asks for the next page.
                                            if (!recyclerView.canScrollVertically(1)) {
                                                if (companyGoodsPopupData.getProduct_list().size() < companyGoodsTotal) {
                                                    if (!moreLoading) {
                                                        loadMoreGoods();
                                                    }
                                                }
                                            }
                                        }
                                    });

                                    goodsAdapter.setNewData(companyGoodsPopupData.getProduct_list());

                                    rv.setAdapter(goodsAdapter);

                                    goodsPopup = new PopupWindow(view, getWindow().getDecorView().getWidth(), (int) (ScreenUtils.getScreenHeight(ZhaoHuoMapActivity.this) * 0.5), true);

                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        goodsPopup.setBackgroundDrawable(new ColorDrawable());
                                        goodsPopup.setOutsideTouchable(true);
                                    }

                                    // The dismiss listener restores full opacity, including when
                                    // the popup is later reshown from the else branch below.
                                    goodsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            setWindowAlpha(1.0f);
                                        }
                                    });

                                    // Dims the whole window to half while the popup shows.
                                    setWindowAlpha(0.5f);

                                    goodsPopup.setAnimationStyle(R.style.PopUpDownStyle);
                                    goodsPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            NetworkErrorHandler.showError(ZhaoHuoMapActivity.this, throwable);
                        }
                    });
        } else {
            // Reshows the existing popup with its old contents; the dismiss listener set when it
            // was built brings the window back to full opacity.
            setWindowAlpha(0.5f);
            goodsPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    // 定位
    @OnClick(R.id.iv_location_zhaohuo_map)
    public void click7() {
        // Same as click5, for the second location button.
        if (locationClient != null) {
            locationClient.start();
        }
    }

    /**
     * Sets up the screen in this order: layout, location permission on API 23 and up, map
     * listeners and gestures, the location client and its first start, the filter data requests,
     * the search box, and finally hiding the map's built-in controls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_zhaohuo_map);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 0 is matched in onRequestPermissionsResult, which starts location once
            // the permission is granted; the first start below runs before the user answers.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
        }

        mapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // The float zoom is truncated, so 14.9 gives 14 (area tier) and 15.0 gives 15
                // (town tier).
                int zoom = Float.valueOf(mapStatus.zoom).intValue();

                updateMarkersByZoom(zoom);
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
            }
        });

        mapView.getMap().setOnMarkerClickListener(this);

        // Tilt and rotation gestures are off, so the map stays flat and keeps its orientation
        // under the user's fingers.
        mapView.getMap().getUiSettings().setOverlookingGesturesEnabled(false);
        mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
        // Turns on the location layer that the location dot from setMyLocationData is drawn on.
        mapView.getMap().setMyLocationEnabled(true);

        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Coordinates come back in bd09ll, the type the map itself uses, so a fix goes straight
        // into a LatLng.
        option.setCoorType("bd09ll");
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // One fix per start(); any later fix needs another start().
        option.setOnceLocation(true);
        // Address data is requested because the listener reads the adcode and the city name.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);

        MapLocationListener mMapListener = new MapLocationListener();
        locationClient.registerLocationListener(mMapListener);
        locationClient.start();

        // Goods types and filter conditions load in parallel with the first fix.
        loadFilterData();

        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only the search key triggers a reload; other editor actions return false and keep their
        // default handling.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) { // 判断是否是搜索键
                    ScreenUtils.hideSoftInput(ZhaoHuoMapActivity.this, editText); //隐藏键盘
                    loadMapGoods(-1);
                    return true;
                }
                return false;
            }
        });

        // 隐藏地图自带的控件
        for (int i = 0; i < mapView.getChildCount(); i++) {
            // Direct children of mapView that are LinearLayouts with this simple class name have
            // each of their own children set to GONE; the map view's other children are left as
            // they are.
            if (mapView.getChildAt(i).getClass().getSimpleName().equals("am") && mapView.getChildAt(i) instanceof LinearLayout) {
                for (int j = 0; j < ((LinearLayout) mapView.getChildAt(i)).getChildCount(); j++) {
                    ((LinearLayout) mapView.getChildAt(i)).getChildAt(j).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. Code 0 is the location request from onCreate,
        // and code 10 is the phone request from requestCallAndDial. A denied location does
        // nothing; a denied phone still opens the dialer, which needs no permission.
        if (grantResults.length > 0) {
            if (requestCode == 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationClient.start();
            } else if (requestCode == 10) {
                dialNumber();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Location is stopped and mapView is nulled before the map is destroyed.
        // MapLocationListener and the map goods and goods popup requests check mapView for null, so
        // a late fix or answer after this point is ignored.
        locationClient.stop();
        mapView.getMap().setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is told about resume and pause so its rendering follows the activity's
        // lifecycle.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume above.
        mapView.onPause();
    }

    /**
     * Each marker carries a type string and its data object in the extra bundle built by
     * addMapMarkers. Area and town markers zoom in to the next tier; any other type is handled as
     * a company.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Serializable serializableObj = marker.getExtraInfo().getSerializable("data");
        String type = marker.getExtraInfo().getString("type");

        // Zoom 15 is the first town-tier zoom in updateMarkersByZoom, so the towns of that area
        // appear, centered on the tapped area.
        if (type.equals("area")) {
            ZhaoHuoMapGoodsResp.Area area = (ZhaoHuoMapGoodsResp.Area) serializableObj;
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(area.getLatitude().toString()), Double.parseDouble(area.getLongitude().toString())), 15));
        } else if (type.equals("town")) {
            ZhaoHuoMapGoodsResp.Town town = (ZhaoHuoMapGoodsResp.Town) serializableObj;
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(town.getLatitude().toString()), Double.parseDouble(town.getLongitude().toString())), 18));
        } else {
            ZhaoHuoMapGoodsResp.Company company = (ZhaoHuoMapGoodsResp.Company) serializableObj;

            // A different company fetches page 1 and builds a new popup. Tapping the same company
            // again reshows the existing popup without a new request. companyId starts at 0, so
            // the first company tap always fetches. companyId takes the new company only when its
            // popup is built, so after a failed request a tap on that company fetches again.
            if (companyId != company.getCompany_id()) {
                // Fetches page 1 of this company's products with the current filters and search
                // text.
                ApiManager.getInstance()
                        .getService(NaHuoApiService.class)
                        .apiZhaoHuoMapCompanyGoodsInfo(goodsType, cityCode, 1, company.getCompany_id(), goodsCatId, goodsCatIds, brandIds, priceMin, priceMax, timeStart, timeEnd, patentFlag, editText.getText().toString())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Consumer<ZhaoHuoMapCompanyGoodsResp>() {
                            @Override
                            public void accept(ZhaoHuoMapCompanyGoodsResp companyGoodsResp) throws Exception {
                                // mapView is null once the screen is destroyed; no popup is shown then.
                                if (companyGoodsResp != null && mapView != null) {
                                    if (companyGoodsResp.getCode() == 1) {
                                        // The pager is reset only on success, so the page that
                                        // loadMoreCompanyGoods asks for next is 2.
                                        companyPage = 1;

                                        // The company's id and name are stored before the popup is
                                        // built; the favorite and item click handlers read these
                                        // fields rather than the marker.
                                        companyId = company.getCompany_id();
                                        companyName = company.getName();
                                        companyGoodsData = companyGoodsResp.getData();

                                        companyGoodsCount = companyGoodsData.getCount();

                                        // Inflated with the decor view supplying only layout
                                        // parameters, as the other popups are.
                                        View view = LayoutInflater.from(ZhaoHuoMapActivity.this).inflate(R.layout.pop_map_info, (ViewGroup) getWindow().getDecorView(), false);

                                        view.findViewById(R.id.rl_map_info).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (companyPopup != null) {
                                                    companyPopup.dismiss();
                                                }
                                            }
                                        });

                                        ImageView iv = view.findViewById(R.id.iv_map_info);
                                        GlideHelper.with(ZhaoHuoMapActivity.this).load(companyGoodsData.getCompany().getLogo_url()).into(iv);

                                        TextView tv1 = view.findViewById(R.id.tv1_map_info);
                                        tv1.setText(companyGoodsData.getCompany().getCompany_name());

                                        TextView tv2 = view.findViewById(R.id.tv2_map_info);
                                        // Shows the company's collection count as plain text.
                                        tv2.setText(String.valueOf(companyGoodsData.getCompany().getCollection_num()));

                                        TextView tv3 = view.findViewById(R.id.tv3_map_info);
                                        tv3.setText(companyGoodsData.getCompany().getProvince() + companyGoodsData.getCompany().getCity());

                                        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_map_info);
                                        rv.setLayoutManager(new LinearLayoutManager(ZhaoHuoMapActivity.this));
                                        companyAdapter = new BaseQuickAdapter<ZhaoHuoMapCompanyGoodsResp.Product_list, BaseViewHolder>(R.layout.item_pop_map_info) {
                                            @Override
                                            protected void convert(BaseViewHolder helper, ZhaoHuoMapCompanyGoodsResp.Product_list item) {
                                                GlideHelper.with(ZhaoHuoMapActivity.this).load(item.getImg_url()).into((ImageView) helper.getView(R.id.iv_item_map_info));
                                                helper.setText(R.id.tv1_item_map_info, item.getProduct_name());
                                                helper.setText(R.id.tv2_item_map_info, getResources().getString(R.string.rmb) + item.getRetail_price());
                                                helper.setText(R.id.tv3_item_map_info, "地区：" + item.getCity());
                                            }
                                        };
                                        // Same paging rule as the range popup: at the bottom,
                                        // while fewer than companyGoodsCount products are loaded
                                        // and nothing is pending, the next page is requested.
                                        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                            @Override
                                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                if (!recyclerView.canScrollVertically(1)) {
                                                    if (companyGoodsData.getProduct_list().size() < companyGoodsCount) {
                                                        if (!companyLoading) {
                                                            loadMoreCompanyGoods();
                                                        }
                                                    }
                                                }
                                            }
                                        });

                                        // A product whose nh_goods_id is 0 opens
                                        // ZhaoHuoProductDetailActivity with the goods type,
                                        // product id and company id; any other value opens
                                        // PopDetailsActivity for that goods id.
                                        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                if (companyGoodsData.getProduct_list().get(position).getNh_goods_id() == 0) {
                                                    Intent intent = new Intent(ZhaoHuoMapActivity.this, ZhaoHuoProductDetailActivity.class);
                                                    intent.putExtra("type", goodsType);
                                                    intent.putExtra("pid", companyGoodsData.getProduct_list().get(position).getId());
                                                    intent.putExtra("cid", companyId);
                                                    startActivity(intent);
                                                } else {
                                                    IntentNavigator.startActivityWithInt(ZhaoHuoMapActivity.this,
                                                            PopDetailsActivity.class,
                                                            "Goods_Id", companyGoodsData.getProduct_list().get(position).getNh_goods_id());
                                                }
                                            }
                                        });

                                        companyAdapter.setNewData(companyGoodsData.getProduct_list());

                                        rv.setAdapter(companyAdapter);

                                        // Favorite, call and navigation buttons all read the
                                        // company stored for this popup.
                                        view.findViewById(R.id.ft_map_info).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                toggleFavorite(companyId, companyName);
                                            }
                                        });

                                        view.findViewById(R.id.tv4_map_info).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                requestCallAndDial(companyGoodsData.getCompany().getCompany_tel());
                                            }
                                        });

                                        view.findViewById(R.id.tv5_map_info).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                openNavigation(companyGoodsData.getCompany().getLatitude(), companyGoodsData.getCompany().getLongitude());
                                            }
                                        });

                                        // Half the screen tall, shown from the bottom with the
                                        // slide animation style, and dimming the window while
                                        // open.
                                        companyPopup = new PopupWindow(view, getWindow().getDecorView().getWidth(), (int) (ScreenUtils.getScreenHeight(ZhaoHuoMapActivity.this) * 0.5), true);

                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                            companyPopup.setBackgroundDrawable(new ColorDrawable());
                                            companyPopup.setOutsideTouchable(true);
                                        }

                                        companyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                setWindowAlpha(1.0f);
                                            }
                                        });

                                        setWindowAlpha(0.5f);

                                        companyPopup.setAnimationStyle(R.style.PopUpDownStyle);
                                        companyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                                        // Fills in the favorite icon afterward; until that answer
                                        // arrives the icon from the layout shows.
                                        loadFavoriteState(companyId);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                NetworkErrorHandler.showError(ZhaoHuoMapActivity.this, throwable);
                            }
                        });
            } else {
                // Reshows the built popup for a repeat tap on the same company, dimming the window
                // again.
                if (companyPopup != null) {
                    if (companyId == company.getCompany_id()) {
                        setWindowAlpha(0.5f);
                        companyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    }
                }
            }
        }

        return false;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     * The number is the one saved by requestCallAndDial.
     */
    private void dialNumber() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Sends the favorite request for the given company, with fixed first argument 9 and two nulls.
     * On code 1 it shows the server's message, flips the local state and swaps the popup's icon
     * without reading the state back; code -14 shows a toast and opens the login screen; any other
     * code does nothing.
     */
    private void toggleFavorite(int id, String cp_name) {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiZhaoHuoSetFav(9, id, cp_name, null, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<DummyResp>() {
                    @Override
                    public void accept(DummyResp dataBean) throws Exception {
                        if (dataBean != null) {
                            if (dataBean.getCode() == 1) {
                                ToastUtils.showShortToastReplacing(ZhaoHuoMapActivity.this, dataBean.getMsg());
                                favorited = !favorited;
                                if (companyPopup != null) {
                                    FlexText flexText = companyPopup.getContentView().findViewById(R.id.ft_map_info);
                                    // icon15 shows when favorited and icon14 otherwise, the same
                                    // rule as in loadFavoriteState.
                                    flexText.setDrawableTop(getResources().getDrawable(favorited ? R.mipmap.icon15 : R.mipmap.icon14));
                                }
                            } else if (dataBean.getCode() == -14) {
                                ToastUtils.showShortToastReplacing(ZhaoHuoMapActivity.this, "您还未登录，请登录");
                                IntentNavigator.startActivity(ZhaoHuoMapActivity.this, LoginActivity.class);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(ZhaoHuoMapActivity.this, throwable);
                    }
                });
    }

    /**
     * Reads the company's stored favorite state: favorited becomes true only when the message
     * equals the fixed text compared below, and any other message counts as not favorited. The
     * response code is not checked.
     */
    private void loadFavoriteState(int id) {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiZhaoHuoGetFav(9, id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<DummyResp>() {
                    @Override
                    public void accept(DummyResp dataBean) throws Exception {
                        if (dataBean != null) {
                            favorited = dataBean.getMsg().equals("已收藏");
                            if (companyPopup != null) {
                                FlexText flexText = companyPopup.getContentView().findViewById(R.id.ft_map_info);
                                flexText.setDrawableTop(getResources().getDrawable(favorited ? R.mipmap.icon15 : R.mipmap.icon14));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The favorite icon is left as it was.
                    }
                });
    }

    /**
     * Saves the number first so dialNumber can use it after the permission answer. On API 23 and
     * up without CALL_PHONE it asks with code 10 and dials from the callback; otherwise it dials
     * at once.
     */
    private void requestCallAndDial(String phone) {
        phoneNumber = phone;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 10);
            } else {
                dialNumber();
            }
        } else {
            dialNumber();
        }
    }

    /**
     * Fetches map goods with every current filter and the search text. newCityId -1 keeps
     * cityCode; any other value is sent instead, so loadMapGoods(1234) with cityCode 5678 sends
     * 1234. On success the markers are rebuilt and the map zooms to 11.
     */
    private void loadMapGoods(int newCityId) {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiZhaoHuoGetMapGoods(goodsType, newCityId == -1 ? cityCode : newCityId, startPage, goodsCatId, goodsCatIds, brandIds, priceMin, priceMax, timeStart, timeEnd, patentFlag, editText.getText().toString())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ZhaoHuoMapGoodsResp>() {
                    @Override
                    public void accept(ZhaoHuoMapGoodsResp mapGoodsResp) throws Exception {
                        // mapView is null once the screen is destroyed; a late answer is ignored.
                        if (mapGoodsResp != null && mapView != null) {
                            if (mapGoodsResp.getCode() == 1) {
                                // The new city becomes cityCode only here, after a successful
                                // answer, so a failed city change keeps the old city for later
                                // requests.
                                if (newCityId != -1) {
                                    cityCode = newCityId;
                                }

                                // Round-trips the data through JSON so mapGoods holds a newly
                                // built Data object; serializeNulls writes null fields as explicit
                                // nulls in the text.
                                GsonBuilder builder = new GsonBuilder();
                                builder.serializeNulls();
                                Gson gson = builder.create();
                                String json = gson.toJson(mapGoodsResp.getData());
                                mapGoods = gson.fromJson(json, ZhaoHuoMapGoodsResp.Data.class);
                                addMapMarkers();

                                // Zoom 11 is in the area tier, below 15.
                                mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(11));
                            } else {
                                // A non-success code shows the server's message and leaves the old
                                // markers in place.
                                ToastUtils.showShortToastReplacing(ZhaoHuoMapActivity.this, mapGoodsResp.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(ZhaoHuoMapActivity.this, throwable);
                    }
                });
    }

    /**
     * Advances companyPage before sending and sets companyLoading so the scroll listener cannot
     * send the same page twice. Success appends the page to the company popup's list and redraws
     * it.
     */
    private void loadMoreCompanyGoods() {
        companyPage += 1;
        companyLoading = true;
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiZhaoHuoMapCompanyGoodsInfo(goodsType, cityCode, companyPage, companyId, goodsCatId, goodsCatIds, brandIds, priceMin, priceMax, timeStart, timeEnd, patentFlag, editText.getText().toString())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ZhaoHuoMapCompanyGoodsResp>() {
                    @Override
                    public void accept(ZhaoHuoMapCompanyGoodsResp companyGoodsResp) throws Exception {
                        // A null answer or any other code counts as a failure and puts the page
                        // back.
                        if (companyGoodsResp != null && companyGoodsResp.getCode() == 1) {
                            companyGoodsData.getProduct_list().addAll(companyGoodsResp.getData().getProduct_list());
                            companyAdapter.notifyDataSetChanged();
                        } else {
                            // Puts the page back so a later scroll requests it again.
                            companyPage -= 1;
                        }
                        companyLoading = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Puts the page back so a later scroll requests it again.
                        companyPage -= 1;
                        companyLoading = false;
                        NetworkErrorHandler.showError(ZhaoHuoMapActivity.this, throwable);
                    }
                });
    }

    /**
     * Pages the range popup the same way, with 0 in the company slot as click6 sends.
     */
    private void loadMoreGoods() {
        goodsPage += 1;
        moreLoading = true;
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiZhaoHuoMapCompanyGoodsInfo(goodsType, cityCode, goodsPage, 0, goodsCatId, goodsCatIds, brandIds, priceMin, priceMax, timeStart, timeEnd, patentFlag, editText.getText().toString())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ZhaoHuoMapCompanyGoodsResp>() {
                    @Override
                    public void accept(ZhaoHuoMapCompanyGoodsResp companyGoodsResp) throws Exception {
                        if (companyGoodsResp != null && companyGoodsResp.getCode() == 1) {
                            companyGoodsPopupData.getProduct_list().addAll(companyGoodsResp.getData().getProduct_list());
                            goodsAdapter.notifyDataSetChanged();
                        } else {
                            // Puts the page back so a later scroll requests it again.
                            goodsPage -= 1;
                        }
                        moreLoading = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Puts the page back so a later scroll requests it again.
                        goodsPage -= 1;
                        moreLoading = false;
                        NetworkErrorHandler.showError(ZhaoHuoMapActivity.this, throwable);
                    }
                });
    }

    /**
     * Starts two independent requests: goods types, which also sets goodsType to the first type
     * and loads that type's category tree, and filter conditions for the filter popup. Either can
     * fail on its own without affecting the other.
     */
    private void loadFilterData() {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiExhGetGoodsType()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<JoinListTypeResp>() {
                    @Override
                    public void accept(JoinListTypeResp joinListTypeResp) throws Exception {
                        if (joinListTypeResp != null) {
                            if (joinListTypeResp.getCode() == 1) {
                                goodsTypes = joinListTypeResp.getData();
                                // The cast needs the first value to be a Double here; 2.0 gives
                                // type 2. This is the type the picker shows checked at index 0.
                                goodsType = ((Double) goodsTypes.get(0).getValue()).intValue();

                                // Categories can load only now, since they depend on goodsType.
                                loadGoodsCats();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // goodsTypes stays null, so the type picker does not open.
                    }
                });

        // Filter conditions do not depend on the type, so they are requested right away.
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiZhaoHuoGetCondition()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ZhaoHuoConditionResp>() {
                    @Override
                    public void accept(ZhaoHuoConditionResp dataBean) throws Exception {
                        if (dataBean != null) {
                            if (dataBean.getCode() == 1) {
                                conditions = dataBean.getData();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // conditions stays null, so the filter popup does not open.
                    }
                });
    }

    /**
     * Makes the parent category at this index the chosen one, with one unchecked box per child.
     */
    private void chooseParent(int parent) {
        parentIndex = parent;
        catChecked = new ArrayList<>();
        // A parent with four children gives four false flags.
        for (int i = 0; i < goodsCats.getData().get(parent).getData().size(); i++) {
            catChecked.add(i, false);
        }
    }

    /**
     * Fetches the category tree for the current goodsType; on success it replaces goodsCats and
     * goes back to the first parent.
     */
    private void loadGoodsCats() {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiExhGetGoodsCats(goodsType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhGoodsCatsResp>() {
                    @Override
                    public void accept(ExhGoodsCatsResp exhGoodsCatsResp) throws Exception {
                        if (exhGoodsCatsResp != null) {
                            if (exhGoodsCatsResp.getCode() == 1) {
                                goodsCats = exhGoodsCatsResp.getData();
                                // The new list may have fewer parents, so the first one is chosen
                                // again. Only that parent is sized here. This must stay in step
                                // with the child list the category popup shows for that same index.
                                chooseParent(0);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // goodsCats keeps its previous value.
                    }
                });
    }

    /**
     * Loads the province and city tree and points provinceIndex and cityIndex at the located
     * province and city, so the city popup opens on them.
     */
    private void loadVisitorArea() {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiExhGetVisitorArea()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhVisitorAreaResp>() {
                    @Override
                    public void accept(ExhVisitorAreaResp exhVisitorAreaResp) throws Exception {
                        if (exhVisitorAreaResp != null) {
                            if (exhVisitorAreaResp.getCode() == 1) {
                                provinces = exhVisitorAreaResp.getData();

                                // With provinceCode 12 and the province whose id is 12 at index 3,
                                // provinceIndex becomes 3; with no match the index keeps its
                                // previous value.
                                for (int i = 0; i < provinces.size(); i++) {
                                    if (provinces.get(i).getId() == provinceCode) {
                                        provinceIndex = i;
                                    }
                                }

                                // The city search runs only within the province just chosen; with
                                // no matching city, cityIndex stays as it was.
                                for (int j = 0; j < provinces.get(provinceIndex).getData().size(); j++) {
                                    if (provinces.get(provinceIndex).getData().get(j).getId() == cityCode) {
                                        cityIndex = j;
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // provinces stays null, so the next fix with an adcode requests it again.
                    }
                });
    }

    /**
     * Receives location fixes. Each fix updates the location dot and centers the map at zoom 12; a
     * fix with an adcode also sets provinceCode and cityCode and the city label, loads the
     * province tree when it is still missing, and reloads map goods.
     */
    public class MapLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // After onDestroy mapView is null and the fix is ignored.
            if (bdLocation != null && mapView != null) {
                MyLocationData mData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();

                mapView.getMap().setMyLocationData(mData);

                // Zoom 12 is in the area tier.
                mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), 12));

                if (bdLocation.getAdCode() != null) {
                    // The first two digits of the adcode become provinceCode and the first four
                    // cityCode: a code 123456 gives 12 and 1234. These are the ids loadVisitorArea
                    // matches against.
                    provinceCode = Integer.valueOf(bdLocation.getAdCode().substring(0, 2));
                    cityCode = Integer.valueOf(bdLocation.getAdCode().substring(0, 4));
                    textView.setText(bdLocation.getCity());

                    if (provinces == null) {
                        loadVisitorArea();
                    }

                    // Passing -1 sends the cityCode just set.
                    loadMapGoods(-1);
                }
            }
        }
    }

    // 地图图标设置
    private void addMapMarkers() {
        // Builds MarkerOptions for every area, town and company in mapGoods, each with its type
        // string and data object in the extra bundle that onMarkerClick and updateMarkersByZoom
        // read. Areas and towns use the bubble layout with name and count, companies the flat
        // layout with the name. Nothing is drawn here.
        if (markerOptionsList.size() > 0) {
            markerOptionsList.clear();
            // Clears only when an earlier list exists; updateMarkersByZoom clears the map again
            // before drawing.
            mapView.getMap().clear();
        }
        // The next status change draws the new markers' tier, even at the zoom drawn last.
        zoomLevel = 0;

        // Area and town markers differ only in their type string and data class; the tier each
        // shows in is chosen by that class.
        for (ZhaoHuoMapGoodsResp.Area area : mapGoods.getArea()) {
            Bundle extraInfo = new Bundle();
            extraInfo.putString("type", "area");
            extraInfo.putSerializable("data", area);

            View bubbleView = View.inflate(this, R.layout.item_map_bubble, null);
            TextView tv1 = bubbleView.findViewById(R.id.tv1_map_bubble);
            tv1.setText(area.getName());
            TextView tv2 = bubbleView.findViewById(R.id.tv2_map_bubble);
            tv2.setText(area.getCount() + "家");
            // The view is rendered into a bitmap here, so later changes to the view would not
            // reach the marker.
            BitmapDescriptor smallerBubbleIcon = BitmapDescriptorFactory.fromView(bubbleView);

            // Coordinates are parsed through their string form, so both numbers and numeric text
            // work; a value that is not a number throws NumberFormatException.
            LatLng point = new LatLng(Double.parseDouble(area.getLatitude().toString()), Double.parseDouble(area.getLongitude().toString()));
            MarkerOptions options = new MarkerOptions().position(point).icon(smallerBubbleIcon).clickable(true).extraInfo(extraInfo);
            markerOptionsList.add(options);
        }

        for (ZhaoHuoMapGoodsResp.Town town : mapGoods.getTown()) {
            Bundle extraInfo = new Bundle();
            extraInfo.putString("type", "town");
            extraInfo.putSerializable("data", town);

            View bubbleView = View.inflate(this, R.layout.item_map_bubble, null);
            TextView tv1 = bubbleView.findViewById(R.id.tv1_map_bubble);
            tv1.setText(town.getName());
            TextView tv2 = bubbleView.findViewById(R.id.tv2_map_bubble);
            tv2.setText(town.getCount() + "家");
            BitmapDescriptor smallerBubbleIcon = BitmapDescriptorFactory.fromView(bubbleView);

            LatLng point = new LatLng(Double.parseDouble(town.getLatitude().toString()), Double.parseDouble(town.getLongitude().toString()));
            MarkerOptions options = new MarkerOptions().position(point).icon(smallerBubbleIcon).clickable(true).extraInfo(extraInfo);
            markerOptionsList.add(options);
        }

        // Company markers carry "company" as their type; onMarkerClick sends any type other than
        // area and town to the company branch.
        for (ZhaoHuoMapGoodsResp.Company company : mapGoods.getCompany()) {
            Bundle extraInfo = new Bundle();
            extraInfo.putString("type", "company");
            extraInfo.putSerializable("data", company);

            View flatView = View.inflate(this, R.layout.item_map_flat, null);
            TextView tv = flatView.findViewById(R.id.tv_map_flat);
            tv.setText(company.getName());
            BitmapDescriptor smallerFlatIcon = BitmapDescriptorFactory.fromView(flatView);

            LatLng point = new LatLng(Double.parseDouble(company.getLatitude().toString()), Double.parseDouble(company.getLongitude().toString()));
            MarkerOptions options = new MarkerOptions().position(point).icon(smallerFlatIcon).clickable(true).extraInfo(extraInfo);
            markerOptionsList.add(options);
        }
    }

    /**
     * Redraws only when the integer zoom changes. Below 15 only area markers show, from 15 to 17
     * only towns, and from 18 up only companies; zoom 16, for example, shows towns.
     */
    private void updateMarkersByZoom(int zoom) {
        if (zoomLevel != zoom) {
            mapView.getMap().clear();

            // Each branch walks the whole list and keeps the markers whose data has that tier's
            // class.
            if (zoom < 15) {
                for (MarkerOptions options : markerOptionsList) {
                    Serializable serializable = options.getExtraInfo().getSerializable("data");

                    if (serializable instanceof ZhaoHuoMapGoodsResp.Area) {
                        mapView.getMap().addOverlay(options);
                    }
                }
            } else if (zoom < 18) {
                for (MarkerOptions options : markerOptionsList) {
                    Serializable serializable = options.getExtraInfo().getSerializable("data");

                    if (serializable instanceof ZhaoHuoMapGoodsResp.Town) {
                        mapView.getMap().addOverlay(options);
                    }
                }
            } else {
                for (MarkerOptions options : markerOptionsList) {
                    Serializable serializable = options.getExtraInfo().getSerializable("data");

                    if (serializable instanceof ZhaoHuoMapGoodsResp.Company) {
                        mapView.getMap().addOverlay(options);
                    }
                }
            }

            zoomLevel = zoom;
        }
    }

    /**
     * Sets the whole activity window's alpha: 0.5 while a bottom popup is open and 1.0 after it
     * closes.
     */
    private void setWindowAlpha(float bgAlpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // FLAG_DIM_BEHIND is added on each call and is not cleared anywhere in this class.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * Opens any app that handles a geo URI, such as "geo:30.5,114.3", at the company's position;
     * coordinates are passed as the strings received.
     */
    private void openNavigation(String latitude, String longitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With no app for geo URIs startActivity throws, and the catch shows a toast instead.
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToastReplacing(ZhaoHuoMapActivity.this, "手机里找不到导航APP，所以无法打开导航");
        }
    }
}

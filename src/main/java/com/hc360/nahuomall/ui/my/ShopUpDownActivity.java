/*
 * Lists the shop's goods that are on sale or off sale, as chosen by the "isUp" extra, loading them
 * page by page from apiGetStoreUpDownAllGoods. loadGoodsPage fetches the page in pageNo. Page 1
 * builds a fresh adapter and scroll listener, later pages are appended, and every success rebuilds
 * the three sort tabs from order_by_com. The sort tabs call reloadGoods, which fetches page 1
 * again into the existing adapter. The category popup, the detail screen's result and a successful
 * take-down reset pageNo to 1 and call loadGoodsPage. All requests read the shared query fields
 * pageNo, cateId, orderValue and searchKeyword.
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
import com.hc360.nahuomall.data.GetStoreAllUpDownGoodsResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView3;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShopUpDownActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_shop_updown_title)
    TextView mTvTitle;
    @BindView(R.id.rv_shop_updown)
    RecyclerView recyclerView;

    @BindView(R.id.tv_shop_updown_all)
    TextView tv1;
    @BindView(R.id.tv_shop_updown_time)
    StatusTextView3 tv2;
    @BindView(R.id.tv_shop_updown_sales)
    StatusTextView3 tv3;

    /**
     * Rebuilt each time the filter is clicked; a new PopupWindow is created per click.
     */
    private View filterView;
    private PopupWindow popupWindow;
    private BaseQuickAdapter<GetStoreAllUpDownGoodsResp.Cust_cate_list, BaseViewHolder>cateAdapter;
    private BaseQuickAdapter <GetStoreAllUpDownGoodsResp.Cust_goods_list, BaseViewHolder> goodsAdapter;

    /**
     * Defaults to true when the extra is missing. Picks the title and the row button label, and
     * the row button sends a take-down request only while it is true.
     */
    private boolean isUp = true;
    private int custShopId;
    /**
     * One-based page index. The scroll listener increments it; a failure on a later page
     * decrements it; filter, detail result, take-down and sort reset it to 1.
     */
    private int pageNo = 1;
    /**
     * Taken from the first successful response only. The same objects back every popup, so their
     * selected flags persist between openings.
     */
    private List<GetStoreAllUpDownGoodsResp.Cust_cate_list> cateList;
    private List<GetStoreAllUpDownGoodsResp.Cust_goods_list>goodsList;
    private List<GetStoreAllUpDownGoodsResp.Order_by_com>orderByList;
    /**
     * Server's total count; more pages are requested only while goodsList holds fewer items than
     * this.
     */
    private int totalQty;
    /**
     * Null means no category filter and is sent that way; set by tapping a category in the popup.
     */
    private Integer cateId=null;
    private String searchKeyword;
    private String sortType;
    /**
     * Starts at 0 and is then overwritten by the server's current order value or by the sort tabs.
     */
    private Integer orderValue=0;
    /**
     * Set before a next-page request. Any response or a failed request clears it again.
     */
    private boolean loadingMore=false;

    @Override
    protected void setupToolbar() {

        // Back navigation on the toolbar closes the screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_updown);
        // The shop id falls back to 0 when the extra is absent.
        if (getIntent() != null) {
            isUp = getIntent().getBooleanExtra("isUp", true);
            custShopId = getIntent().getIntExtra("customer_shop", 0);
        }

        mTvTitle.setText(isUp ? "上架产品" : "下架产品");
        // First request, with pageNo at 1, so the page-1 path builds the adapter.
        loadGoodsPage();
    }

    @OnClick(R.id.tv_shop_updown_filter)
    public void clickFilter(){
        if (cateList!=null) {
            filterView = LayoutInflater.from(ShopUpDownActivity.this).inflate(R.layout.pop_onekey_filter, null);
            // Confirm restarts at page 1 with the chosen cateId, which builds a new goods adapter,
            // and then closes the popup.
            filterView.findViewById(R.id.tv_pop_onekey_filter_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageNo=1;
                    loadGoodsPage();
                    popupWindow.dismiss();
                }
            });
            RecyclerView rv = filterView.findViewById(R.id.rv_pop_onekey_filter);
            rv.setLayoutManager(new LinearLayoutManager(ShopUpDownActivity.this));
            cateAdapter = new BaseQuickAdapter<GetStoreAllUpDownGoodsResp.Cust_cate_list, BaseViewHolder>(R.layout.item_pop_onekey_filter) {
                @Override
                protected void convert(BaseViewHolder helper, GetStoreAllUpDownGoodsResp.Cust_cate_list item) {
                    helper.setText(R.id.tv_item_pop_onekey, item.getCate_name());
                    ImageView iv = (ImageView) helper.getView(R.id.iv_item_pop_onekey);
                    boolean isSelected = item.isSelected();
                    // An orange arrow marks the selected category and a grey arrow marks the
                    // others.
                    iv.setImageResource(isSelected ? R.mipmap.corner_orange_right_arrow : R.mipmap.corner_grey_right_arrow);
                }
            };

            cateAdapter.setNewData(cateList);
            cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap selects only that category and stores its id; a tap on the selected
                    // one clears it. Example: with B selected, tapping A selects A alone and sets
                    // cateId to A's id, and tapping A again leaves none selected and cateId null.
                    // cateId changes at once, so a later sort tap uses it even if the popup is
                    // closed without confirming.
                    if (!cateList.get(position).isSelected()) {
                        cateId = cateList.get(position).getCate_id();
                        for (int i = 0; i < cateList.size(); i++) {
                            cateList.get(i).setSelected(i == position);
                        }
                    } else {
                        cateId = null;
                        cateList.get(position).setSelected(false);
                    }

                    cateAdapter.notifyDataSetChanged();
                }
            });
            rv.setAdapter(cateAdapter);

            // The popup spans the full screen width and 45% of its height. It is created focusable
            // so that it takes touches.
            popupWindow = new PopupWindow(filterView, ScreenUtils.getScreenWidth(this), (int) (ScreenUtils.getScreenHeight(this) * 0.45), true);

            // On versions before API 23 the popup gets a background and outside touches, so that a
            // touch outside can dismiss it.
            if (Build.VERSION.SDK_INT < 23) {
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setOutsideTouchable(true);

            }
            // Restores full opacity on any kind of dismissal, undoing the dimming done before
            // showing.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
            popupWindow.setAnimationStyle(R.style.PopUpDownStyle);
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

    }
    /**
     * Sets the activity window's alpha, from 0.0 to 1.0. FLAG_DIM_BEHIND is added on every call
     * and never cleared; calling it with 1.0 only restores the alpha.
     */
    void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha=alpha;//0.0~1.0
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 is the request code used when opening a goods item; result 666 from that screen
        // reloads the list from page 1.
        if (requestCode==233&&resultCode==666){
            pageNo=1;
            loadGoodsPage();
        }
    }

    /**
     * Fetches the page in pageNo with the current keyword, category and order. Page 1 replaces the
     * list and builds its adapter; later pages append to goodsList. Every success also rebinds the
     * sort tabs.
     */
    private void loadGoodsPage(){
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetStoreUpDownAllGoods(pageNo,null,searchKeyword,cateId,orderValue)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetStoreAllUpDownGoodsResp>() {
                    @Override
                    public void accept(GetStoreAllUpDownGoodsResp resp) throws Exception {
                        if (resp!=null&&resp.getCode() == 1) {
                            loadingMore=false;
                            totalQty=resp.getData().getTotal_qty();
                            orderByList= resp.getData().getOrder_by_com();
                            // Kept from the first response so the selection flags in the popup
                            // survive later loads.
                            if (cateList==null){
                                cateList=resp.getData().getNh_cate_list();
                            }
                            // Tabs are set up only when at least three sort groups arrive. Group 0
                            // holds the options for tv1, and groups 1 and 2 give tv2 and tv3 their
                            // names and options.
                            if (orderByList.size()>=3){
                                List<GetStoreAllUpDownGoodsResp.Option> option = orderByList.get(0).getOption();
                                for (GetStoreAllUpDownGoodsResp.Option option1 : option) {
                                    // tv1 shows the option whose value equals the server's current
                                    // order, and orderValue takes that value.
                                    if (option1.getVal() == resp.getData().getOrder_by_info().getVal()) {
                                        tv1.setText(option1.getText());
                                        tv1.setSelected(true);
                                        orderValue = option1.getVal();
                                    }
                                }
                                tv2.setText(orderByList.get(1).getName());
                                tv3.setText(orderByList.get(2).getName());
                                // Listeners are set again on each success, replacing the previous
                                // ones, so they always read the newest orderByList.
                                tv1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        tv1.setSelected(true);
                                        tv2.setSelected(false);
                                        tv3.setSelected(false);
                                        // tv1 always switches to the first option of group 0,
                                        // whatever was chosen before.
                                        orderValue = orderByList.get(0).getOption().get(0).getVal();
                                        tv2.setStatus(StatusTextView3.Status.ORIGIN);
                                        tv3.setStatus(StatusTextView3.Status.ORIGIN);
                                        reloadGoods();
                                    }
                                });
                                tv2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        tv1.setSelected(false);
                                        tv2.setSelected(true);
                                        tv3.setSelected(false);

                                        List<GetStoreAllUpDownGoodsResp.Option> option = orderByList.get(1).getOption();

                                        // Picks the first option in group 1 that differs from the
                                        // current order, so repeated taps cycle through the
                                        // options. Example: with options 3 and 4 and orderValue 3,
                                        // a tap sets 4 and reloads, and the next tap sets 3. If
                                        // every option equals orderValue, nothing reloads.
                                        for (GetStoreAllUpDownGoodsResp.Option option1 : option) {
                                            if (orderValue != option1.getVal()) {
                                                orderValue = option1.getVal();
                                                tv3.setStatus(StatusTextView3.Status.ORIGIN);
                                                reloadGoods();
                                                break;
                                            }
                                        }
                                    }
                                });
                                tv3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        tv1.setSelected(false);
                                        tv2.setSelected(false);
                                        tv3.setSelected(true);

                                        List<GetStoreAllUpDownGoodsResp.Option> option = orderByList.get(2).getOption();

                                        // Same cycling over group 2's options, resetting tv2's
                                        // arrow state instead.
                                        for (GetStoreAllUpDownGoodsResp.Option option1 : option) {
                                            if (orderValue != option1.getVal()) {
                                                orderValue = option1.getVal();
                                                tv2.setStatus(StatusTextView3.Status.ORIGIN);
                                                reloadGoods();
                                                break;
                                            }
                                        }

                                    }
                                });
                            }
                            // Page 1 replaces goodsList and installs a new layout manager, adapter
                            // and scroll listener on the list.
                            if (pageNo==1) {
                                goodsList = resp.getData().getNs_goods_list();
                                recyclerView.setLayoutManager(new LinearLayoutManager(ShopUpDownActivity.this));
                                goodsAdapter= new BaseQuickAdapter<GetStoreAllUpDownGoodsResp.Cust_goods_list, BaseViewHolder>(R.layout.item_updown_goods) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, GetStoreAllUpDownGoodsResp.Cust_goods_list item) {
                                        GlideHelper.with(ShopUpDownActivity.this)
                                                .load(ApiManager.combineUrl(item.getGoods__showcase_img_url()))
                                                .into((ImageView) helper.getView(R.id.iv_item_updown_goods));
                                        helper.setText(R.id.tv_item_updown_goods_name,item.getGoods__goods_name());
                                        // The price is shown after the currency string from
                                        // resources.
                                        helper.setText(R.id.tv_item_updown_goods_price,getResources().getString(R.string.rmb)+item.getSpec_price__sale_price());
                                        helper.setText(R.id.tv_item_updown_submit,isUp?"一键下架":"一键上架");
                                        helper.getView(R.id.tv_item_updown_submit).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                 if (isUp){
                                                     // Takes this item off sale. On code 1 it shows a
                                                     // toast and reloads from page 1; any other code
                                                     // shows the server's message, and a null response is
                                                     // ignored.
                                                     ApiManager.getInstance().getService(NaHuoApiService.class)
                                                             .apiSetStoreGoodsDown(item.getBiz_id())
                                                             .compose(RxSchedulers.applySchedulers())
                                                             .subscribe(new Consumer<DummyResp>() {
                                                                 @Override
                                                                 public void accept(DummyResp dummyResp) throws Exception {
                                                                     if (dummyResp!=null){
                                                                         if (dummyResp.getCode()==1){
                                                                             ToastUtils.showShortToastReplacing(ShopUpDownActivity.this,"下架成功！");
                                                                             pageNo=1;
                                                                             loadGoodsPage();
                                                                         }else {
                                                                             ToastUtils.showShortToastReplacing(ShopUpDownActivity.this,dummyResp.getMessage());
                                                                         }
                                                                     }
                                                                 }
                                                             }, new Consumer<Throwable>() {
                                                                 @Override
                                                                 public void accept(Throwable throwable) throws Exception {
                                                                     NetworkErrorHandler.showError(ShopUpDownActivity.this, throwable);
                                                                 }
                                                             });
                                                 }
                                            }
                                        });
                                    }
                                };

                                goodsAdapter.setNewData(goodsList);
                                recyclerView.setAdapter(goodsAdapter);
                                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        // load the next page once the list can no longer scroll down
                                        if (!recyclerView.canScrollVertically(1) && goodsList.size() < totalQty) {
                                            // loadingMore blocks a second page request while one
                                            // is running. Example: totalQty 45 with 20 loaded;
                                            // reaching the bottom asks for page 2, and after it
                                            // appends, 40 < 45 lets the next bottom ask for page
                                            // 3.
                                            if (!loadingMore) {
                                                loadingMore = true;
                                                pageNo++;
                                                loadGoodsPage();
                                            }
                                        }
                                    }
                                });
                                goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Opens the item's details read-only, with request code
                                        // 233 so that a 666 result reloads the list.
                                        Intent intent = new Intent(ShopUpDownActivity.this, PopDetailsActivity.class);
                                        intent.putExtra("custoemr_shop",custShopId);
                                        // Reads the goodsList field at click time, so it sees the
                                        // list that reloadGoods last stored.
                                        intent.putExtra("Goods_Id",goodsList.get(position).getBiz_id());
                                        intent.putExtra("readOnly",true);
                                        startActivityForResult(intent,233);
                                    }
                                });
                            }else {
                                List<GetStoreAllUpDownGoodsResp.Cust_goods_list> ns_goods_list = resp.getData().getNs_goods_list();
                                // Later pages are added to the list the adapter already shows, and
                                // then it is redrawn.
                                goodsList.addAll(ns_goods_list);
                                goodsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // As on a failed request, a refused page is asked for again.
                            loadingMore = false;
                            if (pageNo > 1) pageNo--;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clears the flag and undoes a next-page step, so the next scroll asks for
                        // the failed page again.
                        loadingMore = false;
                        if (pageNo > 1) pageNo--;
                        NetworkErrorHandler.showError(ShopUpDownActivity.this, throwable);
                    }
                });
    }

    /**
     * Restarts at page 1 with the current filters, but reuses goodsAdapter instead of building a
     * new one, and leaves the tabs, cateList and loadingMore untouched. Only the sort tabs call
     * it, and they get their listeners in the same success path that first creates goodsAdapter.
     */
    private void reloadGoods(){
        pageNo=1;
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetStoreUpDownAllGoods(pageNo,null,searchKeyword,cateId,orderValue)
              .compose(RxSchedulers.applySchedulers())
              .subscribe(new Consumer<GetStoreAllUpDownGoodsResp>() {
                            @Override
                            public void accept(GetStoreAllUpDownGoodsResp resp) throws Exception {
                                if (resp != null && resp.getCode() == 1) {
                                    // The field is replaced so that the scroll listener and item
                                    // clicks, which read goodsList, see the new list.
                                    goodsList=resp.getData().getNs_goods_list();
                                    orderByList = resp.getData().getOrder_by_com();
                                    totalQty=resp.getData().getTotal_qty();
                                    goodsAdapter.setNewData(goodsList);
                                    goodsAdapter.notifyDataSetChanged();
                                }
                            }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure the old list stays on screen while pageNo is already 1.
                            NetworkErrorHandler.showError(ShopUpDownActivity.this, throwable);
                        }
                    });
    }
}

/*
 * Shows the signed-in user's shopping cart as a flat list and lets the user select, delete and
 * settle items, then pick a split order in a bottom sheet. loadCart fetches shops with their goods
 * and flattens them into CartItem rows. The first row of each shop carries the shop name, and
 * every row carries its shop's goods count and its index within that shop; onPayClick and
 * deleteSelected rely on this layout to rebuild per-shop groups and comma-separated spec price
 * ids. The adapter reports total changes back, so the amount label and the select-all box stay in
 * step. EventBus events registered in onCreate reload the cart or change the login prompt until
 * onDestroy unregisters them.
 */
package com.hc360.nahuomall.ui.trolley;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.GetCartResp;
import com.hc360.nahuomall.data.SettlementGoodsInfoBean;
import com.hc360.nahuomall.data.SettlementShopBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.SwipeItemLayout;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.order.OrderConfirmActivity;
import com.hc360.nahuomall.ui.trolley.adapter.CartItem;
import com.hc360.nahuomall.ui.trolley.adapter.SettlementShopAdapter;
import com.hc360.nahuomall.ui.trolley.adapter.TrolleyAdapter;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.AddToTrolleyEvent;
import com.hc360.nahuomall.util.event.LogoutEvent;
import com.hc360.nahuomall.util.event.LoginEvent;
import com.hc360.nahuomall.util.event.RefreshEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import lib.common.log.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the select-all checkbox listener, so user taps on that box reach onCheckedChanged.
 */
public class TrolleyFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.frag_trolley_rv_recyclerView) RecyclerView recyclerView;
    @BindView(R.id.frag_trolley_progress_bar) ImageView progressBar;
    @BindView(R.id.frag_trolley_constraint_layout) ConstraintLayout constraintLayout;
    @BindView(R.id.frag_trolley_mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layout_waterMark) LinearLayout layoutWaterMark;

    @BindView(R.id.frag_trolley_cb_all_select) CheckBox cbAllSelect;
    @BindView(R.id.layout_total_amount_and_settlement_btn)
    LinearLayout layoutTotalAmountAndSettlementBtn;
    @BindView(R.id.ftv_total_amount) TextView tvTotalAmount;

    @BindView(R.id.layout_settle) LinearLayout layoutSettle;
    @BindView(R.id.frag_trolley_tv_edit_btn) TextView tvEditBtn;

    @BindView(R.id.layout_delete_btn) LinearLayout layoutDeleteBtn;
    @BindView(R.id.frag_trolley_tv_delete_btn) TextView tvDeleteBtn;

    @BindView(R.id.frag_trolley_llt_login)
    LinearLayout mLlyLogin;//去登陆

    /**
     * Built in initData over the cartItems list; loadCart later swaps its rows through
     * replaceData.
     */
    private TrolleyAdapter adapter;
    private Context context;
    /**
     * Handed to the adapter at construction; onPayClick and deleteSelected scan this list as the
     * current rows rather than asking the adapter.
     */
    private List<CartItem> cartItems = new ArrayList<CartItem>();
    /**
     * Holds the most recent settlement sheet so the close icon and onAddToTrolleyEvent can dismiss
     * it.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Chooses which bottom bar is shown: false shows total and settle, true shows the delete
     * button.
     */
    private boolean isEditing = false; // 是否正在编辑

    @Override
    protected int getLayoutId() {
        return R.layout.frag_trolley;
    }

    /**
     * Wires the list, callbacks and refresh gesture before the first loadCart, because the
     * response handler touches the adapter and the bottom-bar views.
     */
    @Override
    protected void initData() {
        //设置全选按钮状态监听
        cbAllSelect.setOnCheckedChangeListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TrolleyAdapter(cartItems, getActivity());
        // 注册总金额变化回调
        adapter.setTotalAmountListener(new TrolleyAdapter.TotalAmountListener() {
            @Override
            public void onTotalAmountChanged(double totalAmount) {
                // The total arrives as a double, for example 12.5, and is shown through
                // NumberUtils.toDecimal and AppUtils.trimZeroDecimal rather than the raw
                // String.valueOf text.
                tvTotalAmount.setText(AppUtils.trimZeroDecimal(NumberUtils.toDecimal(String.valueOf(totalAmount))));

                // 同步全选按钮状态时暂时移除监听,避免触发全选逻辑
                cbAllSelect.setOnCheckedChangeListener(null);
                // With the listener detached, setChecked only moves the box; attached, it would
                // call adapter.selectAll and overwrite the user's individual row choices.
                cbAllSelect.setChecked(adapter.isAllChecked());
                cbAllSelect.setOnCheckedChangeListener(TrolleyFragment.this);
                //购物车为空时隐藏结算和编辑按钮
                if (cartItems != null && cartItems.size() == 0){
                    // An emptied cart, for example after the last row is removed, also drops edit
                    // mode, so the bar returns to the plain total view with the edit button
                    // hidden.
                    layoutSettle.setVisibility(View.GONE);
                    layoutTotalAmountAndSettlementBtn.setVisibility(View.VISIBLE);
                    layoutDeleteBtn.setVisibility(View.GONE);
                    tvEditBtn.setText(getString(R.string.edit));
                    tvEditBtn.setVisibility(View.GONE);
                }
            }
        });

        // 注册点击回调接口
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
                final CartItem cartItem = (CartItem) quickAdapter.getData().get(position);

                switch (view.getId()) {
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Lets rows slide open on swipe, handled by the custom SwipeItemLayout touch listener.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSlideItemTouchListener(getContext()));

        // 点击空白处,获取焦点
        constraintLayout.setOnClickListener(v -> constraintLayout.requestFocus());

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped inside loadCart's success or error path, not
                // here.
                loadCart();
            }
        });

        // The GIF loader is shown only on this first load and after a delete; refreshes from
        // events or the pull gesture skip it.
        showLoading(true);
        loadCart();
    }

    private void loadCart() {
        // 如果是已登录用户,则获取手机号填充在背景上作为水印
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("shoppingCartList", ""))) {
            // The watermark is drawn only when the user is signed in and the "shoppingCartList"
            // preference is non-empty; it spans the screen width and the screen height minus the
            // status bar.
            String loginPhone = PreferenceUtils.getString("login_phone", "");
            if (!TextUtils.isEmpty(loginPhone)) {
                layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(getActivity(), loginPhone,
                        ScreenUtils.getScreenWidth(getActivity()),ScreenUtils.getScreenHeight(getActivity()) - App.statusBarHeight,true));
            }
        }

        // doOnError hides the loaders, installs the empty view and reports the error; the empty
        // error consumer in subscribe only keeps RxJava from treating the error as unhandled.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiShopCart2()
                .compose(RxSchedulers.applySchedulers())
                .doOnError(throwable -> {
                    //完成隐藏
                    showLoading(false);
                    if(mSwipeRefreshLayout.isRefreshing()){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    // Gives a failed load the same empty-cart layout as an empty response.
                    adapter.setEmptyView(R.layout.empty_content_view_trollery, (ViewGroup) recyclerView.getParent());
                    NetworkErrorHandler.showError(context, throwable);
                })
                .subscribe(getCartResp -> {
                    // Only code 1 rebuilds the rows; any other code keeps the old list on screen,
                    // though the spinner is still stopped below.
                    showLoading(false);

                    if (getCartResp != null){
                        if (getCartResp.getCode() == 1){

                            // Shadows the field on purpose: the new rows reach the screen only
                            // through adapter.replaceData.
                            List<CartItem> cartItems = new ArrayList<CartItem>();
                            //获取所有店铺下商品集合
                            List<GetCartResp.Cart_shop_goods> cart_shop_goods =  getCartResp.getData().getCart_shop_goods();
                            //有商品时显示结算和编辑按钮
                            if (cart_shop_goods.size() > 0){
                                // A non-empty cart re-shows settle and edit, which the empty
                                // branch or the total callback may have hidden.
                                layoutSettle.setVisibility(View.VISIBLE);
                                tvEditBtn.setVisibility(View.VISIBLE);
                            }else {
                                layoutSettle.setVisibility(View.GONE);
                                layoutTotalAmountAndSettlementBtn.setVisibility(View.VISIBLE);
                                layoutDeleteBtn.setVisibility(View.GONE);
                                tvEditBtn.setText(getString(R.string.edit));
                                tvEditBtn.setVisibility(View.GONE);

                            }
                            //循环店铺，获取店铺下所有的商品
                            for (GetCartResp.Cart_shop_goods shop_goods : cart_shop_goods) {
                                // Flattening example: shop A with 2 goods and shop B with 1 give
                                // rows A(index 0, named, count 2), A(index 1, unnamed, count 2),
                                // B(index 0, named, count 1).
                                List<GetCartResp.Cart_goods_list> shop_goods_list =   shop_goods.getCart_goods_list();
                                //循环商品
                                for (int i = 0; i<shop_goods_list.size();i++){
                                    CartItem cartItem = new CartItem();
                                    // Only the first row of a shop gets the name; onPayClick
                                    // treats a named row as the start of a new shop group.
                                    if (i==0){
                                        cartItem.setShopName(shop_goods.getShop_name());
                                    }

                                    cartItem.setShopId(shop_goods.getShop_id());
                                    cartItem.setGoodsName(shop_goods_list.get(i).getGoods_name());
                                    cartItem.setTag(shop_goods_list.get(i).getShop_ch_name());
                                    cartItem.setOnSale(shop_goods_list.get(i).isOn_sale());
                                    cartItem.setImageUrl(shop_goods_list.get(i).getShowcase_img_url());
                                    cartItem.setUnitPrice(shop_goods_list.get(i).getSales_price());
                                    cartItem.setSpecPriceId(shop_goods_list.get(i).getSpec_price_id());
                                    cartItem.setSpecDesc(shop_goods_list.get(i).getGoods_spec_name().toString());
                                    cartItem.setQuantity(shop_goods_list.get(i).getCart_qty());
                                    cartItem.setGoodsId(shop_goods_list.get(i).getGoods_id());
                                    cartItem.setMinAmount(shop_goods_list.get(i).getMini_qty());
                                    cartItem.setStock(shop_goods_list.get(i).getStock());

                                    // Stores only whether shop_ch_id is 0, not the id itself.
                                    cartItem.setShopChIdEmpty(shop_goods_list.get(i).getShop_ch_id() == 0);

                                    cartItem.setMultiple(shop_goods_list.get(i).getMultiple_qty());
                                    // Every row of the shop gets the same count, so onPayClick can
                                    // tell from index + 1 == count that a row is the shop's last.
                                    cartItem.setShopGoodsCount(shop_goods_list.size());
                                    cartItem.setShopIndex(i);
                                    cartItems.add(cartItem);
                                }
                            }
                            //取消全选,总金额显示0
                            cbAllSelect.setChecked(false);
                            // Resetting the box above while its listener is attached calls
                            // adapter.selectAll(false) on the old rows; the label shows 0 until
                            // the adapter reports a new total.
                            tvTotalAmount.setText("0");
                            adapter.replaceData(cartItems);
                            adapter.setEmptyView(R.layout.empty_content_view_trollery, (ViewGroup) recyclerView.getParent());
                        }
                    }
                    // Runs for every emitted response, including ones with a code other than 1.
                    if(mSwipeRefreshLayout.isRefreshing()){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

        }, throwable -> {
            // Shown in doOnError above.
        });
    }

    @OnClick(R.id.layout_settle)
    public void onPayClick() {

        //判断是否选中商品
        boolean isUnchecked = true;
        // Settling needs at least one row that is both checked and on sale; checked off-sale rows
        // do not count.
        for (CartItem cartItem : cartItems) {
            if (cartItem.isOnSale() && cartItem.isChecked()) {
                isUnchecked = false;
                break;
            }
        }
        if (isUnchecked){
            ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_settlement_goods));
            return;
        }

        // Each shop becomes one SettlementGoodsInfoBean, and all chosen spec price ids are
        // collected into one comma-separated string for the same request.
        if (cartItems != null && cartItems.size() > 0) {
            //求结算id 规格下商品数量
            //求商品规格下的个数
            List<SettlementGoodsInfoBean> settlementGoodsInfoBeanList = new ArrayList<>();
            SettlementGoodsInfoBean settlementGoodsInfoBean = null;
            List<SettlementGoodsInfoBean.Goods> goodsList = null;
            // Gathers the spec price id of each checked, on-sale row, in list order.
            StringBuilder stringBuilder = new StringBuilder();
            int size = cartItems.size();
            for (int i = 0; i < size; i++) {
                CartItem cartItem = cartItems.get(i);
                //店铺名称
                String shopName = cartItem.getShopName();
                //店铺商品数量
                int commodityNumber = cartItem.getShopGoodsCount();
                //店铺商品集合下标
                int index = cartItem.getShopIndex();
                //是否选中商品
                boolean isChecked = cartItem.isChecked();
                //商品是否在售
                boolean onSale = cartItem.isOnSale();
                //店铺不为空
                if (!TextUtils.isEmpty(shopName)) {
                    // A named row opens a new shop bean and goods list; the unnamed rows after it
                    // add to that list through the shared variables.
                    settlementGoodsInfoBean = new SettlementGoodsInfoBean();
                    settlementGoodsInfoBean.setShop_id(cartItem.getShopId());
                    settlementGoodsInfoBean.setShop_name(cartItem.getShopName());
                    goodsList = new ArrayList<>();

                    // The header row's own item joins the group only if it is checked and on sale.
                    if (isChecked && onSale) {
                        if (stringBuilder.length() > 0) {
                            // Adds a comma only when ids already exist, so the first id has no
                            // leading comma.
                            stringBuilder.append("," + cartItem.getSpecPriceId());
                        } else {
                            stringBuilder.append(cartItem.getSpecPriceId());
                        }

                        //添加商品
                        SettlementGoodsInfoBean.Goods goods = new SettlementGoodsInfoBean.Goods();
                        goods.setQty(cartItem.getQuantity());
                        goods.setSpec_price_id(cartItem.getSpecPriceId());
                        goodsList.add(goods);

                    }

                    // A one-item shop is complete at its header row; it joins the request only if
                    // that item was chosen.
                    if (commodityNumber == 1 && goodsList.size()>0) {
                        settlementGoodsInfoBean.setGoods_list(goodsList);
                        settlementGoodsInfoBeanList.add(settlementGoodsInfoBean);
                    }
                } else {
                    //店铺为空 则为商品
                    if (isChecked && onSale) {
                        // Always prefixes a comma; a leading comma that results is stripped after
                        // the loop.
                        stringBuilder.append("," + cartItem.getSpecPriceId());
                        //添加商品
                        SettlementGoodsInfoBean.Goods goods = new SettlementGoodsInfoBean.Goods();
                        goods.setQty(cartItem.getQuantity());
                        goods.setSpec_price_id(cartItem.getSpecPriceId());
                        goodsList.add(goods);
                    }

                    // The last row of a multi-item shop closes the group; a shop with no chosen
                    // goods is left out. Example: count 3 closes at index 2.
                    if (index + 1 == commodityNumber) {
                        if (goodsList != null && goodsList.size()>0) {
                            settlementGoodsInfoBean.setGoods_list(goodsList);
                            settlementGoodsInfoBeanList.add(settlementGoodsInfoBean);
                        }
                    }
                }
            }

            //店铺及商品信息转成json
            Gson gson = new Gson();
            // Nothing is sent when no shop ended up with chosen goods.
            String goodsInfo = "";
            if (settlementGoodsInfoBeanList.size() > 0){
                goodsInfo = goodsInfo+gson.toJson(settlementGoodsInfoBeanList);

                String stringBuilder2 = stringBuilder.toString().trim();
                // Example: ",12,15" becomes "12,15"; a lone "," is left as is because of the
                // length check.
                if (!TextUtils.isEmpty(stringBuilder2) && stringBuilder2.length() > 1 && stringBuilder2.startsWith(",")) {
                    stringBuilder2 = stringBuilder2.substring(1);
                }
                Logger.log("TrolleyFragment","goodsInfo="+ goodsInfo);
                Logger.log("TrolleyFragment","specPriceIds="+ stringBuilder2);
                requestSettlement(goodsInfo,stringBuilder2);
            }
        }
    }

    /**
     * Shows a modal loader, asks the server how the chosen goods split into orders, and opens the
     * settlement sheet on success.
     */
    private void requestSettlement(String goodsInfo,String specPriceIds) {
        //加载
        BasePopupView loadingPopup = new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asLoading(getString(R.string.data_loading));
        // The loader closes on back but not on outside touch, and it is dismissed in both the
        // error and the response path.
        loadingPopup.show();

        ApiManager.getInstance().getService(NaHuoApiService.class)
                .getSettlementShopList(goodsInfo,specPriceIds)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(throwable -> {
                    loadingPopup.dismiss();
                    NetworkErrorHandler.showError(context, throwable);
                })
                .subscribe(settlementShopBean -> {
                    // Code 1 with data opens the sheet; code 1 without data does nothing more;
                    // other codes toast the server message, or a generic busy message when it is
                    // empty.
                    loadingPopup.dismiss();
                    if (settlementShopBean != null) {
                        if (settlementShopBean.getCode() == 1) {
                            if (settlementShopBean.getData() != null) {
                                //显示分单结算弹窗
                                showSettlementDialog(settlementShopBean.getData());

                            }
                        } else {
                            if (!TextUtils.isEmpty(settlementShopBean.getMessage())) {
                                ToastUtils.showShortToastReplacing(getActivity(), settlementShopBean.getMessage());
                            } else {
                                ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.system_is_busy_try_again_later));
                            }
                        }
                    }
                }, throwable -> {
                    // Shown in doOnError above.
                });
    }

    public static TrolleyFragment newInstance() {
        TrolleyFragment categoryFragment = new TrolleyFragment();
        return categoryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties event delivery to the fragment's
        // life, not to its view's.
        EventBus.getDefault().register(this);
        // Used as the context for network error messages in every request.
        context = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The edit button swaps the bottom bar between settle mode and delete mode; the delete button
     * starts a delete.
     */
    @OnClick({R.id.frag_trolley_tv_edit_btn, R.id.frag_trolley_tv_delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_trolley_tv_edit_btn:
                // Leaving edit mode restores the total and settle bar; entering it shows the
                // delete bar and relabels the button to finish.
                if (isEditing) {
                    tvEditBtn.setText(getString(R.string.edit));
                    isEditing = false;

                    layoutTotalAmountAndSettlementBtn.setVisibility(View.VISIBLE);
                    layoutDeleteBtn.setVisibility(View.GONE);
                } else {
                    tvEditBtn.setText(getString(R.string.finish));
                    isEditing = true;

                    layoutTotalAmountAndSettlementBtn.setVisibility(View.GONE);
                    layoutDeleteBtn.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.frag_trolley_tv_delete_btn:
                deleteSelected();
                break;
        }
    }

    // 删除被选中的
    private void deleteSelected() {
        //判断是否选中商品
        boolean isUnchecked = true;
        // Like settling, a delete needs at least one checked on-sale row before it goes on.
        for (CartItem cartItem : cartItems) {
            if (cartItem.isOnSale() && cartItem.isChecked()) {
                isUnchecked = false;
                break;
            }
        }
        if (isUnchecked){
            ToastUtils.showShortToastReplacing(getActivity(), getString(R.string.please_delete_goods));
            return;
        }

        //判断购物车是否空
        if (cartItems != null && cartItems.size() > 0) {

            // Builds one comma-separated id string, confirms with the user, then sends it to
            // deleteCart.
            int size = cartItems.size();


            //保存点击得商品返回参数
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < size; i++) {
                CartItem cartItem = cartItems.get(i);
                String shopName = cartItem.getShopName();
                boolean isChecked = cartItem.isChecked();
                boolean onSale = cartItem.isOnSale();

                // Checked on-sale rows always join the delete list.
                if (isChecked && onSale) {
                    stringBuilder.append("," + cartItem.getSpecPriceId());
                }

                //判断是否是下架

                if (!onSale) {
                    // Off-sale rows are added only while select-all is checked; otherwise they
                    // stay in the cart.
                    if (cbAllSelect.isChecked()) {
                        stringBuilder.append("," + cartItem.getSpecPriceId());
                    }
                }

            }
            // Every id was prefixed with a comma, so the first character is stripped below.
            // Example: ",3,7" becomes "3,7".
            String specPriceIds = stringBuilder.toString().trim();
            if (!TextUtils.isEmpty(specPriceIds) && specPriceIds.length() > 1) {
                if (specPriceIds.startsWith(",")) {
                    specPriceIds = specPriceIds.substring(1);
                }

                Logger.log("TrolleyFragment","specPriceIds="+ specPriceIds);

                // The count shown in the prompt. Example: "3,7,9" splits into 3; a string with no
                // comma counts as 1.
                int specPriceIdCount = 1;
                if (specPriceIds.contains(",")) {
                    specPriceIdCount = specPriceIds.split(",").length;
                }

                String finalSpecPriceIds = specPriceIds;
                // The confirm popup's content is only the count as text; confirming passes the id
                // string to deleteCart, cancelling drops it.
                ConfirmPopupView deletePromptPopup = new XPopup.Builder(getActivity()).asConfirm(getString(R.string.warm_prompt), specPriceIdCount + "",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deleteCart(finalSpecPriceIds);
                            }
                        });
                deletePromptPopup.setConfirmText(getString(R.string.delete));
                deletePromptPopup.setCancelText(getString(R.string.i_think_again));
                deletePromptPopup.show();
            }
        }
    }

    /**
     * 点击全选
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs only for user taps and for setChecked calls made while the listener is attached;
        // the total callback detaches it first.
        if (isChecked) {
            adapter.selectAll(true);
        } else {
            adapter.selectAll(false);
        }
    }

    /**
     * Deletes the given comma-separated spec price ids; on code 1 it toasts, shows the loader and
     * reloads the whole cart; other codes show nothing.
     */
    private void deleteCart(String spec_price_id) {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiDelCart(spec_price_id)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(throwable -> NetworkErrorHandler.showError(context, throwable))
                .subscribe(getCartResp -> {
                    if (getCartResp != null) {
                        if (getCartResp.getCode() == 1) {
                            ToastUtils.showShortToastReplacing(getActivity(), getResources().getString(R.string.delete_success));
                            showLoading(true);
                            loadCart();
                        }
                    }

                }, throwable -> {
                    // Shown in doOnError above.
                });
    }

    /**
     * Builds a new dialog on every call and overwrites the field, so only the newest sheet can be
     * closed through it.
     */
    private void showSettlementDialog(List<SettlementShopBean.DataBean> data) {
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.bottomSheetDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_dialog_opened_invoice_order_detail, null);

        setupSettlementDialog(view, data);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * Fills the sheet with one row per split order and wires the close icon and the title; each
     * row's settle button opens order confirmation for that order only.
     */
    private void setupSettlementDialog(View bottomSheet, List<SettlementShopBean.DataBean> data) {
        //1.分单明细
        RecyclerView rv = bottomSheet.findViewById(R.id.bottom_sheet_dialog_opened_invoice_order_detail_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        SettlementShopAdapter settlementShopAdapter = new SettlementShopAdapter(data);
        // 注册点击回调接口
        settlementShopAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {

                final SettlementShopBean.DataBean dataBean =
                        (SettlementShopBean.DataBean) quickAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.item_opened_invoice_order_detail_tv_go_to_settlement:
                        Bundle bundle = new Bundle();
                        // Passes the group's spec price ids and quantities as strings exactly as
                        // the server returned them.
                        bundle.putString("goods_spec", dataBean.getSpecPriceIds());
                        bundle.putString("goods_quantity", dataBean.getQtyList());
                        Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        rv.setAdapter(settlementShopAdapter);
        // The empty view shows in the sheet when the server returns an empty list.
        settlementShopAdapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) rv.getParent());

        //5.关闭dialog，dismiss
        ImageView ivClose = bottomSheet.findViewById(R.id.bottom_sheet_dialog_opened_invoice_order_detail_iv_right_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           // Cancels the sheet held in the field, which is the one
                                           // this view was put into, since each call replaces it.
                                           if (bottomSheetDialog != null) {
                                               bottomSheetDialog.cancel();
                                           }
                                       }
                                   }
        );

        //6.dialog标题
        TextView tvTitle = bottomSheet.findViewById(R.id.bottom_sheet_dialog_opened_invoice_order_detail_tv_center_title);
        tvTitle.setText(getString(R.string.please_settle_the_following_items_separately));
    }

    /**
     * Shows the asset GIF through GlideHelper while loading; hiding clears the image with resource
     * 0 as well as setting the view to GONE.
     */
    private void showLoading(boolean isShowing) {
        if (isShowing) {
            GlideHelper.with(this)
                    .load(Uri.parse("file:///android_asset/loading.gif"))
                    .into(progressBar);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setImageResource(0);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Any RefreshEvent reloads without the GIF loader; the swipe spinner is stopped only if it is
     * already running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent refreshEvent) {
        loadCart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddToTrolleyEvent(AddToTrolleyEvent addToTrolleyEvent) {
        loadCart();
        // Closes a settlement sheet that may still be open, since its split no longer matches the
        // reloaded cart.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();

        }
    }


    /**
     * 登陆；
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogInEvent(LoginEvent obj) {
        // Reloads so a new sign-in can also draw its phone watermark.
        loadCart();
    }

    /**
     * 退出；
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(LogoutEvent obj) {
        // The cart rows stay as they were; only the login prompt and the watermark change.
        mLlyLogin.setVisibility(View.VISIBLE);
        // 未登录时清除水印
        if (!App.isLoggedIn && layoutWaterMark != null) {
            // The watermark is cleared only if App.isLoggedIn is already false when the event
            // arrives.
            layoutWaterMark.setBackground(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume because sign-in can change while the fragment is hidden.
        if(!App.isLoggedIn){
            //显示去登陆
            mLlyLogin.setVisibility(View.VISIBLE);
        }else {
            //隐藏去登陆
            mLlyLogin.setVisibility(View.GONE);
        }
    }

    /**
     * 去登陆页
     */
    @OnClick(R.id.frag_trolley_btn_login)
    public void onLoginClick(){
        // Opens LoginActivity; the cart reloads when the LoginEvent arrives.
        IntentNavigator.startActivity(getContext(), LoginActivity.class);
    }
}

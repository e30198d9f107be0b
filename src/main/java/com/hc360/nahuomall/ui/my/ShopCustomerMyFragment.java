/*
 * Shows a store customer's personal page: a profile header, four order-count badges, shortcuts to
 * orders, address and after-sale pages, and a two-column grid of random goods. initData builds the
 * circular avatar options, wires pull-to-refresh and starts both network loads, and both requests
 * send the host activity's "id" int extra. A user-info response with code 1 fills the avatar and
 * name, while any other non-null response shows its message and runs clearLoginState.
 * clearLoginState wipes the stored session preferences and App's static login fields, then posts a
 * LogoutEvent. onResume switches between the login button and the info panel from App.isLoggedIn,
 * so requestOptions must be set in initData before any avatar load runs.
 */
package com.hc360.nahuomall.ui.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.StoreUserRandomGoodsResp;
import com.hc360.nahuomall.data.UserCenterResp3;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.order.OrderActivity;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.LogoutEvent;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ShopCustomerMyFragment extends BaseFragment {


    /**
     * Built lazily on the first logout click and reused for every later click.
     */
    private AlertDialog logoutDialog;
    /**
     * Circle-crop transform created in initData, so it is null until then and every avatar load in
     * this class relies on initData having run first.
     */
    private RequestOptions requestOptions;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rl_my)
    ScrollView scrollView;
    @BindView(R.id.iv_my_profile)
    ImageView mIvProfile;
    @BindView(R.id.tv_my_profile_name)
    TextView mTvProfileName;
    @BindView(R.id.tv_my_order_count_1)
    TextView mTvOrderCount1;
    @BindView(R.id.tv_my_order_count_2)
    TextView mTvOrderCount2;
    @BindView(R.id.tv_my_order_count_3)
    TextView mTvOrderCount3;
    @BindView(R.id.tv_my_order_count_4)
    TextView mTvOrderCount4;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    /**
     * While this stays empty, callCustomerService shows the "not a dealer" toast instead of the
     * dial dialog.
     */
    private String serviceTelephone = "";

    /**
     * Resets the header to its logged-out look, then clears the persisted and in-memory session.
     * It uses getView(), so it must only run while the fragment's view exists. Passing 0 to each
     * badge hides it, because setOrderCountBadge hides any count of 0 or less.
     */
    private void clearLoginState() {
        mTvProfileName.setText("");
        GlideHelper.with(this).load(R.mipmap.icon_head).apply(requestOptions).into(mIvProfile);
        getView().findViewById(R.id.ll_my_info).setVisibility(View.GONE);
        getView().findViewById(R.id.btn_my_login).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.tv_my_logout).setVisibility(View.INVISIBLE);
        setOrderCountBadge(mTvOrderCount1, 0);
        setOrderCountBadge(mTvOrderCount2, 0);
        setOrderCountBadge(mTvOrderCount3, 0);
        setOrderCountBadge(mTvOrderCount4, 0);
        // Session keys are overwritten with blanks and the customer state with 0 rather than
        // removed.
        PreferenceUtils.putString("session_key", "");
        PreferenceUtils.putString("user_id", "");
        PreferenceUtils.putString("cs_key", "");
        PreferenceUtils.putInt("customer_state", 0);
        App.isLoggedIn = false;
        App.isAgency = false;
        App.sessionKey = "";
        App.userId = "";
        App.csKey = "";
        App.avatarUrl = "";
        App.nickname = "";
        App.customerType = 0;
        // Posted last so subscribers already see the cleared App fields when they handle the
        // event.
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * Requests random goods for the store id taken from the host intent's "id" extra, falling back
     * to 20528620 when the extra is absent. Each successful response builds a new layout manager
     * and adapter, so a refresh rebuilds the grid instead of appending to it.
     */
    private void loadRandomGoods() {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiGetStoreUserRandomGoods(getActivity().getIntent().getIntExtra("id", 20528620))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<StoreUserRandomGoodsResp>() {
                    @Override
                    public void accept(StoreUserRandomGoodsResp resp) throws Exception {
                        // spanCount : 每行有多少项
                        final int spanCount = 2;
                        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(manager);


                        // Binds one cell: showcase image through ApiManager.combineUrl, goods
                        // name, market price via String.valueOf, and the sell count with a suffix,
                        // so a sell_num of 12 shows "12人付款".
                        BaseQuickAdapter<StoreUserRandomGoodsResp.Customer_goods_list, BaseViewHolder> quickAdapter =
                                new BaseQuickAdapter<StoreUserRandomGoodsResp.Customer_goods_list, BaseViewHolder>(R.layout.section_item_content) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, StoreUserRandomGoodsResp.Customer_goods_list goodsItem) {
                                        //加载商品展厅图
                                        GlideHelper.with(ShopCustomerMyFragment.this.getContext())
                                                .load(ApiManager.combineUrl(goodsItem.getGoods__showcase_img_url()))
                                                .into((ImageView) helper.getView(R.id.iv_section));
                                        //设置商品名
                                        helper.setText(R.id.tv_section_name, goodsItem.getGoods__goods_name());
                                        //设置商品价格
                                        helper.setText(R.id.tv_section_nahuo_price, String.valueOf(goodsItem.getSpec_price__market_price()));
                                        //设置购买人数
                                        helper.setText(R.id.tv_section_population, goodsItem.getSell_num() + "人付款");
                                    }
                                };
                        // The adapter's data and the click handler below both read
                        // resp.getData().getNs_goods_list(), so a clicked position indexes the
                        // same list that was drawn.
                        quickAdapter.setNewData(resp.getData().getNs_goods_list());
                        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                //跳转到商品详情页
                                Intent intent = new Intent(getContext(), PopDetailsActivity.class);
                                // The store id is passed on under the key "custoemr_shop", using
                                // the same extra and default as the request.
                                intent.putExtra("custoemr_shop", getActivity().getIntent().getIntExtra("id", 20528620));

                                intent.putExtra("Goods_Id", resp.getData().getNs_goods_list().get(position).getBiz_id());
                                startActivity(intent);
                            }
                        });
                        recyclerView.setAdapter(quickAdapter);
                        //禁止RecyclerView嵌套滚动
                        recyclerView.setNestedScrollingEnabled(false);


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The grid keeps whatever it showed before.
                    }
                });
    }

    /**
     * Takes no arguments bundle; everything it loads depends on the host activity's intent.
     */
    public static ShopCustomerMyFragment newInstance() {
        return new ShopCustomerMyFragment();
    }

    /**
     * A count of 0 or less hides the badge. Counts from 1 to 99 show exactly at text size 10, and
     * larger counts show "99+" at size 9, so 150 becomes "99+".
     */
    private void setOrderCountBadge(TextView tv, int count) {
        if (count > 0) {
            tv.setVisibility(View.VISIBLE);
            if (count <= 99) {
                tv.setText(String.valueOf(count));
                tv.setTextSize(10);
            } else {
                tv.setText("99+");
                tv.setTextSize(9);
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private. After confirmation it fires ACTION_DIAL, which opens the dialer with the
     * number filled in rather than placing the call. Touching outside is disabled, so the user
     * must pick one of the two buttons.
     */
    void callCustomerService() {
        if (!serviceTelephone.isEmpty()) {
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(getContext())
                    .setMessage("是否拨打客服电话：" + serviceTelephone)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + serviceTelephone));
                            startActivity(intent);
                        }
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            ToastUtils.showShortToastReplacing(getContext(), "您还不是经销商，不能拨打客服电话！");
        }
    }

    /**
     * Called from initData, from pull-to-refresh, and from onResume when logged in and
     * App.isRefreshing is false.
     */
    public void loadUserInfo() {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiUserCenter3(getActivity().getIntent().getIntExtra("id", 20528620))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<UserCenterResp3>() {
                    @Override
                    public void accept(UserCenterResp3 resp) throws Exception {
                        // After the view is destroyed the bound fields are cleared by the
                        // binding's unbind, so touching them here would fail.
                        if (getView() == null) {
                            return;
                        }
                        // Only code 1 counts as success. Any other code is treated as a lost
                        // session and logs the user out locally. A null response skips both
                        // branches but still stops the spinner.
                        if (resp != null && resp.getCode() == 1) {
                            GlideHelper.with(ShopCustomerMyFragment.this)
                                    .load(ApiManager.combineUrl(resp.getData().getUser_info().getUser_logo()))
                                    .apply(requestOptions)
                                    .error(R.mipmap.icon_head)
                                    .apply(requestOptions)
                                    .into(mIvProfile);
                            mTvProfileName.setText(resp.getData().getUser_info().getUser_name());
                        } else if (resp != null) {
                            ToastUtils.showShortToastReplacing(getContext(), resp.getMessage());
                            clearLoginState();
                        }
                        // Runs for every response received while the view exists, so a
                        // pull-to-refresh spinner stops on failure codes too.
                        srl.setRefreshing(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same view check as the success path, since srl is nulled once the view
                        // is unbound.
                        if (getView() != null) {
                            srl.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_shop_my_customer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Top padding is the status bar height plus 5dp, truncated to int, so the header sits
        // below the status bar.
        getView().findViewById(R.id.ll_my_top).setPadding(0, (int) (App.statusBarHeight + ScreenUtils.dp2px(5)),0, 0);
        requestOptions = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());

        GlideHelper.with(this).load(R.mipmap.icon_head).apply(requestOptions).into(mIvProfile);
        // A pull reloads both the profile and the goods grid. The spinner is stopped only by
        // loadUserInfo's callbacks.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUserInfo();
                loadRandomGoods();
            }
        });

        loadUserInfo();
        loadRandomGoods();
    }

    /**
     * The click wiring for these handlers lives in ShopCustomerMyFragment_ViewBinding, which binds
     * the ids given here.
     */
    @OnClick(R.id.tv_my_after_sale)
    public void onAfterSaleClick() {
        IntentNavigator.startActivity(getContext(), AfterSaleActivity.class);
    }

    @OnClick(R.id.tv_my_await_payment)
    public void onAwaitPaymentClick() {
        // order_type 1 opens the awaiting-payment list, 2 awaiting shipping and 3 awaiting
        // receiving; showAllOrders opens OrderActivity without this extra.
        IntentNavigator.startActivityWithInt(getContext(), OrderActivity.class, "order_type", 1);
    }

    @OnClick(R.id.tv_my_await_receiving)
    public void onAwaitReceptionClick() {
        IntentNavigator.startActivityWithInt(getContext(), OrderActivity.class, "order_type", 3);
    }

    @OnClick(R.id.tv_my_await_shipping)
    public void onAwaitShipmentClick() {
        IntentNavigator.startActivityWithInt(getContext(), OrderActivity.class, "order_type", 2);
    }

    @OnClick(R.id.btn_my_login)
    public void onLoginClick() {
        IntentNavigator.startActivity(getContext(), LoginActivity.class);
    }

    @OnClick(R.id.tv_my_logout)
    public void onLoginOutClick() {
        // The positive button runs clearLoginState and the negative button just dismisses.
        if (logoutDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            logoutDialog = builder.setMessage("是否退出登录？").setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearLoginState();
                        }
                    }).create();
        }
        logoutDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 with the first permission granted leads to the dial prompt; a denial
        // or empty result does nothing.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callCustomerService();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The logout link is only made visible here, in the logged-in branch; clearLoginState is
        // what hides it again.
        if (!App.isLoggedIn) {
            getView().findViewById(R.id.btn_my_login).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.ll_my_info).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.btn_my_login).setVisibility(View.GONE);
            getView().findViewById(R.id.ll_my_info).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.tv_my_logout).setVisibility(View.VISIBLE);
            // Skips the profile fetch while App.isRefreshing is set.
            if (!App.isRefreshing) {
                loadUserInfo();
            }
        }
    }

    @OnClick(R.id.tv_my_address)
    public void showAddress() {
        IntentNavigator.startActivity(getContext(), AddressActivity.class);
    }

    @OnClick(R.id.tv_my_shop)
    public void showAllOrders() {
        IntentNavigator.startActivity(getContext(), OrderActivity.class);
    }

}

/*
 * Shows the user's orders in five swipeable pages, one per order status, each backed by an
 * OrderView, with a tab strip kept in step with the pager. onCreate reads the starting page and
 * registers for delete events. initData then shows the loading GIF, builds the pages, may paint a
 * phone-number watermark, and loads the first page. Selecting a tab maps its position to a server
 * status code and fetches page 1 of those orders; the response either fills that tab's OrderView
 * or shows the server's message. orderViews, tabTitles and the adapter share one position index,
 * so all three must stay the same length.
 */
package com.hc360.nahuomall.ui.order;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.OrderResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.view.watermark.WatermarkUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.OrderDeleteEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单页
 */

public class OrderFragment extends BaseFragment {

    @BindView(R.id.vp_orderview)
    ViewPager mVpOrder;
    @BindView(R.id.tab_order)
    TabLayout mTablOrder;
    @BindView(R.id.progressBar)
    ImageView mProgress;
    @BindView(R.id.frag_order_layout_water_mark)
    LinearLayout layoutWaterMark;
    /**
     * Index of the page shown first, read from the arguments. loadDefaultOrders also sends it
     * directly as the status code, which holds only because that method runs just when it is 0.
     */
    private int defaultType;
    /**
     * One OrderView per tab, indexed by tab position; filled in setupViewPager and reused by the
     * adapter for the life of the fragment.
     */
    private List<OrderView> orderViews;
    /**
     * Tab labels by position; the array length must match the number of OrderViews because
     * getPageTitle indexes it.
     */
    private String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * Captured in onCreate so the network error handler has a context to report with.
     */
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_order;
    }

    /**
     * Must run after onCreate has created orderViews and before any load, since loadOrders indexes
     * into that list.
     */
    private void setupViewPager() {
        /**创建几个页面*/
        for (int i = 0; i < 5; i++) {
            // Each page learns whether the activity was opened for a store from the same isStore
            // extra that the requests send.
            OrderView orderView = new OrderView(getContext());
            orderView.setStore(getActivity().getIntent().getBooleanExtra("isStore", false));
            orderViews.add(orderView);
        }
        //viewPager适配器
        OrderPagerAdapter mVpOrderAdapter = new OrderPagerAdapter();
        mVpOrder.setAdapter(mVpOrderAdapter);
        //TabLayout和viewPager进行关联
        mTablOrder.setupWithViewPager(mVpOrder);
        //TabLayout的添加滑动切换的监听事件
        mTablOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //触发网络请求，查询订单信息（item：position就是状态码，需转换为服务器需要的状态码）
                loadOrders(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // 参数Item:默认刷新的item页的position
        mVpOrder.setCurrentItem(defaultType);
    }

    //根据iten的position，去刷新对应item页的数据
    private void loadOrders(int position) {
        int orderState;
        // Skips the request while this page reports a load in progress, so repeated tab switches
        // do not stack requests for the same page.
        if (orderViews.get(position).isLoading()) {
            return;
        }
        // Maps tab position to server status as 0→0, 1→1, 2→3, 3→4, 4→7. For example, the third
        // tab (position 2) requests status 3. Any other position is sent unchanged.
        switch (position) {
            case 0:
                orderState = 0;
                break;
            case 1:
                orderState = 1;
                break;
            case 2:
                orderState = 3;
                break;
            case 3:
                orderState = 4;
                break;
            case 4:
                orderState = 7;
                break;
            default:
                orderState = position;
                break;
        }
        // The page is told which status it now shows before the request is issued.
        orderViews.get(position).setState(orderState);
        // Always asks for page 1. The point flag is "1" or null, and the store flag is 1 or null,
        // depending on the activity and the isStore extra.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiOrder(orderState,
                        1,
                        ((OrderActivity) getActivity()).isPoint() ? "1" : null,
                        getActivity().getIntent().getBooleanExtra("isStore", false) ? 1 : null)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgress.setImageResource(0);
                        mProgress.setVisibility(View.GONE);
                        NetworkErrorHandler.showError(context, throwable);
                    }
                }).subscribe(new io.reactivex.functions.Consumer<OrderResp>() {
            @Override
            public void accept(OrderResp orderResp) throws Exception {
                // The loading image is hidden for every response, before the code is checked.
                mProgress.setImageResource(0);
                mProgress.setVisibility(View.GONE);
                if (null != orderResp) {
                    // Only code 1 fills the page, while codes 0 and -1 show the server message as
                    // a toast. Any other code, or a null response, leaves the page as it was.
                    if (// code等于1代表有数据
                            orderResp.getCode() == 1) {
                        orderViews.get(position).bindOrders(orderResp);
                    } else if (orderResp.getCode() == 0) {
                        ToastUtils.showShortToastReplacing(getActivity(), orderResp.getMessage());
                    } else if (orderResp.getCode() == -1) {
                        ToastUtils.showShortToastReplacing(getActivity(), orderResp.getMessage());
                    }
                }

            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Shown in doOnError above.
            }
        });
    }

    /**
     * Fetches the start page without the loading guard or setState. It is called only from
     * initData when defaultType is 0, so it sends status 0 and fills the first OrderView.
     */
    private void loadDefaultOrders() {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiOrder(defaultType,
                        1,
                        ((OrderActivity) getActivity()).isPoint() ? "1" : null,
                        getActivity().getIntent().getBooleanExtra("isStore", false) ? 1 : null)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgress.setImageResource(0);
                        mProgress.setVisibility(View.GONE);
                        NetworkErrorHandler.showError(context, throwable);
                    }
                }).subscribe(new io.reactivex.functions.Consumer<OrderResp>() {
            @Override
            public void accept(OrderResp orderResp) throws Exception {
                mProgress.setImageResource(0);
                mProgress.setVisibility(View.GONE);
                if (null != orderResp) {
                    if (// code等于1代表有数据
                            orderResp.getCode() == 1) {
                        orderViews.get(defaultType).bindOrders(orderResp);
                    } else if (orderResp.getCode() == 0) {
                        ToastUtils.showShortToastReplacing(getActivity(), orderResp.getMessage());
                    } else if (orderResp.getCode() == -1) {
                        ToastUtils.showShortToastReplacing(getActivity(), orderResp.getMessage());
                    }
                }

            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Shown in doOnError above.
            }
        });
    }

    //-----------------------------  完成布局中所有的控件初始化数据  -----------------------------
    @Override
    protected void initData() {
        // The loading GIF starts before the pages are built and stays visible until the first
        // response or error hides it.
        GlideHelper
                .with(this)
                .load(Uri.parse("file:///android_asset/loading.gif"))
                .into(mProgress);
        mProgress.setVisibility(View.VISIBLE);
        setupViewPager();
        // 添加水印
        if (App.isLoggedIn && !TextUtils.isEmpty(PreferenceUtils.getString("orderList", ""))){
            String phone = PreferenceUtils.getString("login_phone","");
            if (!TextUtils.isEmpty(phone)){
                int width = ScreenUtils.getScreenWidth(getActivity());
                int height = ScreenUtils.getScreenHeight(getActivity()) - App.statusBarHeight;
                layoutWaterMark.setBackground(WatermarkUtils.createWatermarkDrawable(getActivity(), phone, width, height, true));
            }
        }
        if (0 == defaultType) {
            loadDefaultOrders();
        }
    }

    /**
     * @param type 设置刷新那一个item页面
     */
    public static OrderFragment newInstance(int type) {
        // The start page travels in the arguments under default_type, and onCreate reads it back
        // from there.
        OrderFragment item = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("default_type", type);
        item.setArguments(bundle);
        return item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before initData runs, because setupViewPager appends to it.
        orderViews = new ArrayList<>();
        // Without arguments, defaultType keeps its field default of 0.
        if (getArguments() != null) {
            defaultType = getArguments().getInt("default_type");
        }
        context = getContext();
        // Pairs with the unregister in onDestroy; between the two, delete events reach
        // onOrderDeleteEvent on the main thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * 定义继承PagerAdapter的viewPager适配器
     */
    private class OrderPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        @Override
        public int getCount() {
            // The count comes from orderViews, so the pager has exactly as many pages as
            // setupViewPager created.
            return orderViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the OrderView itself as the page key, so an identity check
            // is enough.
            return view == o;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same OrderView instances are added and removed as pages scroll in and out, so a
            // page keeps its loaded orders when it returns.
            container.addView(orderViews.get(position));
            return orderViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(orderViews.get(position));
        }
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDeleteEvent(OrderDeleteEvent event) {
        GlideHelper
                .with(this)
                .load(Uri.parse("file:///android_asset/loading.gif"))
                .into(mProgress);
        mProgress.setVisibility(View.VISIBLE);
        // The event may name a page as a decimal string, in which case that page is shown and
        // reloaded; otherwise the currently selected tab is reloaded.
        if (!TextUtils.isEmpty(event.getPosition())) {
            mVpOrder.setCurrentItem(Integer.parseInt(event.getPosition()));
            loadOrders(Integer.parseInt(event.getPosition()));
        } else {
            loadOrders(mTablOrder.getSelectedTabPosition());
        }
    }
}

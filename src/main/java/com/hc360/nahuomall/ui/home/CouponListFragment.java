/*
 * Shows the user's coupons in four pages, one per tab title, each a CouponListView inside a
 * ViewPager tied to a TabLayout. initData shows a loading GIF, builds the pages and adapter, then
 * loads the first tab. Selecting a tab loads that page, sending the tab index as the list type and
 * asking for page 1 with 10 items. tabLoading blocks a second request for a tab while one is
 * pending, and isLoaded blocks repeats once the page has data. The fragment stays registered on
 * EventBus from onCreate to onDestroy.
 */
package com.hc360.nahuomall.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.CardUserListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.event.OrderDeleteEvent;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lib.common.log.util.Logger;

public class CouponListFragment extends BaseFragment {

    /**
     * The order of the titles matters: each title's index is the list type sent to apiCardUserList
     * and the index into pages and tabLoading.
     */
    private String[] tabTitles = { "全部", "待使用", "已使用", "已过期" };

    @BindView(R.id.frag_order_tabl_order)
    TabLayout mTablOrder;
    @BindView(R.id.frag_order_vp_order)
    ViewPager mVpOrder;
    @BindView(R.id.frag_order_progress)
    ImageView mProgress;

    private List<CouponListView> pages;
    private int currentTab;
    /**
     * Sized from tabTitles so there is one flag per tab. A flag is true from the start of its
     * request until either callback runs.
     */
    private boolean[] tabLoading = new boolean[tabTitles.length];


    @Override
    protected int getLayoutId() {
        return R.layout.frag_order;
    }


    @Override
    protected void initData() {
        // The spinner stays visible until the first request callback hides it.
        GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(mProgress);
        mProgress.setVisibility(View.VISIBLE);
        initTabs();
        loadAllOrders();
    }


    /**
     * One view per title is created before the adapter is set, because getCount reads
     * pages.size(). pages itself must already exist, which onCreate ensures.
     */
    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            CouponListView itemView = new CouponListView(getContext());
            pages.add(itemView);
        }
        CouponPagerAdapter adapter = new CouponPagerAdapter();
        mVpOrder.setAdapter(adapter);

        // setupWithViewPager takes the tab labels from getPageTitle, so the tabs show tabTitles in
        // order.
        mTablOrder.setupWithViewPager(mVpOrder);
        mTablOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // loadOrdersByTab skips a tab whose flag is set or whose page is loaded. So
                // selecting tab 0 while loadAllOrders is still pending sends no second request.
                loadOrdersByTab(tab.getPosition());
                currentTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mVpOrder.setCurrentItem(0);
    }


    /**
     * Loads page 1, 10 items, for one tab. For example, selecting index 2 requests type 2 and
     * binds the result into pages.get(2), after setState has given that view its index. Only code
     * 1 binds data; other codes just hide the spinner. Both callbacks clear the flag, so a tab
     * whose request failed is fetched again the next time it is selected.
     */
    private void loadOrdersByTab(int selectedTab) {
        final CouponListView orderView = pages.get(selectedTab);
        if (!orderView.isLoaded() && !tabLoading[selectedTab]) {
            tabLoading[selectedTab] = true;
            orderView.setState(selectedTab);
            ApiManager.getInstance().getService(NaHuoApiService.class)
                    .apiCardUserList(selectedTab, 1, 10)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<CardUserListResp>() {
                        @Override
                        public void accept(CardUserListResp resp) throws Exception {
                            tabLoading[selectedTab] = false;
                            Gson gson = new Gson();
                            String data = gson.toJson(resp);
                            Logger.log("CouponListFragment", "loadOrderView" + "-->apiCardUserList-->data=" + data);
                            // The GIF is cleared before the view is hidden, so the animation does
                            // not keep running out of sight.
                            mProgress.setImageResource(0);
                            mProgress.setVisibility(View.GONE);
                            if (resp != null && resp.getCode() == 1) {
                                pages.get(selectedTab).bindCards(resp);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            tabLoading[selectedTab] = false;
                            mProgress.setImageResource(0);
                            mProgress.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Makes the same request as loadOrdersByTab for tab 0, but it skips the isLoaded check and
     * does not call setState on page 0.
     */
    private void loadAllOrders() {
        tabLoading[0] = true;
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiCardUserList(0, 1, 10)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<CardUserListResp>() {
                    @Override
                    public void accept(CardUserListResp resp) throws Exception {
                        tabLoading[0] = false;
                        Gson gson = new Gson();
                        String data = gson.toJson(resp);
                        Logger.log("CouponListFragment", "loadOrders" + "-->apiCardUserList-->data=" + data);
                        mProgress.setImageResource(0);
                        mProgress.setVisibility(View.GONE);
                        if (resp != null && resp.getCode() == 1) {
                            pages.get(0).bindCards(resp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tabLoading[0] = false;
                        mProgress.setImageResource(0);
                        mProgress.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Passes type under the "default_type" argument, which onCreate reads back.
     */
    public static CouponListFragment newInstance(int type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putInt("default_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("CouponListFragment", "CouponListFragment-->onActivityResult");
    }

    /**
     * pages is created here, before initData fills it. The EventBus register must stay paired with
     * the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = new ArrayList<>();
        if (getArguments() != null) {
            int type = getArguments().getInt("default_type");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Runs on the main thread because it touches mProgress. It only shows the spinner, which stays
     * visible until a later request callback hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDeleteEvent(OrderDeleteEvent event) {
        GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(mProgress);
        mProgress.setVisibility(View.VISIBLE);
    }


    /**
     * Uses the prebuilt views themselves as page objects, so isViewFromObject is an identity
     * check. instantiateItem re-adds the same view and destroyItem only detaches it, so a page
     * keeps its content after scrolling off screen.
     */
    private class CouponPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }
    }


}

/*
 * Shows a five-tab pager of server lists, with one FxManageView per tab, each filled from
 * apiServerList. initData shows the progress icon, builds the pager and then fetches the first tab
 * with defaultType. Other tabs load on first selection through loadPage, which converts the tab
 * index to the API state. Each view's loaded flag decides whether a tab is fetched again, and an
 * OrderDeleteEvent clears that flag for the current tab and reloads it. The views list is shared
 * by the loaders and the pager adapter.
 */
package com.hc360.nahuomall.ui.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.ServerListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.event.OrderDeleteEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FxManageFragment extends BaseFragment {

    @BindView(R.id.vp_orderview)
    ViewPager mVpOrder;
    @BindView(R.id.tab_order)
    TabLayout mTablOrder;
    @BindView(R.id.progressBar)
    ImageView mProgress;

    /**
     * Holds five page views whose index equals the tab position; initViewPager fills it, and the
     * adapter and both loaders read it.
     */
    private List<FxManageView> views;
    /**
     * Read from the "default_type" argument; stays 0 when the fragment was created without
     * arguments.
     */
    private int defaultType;
    /**
     * Tab labels indexed by page position; their count must match the five views, or getPageTitle
     * goes out of range.
     */
    private String[] tabTitles = {"全部", "申请中", "已同意", "已通过", "已拒绝"};

    public static FxManageFragment newInstance(int type) {
        FxManageFragment fragment = new FxManageFragment();
        Bundle args = new Bundle();
        args.putInt("default_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViewPager() {
        for (int i = 0; i < 5; i++) {
            FxManageView orderView = new FxManageView(getContext());
            views.add(orderView);
        }

        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter();
        mVpOrder.setAdapter(orderPagerAdapter);
        mTablOrder.setupWithViewPager(mVpOrder);
        // Only a change of selection triggers a load; reselecting the current tab does nothing.
        mTablOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadPage(tab.getPosition());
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

    private void loadPage(int index) {
        // Positions come from the tab layout, whose tab count follows the adapter's views.size(),
        // so the index stays within the list.
        FxManageView fxManageView = views.get(index);
        // A view that is already bound is skipped, so returning to a tab keeps its list until
        // setLoaded(false) is called.
        if (!fxManageView.isLoaded()) {
            int state;

            // Tab下标转换为接口的状态值
            switch (index) {
                // Example: tab 2 ("已同意") gives state 1, so apiServerList(1, 1) is requested for
                // it.
                case 0:
                    state = 4;
                    break;
                case 1:
                    state = 0;
                    break;
                case 2:
                    state = 1;
                    break;
                case 3:
                    state = 2;
                    break;
                case 4:
                    state = 3;
                    break;
                default:
                    state = index;
            }

            // Stored on the view so that its loadNextPage asks for later pages of the same state.
            fxManageView.setState(state);

            ApiManager.getInstance()
                    .getService(NaHuoApiService.class)
                    .apiServerList(state, 1)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<ServerListResp>() {
                        @Override
                        public void accept(ServerListResp serverListResp) throws Exception {
                            fxManageView.bindServerList(serverListResp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }

    /**
     * 获取第一个Tab的列表
     */
    void loadFirstPage() {
        // Tab 0 is requested with defaultType, which FxManageActivity sets to 4, the same state
        // loadPage maps tab 0 to.
        views.get(0).setState(defaultType);
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiServerList(defaultType, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ServerListResp>() {
                    @Override
                    public void accept(ServerListResp serverListResp) throws Exception {
                        // The progress icon shown in initData is hidden whether the request
                        // succeeds or fails.
                        mProgress.setVisibility(View.GONE);
                        views.get(0).bindServerList(serverListResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgress.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_order;
    }

    @Override
    protected void initData() {
        // Order matters here: initViewPager must fill views before loadFirstPage reads
        // views.get(0).
        mProgress.setVisibility(View.VISIBLE);
        initViewPager();
        loadFirstPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate starts a fresh list for initViewPager to fill.
        views = new ArrayList<>();

        if (getArguments() != null) {
            defaultType = getArguments().getInt("default_type");
        }

        // Paired with unregister in onDestroy, so the bus stops delivering events to a destroyed
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDeleteEvent(OrderDeleteEvent event) {
        // The flag has to be cleared first, because loadPage skips any view still marked as
        // loaded.
        views.get(mVpOrder.getCurrentItem()).setLoaded(false);
        loadPage(mVpOrder.getCurrentItem());
    }

    private class OrderPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count follows the views list, so the pager shows exactly the views that
            // initViewPager created.
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the FxManageView objects themselves, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same instance is added again rather than rebuilt, so a page keeps its rows and
            // loaded flag across pager recycling.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}

/*
 * Shows the deposit ledger as three pages in a ViewPager with linked tabs, each page a
 * PreMoneyView filled from apiPreMoneyList. onCreate reads the default type and registers with
 * EventBus. initData then shows the loading gif, builds the pages and tabs, and loads the first
 * page with the default type. Selecting a tab later loads that tab's page once, gated by its
 * loaded flag, and a RefreshEvent2 clears the flag on the current tab and loads it again. Each
 * successful response also pushes the trimmed goods balance to the host, which must be a
 * PreMoneyActivity for the cast to hold.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.PreMoneyListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.event.RefreshEvent2;
import com.hc360.nahuomall.util.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreMoneyFragment extends BaseFragment {

    /**
     * Titles by tab position; loadPage sends the same position as the type argument, so reordering
     * these changes which list each tab requests.
     */
    private String[] tabTitles = {"全部", "支出", "收入"};
    /**
     * Filled in setupTabs and shared by the adapter and both loaders; a view's index is its tab
     * position.
     */
    private List<PreMoneyView> pageViews;
    @BindView(R.id.vp_orderview)
    ViewPager mVpOrder;
    @BindView(R.id.tab_order)
    TabLayout mTablOrder;
    @BindView(R.id.progressBar)
    ImageView mProgress;
    /**
     * Read from the "default_type" argument and left at 0 when there are no arguments; used only
     * as the type of the request in loadFirstPage.
     */
    private int defaultType;
    /**
     * Captured once in onCreate and used by both error callbacks to show network errors.
     */
    private Context context;

    private void setupTabs() {

        // Three views are created to match the three titles, since getPageTitle indexes tabTitles
        // by the same position.
        for (int i = 0; i < 3; i++) {
            PreMoneyView vOrders = new PreMoneyView(getContext());
            pageViews.add(vOrders);
        }
        PageViewAdapter adapter = new PageViewAdapter();

        mVpOrder.setAdapter(adapter);

        mTablOrder.setupWithViewPager(mVpOrder);

        // Only selection triggers a load; reselecting the visible tab does nothing, so reloading
        // it goes through onEventRefresh.
        mTablOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 根据页码加载数据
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


    /**
     * Fetches page 1 for the tab's type and binds it into that tab's view, skipping the request
     * when the view is already loaded. The view's state is set first so its own next-page requests
     * use the same type. Only the success path reaches bindData, which sets loaded, so after a
     * failure selecting the tab again retries.
     */
    private void loadPage(final int tabPosition) {
        PreMoneyView pageView = pageViews.get(tabPosition);
        if (pageView.isLoaded()) {
            // do nothing
        } else {
            pageView.setState(tabPosition);
            // else, load page data
            ApiManager.getInstance()
                    .getService(NaHuoApiService.class).apiPreMoneyList(1, tabPosition)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Clearing the drawable stops the gif before the view is hidden.
                            mProgress.setImageResource(0);
                            mProgress.setVisibility(View.GONE);
                            NetworkErrorHandler.showError(context, throwable);
                        }
                    })
                    .subscribe(new Consumer<PreMoneyListResp>() {
                        @Override
                        public void accept(PreMoneyListResp preMoneyListResp) throws Exception {
                            // The response can arrive after the fragment is detached; calling into
                            // a null activity below would throw.
                            if (getActivity() == null) {
                                return;
                            }
                            mProgress.setImageResource(0);
                            mProgress.setVisibility(View.GONE);
                            ((PreMoneyActivity) getActivity()).setDepositAmount(AppUtils.trimZeroDecimal(String.valueOf(preMoneyListResp.getData().getGoods_balance())));
                            // bindData resets the view to page 1, so a refresh replaces the list
                            // instead of appending to it.
                            pageViews.get(tabPosition).bindData(preMoneyListResp);
                        }
                    }, new Consumer<Throwable>() {
                        // Supplying an error consumer keeps RxJava from treating the failure as
                        // unhandled; the message is already shown in doOnError.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Already shown by doOnError.
                        }
                    });
        }
    }

    /**
     * Runs once from initData; bindData marks view 0 loaded, so a later selection of tab 0 does
     * not fetch it again.
     */
    private void loadFirstPage() {
        ApiManager.getInstance()
                .getService(NaHuoApiService.class).apiPreMoneyList(1, defaultType)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgress.setImageResource(0);
                        mProgress.setVisibility(View.GONE);
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<PreMoneyListResp>() {
                    @Override
                    public void accept(PreMoneyListResp preMoneyListResp) throws Exception {
                        if (getActivity() == null) {
                            return;
                        }
                        mProgress.setImageResource(0);
                        mProgress.setVisibility(View.GONE);
                        ((PreMoneyActivity) getActivity()).setDepositAmount(AppUtils.trimZeroDecimal(String.valueOf(preMoneyListResp.getData().getGoods_balance())));
                        pageViews.get(0).bindData(preMoneyListResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Already shown by doOnError.
                    }
                });
    }

    public PreMoneyFragment() {
    }

    /**
     * Keeps the type in the arguments Bundle so it survives the system recreating the fragment;
     * onCreate reads it back.
     */
    public static PreMoneyFragment newInstance(int defaultType) {
        PreMoneyFragment fragment = new PreMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("default_type", defaultType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

        GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(mProgress);
        mProgress.setVisibility(View.VISIBLE);
        // The views must exist before loadFirstPage, whose success callback binds into
        // pageViews.get(0).
        setupTabs();
        loadFirstPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViews = new ArrayList<PreMoneyView>();
        if (getArguments() != null) {
            defaultType = getArguments().getInt("default_type");
        }
        context = getContext();
        // 在需要使用事件的地方 执行以下代码注册
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters the subscription made in onCreate so RefreshEvent2 stops reaching a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        // 取消注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it touches views; ReChargeActivity posts RefreshEvent2
     * after a confirmed recharge, which refetches the visible tab and the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent2 refreshEvent2) {
        GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(mProgress);
        mProgress.setVisibility(View.VISIBLE);
        // Clearing the flag first is what lets loadPage issue a new request for an already loaded
        // tab.
        pageViews.get(mTablOrder.getSelectedTabPosition()).setLoaded(false);
        loadPage(mTablOrder.getSelectedTabPosition());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_order;
    }

    /**
     * Serves the fixed views in pageViews rather than creating new ones, so a page removed by the
     * ViewPager keeps its rows and loaded flag when added back.
     */
    private class PageViewAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the view itself as the page key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}

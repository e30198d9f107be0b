/*
 * Shows a tabbed pager of three EmployMoneyView pages, each listing records fetched from
 * apiEmployMoneyList with the tab index as the state filter. initData loads the default page,
 * selecting another tab loads that page once, and reloadCurrentTab refetches the visible page when
 * the activity asks. Every first-page response also updates the hosting EmployMoneyActivity's
 * amounts and apply tip, since the result of getActivity is cast to that class. Request
 * subscriptions live in mDisposables and are cleared with the view, while the EventBus
 * registration spans onCreate to onDestroy.
 */
package com.hc360.nahuomall.ui.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.EmployMoneyListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.event.OrderDeleteEvent;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployMoneyFragment extends BaseFragment {

    @BindView(R.id.vp_orderview)
    ViewPager mVpOrder;
    @BindView(R.id.tab_order)
    TabLayout mTablOrder;
    @BindView(R.id.progressBar)
    ImageView mProgress;

    /**
     * One page is built per title, so the array length sets the page count, and each title's index
     * is the state sent to the server.
     */
    private String[] tabTitles = new String[] {"全部", "申请中", "已完成"};
    private List<EmployMoneyView> views;
    /**
     * Read from the default_type argument in onCreate; it picks both the page opened first and the
     * state of its first request.
     */
    private int defaultType = 0;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Shared by all three first-page requests; a failure only hides the progress image and leaves
     * the page's loaded flag false, so selecting that tab later requests it again.
     */
    private final Consumer<Throwable> mErrorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            mProgress.setVisibility(View.GONE);
        }
    };

    /**
     * The tab strip is set up after the adapter so its tabs take their titles from getPageTitle.
     */
    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            EmployMoneyView view = new EmployMoneyView(getContext());
            views.add(view);
        }

        EmployPagerAdapter adapter = new EmployPagerAdapter();
        mVpOrder.setAdapter(adapter);
        mTablOrder.setupWithViewPager(mVpOrder);

        // Only a newly selected tab triggers a load; reselecting the current tab does nothing.
        mTablOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadTabData(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The default page gets its first data from loadData, which initData calls right after this.
        mVpOrder.setCurrentItem(defaultType);
    }

    /**
     * Pages already filled by bindData are skipped, so switching back to a tab reuses its list;
     * the state set on the view is what its later loadNextPage calls send.
     */
    private void loadTabData(int position) {
        final EmployMoneyView view = views.get(position);

        if (!view.isLoaded()) {
            view.setState(position);
            // Requests page 1 with the tab index as state; on success the amounts and tip go to
            // the activity, and the same page's list is rebuilt.
            mDisposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                    .apiEmployMoneyList(1,  position)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<EmployMoneyListResp>() {
                        @Override
                        public void accept(EmployMoneyListResp employMoneyListResp) throws Exception {
                            mProgress.setVisibility(View.GONE);
                            ((EmployMoneyActivity)getActivity()).showAmounts(String.valueOf(employMoneyListResp.getData().getCan_use_amount()),
                                    String.valueOf(employMoneyListResp.getData().getTotal_amount()), String.valueOf(employMoneyListResp.getData().getUsed_amount()));
                            ((EmployMoneyActivity)getActivity()).setBonusApplyInfo(employMoneyListResp.getData().getBonus_apply_info());
                            views.get(position).bindData(employMoneyListResp);
                        }
                    }, mErrorConsumer));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_order;
    }

    /**
     * The starting tab travels in the arguments so it is read again when the fragment is
     * re-created; for example, newInstance(0) opens the first tab.
     */
    public static EmployMoneyFragment newInstance(int type) {
        EmployMoneyFragment fragment = new EmployMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("default_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Serves the prebuilt views directly: each page object is the view itself, which is why
     * isViewFromObject compares by identity.
     */
    private class EmployPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in views, so its list and loaded
            // flag outlive paging away.
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * The response goes to page defaultType, which is also the state requested.
     */
    void loadData() {
        views.get(defaultType).setState(defaultType);
        // Unlike loadTabData, this ignores isLoaded; bindData then marks the page loaded, so a
        // later selection of the same tab makes no second request.
        mDisposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiEmployMoneyList(1,  defaultType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<EmployMoneyListResp>() {
                    @Override
                    public void accept(EmployMoneyListResp employMoneyListResp) throws Exception {
                        mProgress.setVisibility(View.GONE);
                        ((EmployMoneyActivity)getActivity()).showAmounts(String.valueOf(employMoneyListResp.getData().getCan_use_amount()),
                                String.valueOf(employMoneyListResp.getData().getTotal_amount()), String.valueOf(employMoneyListResp.getData().getUsed_amount()));
                        ((EmployMoneyActivity)getActivity()).setBonusApplyInfo(employMoneyListResp.getData().getBonus_apply_info());
                        views.get(defaultType).bindData(employMoneyListResp);
                    }
                }, mErrorConsumer));
    }

    /**
     * Fetches page 1 again for the visible tab without checking isLoaded. The position is read
     * once, before the request.
     */
    public void reloadCurrentTab() {
        final int position = getCurrentPosition();
        views.get(position).setState(position);
        mDisposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiEmployMoneyList(1,  position)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<EmployMoneyListResp>() {
                    @Override
                    public void accept(EmployMoneyListResp employMoneyListResp) throws Exception {
                        mProgress.setVisibility(View.GONE);
                        ((EmployMoneyActivity)getActivity()).showAmounts(String.valueOf(employMoneyListResp.getData().getCan_use_amount()),
                                String.valueOf(employMoneyListResp.getData().getTotal_amount()), String.valueOf(employMoneyListResp.getData().getUsed_amount()));
                        ((EmployMoneyActivity)getActivity()).setBonusApplyInfo(employMoneyListResp.getData().getBonus_apply_info());
                        // bindData clears items and resets the page counter to 1, so the refetched
                        // list replaces the old one rather than extending it.
                        views.get(position).bindData(employMoneyListResp);
                    }
                }, mErrorConsumer));
    }

    @Override
    protected void initData() {
        // Shown until the first response hides it. initTabs must run before loadData because
        // loadData writes into views.get(defaultType).
        mProgress.setVisibility(View.VISIBLE);
        initTabs();
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = new ArrayList<>();
        // Without arguments, defaultType stays 0, the first tab.
        if (getArguments() != null) {
            defaultType = getArguments().getInt("default_type");
        }
        // Needs the @Subscribe method below to be present; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * An OrderDeleteEvent only shows the progress image; it stays up until a later first-page
     * response or failure hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDeleteEvent(OrderDeleteEvent event) {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // clear disposes the pending first-page requests so their callbacks do not run against a
        // destroyed view, and it leaves the composite usable for later requests.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reads the pager, so it needs the view to be bound.
     */
    public int getCurrentPosition() {
        return mVpOrder.getCurrentItem();
    }
}

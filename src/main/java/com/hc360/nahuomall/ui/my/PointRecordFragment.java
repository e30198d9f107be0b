/*
 * Shows point records in three swipeable tabs: all entries, income and spending. Each tab is
 * backed by its own PointRecordView, held in pageViews at the same index as its title. initData
 * builds the pages and pager, then fetches page one of the unfiltered list straight into page 0;
 * other tabs fetch on selection through loadPage, which skips any page already marked loaded.
 * Every successful response also pushes the customer's point total to the host, which must be a
 * PointRecordActivity. A RefreshEvent2 on the EventBus clears the loaded flag of the selected tab
 * and fetches it again.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Context;
import android.net.Uri;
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
import com.hc360.nahuomall.data.BonusFlowListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.event.RefreshEvent2;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointRecordFragment extends BaseFragment {
    /**
     * Puts the type in the arguments bundle under "default_type", so Android restores it with the
     * fragment after recreation.
     */
    public static PointRecordFragment newInstance(int defaultType) {
        PointRecordFragment fragment = new PointRecordFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("default_type", defaultType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_order;
    }

    @Override
    protected void initData() {
        //显示本地加载动画
        GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(mProgress);
        // The loading image stays visible until the first-page response or its error hides it.
        mProgress.setVisibility(View.VISIBLE);

        // initTabs must run before loadFirstPage, because the response writes into
        // pageViews.get(0), which exists only once initTabs has filled the list.
        initTabs();
        loadFirstPage();
    }

    /**
     * One page view per entry of tabTitles, at the same index. The list is created in onCreate and
     * filled by initTabs.
     */
    private List<PointRecordView> pageViews;
    private String[] tabTitles = new String[]{"积分明细", "积分收入", "积分支出"};
    /**
     * Captured in onCreate and used by the request error handlers to show network errors.
     */
    private Context context;

    @BindView(R.id.vp_orderview)
    ViewPager mVpOrder;
    @BindView(R.id.tab_order)
    TabLayout mTablOrder;
    @BindView(R.id.progressBar)
    ImageView mProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before initData adds the pages; loadPage and onEventRefresh
        // both index into it by tab position.
        pageViews = new ArrayList<>();
        if (getArguments() != null) {
            getArguments().getInt("default_type");
        }

        context = getContext();

        // Registered for the fragment's whole life and paired with unregister in onDestroy, so the
        // bus stops delivering to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh (RefreshEvent2 evt) {
        //显示本地加载动画
        GlideHelper.with(this).load(Uri.parse("file:///android_asset/loading.gif")).into(mProgress);
        mProgress.setVisibility(View.VISIBLE);
        // Clearing the flag is what lets loadPage run again; otherwise it returns at once for a
        // page that is already filled.
        pageViews.get(mTablOrder.getSelectedTabPosition()).setLoaded(false);
        loadPage(mTablOrder.getSelectedTabPosition());
    }

    /**
     * Builds one PointRecordView per title and hands them to the pager. setupWithViewPager makes
     * TabLayout take its tabs and titles from the adapter, and the listener loads a tab's data
     * whenever that tab becomes selected.
     */
    private void initTabs() {
        for (int x = 0; x < tabTitles.length; ++x) {
            PointRecordView v = new PointRecordView(getContext());
                pageViews.add(v);
        }

        PageAdapter adapter = new PageAdapter();
        mVpOrder.setAdapter(adapter);
        mTablOrder.setupWithViewPager(mVpOrder);

        mTablOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadPage(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // Starts on the all-records page, whose data loadFirstPage fetches directly rather than
        // through loadPage.
        mVpOrder.setCurrentItem(0);
    }

    /**
     * Fetches page 1 (10 rows) for the filter of the given tab and binds it into that tab's view.
     * A view whose loaded flag is set is left untouched. The filter is also stored on the view, so
     * its later next-page requests use the same one.
     */
    private void loadPage(int position) {
        final PointRecordView v = pageViews.get(position);
        if (v.isLoaded())
            return;

        //load data
        //明细为null，收入为1，支出为0
        final Object state = (position == 0) ? null : ((position == 1) ? 1 : 0);
        // For example, position 1 gives state 1 and position 2 gives state 0; the view reuses this
        // value when paging.
        v.setState(state);
        ApiManager.getInstance().getService(NaHuoApiService.class).apiBonusFlowList(1, 10, state).compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hides the loading image before the error is shown, so a failed request
                        // does not leave it spinning.
                        mProgress.setImageResource(0);
                        mProgress.setVisibility(View.GONE);
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<BonusFlowListResp>() {
                    @Override
                    public void accept(BonusFlowListResp bonusFlowListResp) throws Exception {
                        // The response can arrive after the fragment has left its activity; in
                        // that case nothing is updated.
                        if (PointRecordFragment.this.getActivity() == null)
                            return;
                        mProgress.setImageResource(0);
                        mProgress.setVisibility(View.GONE);
                        // The host must be a PointRecordActivity, or the cast on the next line
                        // throws. Each tab's response overwrites the shown total.
                        BonusFlowListResp data = bonusFlowListResp;
                        ((PointRecordActivity) PointRecordFragment.this.getActivity()).setBalance(String.valueOf(data.getData().getCustomer_integral()));
                        // position comes from the enclosing call, so the rows land in the tab that
                        // asked for them even if another tab is selected by now.
                        PointRecordFragment.this.pageViews.get(position).bindData(data);
                    }
                }, new Consumer<Throwable>() {
                    // Supplying an error consumer keeps RxJava from treating the failure as
                    // unhandled.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Already reported in doOnError above.
                    }
                });
    }

    /**
     * Makes the same request as loadPage with a null filter, but binds straight into page 0
     * without checking loaded or calling setState. Page 0's view keeps its default null state,
     * which matches this filter for its next-page requests.
     */
    private void loadFirstPage() {
        ApiManager.getInstance().getService(NaHuoApiService.class).apiBonusFlowList(1, 10, null).compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgress.setImageResource(0);
                        mProgress.setVisibility(View.GONE);
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<BonusFlowListResp>() {
                    @Override
                    public void accept(BonusFlowListResp bonusFlowListResp) throws Exception {
                        if (PointRecordFragment.this.getActivity() == null)
                            return;
                        mProgress.setImageResource(0);
                        mProgress.setVisibility(View.GONE);
                        BonusFlowListResp data = bonusFlowListResp;
                        ((PointRecordActivity) PointRecordFragment.this.getActivity()).setBalance(String.valueOf(data.getData().getCustomer_integral()));
                        PointRecordFragment.this.pageViews.get(0).bindData(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Already reported in doOnError above.
                    }
                });
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in pageViews with its rows, so swiping back shows
            // it again without a reload.
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view and returns that same view as the page key, which
            // isViewFromObject then matches by identity.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

}

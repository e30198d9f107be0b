/*
 * Shows an exhibition in two tabbed pages: an info page filled by its own request and a hall
 * introduction page rendered from HTML. onCreate reads the exhibition id from the hosting
 * ExhInfoActivity's intent. initData fetches the information text and only then builds both pages,
 * the pager adapter and the tab listener. switchTab loads each page the first time its tab is
 * shown, using the isLoaded flags the page views keep, and tab 0 is loaded directly after setup.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.ExhInfoResp;
import com.hc360.nahuomall.data.ExhInfoResp2;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class ExhInfoFragment extends BaseFragment {

    @BindView(R.id.vp_exh_transport)
    ViewPager mVpList;
    @BindView(R.id.tab_shop_detail)
    TabLayout mTabList;

    /**
     * Filled only after the first request succeeds, with the ExhInfoView at index 0 and the
     * TransportView2 at index 1; switchTab's casts and the adapter rely on that order.
     */
    private List<FrameLayout> pages;

    /**
     * Position of the last tab handled, so a selection event for the same tab does not reload; it
     * starts at 0 to match the page loaded directly in initData.
     */
    private int currentTab = 0;

    /**
     * -1 when the activity intent has no id, which makes initData skip every request.
     */
    private int infoId;
    /**
     * HTML for the second page, kept from the first response until the user first opens tab 1.
     */
    private String information;

    // Loads the page content of the given tab the first time it is shown
    private void switchTab(int i) {
        // Tab 1 needs no request, because its content arrived with the first response.
        if (i == 1) {
            if (!((TransportView2) pages.get(1)).isLoaded()) {
                ((TransportView2) pages.get(1)).loadHtml(information);
            }
        } else if (i == 0) {
            if (!((ExhInfoView) pages.get(0)).isLoaded()) {
                // Tab 0 fetches its data with a separate request; once bindData has marked the
                // view loaded, later switches skip it.
                ApiManager.getInstance().getService(NaHuoApiService.class).apiExhGetInfo2(infoId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Consumer<ExhInfoResp2>() {
                            @Override
                            public void accept(ExhInfoResp2 resp) throws Exception {
                                if (resp != null) {
                                    if (resp.getCode() == 1) {
                                        ((ExhInfoView) pages.get(0)).bindData(resp.getData());
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The view stays unloaded, so the next switch to tab 0 retries.
                            }
                        });
            }
        }
    }

    /**
     * Takes no arguments, because the fragment reads the id from its host activity instead.
     */
    public static ExhInfoFragment newInstance() {
        ExhInfoFragment f = new ExhInfoFragment();
        return f;
    }

    @Override
    protected void initData() {
        // Without an id the pager stays empty, since pages are created only inside the success
        // callback.
        if (infoId != -1) {
            ApiManager.getInstance().getService(NaHuoApiService.class).apiExhGetInfo(infoId, 6)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<ExhInfoResp>() {
                        @Override
                        public void accept(ExhInfoResp resp) throws Exception {
                            if (resp != null) {
                                if (resp.getCode() == 1) {
                                    information = resp.getData().getInformation();
                                    ExhInfoView exhInfoView = new ExhInfoView(getContext());
                                    pages.add(exhInfoView);
                                    TransportView2 transportView = new TransportView2(getContext());
                                    pages.add(transportView);
                                    ExhPagerAdapter adapter = new ExhPagerAdapter();
                                    mVpList.setAdapter(adapter);
                                    // setupWithViewPager builds the tabs from the adapter's page
                                    // titles, so the adapter is set first.
                                    mTabList.setupWithViewPager(mVpList);
                                    mTabList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                                        @Override
                                        public void onTabSelected(TabLayout.Tab tab) {
                                            // For example, selecting tab 1 while currentTab is 0
                                            // gives 1 != 0, so switchTab(1) renders the HTML and
                                            // currentTab becomes 1; a repeated event for tab 1 is
                                            // then skipped.
                                            if (mTabList.getSelectedTabPosition() != currentTab) {
                                                switchTab(mTabList.getSelectedTabPosition());
                                                currentTab = mTabList.getSelectedTabPosition();
                                            }
                                        }

                                        @Override
                                        public void onTabReselected(TabLayout.Tab tab) {

                                        }

                                        @Override
                                        public void onTabUnselected(TabLayout.Tab tab) {

                                        }
                                    });
                                    // Page 0 is selected and loaded explicitly, because the
                                    // listener ignores a selection equal to currentTab, which is
                                    // already 0.
                                    mVpList.setCurrentItem(0);
                                    switchTab(0);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request leaves the pager without pages.
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = new ArrayList<>();
        // The cast requires the fragment to be hosted by ExhInfoActivity; any other host throws
        // ClassCastException.
        infoId = ((ExhInfoActivity) getActivity()).getIntent().getIntExtra("id", -1);
    }

    /**
     * Serves the views held in pages instead of creating them, so each page is added to and
     * removed from the pager but never rebuilt.
     */
    private class ExhPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view here lets instantiateItem add the same instance again later
            // without it still having a parent.
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // matches it.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the hall title; with two pages that is only position
            // 1.
            if (position == 0) {
                return "展会信息";
            }
            return "展馆介绍";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_exh_transport;
    }
}

/*
 * Shows shop category tabs over a pager whose pages are DailyGoodShopFragmentView instances.
 * initData requests category 0, then builds an all page with id 0 and one page per category tab in
 * the response. It wires the pager and tabs and binds the first page with that same response.
 * Selecting a different tab then requests that tab's category and binds the result into the page
 * at the same position. The pages list is shared by the adapter, the tab listener and both
 * requests.
 */
package com.hc360.nahuomall.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;
import com.hc360.nahuomall.data.GetShopListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.CustomScrollViewPager;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DailyGoodShopFragment extends BaseFragment {

  @BindView(R.id.frag_daily_good_shop_tabList)
  TabLayout mTabList;
  @BindView(R.id.frag_daily_good_shop_vpList)
  CustomScrollViewPager mVpList;

  /**
   * Starts at 0 because page 0 is bound from the initial response, so selecting tab 0 does not
   * request it again.
   */
  private int currentTab = 0;
  private List<DailyGoodShopFragmentView> pages;

  public static DailyGoodShopFragment newInstance() {
    return new DailyGoodShopFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pages = new ArrayList<>();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frag_daily_good_shop;
  }

  @Override
  protected void initData() {
    mVpList.setScrollable(false);
    ApiManager.getInstance().getService(NaHuoApiService.class)
            .apiGetStoreList(0)
            .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<GetShopListResp>() {
      @Override
      public void accept(GetShopListResp getShopListResp) throws Exception {
        // A null or non-1 response builds no tabs or pages, leaving the pager empty.
        if (getShopListResp != null && getShopListResp.getCode() == 1){
          TabLayout.Tab tab;
          tab = mTabList.newTab();
          mTabList.addTab(tab);
          DailyGoodShopFragmentView fragView = new DailyGoodShopFragmentView(getContext());
          // The all page uses id 0, the same value the initial request sends, so its id matches
          // the data bound to it.
          fragView.setId(0);
          fragView.setName(getString(R.string.all));
          pages.add(fragView);
          for (GetShopListResp.Nav_tab nav_tab : getShopListResp.getData().getNav_tab()) {
            TabLayout.Tab tab2;
            tab2 = mTabList.newTab();
            mTabList.addTab(tab2);
            DailyGoodShopFragmentView frag = new DailyGoodShopFragmentView(getContext());
            // Each page's id holds its category id, which is read back when its tab is selected.
            frag.setId(nav_tab.getProduct_category_id());
            frag.setName(nav_tab.getProduct_category__category_name());
            pages.add(frag);
          }
          ViewPagerAdapter pagerAdapter = new ViewPagerAdapter();
          mVpList.setAdapter(pagerAdapter);

          // TabLayout rebuilds its tabs from the adapter's page titles here, so the names set on
          // the pages become the tab labels.
          mTabList.setupWithViewPager(mVpList);
          mTabList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

              // Loads only when the position differs from the last loaded one. Every switch
              // requests again, so returning to an earlier tab reloads it. Example: moving from
              // tab 0 to tab 2 requests with pages.get(2)'s id and sets currentTab to 2.
              if (mTabList.getSelectedTabPosition() != currentTab) {
                loadShops(mTabList.getSelectedTabPosition(), pages.get(mTabList.getSelectedTabPosition()).getId());
                currentTab = mTabList.getSelectedTabPosition();
              }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
          });

          // Page 0 is bound from the response already in hand, without a second request.
          pages.get(0).bindShops(getShopListResp);

        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        // A failed request leaves the pager empty.
      }
    });
  }

  /**
   * position picks which page receives the result. A rejected response, like a failed one, leaves
   * that page showing its earlier data.
   */
  private void loadShops(final int position, final Object categoryId) {
    ApiManager.getInstance().getService(NaHuoApiService.class)
            .apiGetStoreList(categoryId)
            .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<GetShopListResp>() {
      @Override
      public void accept(GetShopListResp getShopListResp) throws Exception {
        if (getShopListResp != null && getShopListResp.getCode() == 1){
          pages.get(position).bindShops(getShopListResp);
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        // A failed request leaves the page as it was.
      }
    });
  }

  /**
   * Uses the page views themselves as the pager items. The same views are added and removed rather
   * than rebuilt, so each keeps whatever it last bound.
   */
  private class ViewPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // Identity comparison works because instantiateItem returns the very view it adds.
      return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      container.addView(pages.get(position));
      return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView(pages.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      // Supplies the labels that setupWithViewPager puts on the tabs.
      return pages.get(position).getName();
    }
  }
}

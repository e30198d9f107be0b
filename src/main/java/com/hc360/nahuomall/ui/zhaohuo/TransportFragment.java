/*
 * Shows two tabs for one exhibition, recommended hotels and transport directions, in a ViewPager
 * linked to a TabLayout. initData fetches the exhibition info using the id from the host
 * activity's intent. On success it builds both page views, sets up the pager and tabs, and loads
 * the first tab. loadTab fills a page only the first time it is shown: tab 0 gets hotel page 1
 * from the server, and tab 1 gets the stored traffic HTML.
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
import com.hc360.nahuomall.data.ExhHotelResp;
import com.hc360.nahuomall.data.ExhInfoResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TransportFragment extends BaseFragment {
  @BindView(R.id.vp_exh_transport) ViewPager mVpList;
  @BindView(R.id.tab_shop_detail) TabLayout mTabList;

  /**
   * Pages by tab position: index 0 must be the TransportView1 and index 1 the TransportView2,
   * since loadTab casts by index.
   */
  private List<FrameLayout> pages;
  /**
   * Last tab loaded through the listener; it starts at 0 because tab 0 is loaded directly.
   */
  private int currentTab = 0;

  private int exhibitionId;
  /**
   * Transport HTML from the info response, kept until tab 1 is first shown.
   */
  private String traffic;

	public static TransportFragment newInstance() {
		return new TransportFragment();
	}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pages = new ArrayList<>();
    // The host must be a TransportActivity; -1 marks an intent without an id.
    exhibitionId = ((TransportActivity) getActivity()).getIntent().getIntExtra("id", -1);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frag_exh_transport;
  }

  @Override
  protected void initData() {
    // Without an id no request is made and the pager stays empty.
    if (exhibitionId == -1) {
      return;
    }
    ApiManager.getInstance().getService(NaHuoApiService.class).apiExhGetInfo(exhibitionId, 2)
        .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<ExhInfoResp>() {
      @Override
      public void accept(ExhInfoResp resp) throws Exception {
        if (resp == null || resp.getCode() != 1) {
          return;
        }
        traffic = resp.getData().getTraffic();
        TransportView1 transportView1 = new TransportView1(getContext(), exhibitionId);
        pages.add(transportView1);

        TransportView2 transportView2 = new TransportView2(getContext());
        pages.add(transportView2);

        TransportPagerAdapter adapter = new TransportPagerAdapter();
        mVpList.setAdapter(adapter);

        mTabList.setupWithViewPager(mVpList);
        mTabList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabReselected(TabLayout.Tab tab) {

          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {

          }

          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // Selecting the position already recorded does not reload; for example, switching from
            // 0 to 1 loads tab 1 and records 1.
            if (mTabList.getSelectedTabPosition() != currentTab) {
              loadTab(mTabList.getSelectedTabPosition());
              currentTab = mTabList.getSelectedTabPosition();
            }
          }
        });

        mVpList.setCurrentItem(0);


        // The listener skips position 0 while currentTab is 0, so the first tab is loaded here.
        loadTab(0);
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        // A failed request leaves both tabs empty.
      }
    });
  }

  private void loadTab(int position) {
    // Each branch checks isLoaded, so a loaded page is not fetched or rendered again.
    if (position == 1 && !((TransportView2) pages.get(1)).isLoaded()) {
      // 展会交通
      ((TransportView2) pages.get(1)).loadHtml(traffic);
    } else if (position == 0 && !((TransportView1) pages.get(0)).isLoaded()) {
      // 获取酒店列表
      ApiManager.getInstance().getService(NaHuoApiService.class)
          .apiExhGetHotelInfo(exhibitionId, 1)
          .compose(RxSchedulers.applySchedulers())
          .subscribe(new Consumer<ExhHotelResp>() {
            @Override
            public void accept(ExhHotelResp resp) throws Exception {
              if (resp == null || resp.getCode() != 1) {
                return;
              }

              ((TransportView1) pages.get(0)).setHotelData(resp);
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              // Tab 0 stays unloaded, so returning to it retries.
            }
          });
    }
  }

  private class TransportPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
      // Pages are returned as their own keys, so the view and the key are the same object.
      return view == o;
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

    @Override
    public CharSequence getPageTitle(int position) {
      // Any position other than 0 gets the transport title.
      return position == 0 ? "推荐酒店" : "展会交通";
    }
  }
}

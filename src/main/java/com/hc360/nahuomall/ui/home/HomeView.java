/*
 * Home screen view contract: takes its presenter through ResultCallback and shows the home info
 * and recommended goods.
 */
package com.hc360.nahuomall.ui.home;

import com.hc360.nahuomall.base.ResultCallback;
import com.hc360.nahuomall.data.HomeInfoBean;
import com.hc360.nahuomall.data.HomeRecommendedForYouGoodsBean;

public interface HomeView extends ResultCallback<HomePresenter> {

    void showHomeInfo(HomeInfoBean homeInfo);

    void showRecommendedGoods(HomeRecommendedForYouGoodsBean recommendedForYouGoods);

}

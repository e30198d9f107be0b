/*
 * Loads home screen data for a HomeView in two chained requests: home info first, then recommended
 * goods once the home info has arrived. While handling home info, it stores each watermark nav
 * Android link in preferences and also saves a comma-joined string of all of them. Every
 * Disposable goes into one list. onHide disposes the entries still active, and onShow calls
 * loadData again. The constructor registers the presenter with its view before any request is
 * made.
 */
package com.hc360.nahuomall.ui.home;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hc360.nahuomall.data.HomeInfoBean;
import com.hc360.nahuomall.data.HomeRecommendedForYouGoodsBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.SchedulerProvider;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterImpl implements HomePresenter {

    private HomeView view;

    /**
     * Grows by one or two entries per loadData and is never cleared, so disposed entries stay in
     * the list.
     */
    private List<Disposable> subscriptions;

    /**
     * Hands itself to the view through onResult first, so the view has its presenter before any
     * data call.
     */
    public HomePresenterImpl(@NonNull HomeView view, @NonNull SchedulerProvider schedulerProvider) {

        this.view = view;
        this.view.onResult(this);
        subscriptions = new ArrayList<>();

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData() {

        final Disposable homeDataDisposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                .getHomeInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<HomeInfoBean>() {
                    @Override
                    public void accept(HomeInfoBean resp) throws Exception {

                        // Links are saved only for code 1 with non-null data and a non-empty
                        // watermark list.
                        if (resp != null && resp.getCode() == 1 ) {

                        if(resp.getData() != null){
                            List<HomeInfoBean.Data.WatermarkNavBean> watermakeNavList =  resp.getData().getWatermarkNav();
                            if(watermakeNavList != null){
                                int size = watermakeNavList.size();

                                if(size > 0){
                                    String waterLinkListStr ="";//将watermark_nav list转换为string保存到本地
                                    for (int i=0; i<size; i++){
                                        // Each link is written with the link string as both
                                        // preference key and value.
                                        PreferenceUtils.putString(watermakeNavList.get(i).getAndroidLink(), watermakeNavList.get(i).getAndroidLink());

                                        // Joins the links in list order: links a, b and c give
                                        // "a,b,c".
                                        if(i==0){
                                            waterLinkListStr = watermakeNavList.get(i).getAndroidLink();
                                        }else{
                                            waterLinkListStr = waterLinkListStr + "," + watermakeNavList.get(i).getAndroidLink();
                                        }

                                    }

                                    // The joined string is saved only when it is non-empty;
                                    // otherwise any earlier saved value stays.
                                    if(!TextUtils.isEmpty(waterLinkListStr)){
                                        PreferenceUtils.putString("water_mark_list_string", waterLinkListStr);
                                    }


                                }
                            }
                        }

                        }

                        // Runs for every response the first request delivers, outside the code
                        // check, so the view also receives responses whose code is not 1.
                        view.showHomeInfo(resp);

                        // Starts only after the home info has been delivered, with arguments 1 and
                        // 10.
                        final Disposable forYouDisposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                                .getHomeRecommendedForYouGoodsList( 1,   10)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<HomeRecommendedForYouGoodsBean>() {
                                    @Override
                                    public void accept(HomeRecommendedForYouGoodsBean resp) throws Exception {
                                        view.showRecommendedGoods(resp);
                                    }
                                }, new Consumer<Throwable>() {
                                    // Errors are ignored, so the view gets no call when the
                                    // recommendation request fails.
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                });

                        // Added when the home response arrives. onHide disposes it only if it runs
                        // after this point; disposing earlier stops the outer request, so this one
                        // never starts.
                        subscriptions.add(forYouDisposable);

                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored; showHomeInfo is not called and the second request does
                    // not start.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        subscriptions.add(homeDataDisposable);

    }

    @Override
    public void onShow() {

        loadData();
    }

    @Override
    public void onHide() {
        // Skips entries already disposed; the list itself keeps them.
        for (Disposable sub : subscriptions) {
            if (!sub.isDisposed()) {
                sub.dispose();
            }
        }
    }
}

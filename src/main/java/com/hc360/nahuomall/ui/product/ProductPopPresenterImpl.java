/*
 * Loads a pop product's details for a ProductPopView and records the visit in the browsing
 * history. The constructor registers the presenter with the view. loadPopDetail then starts two
 * requests: a detail request, which shows errors as a toast and results through showPopDetail, and
 * a history request whose outcome is ignored. Both Disposables go into one list that onHide
 * cancels.
 */
package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.data.GetPopDetailResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.SchedulerProvider;
import com.sobot.chat.api.apiUtils.SobotApp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class ProductPopPresenterImpl implements ProductPopPresenter {


    private ProductPopView getPopDetailView;

    private List<io.reactivex.disposables.Disposable> disposables;

    public ProductPopPresenterImpl(ProductPopView view, SchedulerProvider provider) {
        this.getPopDetailView = view;
        this.getPopDetailView.onResult(this);
        disposables = new ArrayList<>();
    }

    @Override
    public void loadPopDetail(int goodId, int killGoodsId, String toPath) {
        // This endpoint takes both goodId and killGoodsId, unlike the single-argument call in
        // ProductDetailPresenterImpl2.
        io.reactivex.disposables.Disposable detailDisposable = ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiGetPopGoodsDetail(goodId, killGoodsId)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShortToastReplacing(SobotApp.getApplicationContext(), throwable.getMessage());
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetPopDetailResp>() {
                    @Override
                    public void accept(GetPopDetailResp getPopDetailResp) throws Exception {
                        getPopDetailView.showPopDetail(getPopDetailResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shown in doOnError above.
                    }
                });
        disposables.add(detailDisposable);
            /*
            记录浏览足记商品
             */
        io.reactivex.disposables.Disposable historyDisposable = ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiSetHistory(goodId, toPath)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(result -> { }, throwable -> { });
        disposables.add(historyDisposable);
    }

    @Override
    public void onHide() {
        // Disposing stops each unfinished request from reaching the view or the toast after the
        // screen is hidden.
        for (io.reactivex.disposables.Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void onShow() {

    }
}

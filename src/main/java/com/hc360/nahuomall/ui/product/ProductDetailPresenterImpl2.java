/*
 * Loads a product's detail for a ProductDetailView2 and records the visit in the browsing history,
 * using one of two detail endpoints depending on whether a shop id is given. The constructor
 * registers itself with the view through onResult. loadDetail then starts the chosen detail
 * request and a history request, and stores both Disposables so onHide can cancel them. Each
 * endpoint has its own response type and its own view method, showPopDetail or
 * showShopGoodsDetail.
 */
package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.data.GetPopDetailResp;
import com.hc360.nahuomall.data.GetShopGoodsDetailResp2;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class ProductDetailPresenterImpl2 implements ProductDetailPresenter2 {

    private ProductDetailView2 detail2View;
    private List<io.reactivex.disposables.Disposable> disposables;

    public ProductDetailPresenterImpl2(ProductDetailView2 view, SchedulerProvider provider) {
        this.detail2View = view;
        view.onResult(this);
        disposables = new ArrayList<>();
    }


    @Override
    public void onHide() {
        // Cancels each request still running, so a response that arrives after hiding never
        // reaches the view.
        for (io.reactivex.disposables.Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void loadDetail(int goodId, Integer shopId, String refer) {

        if (shopId == null) {
            io.reactivex.disposables.Disposable detailDisposable = ApiManager.getInstance()
                    .getService(NaHuoApiService.class)
                    .apiGetPopGoodsDetail(goodId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<GetPopDetailResp>() {
                        @Override
                        public void accept(GetPopDetailResp getPopDetailResp) throws Exception {
                            detail2View.showPopDetail(getPopDetailResp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
            disposables.add(detailDisposable);
        } else {
            io.reactivex.disposables.Disposable detailDisposable = ApiManager.getInstance()
                    .getService(NaHuoApiService.class)
                    .apiGetShopGoodsDetail2(goodId)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<GetShopGoodsDetailResp2>() {
                        @Override
                        public void accept(GetShopGoodsDetailResp2 getShopGoodsDetailResp2) throws Exception {
                            detail2View.showShopGoodsDetail(getShopGoodsDetailResp2);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
            disposables.add(detailDisposable);
        }
        //记录浏览历史
        io.reactivex.disposables.Disposable historyDisposable = ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiSetHistory(goodId, refer)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(result -> { }, throwable -> { });
        disposables.add(historyDisposable);
    }


    @Override
    public void onShow() {

    }
}

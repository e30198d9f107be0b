/*
 * Loads one spec of a points product in two chained requests: the user-center response is copied
 * into static App fields, then the bonus product detail is fetched and handed to the view. A
 * browsing-history request goes out alongside and waits for neither. Each Disposable is collected
 * so that onHide can cancel pending work.
 */
package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.data.BonusProductResp;
import com.hc360.nahuomall.data.UserCenterResp2;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ProductDetailPresenterImpl implements ProductDetailPresenter {
    private ProductDetailView view;
    /**
     * Holds every request's Disposable, including the nested detail request, so that onHide can
     * dispose them.
     */
    private List<Disposable> subscriptions;

    public ProductDetailPresenterImpl(ProductDetailView view, SchedulerProvider schedulerProvider) {
        this.view = view;
        view.onResult(this);
        subscriptions = new ArrayList<>();
    }

    @Override
    public void loadProductDetail(final int productId, final int goodsSpec,final int bonusGoodsId, final int areaId, final int quantity, String queryString) {
        // The detail request is made inside this success callback, so it starts only after the
        // user-center response arrives and runs with the App fields already updated. A failed
        // user-center call leads to no detail request and no view update.
        Disposable detailDisposable = ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiUserCenter2()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<UserCenterResp2>() {
                    @Override
                    public void accept(UserCenterResp2 resp2) throws Exception {
                        App.customerType=resp2.getData().getCustomer_info().getCustomer_type();
                        // Any customer type of 0 or above counts as agency: 0 gives true, -1 gives
                        // false.
                        App.isAgency = resp2.getData().getCustomer_info().getCustomer_type() >= 0;
                        App.bonusPoints=resp2.getData().getCustomer_info().getBonus();


                    Disposable disposable = ApiManager.getInstance()
                            .getService(NaHuoApiService.class)
                            .apiBonusProductDetail(productId, goodsSpec, bonusGoodsId)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new Consumer<BonusProductResp>() {
                                @Override
                                public void accept(BonusProductResp resp) throws Exception {
                                   view.showBonusProduct(resp);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            });
                        // This joins the list only when the first response arrives, which is later
                        // than the history disposable added below.
                        subscriptions.add(disposable);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        subscriptions.add(detailDisposable);

        // This starts at once, in parallel with the chain above. Its result and error are both
        // ignored, so nothing needs to run back on the view's thread.
        Disposable historyDisposable = ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiSetHistory(productId, queryString)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(result -> { }, throwable -> { });
        subscriptions.add(historyDisposable);
    }

    @Override
    public void onHide() {
        // Disposing stops pending callbacks, so showBonusProduct is not called on a hidden view
        // for any request already in the list.
        for (Disposable subscription : subscriptions) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }

    @Override
    public void onShow() {
    }
}

/*
 * Fetches shop categories over the network with RxJava and passes successful responses to the
 * category view. The constructor registers itself on the view through onResult, after which the
 * view can call requestCategories. onShow loads id 0.
 */
package com.hc360.nahuomall.ui.category;

import com.hc360.nahuomall.data.ShopCategoriesResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

public class CategoryPresenterImpl implements CategoryPresenter {

    private CategoryView view;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
        this.view.onResult(this);
    }

    @Override
    public void onShow() {
        requestCategories(0);
    }

    @Override
    public void requestCategories(final int id) {
        // Thread choice for the request and the result comes from RxSchedulers.applySchedulers.
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiShopCategories(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ShopCategoriesResp>() {
                    @Override
                    public void accept(ShopCategoriesResp resp) throws Exception {
                        // Only a non-null response with code 1 reaches the view. Any other code,
                        // or an error routed to the second consumer, leaves the screen unchanged,
                        // spinner included.
                        if (resp != null && resp.getCode() == 1) {
                            view.showCategories(resp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void onHide() {

    }
}

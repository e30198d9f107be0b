/*
 * Loads a group product's details for a GroupProductView and records the visit in the browsing
 * history. The constructor hands itself to the view through onResult. After that, loadGroupProduct
 * starts two independent requests and collects their Disposables in one list, which onHide
 * disposes. Only the details request reports back to the view, through showGroupProduct, and the
 * history request's outcome is discarded.
 */
package com.hc360.nahuomall.ui.product;

import com.hc360.nahuomall.data.GroupProductResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class GroupProductPresenterImpl implements GroupProductPresenter {

    private GroupProductView view;

    /**
     * Every subscription started by loadGroupProduct, kept so onHide can cancel it; entries are
     * appended on each load.
     */
    private List<io.reactivex.disposables.Disposable> disposables;

    public GroupProductPresenterImpl(GroupProductView view, SchedulerProvider provider) {
        this.view = view;
        // The view gets this presenter before the list is created, so a load started from within
        // onResult would find no list.
        this.view.onResult(this);
        disposables = new ArrayList<>();
    }


    @Override
    public void loadGroupProduct(int goodId, int originalId, int shopId, int areaListId, String refer) {
        // Only goodId is sent for the details. A failure reaches the empty error consumer, and the
        // view is not told.
        io.reactivex.disposables.Disposable detailDisposable = ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiGroupProductDetails(goodId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GroupProductResp>() {
                    @Override
                    public void accept(GroupProductResp resp) throws Exception {
                        view.showGroupProduct(resp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        disposables.add(detailDisposable);
        //记录浏览历史
        io.reactivex.disposables.Disposable historyDisposable = ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiSetHistory(originalId, refer)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .subscribe(result -> { }, throwable -> { });
        disposables.add(historyDisposable);
    }

    @Override
    public void onHide() {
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

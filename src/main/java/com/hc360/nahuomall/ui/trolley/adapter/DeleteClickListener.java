/*
 * Handles a tap on a row's delete menu by asking the server to drop that row's spec price from the
 * cart. The reply goes to DeleteSuccessConsumer, and a failure is shown by DeleteErrorConsumer.
 */
package com.hc360.nahuomall.ui.trolley.adapter;

import android.view.View;

import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

class DeleteClickListener implements View.OnClickListener {
  /**
   * Package-visible so both consumers can reach the adapter and the row.
   */
  final TrolleyAdapter adapter;
  final CartItem cartItem;

  DeleteClickListener(TrolleyAdapter adapter, CartItem cartItem) {
    this.adapter = adapter;
    this.cartItem = cartItem;
  }

  @Override
  public void onClick(View view) {
    // The spec price id is sent as text. Failures go to DeleteErrorConsumer and replies to
    // DeleteSuccessConsumer.
    ApiManager.getInstance().getService(NaHuoApiService.class)
            .apiDelCart(String.valueOf(cartItem.getSpecPriceId()))
            .compose(RxSchedulers.applySchedulers())
            .doOnError(new DeleteErrorConsumer(this
            )).subscribe(new DeleteSuccessConsumer(this), new Consumer<Throwable>() {
              // Though empty, this handler keeps RxJava from passing the failure on to its global
              // error handler.
              @Override
              public void accept(Throwable throwable) throws Exception {
                // Shown in doOnError above.
              }
            });
  }
}

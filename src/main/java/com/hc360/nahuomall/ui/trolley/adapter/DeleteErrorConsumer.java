/*
 * Shows a failed cart deletion to the user via NetworkErrorHandler, using the context of the
 * adapter behind the click listener that started the request.
 */
package com.hc360.nahuomall.ui.trolley.adapter;

import com.hc360.nahuomall.util.NetworkErrorHandler;

import io.reactivex.functions.Consumer;

class DeleteErrorConsumer implements Consumer<Throwable> {
  final DeleteClickListener clickListener;

  DeleteErrorConsumer(DeleteClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    NetworkErrorHandler.showError(clickListener.adapter.mContext, throwable);
  }
}

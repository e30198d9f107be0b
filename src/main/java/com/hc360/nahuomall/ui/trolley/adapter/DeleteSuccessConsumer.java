/*
 * Applies a deletion reply, acting only on code 1; any other reply is dropped without feedback. On
 * success it toasts, removes the row, repairs the shop group and reports the new checked total.
 */
package com.hc360.nahuomall.ui.trolley.adapter;

import android.text.TextUtils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.DelCartResp;
import com.hc360.nahuomall.util.ToastUtils;

import io.reactivex.functions.Consumer;

class DeleteSuccessConsumer implements Consumer<DelCartResp> {
  final DeleteClickListener clickListener;

  DeleteSuccessConsumer(DeleteClickListener listener) {
    this.clickListener = listener;
  }

  @Override
  public void accept(DelCartResp delCartResp) throws Exception {
    if (delCartResp != null && delCartResp.getCode() == 1) {
      ToastUtils.showShortToastReplacing(clickListener.adapter.mContext,
              clickListener.adapter.mContext.getString(R.string.delete_success));
      // Removal matches through CartItem.equals, so the first row with the same spec price id and
      // goods name goes.
      clickListener.adapter.mData.remove(clickListener.cartItem);
      // The removed row may have carried its shop name; handing it to the first remaining row of
      // that shop keeps the group header.
      if (!TextUtils.isEmpty(clickListener.cartItem.getShopName())) {
        clickListener.adapter
                .updateShopName(clickListener.cartItem.getShopId(),
                  clickListener.cartItem.getShopName());
      }
      // Example: deleting one of three rows leaves two, each set to count 2 and renumbered 0 and
      // 1.
      if (clickListener.cartItem.getShopGoodsCount() > 1) {
        clickListener.adapter
                .updateShopPositions(clickListener.cartItem.getShopId(),
                  clickListener.cartItem.getShopGoodsCount() - 1);
      }
      clickListener.adapter.notifyDataSetChanged();
      clickListener.adapter.totalAmountListener.onTotalAmountChanged(clickListener.adapter.getTotalCheckedAmount());
    }
  }
}

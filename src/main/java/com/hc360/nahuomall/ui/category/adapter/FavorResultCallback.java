/*
 * Applies a favorite-toggle reply to the row that sent it. On a code of 1 it copies is_favor into
 * the item, shows a short toast, and sets the icon to orange when favored or grey when not.
 */
package com.hc360.nahuomall.ui.category.adapter;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.SetFavorResp;
import com.hc360.nahuomall.util.ToastUtils;

import io.reactivex.functions.Consumer;

class FavorResultCallback implements Consumer<SetFavorResp> {
    final FavorClickListener listener;

    FavorResultCallback(FavorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(SetFavorResp resp) throws Exception {
        // Any other code is ignored, and the item and icon keep their current state.
        if (resp.getCode() == 1) {
            // Writing the flag into the item keeps later rebinds by CategorySearchAdapter in step
            // with the icon set below.
            listener.item.setFavored(resp.getIs_favor());
            if (!resp.getIs_favor()) {
                ToastUtils.showShortToastReplacing(listener.adapter.mContext, listener.adapter.mContext.getResources().getString(R.string.cancel_collect_success));
                listener.favorIcon.setImageDrawable(listener.adapter.mContext.getResources().getDrawable(R.drawable.vector_drawable_collect_grey));
            } else {
                ToastUtils.showShortToastReplacing(listener.adapter.mContext, listener.adapter.mContext.getResources().getString(R.string.collect_success));
                listener.favorIcon.setImageDrawable(listener.adapter.mContext.getResources().getDrawable(R.drawable.vector_drawable_collect_orange));
            }
        }
    }
}

/*
 * Handles a tap on a row's favorite icon. It sends apiSetFavor for the item's product id through
 * ApiManager with RxSchedulers.applySchedulers applied, then passes the reply to
 * FavorResultCallback, which reads this listener's adapter, item and icon fields.
 */
package com.hc360.nahuomall.ui.category.adapter;

import android.view.View;
import android.widget.ImageView;

import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;

class FavorClickListener implements View.OnClickListener {
    final CategorySearchAdapter adapter;
    final CategoryProduct item;
    final ImageView favorIcon;

    FavorClickListener(CategorySearchAdapter adapter, CategoryProduct item, ImageView favorIcon) {
        this.adapter = adapter;
        this.item = item;
        this.favorIcon = favorIcon;
    }

    @Override
    public void onClick(View v) {
        // Errors go to an empty handler, so a failed request leaves both the icon and the item's
        // favored flag as they were.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiSetFavor(item.getProductId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FavorResultCallback(this), throwable -> { });
    }
}

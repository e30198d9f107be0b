/*
 * Binds each CollectionItem to a favourites row and handles the row's two actions. Tapping the row
 * opens PopDetailsActivity with the item id when status is 1; for any other status it shows an
 * off-shelf toast. Tapping delete shows a loading popup and sends apiSetFavor for the item; on
 * code 1 it asks the hosting MyCollectionsActivity to drop the row. The adapter's context must
 * therefore be a MyCollectionsActivity, because the success path casts mContext to it.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.SetFavorResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.my.MyCollectionsActivity;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.ui.product.ProductKeyHolder;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xiaozhiguang.views.TagTextView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

public class MyCollectionsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CollectionItem, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Overwritten on every bind, so it refers only to the most recently bound row's delete view;
     * each click handler uses its own row's item and holder.
     */
    private LinearLayout deleteLayout;

    public MyCollectionsAdapter(int layoutResId, List<CollectionItem> data) {

        super(layoutResId, data);
    }



    /**
     * The suppression covers reading R.color.colorWhite through getString for the tag text colour.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, final CollectionItem item) {

        // Image paths go through ApiManager.combineUrl before Glide loads them into the thumbnail.
        Glide.with(mContext).load(ApiManager.combineUrl(item.getImageUrl())).into((ImageView) helper.getView(R.id.iv_my_collection_thumbnail));
        // Without a tag the name is set as plain text; with one, the name passes through
        // AppUtils.cleanString and is shown beside the tag, styled with the
        // corner_red_border_red_bg drawable.
        if (TextUtils.isEmpty(item.getTag())) {
            helper.setText(R.id.tv_my_collections_name, item.getName());
        } else {
            TagTextView tagTextView = (TagTextView) helper.getView(R.id.tv_my_collections_name);
            tagTextView.setTagTextColor(mContext.getResources().getString(R.color.colorWhite));
            tagTextView.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
            tagTextView.setSingleTagAndContent(item.getTag(), AppUtils.cleanString(item.getName()));
        }

        List<ProductKeyHolder> skuPriceList = item.getPriceLevels();
        // The price shown is that of the last ProductKeyHolder. For example, with three holders
        // the third one's price is used. An empty list falls back to priceText.
        helper.setText(R.id.tv_my_favor_price, skuPriceList.size() > 0 ?
                String.format(Locale.getDefault(), "%s", skuPriceList.get(skuPriceList.size() - 1).getPrice()) : item.getPriceText());
        // For a minimum of 2 this shows "2台起".
        helper.setText(R.id.tv_item_collection, item.getMinQuantity() + "台起");


        helper.getView(R.id.constraint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getStatus() == 1) {
                    IntentNavigator.startActivityWithInt(mContext, PopDetailsActivity.class, "Goods_Id", item.getId());
                } else {
                    ToastUtils.showShortToastReplacing(mContext, "商品已下架~");
                }
            }
        });

        deleteLayout = (LinearLayout) helper.getView(R.id.item_collection_layout_delete);
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XPopup.Builder builder = new XPopup.Builder(mContext);
                // The back button may close the loading popup but touching outside may not, so it
                // stays up while the request runs.
                builder.dismissOnBackPressed(true);
                builder.dismissOnTouchOutside(false);
                BasePopupView loadingView = builder.asLoading(mContext.getString(R.string.data_submitting));
                loadingView.show();
                ApiManager.getInstance().getService(NaHuoApiService.class).apiSetFavor(item.getId())
                        .compose(RxSchedulers.applySchedulers())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadingView.dismiss();
                            }
                        })
                        .subscribe(new Consumer<SetFavorResp>() {
                            @Override
                            public void accept(SetFavorResp resp) throws Exception {
                                loadingView.dismiss();
                                if (resp != null) {
                                    if (resp.getCode() == 1) {
                                        // The row is then removed at the position the holder has
                                        // when the response arrives, which still finds the row if
                                        // other rows moved in the meantime.
                                        ToastUtils.showShortToastReplacing(mContext, mContext.getString(R.string.delete_success));
                                        ((MyCollectionsActivity)mContext).removeItem(helper.getAdapterPosition());
                                    } else {
                                        // Other codes show the server message only when it is
                                        // non-empty; a null response just closes the popup.
                                        if (!TextUtils.isEmpty(resp.getMessage())) {
                                            ToastUtils.showShortToastReplacing(mContext, resp.getMessage());
                                        }
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The popup is already closed by doOnError.
                            }
                        });
            }
        });

        // Both branches set visibility because rows are recycled; status 2 shows the stop icon and
        // every other status hides it.
        if (item.getStatus() == 2) {
            helper.getView(R.id.iv_my_collection_stop).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_my_collection_stop).setVisibility(View.GONE);
        }


    }


}

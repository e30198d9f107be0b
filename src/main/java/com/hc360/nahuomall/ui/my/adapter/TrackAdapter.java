/*
 * Binds a sectioned list of browsing-history rows and their section headers; each row is a
 * TrackSection wrapping a TrackItem, and each header only shows its text. convert fills a row from
 * its TrackItem and wires three actions: delete the history entry, toggle the favorite, and open
 * the product details. On success, delete and favor change the adapter's data or the item's favor
 * flag and redraw the whole list. One adapter-wide requesting flag lets only one of these requests
 * run at a time across all rows.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.hc360.nahuomall.ui.product.ProductKeyHolder;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xiaozhiguang.views.TagTextView;

import java.util.List;
import java.util.Locale;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TrackAdapter extends BaseSectionQuickAdapter<TrackSection, BaseViewHolder> {
    /**
     * Shared by every row's delete and favor buttons. It is set before a request is sent and
     * cleared when the request succeeds or fails, so a tap anywhere in the list while a request is
     * running is ignored.
     */
    private boolean requesting = false;

    /**
     * layoutResId is the layout for item rows and sectionHeadResId the layout for header rows;
     * data is the sectioned list the adapter shows and edits.
     */
    public TrackAdapter(int layoutResId, int sectionHeadResId, List<TrackSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Called each time an item row is bound, including recycled views. Every view it touches is
     * therefore set in both branches, and the click listeners are replaced on each bind so they
     * capture the current item.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, TrackSection item) {

        // The stored image path goes through ApiManager.combineUrl before Glide loads it into the
        // thumbnail.
        Glide.with(mContext).load(ApiManager.combineUrl(item.getTrackItem().getImageUrl())).into((ImageView) helper.getView(R.id.iv_my_collection_thumbnail));

        // With no tag, the name is set as plain text. With a tag, the same view is used as a
        // TagTextView that draws the tag as a white-on-red badge before the name. Both paths pass
        // the name through AppUtils.cleanString.
        if (TextUtils.isEmpty(item.getTrackItem().getTag())) {
            helper.setText(R.id.item_my_track_tv_goods_name, AppUtils.cleanString(item.getTrackItem().getGoodsName()));
        } else {
            TagTextView tagTv = helper.getView(R.id.item_my_track_tv_goods_name);
            tagTv.setTagTextColor(mContext.getResources().getString(R.color.colorWhite));
            tagTv.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
            tagTv.setSingleTagAndContent(item.getTrackItem().getTag(), AppUtils.cleanString(item.getTrackItem().getGoodsName()));
        }
        // Shows the minimum order quantity followed by the fixed suffix "台起", e.g. 5 shows as
        // "5台起".
        helper.setText(R.id.tv_track_nahuo_qty, item.getTrackItem().getNahuoQty() + "台起");
        List<ProductKeyHolder> productKeyHolderList = item.getTrackItem().getPriceLevels();
        // Without price levels the flat price is printed with no decimals, e.g. 99.6 shows as
        // "100"; with levels the first level's price gets two, e.g. "99.60". Both use the device
        // locale, so the separator may be a comma.
        if (productKeyHolderList == null || productKeyHolderList.size() == 0) {
            helper.setText(R.id.tv_track_nahuo_price, String.format(Locale.getDefault(), "%.0f", item.getTrackItem().getPrice()));
        } else {
            helper.setText(R.id.tv_track_nahuo_price,
                    String.format(Locale.getDefault(), "%.2f", Double.parseDouble(item.getTrackItem().getPriceLevels().get(0).getPrice())));
        }
        // The label follows the current favor flag, so the redraw after a successful toggle flips
        // it.
        helper.setText(R.id.item_my_track_tv_collect, item.getTrackItem().isFavor() ? "取消\n收藏" : "添加\n收藏");
        helper.getView(R.id.item_my_track_tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除该足迹
                if (!requesting) {
                    // Set before the dialog and the request so a repeated tap is dropped; both the
                    // error path and the success path below clear it again.
                    requesting = true;
                    // Loading dialog that closes with Back but not with a tap outside; both
                    // outcomes dismiss it. Closing it does not cancel the request.
                    BasePopupView loadingDialog =
                            new XPopup.Builder(mContext)
                                    .dismissOnBackPressed(true)
                                    .dismissOnTouchOutside(false)
                                    .asLoading(mContext.getString(R.string.data_submitting));
                    loadingDialog.show();
                    // Deletes by the item's historyId together with the session key held in App.
                    ApiManager.getInstance()
                            .getService(NaHuoApiService.class)
                            .apiDelHistory(item.getTrackItem().getHistoryId(), App.sessionKey)
                            .compose(RxSchedulers.applySchedulers())
                            .doOnError(throwable -> {
                                loadingDialog.dismiss();
                                requesting = false;
                            })
                            .subscribe(resp -> {
                                loadingDialog.dismiss();
                                requesting = false;
                                if (resp != null) {
                                    // Only code 1 counts as success: the item is removed from the
                                    // backing data and the whole list is redrawn. Any other code
                                    // shows the server message if there is one; a null response
                                    // only closes the dialog and clears the flag.
                                    if (resp.getCode() == 1) {
                                        ToastUtils.showShortToastReplacing(mContext, mContext.getString(R.string.delete_success));
                                        TrackAdapter.this.mData.remove(item);
                                        TrackAdapter.this.notifyDataSetChanged();
                                    } else if (!TextUtils.isEmpty(resp.getMessage())) {
                                        ToastUtils.showShortToastReplacing(mContext, resp.getMessage());
                                    }
                                }
                            }, throwable -> {
                            });

                }
            }
        });

        helper.getView(R.id.item_my_track_tv_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏或取消收藏
                if (!requesting) {
                    requesting = true;
                    BasePopupView loadingDialog =
                            new XPopup.Builder(mContext)
                                    .dismissOnBackPressed(true)
                                    .dismissOnTouchOutside(false)
                                    .asLoading(mContext.getString(R.string.data_submitting));
                    loadingDialog.show();
                    // Sends only the goodsId; the new favorite state is taken from the response,
                    // not flipped locally.
                    ApiManager.getInstance()
                            .getService(NaHuoApiService.class)
                            .apiSetFavor(item.getTrackItem().getGoodsId())
                            .compose(RxSchedulers.applySchedulers())
                            .doOnError(throwable -> {
                                loadingDialog.dismiss();
                                requesting = false;
                            })
                            .subscribe(resp -> {
                                loadingDialog.dismiss();
                                requesting = false;
                                if (resp != null) {
                                    if (resp.getCode() == 1) {
                                        ToastUtils.showShortToastReplacing(mContext,
                                                resp.getIs_favor() ?
                                                        mContext.getString(R.string.collect_success) :
                                                        mContext.getString(R.string.cancel_collect_success));
                                        // Stores the server's is_favor value on the item and
                                        // redraws, which updates the button label set above.
                                        item.getTrackItem().setFavor(resp.getIs_favor());
                                        TrackAdapter.this.notifyDataSetChanged();
                                    } else if (!TextUtils.isEmpty(resp.getMessage())) {
                                        ToastUtils.showShortToastReplacing(mContext, resp.getMessage());
                                    }
                                }
                            }, throwable -> {
                            });

                }
            }
        });
        helper.getView(R.id.constraint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 1 opens PopDetailsActivity, with the goods id under the extra
                // "Goods_Id"; any other status shows a toast instead.
                if (item.getTrackItem().getStatus() == 1)
                    IntentNavigator.startActivityWithInt(mContext, PopDetailsActivity.class, "Goods_Id", item.getTrackItem().getGoodsId());
                else
                    ToastUtils.showShortToastReplacing(mContext, "商品已下架~");

            }
        });

        // Only status 2 shows the stop image. The else branch hides it again because a recycled
        // row may still show it from an earlier item.
        if(item.getTrackItem().getStatus()==2){
            helper.getView(R.id.iv_my_collection_stop).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_my_collection_stop).setVisibility(View.GONE);
        }

    }

    /**
     * Header rows only show the section's header text.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, TrackSection item) {
        helper.setText(R.id.tv_my_track_header, item.getHeader());
    }
}

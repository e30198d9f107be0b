/*
 * Binds each CategoryProduct into one search-result row: image, description with an optional tag,
 * minimum quantity, sales count, favorite icon and price. On every bind the favorite icon gets a
 * new FavorClickListener holding this adapter, the item and the icon. FavorResultCallback reads
 * those fields so the server reply can update both the model and the view.
 */
package com.hc360.nahuomall.ui.category.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.util.AppUtils;
import com.xiaozhiguang.views.TagTextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategorySearchAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CategoryProduct, BaseViewHolder> {

    public CategorySearchAdapter(int layoutResId, List<CategoryProduct> data) {
        super(layoutResId, data);
    }

    @SuppressLint({"ClickableViewAccessibility", "ResourceType"})
    @Override
    protected void convert(BaseViewHolder helper, CategoryProduct item) {
        // The stored image path goes through ApiManager.combineUrl before Glide loads it into the
        // row image.
        Glide.with(mContext)
                .load(ApiManager.combineUrl(item.getImageUrl()))
                .into((ImageView) helper.getView(R.id.iv_description));

        // TextUtils.isEmpty treats null and "" alike, so either one takes the plain-text branch.
        if (TextUtils.isEmpty(item.getTagText())) {
            helper.setText(R.id.tv_description, AppUtils.cleanString(item.getDescription()));
        } else {
            TagTextView tagTextView = (TagTextView) helper.getView(R.id.tv_description);
            tagTextView.setTagTextColor(mContext.getResources().getString(R.color.colorWhite));
            tagTextView.setTagsBackgroundStyle(R.drawable.corner_red_border_red_bg);
            tagTextView.setSingleTagAndContent(item.getTagText(), AppUtils.cleanString(item.getDescription()));
        }

        helper.setText(R.id.tv_category_search_qty, item.getMinOrderQty() + "台起");

        helper.setText(R.id.tv_category_search_sales, item.getSalesCount() + "人付款");

        // setOnClickListener replaces any earlier listener, so a recycled row view acts only on
        // the product bound to it now.
        ImageView favorIcon = (ImageView) helper.getView(R.id.iv_category_search_list_favor);
        favorIcon.setImageDrawable(mContext.getResources().getDrawable(item.isFavored() ? R.drawable.vector_drawable_collect_orange : R.drawable.vector_drawable_collect_grey));
        favorIcon.setOnClickListener(new FavorClickListener(this, item, favorIcon));

        // A price of "-1" is masked as "****"; any other value, for example "12.50", is shown as
        // is.
        if (item.getPrice().equals("-1")) {
            helper.setText(R.id.tv_category_search_price, "****");
        } else {
            helper.setText(R.id.tv_category_search_price, item.getPrice());
        }
    }
}

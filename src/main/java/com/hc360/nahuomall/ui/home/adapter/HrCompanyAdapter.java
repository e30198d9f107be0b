/*
 * Binds each shop entry into an item_hr_company row: the logo, shop name and category tags from
 * shopInfo, plus a horizontal strip of that shop's goods. The strip gets a new LinearLayoutManager
 * and HrGoodsAdapter on every bind. The nested adapter's item-child listener opens
 * PopDetailsActivity for the clicked goods and passes its bizId under "Goods_Id". The enter-shop
 * button is registered so its clicks reach this adapter's own item-child listener.
 */
package com.hc360.nahuomall.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.HrCompanyBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HrCompanyAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HrCompanyBean.DataBean.ShopInfoListBean, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Holds only the nested adapter from the latest bind that had goods; each such bind replaces
     * it.
     */
    private HrGoodsAdapter goodsAdapter;
    /**
     * Activity used for Glide loads, for inflating tag views and for starting the details screen.
     */
    private Activity activity;

    public HrCompanyAdapter(List<HrCompanyBean.DataBean.ShopInfoListBean> data, Activity activity) {
        super(R.layout.item_hr_company, data);
        this.activity = activity;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, HrCompanyBean.DataBean.ShopInfoListBean item) {
        // The logo, name and tags are cleared first, so a null shopInfo leaves them empty. Only
        // the goods strip is still bound.
        Glide.with(activity).clear((ImageView) helper.getView(R.id.item_hr_company_iv_company_logo));
        helper.setText(R.id.item_hr_company_tv_company_name, "");
        ((TagFlowLayout) helper.getView(R.id.item_hr_company_tagFlowLayout)).removeAllViews();
        if (item.getShopInfo() != null) {
            // An empty thumb URL skips loading, so the logo stays as cleared above.
            if (!TextUtils.isEmpty(item.getShopInfo().getShopThumbUrl()))
                Glide.with(activity)
                        .load(ApiManager.combineUrl(item.getShopInfo().getShopThumbUrl()))
                        .into((ImageView) helper.getView(R.id.item_hr_company_iv_company_logo));
            if (!TextUtils.isEmpty(item.getShopInfo().getShopName())) {
                helper.setText(R.id.item_hr_company_tv_company_name, item.getShopInfo().getShopName());
            }
            // Tags get an adapter only when the category list is non-empty; otherwise the layout
            // is left as removeAllViews left it.
            if (item.getShopInfo().getShopCategory() != null && item.getShopInfo().getShopCategory().size() > 0) {
                TagFlowLayout tagLayout = (TagFlowLayout) helper.getView(R.id.item_hr_company_tagFlowLayout);
                tagLayout.setAdapter(new TagAdapter<String>(item.getShopInfo().getShopCategory()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag is inflated against tagLayout for its layout params but not
                        // attached, because the flow layout adds the returned view itself.
                        TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.item_hr_company_tag, tagLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }
        }
        helper.addOnClickListener(R.id.item_hr_company_tv_enter_shop);
        final RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_hr_company_recyclerview);
        // The strip shows only when the goods list is both non-null and non-empty. Each of the
        // other two cases hides it, which also hides any strip left on a recycled row.
        if (item.getShopGoodsList() != null) {
            if (item.getShopGoodsList().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

                goodsAdapter = new HrGoodsAdapter(item.getShopGoodsList(), activity);
                goodsAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
                        // The clicked goods is read back from the nested adapter's data at the
                        // reported position.
                        HrCompanyBean.DataBean.ShopInfoListBean.ShopGoodsBean product = (HrCompanyBean.DataBean.ShopInfoListBean.ShopGoodsBean) baseAdapter.getData().get(position);
                        switch (view.getId()) {
                            // Only the goods root layout is handled; any other id does nothing.
                            case R.id.item_hr_company_goods_layout_root:
                                Intent intent = new Intent(activity, PopDetailsActivity.class);
                                intent.putExtra("Goods_Id", product.getBizId());
                                activity.startActivity(intent);
                                break;
                        }
                    }
                });
                recyclerView.setAdapter(goodsAdapter);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}

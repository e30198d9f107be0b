/*
 * Binds one goods cell in the horizontal strip that HrCompanyAdapter shows. It loads the image
 * through Glide from the ApiManager.combineUrl URL, sets the name, and shows the sale price after
 * passing it through AppUtils.trimZeroDecimal. Root-layout clicks go to the item-child listener
 * that HrCompanyAdapter installs.
 */
package com.hc360.nahuomall.ui.home.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.HrCompanyBean;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.ScreenUtils;

import java.util.List;

public class HrGoodsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HrCompanyBean.DataBean.ShopInfoListBean.ShopGoodsBean, com.chad.library.adapter.base.BaseViewHolder> {

    private Activity activity;

    public HrGoodsAdapter(List<HrCompanyBean.DataBean.ShopInfoListBean.ShopGoodsBean> data, Activity activity) {
        super(R.layout.item_hr_company_goods, data);
        this.activity = activity;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, HrCompanyBean.DataBean.ShopInfoListBean.ShopGoodsBean item) {

        // Each cell is sized to 30% of the screen width: on a 1080-px screen that is 324 px, so a
        // little over three cells fit across.
        helper.itemView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(activity) * 0.3);

        Glide.with(activity)
                .load(ApiManager.combineUrl(item.getShowcaseImgUrl()))
                .into((ImageView) helper.getView(R.id.item_hr_company_goods_iv_goods_img));

        helper.setText(R.id.item_hr_company_goods_tv_goods_name, item.getGoodsName());
        // The price's toString form is what gets trimmed and shown.
        helper.setText(R.id.item_hr_company_goods_tv_goods_sale_price, AppUtils.trimZeroDecimal(item.getSalePrice().toString()));

        helper.addOnClickListener(R.id.item_hr_company_goods_layout_root);
    }
}

/*
 * Binds each saved invoice title to an item_invoice_title row. The row shows the company name,
 * marked with an inline badge image when it is the default title, and a type label. The label
 * reads the form text when getTitle() is 2 and the personal text for any other value. Taps on the
 * row and on its edit button are registered as child clicks for the host screen.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;

import com.baidu.mapapi.BMapManager;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.InvoiceTitleBean;
import com.hc360.nahuomall.ui.custom.CenteredImageSpan;
import com.hc360.nahuomall.util.ScreenUtils;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*
发票抬头适配器
 */
public class InvoiceTitleAdapter extends BaseQuickAdapter<InvoiceTitleBean.DataBean.DataListBean, BaseViewHolder> {
    public InvoiceTitleAdapter(List<InvoiceTitleBean.DataBean.DataListBean> data) {
        super(R.layout.item_invoice_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceTitleBean.DataBean.DataListBean item) {
        //设置发票抬头
        if (item.isIsDefault()) {
            // Two spaces are prepended: the span over index 0 replaces the first space with the
            // badge, and the second stays as a gap before the name.
            SpannableString spannableString = new SpannableString("  " + item.getCompanyName());
            Drawable drawable = BMapManager.getContext().getResources().getDrawable(R.mipmap.address_default);
            // The badge is drawn at 26 by 15 dp, converted to pixels.
            drawable.setBounds(0, 0, (int) ScreenUtils.dp2px(26), (int) ScreenUtils.dp2px(15));
            spannableString.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.item_invoice_title_tv_invoice_title, spannableString);
        } else {
            helper.setText(R.id.item_invoice_title_tv_invoice_title, item.getCompanyName());
        }

        //设置发票抬头类型
        helper.setText(R.id.item_invoice_title_tv_invoice_title_type, (item.getTitle() == 2 ?
                mContext.getString(R.string.form) :
                mContext.getString(R.string.personal_)));

        //设置显示事件
        helper.addOnClickListener(R.id.item_invoice_title_layout_invoice_title);

        //设置编辑发票抬头事件
        helper.addOnClickListener(R.id.item_invoice_title_tv_edit_invoice_title);
    }
}

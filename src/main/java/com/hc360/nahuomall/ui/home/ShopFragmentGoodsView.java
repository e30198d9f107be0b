/*
 * Frame layout that inflates the shop goods layout into itself as soon as it is constructed. It
 * then looks up its child views by id: a recycler view, three filter labels, search and back
 * buttons, a search panel, a flex text, the search input and its clear icon. Only the recycler
 * view is kept in a field.
 */
package com.hc360.nahuomall.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView3;
import com.hc360.nahuomall.ui.custom.FlexText;

public class ShopFragmentGoodsView extends FrameLayout {

    private RecyclerView recyclerView;

    public ShopFragmentGoodsView(Context context, AttributeSet attrs) {
        // Passing 0 as defStyleAttr applies no default style attribute from the theme.
        this(context, attrs, 0);
    }

    public ShopFragmentGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as the root attaches the inflated children directly under this frame, which
        // is why the findViewById calls below can reach them.
        inflate(context, R.layout.shop_fragment_goods_view, this);
        recyclerView = (RecyclerView) findViewById(R.id.shop_fragment_goods_view_recyclerview);
        // Nested scrolling is off, so the list does not pass its scrolling on to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        TextView tvFilter1 = (TextView) findViewById(R.id.tv_shop_detail_filter_1);
        StatusTextView3 tvFilter2 = (StatusTextView3) findViewById(R.id.tv_shop_detail_filter_2);
        StatusTextView3 tvFilter3 = (StatusTextView3) findViewById(R.id.tv_shop_detail_filter_3);
        TextView tvSearchBtn = (TextView) findViewById(R.id.shop_fragment_goods_view_tv_search_btn);
        TextView tvBackBtn = (TextView) findViewById(R.id.shop_fragment_goods_view_tv_back_btn);
        LinearLayout layoutSearch = (LinearLayout) findViewById(R.id.shop_fragment_goods_layout_search);
        FlexText ftDetailView = (FlexText) findViewById(R.id.ft_detail_view);
        EditText edtSearchInputBox = (EditText) findViewById(R.id.shop_fragment_goods_view_edt_search_input_box);
        ImageView ivCleanSearchInputBox = (ImageView) findViewById(R.id.shop_fragment_goods_view_iv_clean_search_input_box);
    }

}

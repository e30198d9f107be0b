/*
 * Connects ShopGoodsFragment's fields to views found under a root view. Seven of those views get
 * debounced click listeners that forward to the fragment's onViewClicked. Each lookup is required,
 * and a missing view or one of the wrong class throws with the description string. For each
 * clickable view, a reference is kept in this object so unbind can remove its listener later.
 * unbind may run once: it nulls the fragment's twelve view fields and detaches the listeners, and
 * a second call throws IllegalStateException.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView3;
import com.hc360.nahuomall.ui.custom.FlexText;

public class ShopGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private ShopGoodsFragment target;

    /**
     * These seven view fields exist only so unbind can detach each click listener.
     */
    private View viewFtSearch;

    private View viewTvComprehensiveFilter;

    private View viewTvSalesFilter;

    private View viewTvPriceFilter;

    private View viewIvCleanSearchInputBox;

    private View viewTvSearchBtn;

    private View viewTvBackBtn;

    public ShopGoodsFragment_ViewBinding(final ShopGoodsFragment target, View source) {
        this.target = target;

        // One local is reused for every lookup that also needs a listener.
        View view;
        // The description string becomes part of the exception message if the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.fragment_shop_goods_ft_search, "field 'ftSearch' and method 'onViewClicked'");
        target.ftSearch = Utils.castView(view, R.id.fragment_shop_goods_ft_search, "field 'ftSearch'", FlexText.class);
        viewFtSearch = view;
        // The debouncing listener drops a click that arrives while another debounced click is
        // still pending its reset on the main thread. The anonymous listener captures target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven clickable views share this one handler, so the fragment must tell them
                // apart by view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_shop_goods_tv_comprehensive_filter, "field 'tvComprehensiveFilter' and method 'onViewClicked'");
        target.tvComprehensiveFilter = Utils.castView(view, R.id.fragment_shop_goods_tv_comprehensive_filter, "field 'tvComprehensiveFilter'", TextView.class);
        viewTvComprehensiveFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_shop_goods_tv_sales_filter, "field 'tvSalesFilter' and method 'onViewClicked'");
        // castView throws if the view for this id is not a StatusTextView3; the price filter below
        // has the same requirement.
        target.tvSalesFilter = Utils.castView(view, R.id.fragment_shop_goods_tv_sales_filter, "field 'tvSalesFilter'", StatusTextView3.class);
        viewTvSalesFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_shop_goods_tv_price_filter, "field 'tvPriceFilter' and method 'onViewClicked'");
        target.tvPriceFilter = Utils.castView(view, R.id.fragment_shop_goods_tv_price_filter, "field 'tvPriceFilter'", StatusTextView3.class);
        viewTvPriceFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search box is only looked up and typed; it gets no click listener.
        target.edtSearchInputBox = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_edt_search_input_box, "field 'edtSearchInputBox'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_shop_goods_iv_clean_search_input_box, "field 'ivCleanSearchInputBox' and method 'onViewClicked'");
        target.ivCleanSearchInputBox = Utils.castView(view,  R.id.fragment_shop_goods_iv_clean_search_input_box, "field 'ivCleanSearchInputBox'", ImageView.class);
        viewIvCleanSearchInputBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_shop_goods_tv_search_btn, "field 'tvSearchBtn' and method 'onViewClicked'");
        target.tvSearchBtn = Utils.castView(view, R.id.fragment_shop_goods_tv_search_btn, "field 'tvSearchBtn'", TextView.class);
        viewTvSearchBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_shop_goods_tv_back_btn, "field 'tvBackBtn' and method 'onViewClicked'");
        target.tvBackBtn = Utils.castView(view, R.id.fragment_shop_goods_tv_back_btn, "field 'tvBackBtn'", TextView.class);
        viewTvBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last four views are bound without click handling.
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_layout_search, "field 'layoutSearch'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
        target.ivLoadingIcon = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_iv_loading_icon, "field 'ivLoadingIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopGoodsFragment target = this.target;
        // A second unbind finds target already null and throws instead of nulling fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ftSearch = null;
        target.tvComprehensiveFilter = null;
        target.tvSalesFilter = null;
        target.tvPriceFilter = null;
        target.edtSearchInputBox = null;
        target.ivCleanSearchInputBox = null;
        target.tvSearchBtn = null;
        target.tvBackBtn = null;
        target.layoutSearch = null;
        target.recyclerView = null;
        target.layoutWaterMark = null;
        target.ivLoadingIcon = null;

        // Removing each listener drops the reference from the view back to the fragment that the
        // anonymous listener holds.
        viewFtSearch.setOnClickListener(null);
        viewFtSearch = null;
        viewTvComprehensiveFilter.setOnClickListener(null);
        viewTvComprehensiveFilter = null;
        viewTvSalesFilter.setOnClickListener(null);
        viewTvSalesFilter = null;
        viewTvPriceFilter.setOnClickListener(null);
        viewTvPriceFilter = null;
        viewIvCleanSearchInputBox.setOnClickListener(null);
        viewIvCleanSearchInputBox = null;
        viewTvSearchBtn.setOnClickListener(null);
        viewTvSearchBtn = null;
        viewTvBackBtn.setOnClickListener(null);
        viewTvBackBtn = null;
    }
}

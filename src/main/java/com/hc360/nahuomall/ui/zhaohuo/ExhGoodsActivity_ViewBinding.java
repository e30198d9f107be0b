/*
 * Binds an activity's toolbar, list and three clickable header views from a root view. Clicks on
 * the price, sales and filter views call click1, click2 and click3. Each clickable view is kept
 * here so unbind can remove its listener. unbind nulls the five activity fields, detaches the
 * three listeners, and throws if it is called twice.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView2;

public class ExhGoodsActivity_ViewBinding implements Unbinder {
    private ExhGoodsActivity target;

    /**
     * Kept only so unbind can detach listeners, after it has nulled the activity's typed fields.
     */
    private View priceClickView;
    private View salesClickView;
    private View filterClickView;

    public ExhGoodsActivity_ViewBinding(final ExhGoodsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView fails with the quoted field and method names when the id is absent, and
        // castView then checks the type before assignment.
        View view = Utils.findRequiredView(source, R.id.stv_price, "field 'statusTextView1' and method 'click1'");
        target.statusTextView1 = Utils.castView(view, R.id.stv_price, "field 'statusTextView1'", StatusTextView2.class);
        priceClickView = view;
        // The debouncing listener ignores a click that comes before its reset is posted back to
        // the main thread, so a fast second tap does not call click1 again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click1();
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_sales, "field 'statusTextView2' and method 'click2'");
        target.statusTextView2 = Utils.castView(view, R.id.stv_sales, "field 'statusTextView2'", StatusTextView2.class);
        salesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click2();
            }
        });
        // The filter id is stored in the activity field tvAllExhibition as a TextView, unlike the
        // two StatusTextView2 headers.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvAllExhibition' and method 'click3'");
        target.tvAllExhibition = Utils.castView(view, R.id.tv_filter, "field 'tvAllExhibition'", TextView.class);
        filterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click3();
            }
        });
    }

    @Override
    public void unbind() {
        ExhGoodsActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.recyclerView = null;
        target.statusTextView1 = null;
        target.statusTextView2 = null;
        target.tvAllExhibition = null;

        priceClickView.setOnClickListener(null);
        priceClickView = null;
        salesClickView.setOnClickListener(null);
        salesClickView = null;
        filterClickView.setOnClickListener(null);
        filterClickView = null;
    }
}

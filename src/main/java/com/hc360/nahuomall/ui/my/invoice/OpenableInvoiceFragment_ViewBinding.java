/*
 * Connects the fragment's annotated fields to views in its inflated layout, and routes clicks on
 * the select-all checkbox and the go-to-invoice button to onViewClicked. The constructor looks up
 * each view by id and fails with the quoted field description if one is missing or of the wrong
 * type. unbind reverses this: it nulls the fragment's fields and detaches both click listeners,
 * and it may run only once per binding.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OpenableInvoiceFragment_ViewBinding implements Unbinder {
    private OpenableInvoiceFragment target;

    /**
     * The two clickable views are kept here so that unbind can detach their listeners after the
     * fragment's own fields are cleared.
     */
    private View checkboxAllView;
    private View goToInvoiceView;

    public OpenableInvoiceFragment_ViewBinding(OpenableInvoiceFragment target, View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view,
                R.id.fragment_openable_invoice_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view,
                R.id.fragment_openable_invoice_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        View view1 = Utils.findRequiredView(view,
                R.id.fragment_openable_invoice_checkbox_all, "field 'checkboxAll' and method 'onViewClicked'");
        target.checkboxAll = Utils.castView(view1,
                R.id.fragment_openable_invoice_checkbox_all, "field 'checkboxAll'", CheckBox.class);
        checkboxAllView = view1;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on this
        // view reaches onViewClicked only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTotalAmount = Utils.findRequiredViewAsType(view,
                R.id.fragment_openable_invoice_tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        View view2 = Utils.findRequiredView(view,
                R.id.fragment_openable_invoice_tv_go_to_open_invoice, "field 'tvGoToOpenInvoice' and method 'onViewClicked'");
        target.tvGoToOpenInvoice = Utils.castView(view2,
                R.id.fragment_openable_invoice_tv_go_to_open_invoice, "field 'tvGoToOpenInvoice'", TextView.class);
        goToInvoiceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutWaterMark = Utils.findRequiredViewAsType(view,
                R.id.fragment_openable_invoice_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
        target.layoutRoot = Utils.findRequiredViewAsType(view,
                R.id.fragment_openable_invoice_layout_root, "field 'layoutRoot'", ConstraintLayout.class);
        target.layoutGoToInvoice = Utils.findRequiredViewAsType(view,
                R.id.fragment_openable_invoice_layout_go_to_invoice, "field 'layoutGoToInvoice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OpenableInvoiceFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.checkboxAll = null;
        target.tvTotalAmount = null;
        target.tvGoToOpenInvoice = null;
        target.layoutWaterMark = null;
        target.layoutRoot = null;
        target.layoutGoToInvoice = null;

        // Removing the listeners drops their reference to the fragment, so these views no longer
        // call onViewClicked after unbinding.
        checkboxAllView.setOnClickListener(null);
        checkboxAllView = null;
        goToInvoiceView.setOnClickListener(null);
        goToInvoiceView = null;
    }
}

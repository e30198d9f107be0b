/*
 * Connects the activity's view fields to the views in its layout and later releases them. The
 * constructor looks up each id in source, checks that the view has the declared class and stores
 * it in the matching field of target. unbind clears target and then sets every one of those fields
 * to null. It works only once per instance, after construction.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 已开发票历史记录详情
 */
public class OpenedInvoiceHistoryDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind; unbind uses its null state to detect a
     * second call.
     */
    private OpenedInvoiceHistoryDetailActivity target;

    /**
     * ButterKnife.bind(activity) builds this with the activity and its window's root view, so
     * source is the tree inflated by setContentView and every lookup searches it.
     */
    public OpenedInvoiceHistoryDetailActivity_ViewBinding(OpenedInvoiceHistoryDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, using the quoted field description
        // in its message, if the id is missing from source or the view has a different class; a
        // layout change that drops one of these ids therefore fails at bind time and not later.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_toolbar, "field 'toolbar'", CompatToolbar.class);
        target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_invoice_status, "field 'tvInvoiceStatus'", TextView.class);
        target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
        target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
        target.tvTaxpayerRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_taxpayer_registration_number, "field 'tvTaxpayerRegistrationNumber'", TextView.class);
        target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_invoice_amount, "field 'tvInvoiceAmount'", TextView.class);
        target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_invoice_content, "field 'tvInvoiceContent'", TextView.class);
        target.tvOpenInvoiceTime = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_open_invoice_time, "field 'tvOpenInvoiceTime'", TextView.class);
        target.tvCheckTaker = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_check_taker, "field 'tvCheckTaker'", TextView.class);
        target.tvContactPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_contact_phone_number, "field 'tvContactPhoneNumber'", TextView.class);
        target.tvInvoiceToAddress = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_invoice_to_address, "field 'tvInvoiceToAddress'", TextView.class);
        // The order of these assignments does not matter, since each lookup is independent and
        // none reads another field.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.layoutCheckTakerInfo = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_layout_check_taker_info, "field 'layoutCheckTakerInfo'", LinearLayout.class);
        target.tvInvoiceToEmail = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_invoice_to_email, "field 'tvInvoiceToEmail'", TextView.class);
        target.layoutInvoiceToEmail = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_layout_invoice_to_email, "field 'layoutInvoiceToEmail'", LinearLayout.class);
        target.layoutTaxpayerRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_layout_taxpayer_registration_number, "field 'layoutTaxpayerRegistrationNumber'", LinearLayout.class);
        target.tvInvoiceCode = Utils.findRequiredViewAsType(source, R.id.activity_opened_invoice_history_detail_tv_invoice_code, "field 'tvInvoiceCode'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local before clearing this.target lets the method keep nulling the
        // activity's fields after the instance is marked unbound; a second call finds null and
        // throws.
        OpenedInvoiceHistoryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set to null here, which drops the activity's
        // references to the view tree; after this, the activity's null checks on
        // smartRefreshLayout skip finishRefresh.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvInvoiceStatus = null;
        target.tvInvoiceType = null;
        target.tvInvoiceTitle = null;
        target.tvTaxpayerRegistrationNumber = null;
        target.tvInvoiceAmount = null;
        target.tvInvoiceContent = null;
        target.tvOpenInvoiceTime = null;
        target.tvCheckTaker = null;
        target.tvContactPhoneNumber = null;
        target.tvInvoiceToAddress = null;
        target.smartRefreshLayout = null;
        target.layoutCheckTakerInfo = null;
        target.tvInvoiceToEmail = null;
        target.layoutInvoiceToEmail = null;
        target.layoutTaxpayerRegistrationNumber = null;
        target.tvInvoiceCode = null;
    }
}

/*
 * Looks up the order-detail screen's views in an inflated layout and assigns them to the
 * activity's fields, then wires six action buttons to the activity's single click handler. The
 * constructor needs the layout to exist already. unbind reverses the work by nulling the same
 * fields and detaching the listeners. The target field doubles as the bound/unbound flag. The six
 * saved button views let unbind reach the listeners even after the activity's own button fields
 * are cleared.
 */
package com.hc360.nahuomall.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.FlexText;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; once it is null the bindings count as cleared, and a second unbind fails
     * fast.
     */
    private OrderDetailActivity target;

    /**
     * Kept apart from the activity's button fields so that unbind can still detach the listeners
     * after those fields are nulled.
     */
    private View cancelOrderView;
    private View goToPayView;
    private View deleteOrderView;
    private View applyInvoiceView;
    private View confirmReceiptView;
    private View checkLogisticsView;

    /**
     * Each lookup throws if the id is absent from source, and a typed lookup also throws if the
     * view is not of the requested class; the quoted string names the field in that error. The
     * order of the lookups only decides which failure is reported first.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        target.layoutWaterMark = Utils.findRequiredViewAsType(source, R.id.act_order_detail_layout_water_mark, "field 'layoutWaterMark'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_num, "field 'mTvOrderNo'", TextView.class);
        target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_state, "field 'mTvOrderState'", TextView.class);
        target.mTvOrderBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_name, "field 'mTvOrderBuyerName'", TextView.class);
        target.mTvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_address, "field 'mTvOrderAddress'", TextView.class);
        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.act_order_detail_tv_rmb, "field 'tvRmb'", TextView.class);
        target.mTvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_total_price, "field 'mTvOrderTotalPrice'", TextView.class);
        target.mTvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_freight, "field 'mTvOrderFreight'", TextView.class);
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_2, "field 'mIvHeader'", ImageView.class);
        target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.act_order_detail_tv_pay_mode, "field 'tvPayMode'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.act_order_detail_tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.act_order_detail_tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.mTvInvoiceState = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_invoice_state, "field 'mTvInvoiceState'", TextView.class);
        // view is reused for each button in four steps: it is looked up untyped, cast for the
        // activity's field, saved for unbind, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.act_order_detail_btn_cancel_order, "field 'btnCancelOrder' and method 'onViewClicked'");
        target.btnCancelOrder = Utils.castView(view, R.id.act_order_detail_btn_cancel_order, "field 'btnCancelOrder'", Button.class);
        cancelOrderView = view;
        // All six buttons forward to the same onViewClicked, so the activity must tell them apart
        // by v's id. The debouncing listener drops a repeat click that arrives before the previous
        // one has finished dispatching, so a double tap does not run an action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_order_detail_btn_go_to_pay, "field 'btnGoToPay' and method 'onViewClicked'");
        target.btnGoToPay = Utils.castView(view, R.id.act_order_detail_btn_go_to_pay, "field 'btnGoToPay'", Button.class);
        goToPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_order_detail_btn_delete_order, "field 'btnDeleteOrder' and method 'onViewClicked'");
        target.btnDeleteOrder = Utils.castView(view, R.id.act_order_detail_btn_delete_order, "field 'btnDeleteOrder'", Button.class);
        deleteOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_order_detail_btn_apply_invoice, "field 'btnApplyInvoice' and method 'onViewClicked'");
        target.btnApplyInvoice = Utils.castView(view, R.id.act_order_detail_btn_apply_invoice, "field 'btnApplyInvoice'", Button.class);
        applyInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_order_detail_btn_confirm_receipt, "field 'btnConfirmReceipt' and method 'onViewClicked'");
        target.btnConfirmReceipt = Utils.castView(view, R.id.act_order_detail_btn_confirm_receipt, "field 'btnConfirmReceipt'", Button.class);
        confirmReceiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_order_detail_btn_check_logistics, "field 'btnCheckLogistics' and method 'onViewClicked'");
        target.btnCheckLogistics = Utils.castView(view, R.id.act_order_detail_btn_check_logistics, "field 'btnCheckLogistics'", Button.class);
        checkLogisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvOrderGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_order_detail_goods_list, "field 'mRvOrderGoodsList'", RecyclerView.class);
        target.mTv_ = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_, "field 'mTv_'", TextView.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv_order_detail, "field 'mIv'", ImageView.class);
        // The progress indicator is bound as an ImageView, not a progress widget, so callers must
        // drive it as an image.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ImageView.class);
        // The shop name uses the project's FlexText class; the cast fails at bind time if the
        // layout declares any other view type here.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_2, "field 'tvShopName'", FlexText.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Copying target to a local and nulling the field first makes any repeat call throw
        // instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references into the view tree.
        target.layoutWaterMark = null;
        target.mToolbar = null;
        target.mTvOrderNo = null;
        target.mTvOrderState = null;
        target.mTvOrderBuyerName = null;
        target.mTvOrderAddress = null;
        target.tvRmb = null;
        target.mTvOrderTotalPrice = null;
        target.mTvOrderFreight = null;
        target.mIvHeader = null;
        target.tvPayMode = null;
        target.tvOrderTime = null;
        target.tvPayTime = null;
        target.mTvInvoiceState = null;
        target.btnCancelOrder = null;
        target.btnGoToPay = null;
        target.btnDeleteOrder = null;
        target.btnApplyInvoice = null;
        target.btnConfirmReceipt = null;
        target.btnCheckLogistics = null;
        target.mRvOrderGoodsList = null;
        target.mTv_ = null;
        target.mIv = null;
        target.progressBar = null;
        target.tvShopName = null;

        // The anonymous listeners capture the activity, so removing them breaks the link from the
        // views back to it. This needs the saved view fields set by the constructor.
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        goToPayView.setOnClickListener(null);
        goToPayView = null;
        deleteOrderView.setOnClickListener(null);
        deleteOrderView = null;
        applyInvoiceView.setOnClickListener(null);
        applyInvoiceView = null;
        confirmReceiptView.setOnClickListener(null);
        confirmReceiptView = null;
        checkLogisticsView.setOnClickListener(null);
        checkLogisticsView = null;
    }
}

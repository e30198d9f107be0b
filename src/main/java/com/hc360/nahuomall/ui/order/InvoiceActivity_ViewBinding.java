/*
 * Connects InvoiceActivity to its layout. The constructor finds each required view in source by
 * id, casts it and stores it in the matching activity field. It then sets debounced click
 * listeners on four views. The two rows call go1 and go2, which open the invoice-type and title
 * dialogs, and the cancel and save texts call clickCancel and clickSave. unbind clears target,
 * nulls every view field and removes each listener. InvoiceActivity can later remove the two row
 * listeners in detail mode, after this constructor has set them.
 */
package com.hc360.nahuomall.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
	private InvoiceActivity target;

	/**
	 * The clickable views are kept so unbind can detach their listeners.
	 */
	private View invoiceTypeView;
	private View titleView;
	private View cancelView;
	private View saveView;

	public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_invoice_1, "field 'tv1'", TextView.class);
		target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_invoice_2, "field 'tv2'", TextView.class);
		target.et1 = Utils.findRequiredViewAsType(source, R.id.et_invoice_1, "field 'et1'", EditText.class);
		target.et2 = Utils.findRequiredViewAsType(source, R.id.et_invoice_2, "field 'et2'", EditText.class);
		target.et3 = Utils.findRequiredViewAsType(source, R.id.et_invoice_3, "field 'et3'", EditText.class);
		target.et4 = Utils.findRequiredViewAsType(source, R.id.et_invoice_4, "field 'et4'", EditText.class);
		target.et5 = Utils.findRequiredViewAsType(source, R.id.et_invoice_5, "field 'et5'", EditText.class);
		target.et6 = Utils.findRequiredViewAsType(source, R.id.et_invoice_6, "field 'et6'", EditText.class);
		target.et7 = Utils.findRequiredViewAsType(source, R.id.et_invoice_7, "field 'et7'", EditText.class);
		target.et8 = Utils.findRequiredViewAsType(source, R.id.et_invoice_8, "field 'et8'", EditText.class);

		invoiceTypeView = Utils.findRequiredView(source, R.id.ll_invoice_1, "method 'go1'");
		// The debouncing listener ignores rapid repeat taps, so go1 is not called twice for one
		// quick double tap.
		invoiceTypeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.go1();
			}
		});

		titleView = Utils.findRequiredView(source, R.id.ll_invoice_2, "method 'go2'");
		titleView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.go2();
			}
		});

		cancelView = Utils.findRequiredView(source, R.id.tv_invoice_cancel, "method 'clickCancel'");
		cancelView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickCancel();
			}
		});

		saveView = Utils.findRequiredView(source, R.id.tv_invoice_save, "method 'clickSave'");
		saveView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickSave();
			}
		});
	}

	@Override
	public void unbind() {
		InvoiceActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.mToolbar = null;
		target.tv1 = null;
		target.tv2 = null;
		target.et1 = null;
		target.et2 = null;
		target.et3 = null;
		target.et4 = null;
		target.et5 = null;
		target.et6 = null;
		target.et7 = null;
		target.et8 = null;

		invoiceTypeView.setOnClickListener(null);
		invoiceTypeView = null;
		titleView.setOnClickListener(null);
		titleView = null;
		cancelView.setOnClickListener(null);
		cancelView = null;
		saveView.setOnClickListener(null);
		saveView = null;
	}
}

/*
 * Connects AfterSaleSubmitActivity to its layout. The constructor looks up each required view in
 * source by id, casts it to the field's type and assigns it to the activity's fields. It also
 * routes taps on the submit view through a DebouncingOnClickListener to submit(). unbind undoes
 * all of this: it clears the target, nulls the view fields and detaches the click listener.
 */
package com.hc360.nahuomall.ui.order;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class AfterSaleSubmitActivity_ViewBinding implements Unbinder {
	private AfterSaleSubmitActivity target;

	/**
	 * Held so unbind can remove the listener it installed.
	 */
	private View submitView;

	public AfterSaleSubmitActivity_ViewBinding(final AfterSaleSubmitActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_aftersale_submit_count, "field 'mEtCount'", EditText.class);
		target.mEtDes = Utils.findRequiredViewAsType(source, R.id.et_aftersale_submit_des, "field 'mEtDes'", EditText.class);
		target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et_aftersale_submit_1, "field 'mEt1'", EditText.class);
		target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et_aftersale_submit_2, "field 'mEt2'", EditText.class);
		target.mEt3 = Utils.findRequiredViewAsType(source, R.id.et_aftersale_submit_3, "field 'mEt3'", EditText.class);

		submitView = Utils.findRequiredView(source, R.id.tv_aftersale_submit_submit, "method 'submit'");
		submitView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.submit();
			}
		});
	}

	@Override
	public void unbind() {
		AfterSaleSubmitActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.mToolbar = null;
		target.mEtCount = null;
		target.mEtDes = null;
		target.mEt1 = null;
		target.mEt2 = null;
		target.mEt3 = null;

		submitView.setOnClickListener(null);
		submitView = null;
	}
}

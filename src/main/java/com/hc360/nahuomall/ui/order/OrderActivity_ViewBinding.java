/*
 * Binds OrderActivity's mToolbar field to the toolbar view found in source; unbind nulls the field
 * and throws if it is called a second time.
 */
package com.hc360.nahuomall.ui.order;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class OrderActivity_ViewBinding implements Unbinder {
	private OrderActivity target;

	public OrderActivity_ViewBinding(OrderActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
	}

	@Override
	public void unbind() {
		OrderActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.mToolbar = null;
	}
}

/*
 * Looks up the detail screen's toolbar and six text views by resource id and assigns them to its
 * fields, failing if any view is missing or has the wrong type. There are no click bindings, so
 * unbind() only nulls those fields, and a second call throws.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class EmployDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a repeated unbind() call is detected.
     */
    private EmployDetailActivity target;

    public EmployDetailActivity_ViewBinding(EmployDetailActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_employ_detail_state, "field 'mTvState'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_employ_detail_amount, "field 'mTvAmount'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_employ_detail_date, "field 'mTvDate'", TextView.class);
        target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_employ_detail_sn, "field 'mTvSn'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_employ_detail_type, "field 'mTvType'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_employ_detail_des, "field 'mTvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        EmployDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated call throw at the check above.
        this.target = null;

        target.mToolbar = null;
        target.mTvState = null;
        target.mTvAmount = null;
        target.mTvDate = null;
        target.mTvSn = null;
        target.mTvType = null;
        target.mTvDes = null;
    }
}

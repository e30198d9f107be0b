/*
 * Connects ShopInfoFragment's eight view fields to views found under a root view. The contact
 * view's clicks go to onViewClicked through a debounced listener. Each lookup is required and
 * throws with the description string if the view is missing or of the wrong class. unbind may run
 * once: it nulls the fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class ShopInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private ShopInfoFragment target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View viewTvContactCustomerService;

    public ShopInfoFragment_ViewBinding(final ShopInfoFragment target, View source) {
        this.target = target;

        View view;
        // The first seven views are display-only and are bound without listeners.
        target.ivCompanyImg = Utils.findRequiredViewAsType(source, R.id.fragment_shop_info_iv_company_img, "field 'ivCompanyImg'", ImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.fragment_shop_info_tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.fragment_shop_info_tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        target.tvCompanyRegisteredCapital = Utils.findRequiredViewAsType(source, R.id.fragment_shop_info_tv_company_registered_capital, "field 'tvCompanyRegisteredCapital'", TextView.class);
        target.tvCompanyEstablishedTime = Utils.findRequiredViewAsType(source, R.id.fragment_shop_info_tv_company_established_time, "field 'tvCompanyEstablishedTime'", TextView.class);
        target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.fragment_shop_info_tv_legal_person, "field 'tvLegalPerson'", TextView.class);
        target.tvMainProduct = Utils.findRequiredViewAsType(source, R.id.fragment_shop_info_tv_main_product, "field 'tvMainProduct'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_shop_info_tv_contact_customer_service, "field 'tvContactCustomerService' and method 'onViewClicked'");
        target.tvContactCustomerService = Utils.castView(view, R.id.fragment_shop_info_tv_contact_customer_service, "field 'tvContactCustomerService'", TextView.class);
        viewTvContactCustomerService = view;
        // The anonymous listener captures target, so the view references the fragment until unbind
        // clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopInfoFragment target = this.target;
        // A repeated unbind fails here because target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivCompanyImg = null;
        target.tvCompanyName = null;
        target.tvCompanyAddress = null;
        target.tvCompanyRegisteredCapital = null;
        target.tvCompanyEstablishedTime = null;
        target.tvLegalPerson = null;
        target.tvMainProduct = null;
        target.tvContactCustomerService = null;

        // Clearing the listener breaks the view's reference back to the fragment.
        viewTvContactCustomerService.setOnClickListener(null);
        viewTvContactCustomerService = null;
    }
}

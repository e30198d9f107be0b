/*
 * Connects CloudShopActivity's three view fields and three click handlers to views found under a
 * root view. The constructor looks up each required view by id, assigns the fields, and attaches
 * debouncing listeners that call goBack, clickCust and clickShare. unbind sets those fields and
 * listeners back to null and may run only once.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class CloudShopActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private CloudShopActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View backView;
    private View myShopView;
    private View shareShopView;


    public CloudShopActivity_ViewBinding(final CloudShopActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type. The quoted string names the
        // field in that error.
        target.ivCloudShopLogo = Utils.findRequiredViewAsType(source, R.id.act_cloud_shop_iv_cloud_shop_logo, "field 'ivCloudShopLogo'", ImageView.class);
        target.tvCloudShopName = Utils.findRequiredViewAsType(source, R.id.act_cloud_shop_tv_cloud_shop_name, "field 'tvCloudShopName'", TextView.class);
        target.gridRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_cloud_shop_recyclerview, "field 'gridRecyclerview'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.act_cloud_shop_iv_back, "method 'goBack'");
        backView = view;
        // The debouncing listener ignores clicks that come too close after one another, so a quick
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_cloud_shop_layout_my_cloud_shop, "method 'clickCust'");
        myShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCust();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_cloud_shop_layout_share_shop, "method 'clickShare'");
        shareShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare();
            }
        });

    }

    @Override
    public void unbind() {
        CloudShopActivity target = this.target;
        // A second call throws IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCloudShopLogo = null;
        target.tvCloudShopName = null;
        target.gridRecyclerview = null;
        backView.setOnClickListener(null);
        backView = null;
        myShopView.setOnClickListener(null);
        myShopView = null;
        shareShopView.setOnClickListener(null);
        shareShopView = null;
    }
}

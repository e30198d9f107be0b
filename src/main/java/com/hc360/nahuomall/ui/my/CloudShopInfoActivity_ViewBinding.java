/*
 * Binds CloudShopInfoActivity's views and click handlers from a root view, and releases them
 * again. The constructor looks up each required view by id and stores the text fields and images
 * in the activity's fields. For the four image views, the area-selection layout and the submit
 * button, it installs a debouncing listener that forwards every click to the activity's single
 * onViewClicked(View). Those six clickable views are also kept in this object's own fields so that
 * unbind() can detach their listeners. unbind() can succeed only once; a second call throws
 * IllegalStateException.
 */
package com.hc360.nahuomall.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class CloudShopInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats null here as the sign that the
     * bindings were already cleared.
     */
    private CloudShopInfoActivity target;
    /**
     * Each clickable view is held here because unbind() must detach its listener, and the area
     * layout and submit button have no activity field to reach them through.
     */
    private View viewShopLogo;
    private View viewFirstShopPicture;
    private View viewSecondShopPicture;
    private View viewThirdShopPicture;
    private View viewSelectArea;
    private View viewSubmitBtn;

    /**
     * The findRequired* helpers throw when an id is missing from the view hierarchy, so a layout
     * lacking any of these ids fails at bind time rather than at first use; the quoted
     * descriptions only appear in that exception message.
     */
    public CloudShopInfoActivity_ViewBinding(final CloudShopInfoActivity target, View view) {
        this.target = target;
        target.toolBar = Utils.findRequiredViewAsType(view, R.id.act_cloud_shop_info_toolbar, "field 'toolBar'", Toolbar.class);
        target.edtShopName = Utils.findRequiredViewAsType(view, R.id.act_cloud_shop_info_edt_shop_name, "field 'edtShopName'", EditText.class);
        target.edtShopContactName = Utils.findRequiredViewAsType(view, R.id.act_cloud_shop_info_edt_shop_contact_name, "field 'edtShopContactName'", EditText.class);
        target.edtShopContactPhone = Utils.findRequiredViewAsType(view, R.id.act_cloud_shop_info_edt_shop_contact_phone, "field 'edtShopContactPhone'", EditText.class);
        target.edtSelectArea = Utils.findRequiredViewAsType(view, R.id.act_cloud_shop_info_edt_select_area, "field 'edtSelectArea'", TextView.class);
        target.edtDetailAddress = Utils.findRequiredViewAsType(view, R.id.act_cloud_shop_info_edt_detail_address, "field 'edtDetailAddress'", EditText.class);
        target.edtShopBriefIntroduction = Utils.findRequiredViewAsType(view, R.id.act_cloud_shop_info_edt_cloud_shop_brief_introduction, "field 'edtShopBriefIntroduction'", EditText.class);
        // The logo needs both a typed field and a click handler, so the view is found once
        // untyped, kept for the listener, and then cast for the field.
        View logoView = Utils.findRequiredView(view, R.id.act_cloud_shop_info_iv_shop_logo, "field 'ivShopLogo' and method 'onViewClicked'");
        target.ivShopLogo = Utils.castView(logoView, R.id.act_cloud_shop_info_iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        this.viewShopLogo = logoView;
        // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked once; the activity tells the sources apart by the View
        // it receives.
        logoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View firstPictureView = Utils.findRequiredView(view, R.id.act_cloud_shop_info_iv_first_shop_picture, "field 'ivFirstShopPicture' and method 'onViewClicked'");
        target.ivFirstShopPicture = Utils.castView(firstPictureView, R.id.act_cloud_shop_info_iv_first_shop_picture, "field 'ivFirstShopPicture'", ImageView.class);
        this.viewFirstShopPicture = firstPictureView;
        firstPictureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View secondPictureView = Utils.findRequiredView(view, R.id.act_cloud_shop_info_iv_second_shop_picture, "field 'ivSecondShopPicture' and method 'onViewClicked'");
        target.ivSecondShopPicture = Utils.castView(secondPictureView, R.id.act_cloud_shop_info_iv_second_shop_picture, "field 'ivSecondShopPicture'", ImageView.class);
        this.viewSecondShopPicture = secondPictureView;
        secondPictureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View thirdPictureView = Utils.findRequiredView(view, R.id.act_cloud_shop_info_iv_third_shop_picture, "field 'ivThirdShopPicture' and method 'onViewClicked'");
        target.ivThirdShopPicture = Utils.castView(thirdPictureView, R.id.act_cloud_shop_info_iv_third_shop_picture, "field 'ivThirdShopPicture'", ImageView.class);
        this.viewThirdShopPicture = thirdPictureView;
        thirdPictureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The area layout and submit button only get click handlers; no activity field receives
        // them.
        View selectAreaView = Utils.findRequiredView(view, R.id.act_cloud_shop_info_layout_select_area, "method 'onViewClicked'");
        this.viewSelectArea = selectAreaView;
        selectAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View submitView = Utils.findRequiredView(view, R.id.act_cloud_shop_info_tv_submit_btn, "method 'onViewClicked'");
        this.viewSubmitBtn = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the null check and all the clearing work on one reference.
        CloudShopInfoActivity target = this.target;
        if (target != null) {
            // Nulled first so that a repeated call finds null and reaches the throw below.
            this.target = null;
            target.toolBar = null;
            target.edtShopName = null;
            target.edtShopContactName = null;
            target.edtShopContactPhone = null;
            target.edtSelectArea = null;
            target.edtDetailAddress = null;
            target.edtShopBriefIntroduction = null;
            target.ivShopLogo = null;
            target.ivFirstShopPicture = null;
            target.ivSecondShopPicture = null;
            target.ivThirdShopPicture = null;
            // Listeners are removed before the references are dropped so the views stop holding
            // anonymous listeners that capture the activity.
            this.viewShopLogo.setOnClickListener(null);
            this.viewShopLogo = null;
            this.viewFirstShopPicture.setOnClickListener(null);
            this.viewFirstShopPicture = null;
            this.viewSecondShopPicture.setOnClickListener(null);
            this.viewSecondShopPicture = null;
            this.viewThirdShopPicture.setOnClickListener(null);
            this.viewThirdShopPicture = null;
            this.viewSelectArea.setOnClickListener(null);
            this.viewSelectArea = null;
            this.viewSubmitBtn.setOnClickListener(null);
            this.viewSubmitBtn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

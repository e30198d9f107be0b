/*
 * Binds ExhInfoActivity2's annotated fields to views found in the source hierarchy and routes
 * clicks on the favourite view to clickFav; unbind clears them again. The constructor throws if a
 * required view is missing or has the wrong type, and unbind may run only once, throwing
 * IllegalStateException on a second call.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ExhInfoActivity2_ViewBinding implements Unbinder {

    private ExhInfoActivity2 target;

    /**
     * Kept separately from target.ftCollection so unbind can still remove the click listener after
     * the target's fields are nulled.
     */
    private View collectView;

    public ExhInfoActivity2_ViewBinding(final ExhInfoActivity2 target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1_exh_company_info, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2_exh_company_info, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3_exh_company_info, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4_exh_company_info, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5_exh_company_info, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6_exh_company_info, "field 'tv6'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7_exh_company_info, "field 'tv7'", TextView.class);
        target.ftl = Utils.findRequiredViewAsType(source, R.id.ftl, "field 'ftl'", TagFlowLayout.class);

        // One lookup serves both the ftCollection field and the clickFav listener, and the
        // description names both in the error raised when the view is absent.
        View view = Utils.findRequiredView(source, R.id.act_exh_company_info_ft_collection, "field 'ftCollection' and method 'clickFav'");
        target.ftCollection = Utils.castView(view, R.id.act_exh_company_info_ft_collection, "field 'ftCollection'", FlexText.class);
        collectView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself
        // on the main thread, which limits duplicate clickFav calls from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFav();
            }
        });


    }

    @Override
    public void unbind() {
        ExhInfoActivity2 target = this.target;
        // A null target means unbind already ran; the second call throws here before touching
        // collectView.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mToolbar = null;
        target.title = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.ftl = null;
        target.ftCollection = null;
        // Removing the listener releases the anonymous class's reference to target, which would
        // otherwise keep the activity reachable from the view.
        collectView.setOnClickListener(null);
        collectView = null;

    }
}

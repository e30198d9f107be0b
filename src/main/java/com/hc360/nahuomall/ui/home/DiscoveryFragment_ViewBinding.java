/*
 * Binds a DiscoveryFragment to views found under a given root view, and later releases them. The
 * constructor looks up twelve required views by id, casts each one to its declared type and stores
 * it on the fragment. Three of those views (app logo, clear-input icon and search button) also get
 * a debounced click listener that forwards to the fragment's single onViewClicked handler. unbind
 * may run only once: it nulls the fragment's fields and then detaches the three listeners through
 * references this class keeps itself.
 */
package com.hc360.nahuomall.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.custom.CustomScrollViewPager;
import com.synnapps.carouselview.CarouselView;

public class DiscoveryFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled in; unbind sets it to null, which also marks the
     * binding as already released.
     */
    private DiscoveryFragment target;

    /**
     * Kept apart from target.ivAppLogo so that unbind can still remove the listener after the
     * fragment's fields have been nulled.
     */
    private View appLogoView;

    /**
     * Same role as appLogoView, for the clear-input icon.
     */
    private View cleanInputView;

    /**
     * Same role as appLogoView, for the search button.
     */
    private View searchButtonView;

    public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent. The description names both the field and
        // the click method, so the error says which binding failed.
        View view = Utils.findRequiredView(source, R.id.fragment_discovery_iv_app_logo, "field 'ivAppLogo' and method 'onViewClicked'");
        target.ivAppLogo = Utils.castView(view, R.id.fragment_discovery_iv_app_logo, "field 'ivAppLogo'", ImageView.class);
        appLogoView = view;
        // The click filters out rapid repeats before reaching onViewClicked. All three clickable
        // views share that handler, so it must tell them apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
        // listener.
        target.edtSearchInputBox = Utils.findRequiredViewAsType(source, R.id.act_search_edt_search_input_box, "field 'edtSearchInputBox'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_layout_iv_clean_search_input_box, "field 'ivCleanSearchInputBox' and method 'onViewClicked'");
        target.ivCleanSearchInputBox = Utils.castView(view, R.id.search_layout_iv_clean_search_input_box, "field 'ivCleanSearchInputBox'", ImageView.class);
        cleanInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_search_tv_search_btn, "field 'tvSearchBtn' and method 'onViewClicked'");
        target.tvSearchBtn = Utils.castView(view, R.id.act_search_tv_search_btn, "field 'tvSearchBtn'", TextView.class);
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.carouselView = Utils.findRequiredViewAsType(source, R.id.fragment_discovery_carousel_view, "field 'carouselView'", CarouselView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.fragment_discovery_rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_discovery_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_discovery_viewpager, "field 'viewpager'", CustomScrollViewPager.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.fragment_discovery_ll_root, "field 'llRoot'", CoordinatorLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_discovery_ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ivSearchBg = Utils.findRequiredViewAsType(source, R.id.fragment_discovery_iv_search_bg, "field 'ivSearchBg'", ImageView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.fragment_discovery_ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable after the binding's own reference is dropped
        // on the next line.
        DiscoveryFragment target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAppLogo = null;
        target.edtSearchInputBox = null;
        target.ivCleanSearchInputBox = null;
        target.tvSearchBtn = null;
        target.carouselView = null;
        target.rlSearch = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.llRoot = null;
        target.llEmpty = null;
        target.ivSearchBg = null;
        target.llSearch = null;

        // Listeners are removed through the stored views, because the matching fragment fields
        // were just set to null.
        appLogoView.setOnClickListener(null);
        appLogoView = null;
        cleanInputView.setOnClickListener(null);
        cleanInputView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}

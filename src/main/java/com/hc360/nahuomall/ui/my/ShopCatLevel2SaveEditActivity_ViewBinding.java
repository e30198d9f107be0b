/*
 * Wires the edit screen's views into the activity's fields and routes three clicks to its methods,
 * then undoes all of it on unbind. The constructor looks up a toolbar, a text view, an edit text
 * and an image view by resource id and stores them on the target. It then finds three clickable
 * views, keeps a reference to each and attaches debouncing listeners that call click1, click2 and
 * click3. unbind may run only once after construction: it nulls the target's fields, detaches the
 * listeners and drops the kept views.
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

public class ShopCatLevel2SaveEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; it becomes null once unbind has run, which is how a second
     * unbind is detected.
     */
    private ShopCatLevel2SaveEditActivity target;
    /**
     * Held only so unbind can detach the listener set on it; the same holds for the two fields
     * below.
     */
    private View llLevel2View;
    private View ll2Level2View;
    private View tvShopCatView;

    public ShopCatLevel2SaveEditActivity_ViewBinding(final ShopCatLevel2SaveEditActivity shopCatLevel2SaveEditActivity, View view) {
        this.target = shopCatLevel2SaveEditActivity;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout missing any of these ids fails when the binding is created rather than later.
        shopCatLevel2SaveEditActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        shopCatLevel2SaveEditActivity.textView = Utils.findRequiredViewAsType(view, R.id.tv_level1, "field 'textView'", TextView.class);
        shopCatLevel2SaveEditActivity.editText = Utils.findRequiredViewAsType(view, R.id.et_level2, "field 'editText'", EditText.class);
        shopCatLevel2SaveEditActivity.imageView = Utils.findRequiredViewAsType(view, R.id.iv_level2, "field 'imageView'", ImageView.class);
        // The description string is used only in the error message if the view is missing.
        View llLevel2 = Utils.findRequiredView(view, R.id.ll_level2, "method 'click1'");
        this.llLevel2View = llLevel2;
        // The debouncing listener suppresses repeat clicks that arrive before the first one's
        // handling finishes, so a fast double tap calls click1 once.
        llLevel2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopCatLevel2SaveEditActivity.click1();
            }
        });
        View ll2Level2 = Utils.findRequiredView(view, R.id.ll2_level2, "method 'click2'");
        this.ll2Level2View = ll2Level2;
        ll2Level2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopCatLevel2SaveEditActivity.click2();
            }
        });
        View tvShopCat = Utils.findRequiredView(view, R.id.tv_shop_cat, "method 'click3'");
        this.tvShopCatView = tvShopCat;
        tvShopCat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopCatLevel2SaveEditActivity.click3();
            }
        });
    }

    @Override
    public void unbind() {
        ShopCatLevel2SaveEditActivity shopCatLevel2SaveEditActivity = this.target;
        if (shopCatLevel2SaveEditActivity != null) {
            // Clearing target first means a second call sees null and reaches the exception below.
            this.target = null;
            shopCatLevel2SaveEditActivity.toolbar = null;
            shopCatLevel2SaveEditActivity.textView = null;
            shopCatLevel2SaveEditActivity.editText = null;
            shopCatLevel2SaveEditActivity.imageView = null;
            // Each listener is removed before its view reference is dropped, so the view no longer
            // holds the anonymous listener, which in turn holds the activity.
            this.llLevel2View.setOnClickListener(null);
            this.llLevel2View = null;
            this.ll2Level2View.setOnClickListener(null);
            this.ll2Level2View = null;
            this.tvShopCatView.setOnClickListener(null);
            this.tvShopCatView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

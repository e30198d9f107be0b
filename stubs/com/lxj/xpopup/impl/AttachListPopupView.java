// Stands in for XPopup 2.x's impl.AttachListPopupView (XPopup 2.x is not served here).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * A list of texts shown below the builder's atView. A click on a row tells the listener its
 * position and text, then closes the popup.
 */
public class AttachListPopupView extends BasePopupView {

    private String[] data;

    private int[] iconIds;

    private OnSelectListener selectListener;

    public AttachListPopupView(Context context) {
        super(context);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Every row is built in code up front inside a ScrollView. XPopup instead lists the rows
        // in a RecyclerView with its own item layout.
        LinearLayout items = new LinearLayout(getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(data[i]);
            item.setTextSize(15);
            item.setTextColor(0xFF333333);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(dp(16), dp(12), dp(16), dp(12));
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onSelect(position, data[position]);
                    }
                    // In this stub the dialog closes at once, with no animation, unlike XPopup,
                    // which plays its dismiss animation first.
                    dismiss();
                }
            });
            items.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        scroll.setBackground(background);
        scroll.setMinimumWidth(dp(160));
        scroll.addView(items);
        addView(scroll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

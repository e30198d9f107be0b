/*
 * Supplies one TextView per goods-type string to the company page's TagFlowLayout, creating each
 * view with the activity held by the CompanyInfoCallback that built the adapter.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class GoodTypeAdapter extends TagAdapter<String> {

    final CompanyInfoCallback callback;

    GoodTypeAdapter(CompanyInfoCallback callback, List list) {
        super(list);
        this.callback = callback;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView textView = new TextView(callback.activity);
        textView.setText(s);
        // Padding and the right margin are 15 raw pixels each, so the spacing looks smaller on
        // denser screens.
        textView.setPadding(15, 15, 15, 15);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 15;
        textView.setLayoutParams(layoutParams);
        return textView;
    }
}

/*
 * Page view for the exhibition info tab: it inflates its layout into itself and, in bindData,
 * fills the text fields and wires the map, phone and email rows to ExhInfoActivity methods. The
 * loaded flag, set only at the end of bindData, tells ExhInfoFragment whether the data still needs
 * fetching.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.ExhInfoResp2;

public class ExhInfoView extends FrameLayout {

    public ExhInfoView(Context context) {
        this(context, null);
    }

    public ExhInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls in bindData find them.
        inflate(context, R.layout.exh_info_view, this);
    }

    private boolean loaded = false;

    public boolean isLoaded() {
        return loaded;
    }

    public void bindData(ExhInfoResp2.Data data) {
        ((TextView) findViewById(R.id.tv1_exh_info)).setText(data.getExhibition_theme());
        ((TextView) findViewById(R.id.tv2_exh_info)).setText(data.getEnglish_theme());
        String t = "";
        // Each time tag is followed by two line breaks, so tags a and b give "a\n\nb\n\n", ending
        // with a blank line.
        for (String time : data.getTime_tags()) {
            t += time + "\n\n";
        }
        ((TextView)findViewById(R.id.tv3_exh_info)).setText(t);
        ((TextView)findViewById(R.id.tv4_exh_info)).setText(data.getName());
        ((TextView)findViewById(R.id.tv5_exh_info)).setText(data.getAddress());
        // The click handlers cast the context to ExhInfoActivity, so the view must be created with
        // that activity as its context.
        findViewById(R.id.rl1_exh_info).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExhInfoActivity)getContext()).openMap(String.valueOf(data.getLatitude()),String.valueOf(data.getLongitude()));
            }
        });
        ((TextView)findViewById(R.id.tv52_exh_info)).setText(data.getTelephone().toPlainString());
        findViewById(R.id.rl2_exh_info).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExhInfoActivity)getContext()).callPhone(data.getTelephone().toPlainString());
            }
        });
        ((TextView)findViewById(R.id.tv62_exh_info)).setText(data.getEmail());
        findViewById(R.id.rl3_exh_info).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExhInfoActivity)getContext()).sendEmail(data.getEmail());
            }
        });
        // Set last, so an exception while binding leaves the page unloaded and the next switch to
        // its tab requests again.
        loaded = true;
    }
}

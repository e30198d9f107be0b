/*
 * Draws a two-state choice chip. setChecked stores the state, and showChecked rebuilds the
 * background and text colour from that field, so the look always follows isChecked(). The
 * constructor calls showChecked once, so a new button starts unchecked.
 */
package com.hc360.nahuomall.ui.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.hc360.nahuomall.R;

/**
 * A button for picking a spec or a filter value. Checked shows orange text on a white rounded box
 * with an orange border; unchecked shows the default text colour on a light grey box.
 */
public class CheckButton extends AppCompatTextView {
    private boolean checked;

    public CheckButton(Context context) {
        this(context, null);
    }

    public CheckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        showChecked();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        showChecked();
    }

    private void showChecked() {
        // Corner radius and border width are given in dp and turned into px here; at density 2
        // that is an 8 px radius and a 2 px border.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        // A fresh drawable is built on every call, so the two states share no drawable.
        background.setCornerRadius(4 * density);
        if (checked) {
            background.setColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
            background.setStroke(Math.round(density), ContextCompat.getColor(getContext(), R.color.colorOrange));
            setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
        } else {
            background.setColor(ContextCompat.getColor(getContext(), R.color.colorLightGray1));
            // The unchecked border is drawn in the fill colour, so both states keep the same
            // stroke width while only the checked one shows an outline.
            background.setStroke(Math.round(density), ContextCompat.getColor(getContext(), R.color.colorLightGray1));
            setTextColor(ContextCompat.getColor(getContext(), R.color.colorDefTextColor));
        }
        setBackground(background);
    }
}

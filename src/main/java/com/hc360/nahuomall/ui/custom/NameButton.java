package com.hc360.nahuomall.ui.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.hc360.nahuomall.R;

/**
 * A region name in the area picker, built in code and unselected at first. Selected shows the name
 * in the picker's selected colour with a border of that colour; unselected shows the default text
 * colour on light grey.
 */
public class NameButton extends AppCompatTextView {

    public NameButton(Context context) {
        this(context, null);
    }

    public NameButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int horizontal = Math.round(12 * density);
        int vertical = Math.round(6 * density);
        setPadding(horizontal, vertical, horizontal, vertical);
        showSelected(false);
    }

    /** Shows the region's name. */
    public void setName(String name) {
        setText(name);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showSelected(selected);
    }

    private void showSelected(boolean selected) {
        float density = getResources().getDisplayMetrics().density;
        int color = ContextCompat.getColor(getContext(), selected ? R.color.selected_address_text_color : R.color.colorDefTextColor);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * density);
        background.setColor(ContextCompat.getColor(getContext(), selected ? R.color.colorWhite : R.color.colorLightGray1));
        background.setStroke(Math.round(density), selected ? color : ContextCompat.getColor(getContext(), R.color.colorLightGray1));
        setBackground(background);
        setTextColor(color);
    }
}

package com.hc360.nahuomall.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with an icon above it (collect buttons, menu entries). The layout gives the text and the
 * first icon (android:text, android:drawableTop); setDrawableTop swaps the icon, for example
 * between the collected and the not collected one.
 */
public class FlexText extends AppCompatTextView {

    public FlexText(Context context) {
        super(context);
    }

    public FlexText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the top icon, drawn at its own size; the left, right and bottom ones stay.
     */
    public void setDrawableTop(Drawable drawable) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setCompoundDrawables(drawables[0], drawable, drawables[2], drawables[3]);
    }
}

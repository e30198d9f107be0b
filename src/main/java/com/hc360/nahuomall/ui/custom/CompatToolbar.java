package com.hc360.nahuomall.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar of the screens' layouts; the screens set its navigation click to close themselves.
 */
public class CompatToolbar extends Toolbar {

    public CompatToolbar(Context context) {
        super(context);
    }

    public CompatToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

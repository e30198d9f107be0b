package com.hc360.nahuomall.ui.custom;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a loaded icon on top of a TextView's text (the subcategory cells of a shop's category
 * page). A cleared load (the cell being reused) takes the icon off again.
 */
public class TextViewIconTarget extends CustomTarget<Drawable> {
    private final TextView textView;

    public TextViewIconTarget(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, placeholder, null, null);
    }
}

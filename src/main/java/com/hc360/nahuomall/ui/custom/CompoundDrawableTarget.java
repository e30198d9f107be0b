package com.hc360.nahuomall.ui.custom;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts the loaded category icon above the category name, as the TextView's top compound drawable.
 * A cleared load (the row being reused) takes the icon off again.
 */
public class CompoundDrawableTarget extends CustomTarget<Drawable> {
    private final TextView textView;

    public CompoundDrawableTarget(TextView textView) {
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

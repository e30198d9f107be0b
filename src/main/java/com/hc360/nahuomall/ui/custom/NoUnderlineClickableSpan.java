package com.hc360.nahuomall.ui.custom;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable link in the text drawn in the link colour but without the underline. Callers give
 * onClick.
 */
public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}

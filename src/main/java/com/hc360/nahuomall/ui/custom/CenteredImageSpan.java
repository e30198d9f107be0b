package com.hc360.nahuomall.ui.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in the text drawn centred on the line's height instead of sitting on the baseline. The
 * drawable must have its bounds set.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            // Grows the line only when the image is taller than the text, by the same amount above
            // and below.
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int textHeight = pfm.descent - pfm.ascent;
            int extra = Math.max(0, height - textHeight) / 2;
            fm.ascent = pfm.ascent - extra;
            fm.descent = pfm.descent + extra;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Centre of the text around the baseline y, from the font's ascent and descent.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int centerY = y + (fm.descent + fm.ascent) / 2;
        int transY = centerY - drawable.getBounds().height() / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}

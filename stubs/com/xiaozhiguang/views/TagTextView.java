// Stand-in for the TagTextView library (not served here): a TextView that shows tags before its
// text.
package com.xiaozhiguang.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

/**
 * Sets its text to one or more tags followed by the content. Each tag is drawn as a small label:
 * the tag text in the tag text colour, at 80% of the view's text size, on the tags' background
 * drawable, with a little room inside and a gap after it. The tag style (colour, background) is
 * taken when the tags and content are set, so it is set first.
 */
public class TagTextView extends AppCompatTextView {

    private static final float TAG_TEXT_SCALE = 0.8f;

    private int tagTextColor = Color.WHITE;
    private int tagsBackgroundRes;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colour of the tag text, as a colour string such as "#E12829" or "#ffffffff". */
    public void setTagTextColor(String color) {
        tagTextColor = Color.parseColor(color);
    }

    /** Drawable resource drawn behind each tag. */
    public void setTagsBackgroundStyle(int backgroundRes) {
        tagsBackgroundRes = backgroundRes;
    }

    public void setSingleTagAndContent(String tag, String content) {
        setMultiTagAndContent(Collections.singletonList(tag), content);
    }

    /** Shows the tags in list order, then the content. Empty or null tags are skipped. */
    public void setMultiTagAndContent(List<String> tags, String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (String tag : tags) {
            if (tag == null || tag.isEmpty()) {
                continue;
            }
            int start = text.length();
            text.append(tag);
            Drawable background = tagsBackgroundRes == 0
                    ? null : ContextCompat.getDrawable(getContext(), tagsBackgroundRes);
            text.setSpan(new TagSpan(background, tagTextColor), start, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (content != null) {
            text.append(content);
        }
        setText(text);
    }

    /** Draws its text as a label on a background, in place of the plain text. */
    private class TagSpan extends ReplacementSpan {
        private final Drawable background;
        private final int textColor;
        private final int padding;
        private final int gap;

        TagSpan(Drawable background, int textColor) {
            this.background = background;
            this.textColor = textColor;
            float density = getResources().getDisplayMetrics().density;
            padding = (int) (3 * density + 0.5f);
            gap = (int) (4 * density + 0.5f);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            float size = paint.getTextSize();
            paint.setTextSize(size * TAG_TEXT_SCALE);
            float width = paint.measureText(text, start, end);
            paint.setTextSize(size);
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return (int) Math.ceil(width) + 2 * padding + gap;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            float size = paint.getTextSize();
            int color = paint.getColor();
            paint.setTextSize(size * TAG_TEXT_SCALE);
            float width = paint.measureText(text, start, end);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // The label spans the small text's ascent to descent, centred on the line's text.
            float lineCentre = y + (paint.ascent() / TAG_TEXT_SCALE + paint.descent() / TAG_TEXT_SCALE) / 2f;
            float labelTop = lineCentre - (metrics.descent - metrics.ascent) / 2f - padding / 2f;
            float labelBottom = lineCentre + (metrics.descent - metrics.ascent) / 2f + padding / 2f;
            if (background != null) {
                background.setBounds((int) x, (int) labelTop, (int) (x + width + 2 * padding),
                        (int) labelBottom);
                background.draw(canvas);
            }
            paint.setColor(textColor);
            float baseline = lineCentre - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, start, end, x + padding, baseline, paint);
            paint.setTextSize(size);
            paint.setColor(color);
        }
    }
}

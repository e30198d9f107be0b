/*
 * Builds a transparent square bitmap covered with a rotated, staggered grid of faint gray copies
 * of a text. It then wraps that bitmap in a BitmapDrawable that tiles in both directions. The
 * drawable method returns null when the bitmap cannot be allocated. limitWatermark picks small
 * text with a tighter gap or large text with a wider gap.
 */
package com.hc360.nahuomall.ui.view.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class WatermarkUtils {

    /**
     * 创建水印bitmap
     */
    public static Bitmap createWatermarkBitmap(Context context, final String markText,
                                               final int viewWidth, final int viewHeight, boolean limitWatermark) {
        // With limitWatermark true, the text is 15sp and the gap 65dp; otherwise they are 54sp and
        // 75dp, both converted to pixels for the display density.
        float markTextSize;
        float gap;
        if (limitWatermark) {
            markTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, context.getResources().getDisplayMetrics());
            gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65f, context.getResources().getDisplayMetrics());
        } else {
            markTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 54f, context.getResources().getDisplayMetrics());
            gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75f, context.getResources().getDisplayMetrics());
        }

        int mWidth = 0; // 水印bitmap的宽度
        int mHeight = 0; // 水印bitmap的高度

        // The side equals the longer view edge times the square root of two, the diagonal of a
        // square on that edge, which leaves room for the rotated grid. For a 1080 by 1920 view,
        // sqrt(1920*1920*2) is about 2715 pixels, and the height uses the same value.
        mWidth = (int) (viewWidth > viewHeight ? Math.sqrt(viewWidth * viewWidth * 2) : Math.sqrt(viewHeight * viewHeight * 2));
        mHeight = (int) (viewWidth > viewHeight ? Math.sqrt(viewWidth * viewWidth * 2) : Math.sqrt(viewHeight * viewHeight * 2));

        Paint watermarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap markBitmap = null;

        Rect textBounds = new Rect(); // 绘制文本的区域大小
        // 计算绘制文本的Rect
        watermarkPaint.setTextSize(markTextSize);
        // Bounds are measured after the size is set, so textWidth and textHeight match the drawn
        // text and set the grid pitch below.
        watermarkPaint.getTextBounds(markText, 0, markText.length(), textBounds);

        // 绘制文本占据区域的宽与高
        int textWidth = textBounds.width();
        int textHeight = textBounds.height();

        try {
            markBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);

            Canvas mCanvas = new Canvas(markBitmap);
            // 透明背景色
            int bgcolor = Color.TRANSPARENT;
            mCanvas.drawColor(bgcolor);
            // 文字颜色及透明度
            watermarkPaint.setColor(Color.GRAY);
            // Alpha 25 out of 255 leaves the gray text about ten percent opaque.
            watermarkPaint.setAlpha(25);
            watermarkPaint.setDither(true);
            watermarkPaint.setFilterBitmap(true);

            // For a 1920-pixel edge and a 2715-pixel side, the shift is -795 minus gap
            // horizontally and 795 plus gap vertically, applied before the 30-degree
            // counterclockwise rotation.
            if (viewWidth > viewHeight)
                mCanvas.translate(viewWidth - mWidth - gap, mHeight - viewWidth + gap);
            else
                mCanvas.translate(viewHeight - mWidth - gap, mHeight - viewHeight + gap);
            mCanvas.rotate(-30);


            final float textGapWidth = gap + textWidth;
            final float textGapHeight = gap + textHeight;
            final int xpieces = mWidth;
            final int ypieces = mHeight;
            // 生成网状水印
            int tmpX = 0;
            // Columns step by gap plus text width, and rows by gap plus text height. The float
            // step is cast back into the int counters on each step. Odd rows are shifted right by
            // half the text width.
            for (; tmpX <= xpieces; tmpX += textGapWidth) {
                int tmpY = 0;
                int index2 = 0;
                for (; tmpY <= ypieces; index2 += 1, tmpY += textGapHeight) {
                    // 绘制文本
                    if (index2 % 2 == 0)
                        mCanvas.drawText(markText, tmpX, tmpY, watermarkPaint);
                    else
                        mCanvas.drawText(markText, textWidth / 2 + tmpX, tmpY, watermarkPaint);
                }
            }

            mCanvas.save();

        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the bitmap is recycled and null is returned, which
            // createWatermarkDrawable passes on as a null drawable.
            if (markBitmap != null && !markBitmap.isRecycled()) {
                markBitmap.recycle();
                markBitmap = null;
            }
        }
        return markBitmap;
    }

    /**
     * 创建水印Drawable
     */
    public static Drawable createWatermarkDrawable(Context context, final String markText,
                                                   final int viewWidth, final int viewHeight, boolean limitWatermark) {

        Bitmap bitmap = createWatermarkBitmap(context, markText, viewWidth, viewHeight, limitWatermark);

        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            // Repeat tiling lets the square bitmap fill a view larger than itself.
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            drawable.setDither(true);

            return drawable;
        }
        return null;
    }

}

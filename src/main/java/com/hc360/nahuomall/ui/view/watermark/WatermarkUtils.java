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
        // Returns a transparent square bitmap of grey text in a grid rotated -30°, or null on
        // OutOfMemoryError. limitWatermark selects 15sp text with 65dp gaps; otherwise the text is
        // 54sp with 75dp gaps.
        float markTextSize;
        float gap;
        if (limitWatermark) {
            markTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, context.getResources().getDisplayMetrics());
            gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65f, context.getResources().getDisplayMetrics());
        } else {
            markTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 54f, context.getResources().getDisplayMetrics());
            gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75f, context.getResources().getDisplayMetrics());
        }

        final int xpiece = viewWidth;
        final int ypiece = viewHeight;
        int mWidth = 0; // 水印bitmap的宽度
        int mHeight = 0; // 水印bitmap的高度

        // The side is the longer view edge times √2. For example, 1080×1920 gives
        // (int)(1920·1.414…) = 2715.
        mWidth = (int) (xpiece > ypiece ? Math.sqrt(xpiece * xpiece * 2) : Math.sqrt(ypiece * ypiece * 2));
        mHeight = (int) (xpiece > ypiece ? Math.sqrt(xpiece * xpiece * 2) : Math.sqrt(ypiece * ypiece * 2));

        Paint atermarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap markBitmap = null;

        Rect textBounds = new Rect(); // 绘制文本的区域大小
        // 计算绘制文本的Rect
        atermarkPaint.setTextSize(markTextSize);
        // markText must be non-null because length() is called on it.
        atermarkPaint.getTextBounds(markText, 0, markText.length(), textBounds);

        // 绘制文本占据区域的宽与高
        int textWidth = textBounds.width();
        int textHeight = textBounds.height();

        try {
            // ARGB_4444 takes 2 bytes per pixel; e.g. a 2715-pixel square needs about 14.7 MB.
            markBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);

            Canvas mCanvas = new Canvas(markBitmap);
            // 透明背景色
            int bgcolor = Color.TRANSPARENT;
            mCanvas.drawColor(bgcolor);
            // 文字颜色及透明度
            atermarkPaint.setColor(Color.GRAY);
            // An alpha of 25 out of 255 leaves the grey text about 10% opaque.
            atermarkPaint.setAlpha(25);
            atermarkPaint.setDither(true);
            atermarkPaint.setFilterBitmap(true);

            if (xpiece > ypiece)
                mCanvas.translate(xpiece - mWidth - gap, mHeight - xpiece + gap);
            else
                mCanvas.translate(ypiece - mWidth - gap, mHeight - ypiece + gap);
            mCanvas.rotate(-30);


            final float textGapWidth = gap + textWidth;
            final float textGapHeight = gap + textHeight;
            int width1 = mWidth;
            int height1 = mHeight;
            final int xpieces = xpiece > ypiece ? width1 : width1;
            final int ypieces = xpiece > ypiece ? height1 : height1;
            // 生成网状水印
            int tmpX = 0;
            // The counters are int, so each compound += truncates the float step; e.g. with a step
            // of 120.5, tmpX goes 0, 120, 240.
            for (; tmpX <= xpieces; tmpX += textGapWidth) {
                int tmpY = 0;
                int index2 = 0;
                for (; tmpY <= ypieces; index2 += 1, tmpY += textGapHeight) {
                    // 绘制文本
                    if (index2 % 2 == 0)
                        mCanvas.drawText(markText, tmpX, tmpY, atermarkPaint);
                    else
                        mCanvas.drawText(markText, textWidth / 2 + tmpX, tmpY, atermarkPaint);
                }
            }

            mCanvas.save();

        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the partly drawn bitmap is recycled and null is returned.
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

        // A null bitmap yields a null drawable, so callers must handle null.
        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            // REPEAT on both axes tiles the bitmap when the target is larger than one bitmap.
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            drawable.setDither(true);

            return drawable;
        }
        return null;
    }

}

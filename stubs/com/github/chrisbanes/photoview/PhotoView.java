// Stand-in for the PhotoView library's PhotoView (not served here): an ImageView whose picture can
// be zoomed and moved.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its drawable fitted and centred. Two fingers zoom it between 1x and 3x of the fitted size
 * around the pinch point, one finger moves a zoomed picture (never past its edges), and a double
 * tap switches between the fitted size and 2x at the tapped point.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** The zoom and move applied on top of the fitted picture. */
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                userMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = currentScale();
                zoomBy(scale > 1.01f ? 1f / scale : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture starts fitted.
        if (userMatrix != null) {
            userMatrix.reset();
            applyMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            handled = gestureDetector.onTouchEvent(event) || handled;
        }
        if (currentScale() > 1.01f && getParent() != null) {
            // While zoomed in, the moves are this view's, not a scrolling parent's.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled;
    }

    private float currentScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = currentScale();
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        userMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    /** Fits the drawable into the view, adds the user's zoom and move, and keeps it on screen. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF target = new RectF(0, 0, viewWidth, viewHeight);
        drawMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        drawMatrix.postConcat(userMatrix);

        // Keep the picture from leaving a gap at an edge it can cover, and centred where it can't.
        RectF shown = new RectF(source);
        drawMatrix.mapRect(shown);
        float dx = 0;
        float dy = 0;
        if (shown.width() <= viewWidth) {
            dx = (viewWidth - shown.width()) / 2f - shown.left;
        } else if (shown.left > 0) {
            dx = -shown.left;
        } else if (shown.right < viewWidth) {
            dx = viewWidth - shown.right;
        }
        if (shown.height() <= viewHeight) {
            dy = (viewHeight - shown.height()) / 2f - shown.top;
        } else if (shown.top > 0) {
            dy = -shown.top;
        } else if (shown.bottom < viewHeight) {
            dy = viewHeight - shown.bottom;
        }
        userMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }
}

// Stands in for the badgeview library's QBadgeView (q.rorbin.badgeview is not served here).
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A badge view laid over its target through the overlay of the target (when the target is a view
 * group) or of the target's parent: a rounded red label with the count, kept in place when the
 * target is laid out again.
 */
public class QBadgeView extends View implements Badge {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private View target;
    private int badgeNumber;
    private boolean exact;
    private boolean showShadow = true;
    private int gravity = Gravity.END | Gravity.TOP;

    private final View.OnLayoutChangeListener followTarget =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> layoutOverTarget();

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
        applyShadow();
    }

    /** Lays this badge over target, leaving any target it was bound to before. */
    public Badge bindTarget(View target) {
        if (this.target != null) {
            this.target.removeOnLayoutChangeListener(followTarget);
            ViewGroup oldHost = host(this.target);
            if (oldHost != null) {
                oldHost.getOverlay().remove(this);
            }
        }
        this.target = target;
        // Unlike the library's QBadgeView, which moves the target into a new container holding
        // both the target and the badge and throws when the target has no parent, this stub leaves
        // the layout as it is, draws the badge in the host's overlay, and shows no badge when host
        // gives null.
        ViewGroup host = host(target);
        if (host != null) {
            host.getOverlay().add(this);
            target.addOnLayoutChangeListener(followTarget);
            layoutOverTarget();
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public Badge setExactMode(boolean exact) {
        this.exact = exact;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        applyShadow();
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float margin = 2 * density;
        String text = badgeNumber < 0 ? "" : (!exact && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = text.isEmpty() ? 8 * density : textHeight + 2 * density;
        float width = Math.max(height, textPaint.measureText(text) + 8 * density);

        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        float left;
        switch (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = margin;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = (getWidth() - width) / 2f;
                break;
            default:
                left = getWidth() - width - margin;
                break;
        }
        float top;
        switch (absolute & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = getHeight() - height - margin;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (getHeight() - height) / 2f;
                break;
            default:
                top = margin;
                break;
        }
        badgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        if (!text.isEmpty()) {
            float baseline = badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
        }
    }

    /** The view group whose overlay holds the badge: the target itself or its parent. */
    private static ViewGroup host(View target) {
        if (target instanceof ViewGroup) {
            return (ViewGroup) target;
        }
        return target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null;
    }

    /** Covers the target's area in the host's coordinates. */
    private void layoutOverTarget() {
        if (target instanceof ViewGroup) {
            layout(0, 0, target.getWidth(), target.getHeight());
        } else {
            layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        }
        invalidate();
    }

    private void applyShadow() {
        if (showShadow) {
            backgroundPaint.setShadowLayer(getResources().getDisplayMetrics().density, 0, 1, 0x55000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
    }
}

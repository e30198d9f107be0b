/*
 * Sort header text view whose clicks move ORIGIN to DESCEND and then alternate between DESCEND and
 * ASCEND. The status is updated before the click listeners run. setStatus shows the default color
 * and the normal icon for ORIGIN, red text and the descend icon for DESCEND, and for ASCEND
 * changes only the icon. Callers return the view to ORIGIN with setStatus(ORIGIN), which restores
 * both the color and the icon.
 */
package com.hc360.nahuomall.ui.category.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hc360.nahuomall.R;

public class StatusTextView3 extends AppCompatTextView {

    public StatusTextView3(Context context) {
        super(context);
    }

    /**
     * Starts as ORIGIN without calling setStatus, so the initial color and icon are whatever the
     * view was created with until setStatus runs.
     */
    private Status status = Status.ORIGIN;

    public enum Status {
        ORIGIN,
        DESCEND,
        ASCEND
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public boolean performClick() {
        // Example: from ORIGIN, clicks give DESCEND, ASCEND, DESCEND, ASCEND; clicking never
        // returns the view to ORIGIN.
        switch (status) {
            case ORIGIN:
                setStatus(Status.DESCEND);
                break;
            case DESCEND:
                setStatus(Status.ASCEND);
                break;
            case ASCEND:
                setStatus(Status.DESCEND);
                break;
            default:
        }
        return super.performClick();
    }

    public void setStatus(Status status) {
        this.status = status;
        switch (status) {
            case ORIGIN:
                setTextColor(getResources().getColor(R.color.colorDefTextColor));
                Drawable drawableNormal = getResources().getDrawable(R.drawable.vector_drawable_filter_normal);
                drawableNormal.setBounds(0, 0, drawableNormal.getMinimumWidth(), drawableNormal.getMinimumHeight());
                setCompoundDrawables(null, null, drawableNormal, null);
                break;
            case DESCEND:
                setTextColor(getResources().getColor(R.color.colorRed2));
                Drawable drawableDescend = getResources().getDrawable(R.drawable.vector_drawable_filter_descend);
                drawableDescend.setBounds(0, 0, drawableDescend.getMinimumWidth(), drawableDescend.getMinimumHeight());
                setCompoundDrawables(null, null, drawableDescend, null);
                break;
            // There is no setTextColor call here, so ASCEND keeps the color of the previous state;
            // after a click from DESCEND that color is colorRed2.
            case ASCEND:
                Drawable drawableAscend = getResources().getDrawable(R.drawable.vector_drawable_filter_ascend);
                drawableAscend.setBounds(0, 0, drawableAscend.getMinimumWidth(), drawableAscend.getMinimumHeight());
                setCompoundDrawables(null, null, drawableAscend, null);
                break;
            default:
        }
    }

    public StatusTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusTextView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Sort header text view with a three-state status and a trailing arrow icon. A click moves ORIGIN
 * and DESCEND to ASCEND and moves ASCEND to DESCEND, and only then do the click listeners run.
 * setStatus paints the text red and picks the icon. resetStatus returns the view to ORIGIN with
 * the default color and the normal icon.
 */
package com.hc360.nahuomall.ui.category.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hc360.nahuomall.R;

public class StatusTextView extends AppCompatTextView {

    public StatusTextView(Context context) {
        super(context);
    }

    private Status status = Status.ORIGIN;

    /**
     * Unlike setStatus(ORIGIN), this restores the default text color and the normal filter icon.
     */
    public void resetStatus() {
        status = Status.ORIGIN;
        setTextColor(getResources().getColor(R.color.colorDefTextColor));
        Drawable drawable = getResources().getDrawable(R.drawable.vector_drawable_filter_normal);
        // setCompoundDrawables does not size drawables itself, so each icon is given its minimum
        // width and height as bounds first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawables(null, null, drawable, null);
    }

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
        // Example: starting from ORIGIN, successive clicks give ASCEND, DESCEND, ASCEND, and so
        // on.
        switch (status) {
            case ORIGIN:
                setStatus(Status.ASCEND);
                break;
            case DESCEND:
                setStatus(Status.ASCEND);
                break;
            case ASCEND:
                setStatus(Status.DESCEND);
                break;
            default:
        }
        // The status is updated before this call, so listeners reading getStatus see the state
        // after the click.
        return super.performClick();
    }

    public void setStatus(Status status) {
        this.status = status;
        switch (status) {
            // In this method ORIGIN shows the same red text and ascend icon as ASCEND; only
            // resetStatus gives the normal look.
            case ORIGIN:
                setTextColor(getResources().getColor(R.color.colorRed));
                Drawable drawableAscend = getResources().getDrawable(R.drawable.vector_drawable_filter_ascend);
                drawableAscend.setBounds(0, 0, drawableAscend.getMinimumWidth(), drawableAscend.getMinimumHeight());
                setCompoundDrawables(null, null, drawableAscend, null);
                break;
            case DESCEND:
                setTextColor(getResources().getColor(R.color.colorRed));
                Drawable drawableDescend = getResources().getDrawable(R.drawable.vector_drawable_filter_descend);
                drawableDescend.setBounds(0, 0, drawableDescend.getMinimumWidth(), drawableDescend.getMinimumHeight());
                setCompoundDrawables(null, null, drawableDescend, null);
                break;
            case ASCEND:
                setTextColor(getResources().getColor(R.color.colorRed));
                Drawable drawableNormal = getResources().getDrawable(R.drawable.vector_drawable_filter_ascend);
                drawableNormal.setBounds(0, 0, drawableNormal.getMinimumWidth(), drawableNormal.getMinimumHeight());
                setCompoundDrawables(null, null, drawableNormal, null);
                break;
            default:
        }
    }

    public StatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

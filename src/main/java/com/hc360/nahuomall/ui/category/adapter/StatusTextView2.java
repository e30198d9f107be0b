/*
 * Text view that flips between CLOSE and OPEN on each click, before the click listeners run.
 * setStatus applies the default text color and the expand_down icon for both values, so the view
 * looks the same in either state and callers read the state through getStatus.
 */
package com.hc360.nahuomall.ui.category.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hc360.nahuomall.R;

public class StatusTextView2 extends AppCompatTextView {

    public StatusTextView2(Context context) {
        super(context);
    }

    /**
     * Starts as CLOSE without calling setStatus, so the view keeps the color and icon it was
     * created with until a click or an explicit setStatus call.
     */
    private Status status = Status.CLOSE;

    public enum Status {
        CLOSE,
        OPEN
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public boolean performClick() {
        switch (status) {
            case CLOSE:
                setStatus(Status.OPEN);
                break;
            case OPEN:
                setStatus(Status.CLOSE);
                break;
            default:
        }
        return super.performClick();
    }

    public void setStatus(Status status) {
        this.status = status;
        switch (status) {
            case CLOSE:
            case OPEN:
                setTextColor(getResources().getColor(R.color.colorDefTextColor));
                Drawable closeDrawable = getResources().getDrawable(R.drawable.expand_down);
                // setCompoundDrawables uses the bounds as given, so they are set to the drawable's
                // minimum size first.
                closeDrawable.setBounds(0, 0, closeDrawable.getMinimumWidth(), closeDrawable.getMinimumHeight());
                setCompoundDrawables(null, null, closeDrawable, null);
                break;
            default:
        }
    }

    public StatusTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Text view that tracks a three-value sort status. performClick sets the status to DESCEND from
 * every state. setStatus colors the text red for DESCEND and ASCEND, and resetStatus returns the
 * view to ORIGIN with the default text color.
 */
package com.hc360.nahuomall.ui.category.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hc360.nahuomall.R;

public class SaleStatusTextView extends AppCompatTextView {

    public SaleStatusTextView(Context context) {
        super(context);
    }

    private Status status = Status.ORIGIN;

    /**
     * Use this to return to ORIGIN, because setStatus(ORIGIN) leaves the current text color in
     * place.
     */
    public void resetStatus() {
        status = Status.ORIGIN;
        setTextColor(getResources().getColor(R.color.colorDefTextColor));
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
        // Each of the three states leads to DESCEND, so ASCEND is reached only through setStatus.
        switch (status) {
            case ORIGIN:
            case DESCEND:
                setStatus(Status.DESCEND);
                break;
            case ASCEND:
                setStatus(Status.DESCEND);
                break;
            default:
        }
        // The status changes before super.performClick, so click listeners already see the new
        // value.
        return super.performClick();
    }

    public void setStatus(Status status) {
        this.status = status;
        switch (status) {
            case ORIGIN:
                break;
            case DESCEND:
            case ASCEND:
                setTextColor(getResources().getColor(R.color.colorRed2));
                break;
            default:
        }
    }

    public SaleStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Stands in for the smarttop address selector's BottomDialog (com.smarttop.library is not served here).
package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

/**
 * A dialog at the bottom of the screen that shows an AddressSelector. Its setters pass the
 * listeners and the look on to the selector.
 */
public class BottomDialog extends Dialog {
    private final AddressSelector selector;

    public BottomDialog(Context context) {
        super(context);
        selector = new AddressSelector(context);
        // Until the app sets its own close listener, the close button just dismisses.
        selector.closeListener = this::dismiss;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(selector);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f));
        }
    }

    public AddressSelector getSelector() {
        return selector;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.addressListener = listener;
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.closeListener = listener;
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.positionListener = listener;
    }

    public void setOnRegionRequestListener(AddressSelector.OnRegionRequestListener listener) {
        selector.requestListener = listener;
    }

    /** Colour of the line under the shown tab, as a colour resource. */
    public void setIndicatorBackgroundColor(int colorRes) {
        selector.indicatorColor = ContextCompat.getColor(getContext(), colorRes);
        selector.refresh();
    }

    /** Colour of the shown tab and of the picked row, as a colour resource. */
    public void setTextSelectedColor(int colorRes) {
        selector.selectedColor = ContextCompat.getColor(getContext(), colorRes);
        selector.refresh();
    }

    /** Colour of the other tabs and rows, as a colour resource. */
    public void setTextUnSelectedColor(int colorRes) {
        selector.unselectedColor = ContextCompat.getColor(getContext(), colorRes);
        selector.refresh();
    }

    /** Text size of the tabs and rows, in sp. */
    public void setTextSize(float sizeSp) {
        selector.textSizeSp = sizeSp;
        selector.refresh();
    }
}

// Stands in for XPopup 2.x's interfaces.SimpleCallback (XPopup 2.x is not served here).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Popup lifecycle callback set through XPopup.Builder.setPopupCallback. Every method does nothing
 * by default; override the ones needed.
 */
public class SimpleCallback {

    /**
     * Called when back is pressed while the popup shows. Returning true consumes the press, so the
     * popup stays open whatever dismissOnBackPressed says.
     */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    /** Called once the popup has closed, however it was closed. */
    public void onDismiss(BasePopupView popupView) {
    }
}

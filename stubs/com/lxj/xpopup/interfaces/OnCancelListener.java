// Stands in for XPopup 2.x's interfaces.OnCancelListener (XPopup 2.x is not served here).
package com.lxj.xpopup.interfaces;

/**
 * Told when the cancel button of a confirm popup is clicked, before the popup closes.
 */
public interface OnCancelListener {

    void onCancel();
}

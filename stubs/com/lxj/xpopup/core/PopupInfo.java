// Stands in for XPopup 2.x's core.PopupInfo (XPopup 2.x is not served here).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * The options an XPopup.Builder collects and hands to the popups it makes.
 */
public class PopupInfo {

    public boolean isDismissOnBackPressed = true;

    public boolean isDismissOnTouchOutside = true;

    /** Whether the screen behind the popup is dimmed. */
    public boolean hasShadowBg = true;

    /** Height limit of the popup content in px; 0 means none. */
    public int maxHeight;

    /** When set, the popup is placed just below this view instead of in the centre. */
    public View atView;

    public SimpleCallback xPopupCallback;
}

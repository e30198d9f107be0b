// Stands in for XPopup 2.x's core.CenterPopupView (XPopup 2.x is not served here).
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * A popup shown in the centre of the screen. Subclasses give their content layout through
 * getImplLayoutId() and wire its views in onCreate().
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}

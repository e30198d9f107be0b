// Stands in for XPopup 2.x's interfaces.OnSelectListener (XPopup 2.x is not served here).
package com.lxj.xpopup.interfaces;

/**
 * Told which item of a list popup was clicked: its position and its text.
 */
public interface OnSelectListener {

    void onSelect(int position, String text);
}

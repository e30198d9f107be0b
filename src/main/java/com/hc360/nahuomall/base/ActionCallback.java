/*
 * Callback pair that a caller invokes when its target is hidden or shown.
 */
package com.hc360.nahuomall.base;

public interface ActionCallback {

    public void onHide();

    public void onShow();
}

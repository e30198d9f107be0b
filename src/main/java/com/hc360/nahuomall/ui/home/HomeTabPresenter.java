/*
 * Presenter contract for a home tab; loadTabData starts loading that tab's data.
 */
package com.hc360.nahuomall.ui.home;

import com.hc360.nahuomall.base.ActionCallback;

public interface HomeTabPresenter extends ActionCallback {

    void loadTabData();
}

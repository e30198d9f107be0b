/*
 * Home screen presenter contract; loadData starts fetching the home content.
 */
package com.hc360.nahuomall.ui.home;

import com.hc360.nahuomall.base.ActionCallback;

public interface HomePresenter extends ActionCallback {

    void loadData();
}

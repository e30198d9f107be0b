package com.hc360.nahuomall.ui.custom;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells which way the list is going: onHide() once the list has scrolled down (towards its end)
 * by more than a small distance, onShow() once it has scrolled back up, each once per change of
 * direction. Headers use it to slide out of the way and back. A scroll-state change is passed to
 * onScrollChanged, which subclasses may override (or they override onScrollStateChanged itself).
 */
public abstract class ScrollDirectionListener extends RecyclerView.OnScrollListener {
    /** Distance in px the list must move one way before the change is reported. */
    private static final int THRESHOLD = 20;

    private int scrolledDistance;
    private boolean shown = true;

    public abstract void onShow();

    public abstract void onHide();

    /** Called with each new scroll state (RecyclerView.SCROLL_STATE_*). */
    public void onScrollChanged(RecyclerView recyclerView, int state) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        onScrollChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Movement against the current direction starts the count again.
        if ((dy > 0 && scrolledDistance < 0) || (dy < 0 && scrolledDistance > 0)) {
            scrolledDistance = 0;
        }
        scrolledDistance += dy;
        if (shown && scrolledDistance > THRESHOLD) {
            shown = false;
            scrolledDistance = 0;
            onHide();
        } else if (!shown && scrolledDistance < -THRESHOLD) {
            shown = true;
            scrolledDistance = 0;
            onShow();
        }
    }
}

package com.hc360.nahuomall.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself slowly while started, for the endless group-member list. Each step
 * scrolls a little and posts the next one; stop() and leaving the window remove the pending step,
 * so nothing keeps running once the list is stopped or gone.
 */
public class AutoPollRecyclerView extends RecyclerView {
    /** Delay between two steps, in ms. */
    private static final long STEP_DELAY = 16;
    /** Distance of one step, in px. */
    private static final int STEP_PX = 2;

    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(STEP_PX, STEP_PX);
                postDelayed(this, STEP_DELAY);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts scrolling, or restarts it when already running (one pending step at a time).
     */
    public void start() {
        stop();
        running = true;
        postDelayed(step, STEP_DELAY);
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}

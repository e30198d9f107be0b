// Stands in for the leochuan layout managers' CenterSnapHelper (com.leochuan is not served here).
package com.leochuan;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView laid out by a ViewPagerLayoutManager stop with an item centred: a fling
 * moves one page in its direction, and a drag that ends between pages settles on the nearest one.
 */
public class CenterSnapHelper extends RecyclerView.OnFlingListener {
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener settleOnIdle = new RecyclerView.OnScrollListener() {
        private boolean scrolled;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false;
                settle();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                scrolled = true;
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(settleOnIdle);
            this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.setOnFlingListener(this);
            recyclerView.addOnScrollListener(settleOnIdle);
            settle();
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        ViewPagerLayoutManager layoutManager = layoutManager();
        if (layoutManager == null || Math.abs(velocityX) < recyclerView.getMinFlingVelocity()) {
            return false;
        }
        int page = layoutManager.pageAfterFling(velocityX > 0);
        // This stub scrolls only along x, in both fling and settle; the library's CenterSnapHelper
        // also snaps layout managers set to vertical orientation.
        recyclerView.smoothScrollBy(layoutManager.distanceToPosition(page), 0);
        return true;
    }

    private void settle() {
        ViewPagerLayoutManager layoutManager = layoutManager();
        if (layoutManager == null) {
            return;
        }
        int distance = layoutManager.distanceToPosition(layoutManager.getCurrentPosition());
        if (distance != 0) {
            recyclerView.smoothScrollBy(distance, 0);
        }
    }

    private ViewPagerLayoutManager layoutManager() {
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        return layoutManager instanceof ViewPagerLayoutManager ? (ViewPagerLayoutManager) layoutManager : null;
    }
}

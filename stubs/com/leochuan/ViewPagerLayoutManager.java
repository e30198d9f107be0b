// Stands in for the leochuan layout managers' ViewPagerLayoutManager (com.leochuan is not served here).
package com.leochuan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays items out side by side in one horizontal row like the pages of a view pager: the current
 * item is centred, its neighbours show at the sides, itemSpace px apart. Subclasses style each
 * item by its distance from the centre. Reports the page picked when scrolling comes to rest.
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final int itemSpace;
    /** How far the row is scrolled, in px, from item 0 being centred. */
    private float offset;
    private int itemWidth;
    private int lastSelected;
    private OnPageChangeListener onPageChangeListener;

    protected ViewPagerLayoutManager(Context context, int itemSpace) {
        this.itemSpace = itemSpace;
    }

    /**
     * Styles an item laid out pagesFromCenter pages from the centre (0 centred, -1 one page to the
     * left, 0.5 half a page to the right).
     */
    protected abstract void setItemViewProperty(View itemView, float pagesFromCenter);

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /** The item nearest to the centre. */
    public int getCurrentPosition() {
        int interval = interval();
        if (getItemCount() == 0 || interval <= 0) {
            return 0;
        }
        return clampPosition(Math.round(offset / interval));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        offset = 0;
        lastSelected = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // Every item is taken to be as wide as the first one.
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first);
        detachAndScrapView(first, recycler);
        offset = Math.max(0, Math.min(maxOffset(state.getItemCount()), offset));
        fill(recycler, state.getItemCount());
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        float wanted = offset + dx;
        float allowed = Math.max(0, Math.min(maxOffset(state.getItemCount()), wanted));
        int consumed = dx - Math.round(wanted - allowed);
        offset += consumed;
        fill(recycler, state.getItemCount());
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        offset = clampPosition(position) * (float) interval();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollBy(distanceToPosition(position), 0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int position = getCurrentPosition();
            if (position != lastSelected) {
                lastSelected = position;
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }
        }
    }

    /** The scroll in px that centres the item at position. */
    int distanceToPosition(int position) {
        return Math.round(clampPosition(position) * (float) interval() - offset);
    }

    /** The page a fling ends on: the next one in the fling's direction. */
    int pageAfterFling(boolean forward) {
        int interval = interval();
        if (interval <= 0) {
            return 0;
        }
        float page = offset / interval;
        return clampPosition((int) (forward ? Math.ceil(page + 0.01f) : Math.floor(page - 0.01f)));
    }

    private void fill(RecyclerView.Recycler recycler, int itemCount) {
        detachAndScrapAttachedViews(recycler);
        int interval = interval();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int position = 0; position < itemCount; position++) {
            float childCenter = centerX + position * interval - offset;
            if (childCenter + itemWidth / 2f < 0 || childCenter - itemWidth / 2f > getWidth()) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int left = Math.round(childCenter - width / 2f);
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            setItemViewProperty(child, interval > 0 ? (position * interval - offset) / interval : 0);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int interval() {
        return itemWidth + itemSpace;
    }

    private float maxOffset(int itemCount) {
        return Math.max(0, itemCount - 1) * (float) interval();
    }

    private int clampPosition(int position) {
        return Math.max(0, Math.min(getItemCount() - 1, position));
    }
}

/*
 * Slides a RecyclerView row sideways through the view's own scrollX: 0 is closed and
 * getMenuWidth() is fully open, so the content moves left and the menu laid out past the right
 * edge comes into view. The row itself only measures, lays out and animates. The static
 * OnSlideItemTouchListener reads the touches, moves the row with dragTo during a drag, calls open
 * or close on release, and remembers the one open row between gestures. computeScroll steps the
 * OverScroller started by settleTo.
 */
package com.hc360.nahuomall.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that slides left to show its menu. The first child is the row's content and fills the
 * row; the children after it are the menu (for example a delete button), laid out side by side to
 * the right of the content, as tall as the row, and shown by sliding the row. The slide gesture
 * comes from OnSlideItemTouchListener added to the RecyclerView. A row leaving the window closes.
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * Length in ms of the animation that finishes an open or close after a release or a tap
     * elsewhere.
     */
    private static final int SETTLE_DURATION = 250;

    private final OverScroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    /** Width the row slides by when open: the menu children with their margins. */
    private int getMenuWidth() {
        // Only children after the first count, and GONE ones are skipped, the same way onLayout
        // places them; the widths are the last measured ones. For example, two 60 px buttons with
        // 8 px left margins give 136.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
                width += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        return width;
    }

    private boolean isOpen() {
        // Any slide past zero counts as open, including a row only partly dragged or still
        // animating.
        return getScrollX() > 0;
    }

    private void open() {
        settleTo(getMenuWidth());
    }

    private void close() {
        settleTo(0);
    }

    private void settleTo(int x) {
        // Any running animation is stopped first, so the new one starts from where the row is now.
        scroller.abortAnimation();
        // The scroller runs from the current scrollX by the difference to x. For example, at 40 px
        // heading to a 136 px menu it moves 96 px over 250 ms, and computeScroll applies each
        // step.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    /** Moves the row by hand during a drag, kept between closed and fully open. */
    private void dragTo(int x) {
        // A drag wins over an animation still running; otherwise computeScroll would keep moving
        // the row away from the finger.
        scroller.abortAnimation();
        // Clamps to the range 0 to the menu width; with a 136 px menu, 200 gives 136 and -30 gives
        // 0.
        scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset turns false once the animation is done, which ends the chain of
        // frames.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children there is no content to size from, so the row takes the usual default
        // size.
        if (getChildCount() == 0) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
            return;
        }
        View content = getChildAt(0);
        MarginLayoutParams contentLp = (MarginLayoutParams) content.getLayoutParams();
        // Only the content decides the row's size; the menu never makes the row wider or taller.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int width = resolveSize(content.getMeasuredWidth() + contentLp.leftMargin + contentLp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + contentLp.topMargin + contentLp.bottomMargin
                + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            // The row's spec is UNSPECIFIED, so a menu child's width comes from its own layout
            // width alone; wrap_content lets a button take its natural width.
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    lp.leftMargin + lp.rightMargin, lp.width);
            // Every menu child is forced to the row's inner height less its own vertical margins,
            // and never below 0.
            int heightSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            menu.measure(widthSpec, heightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        // Children stay at fixed places; sliding moves the row's scrollX, not the children.
        int top = getPaddingTop();
        View content = getChildAt(0);
        MarginLayoutParams contentLp = (MarginLayoutParams) content.getLayoutParams();
        int left = getPaddingLeft() + contentLp.leftMargin;
        content.layout(left, top + contentLp.topMargin, left + content.getMeasuredWidth(),
                top + contentLp.topMargin + content.getMeasuredHeight());
        // The menu starts at the right edge of the row, out of sight until the row slides.
        int x = r - l;
        // Each menu child follows the one before it, margins included. For example, with a 360 px
        // row and two 60 px buttons without margins, they sit at 360 to 420 and 420 to 480.
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            x += lp.leftMargin;
            menu.layout(x, top + lp.topMargin, x + menu.getMeasuredWidth(), top + lp.topMargin + menu.getMeasuredHeight());
            x += menu.getMeasuredWidth() + lp.rightMargin;
        }
        // A menu that got narrower must not stay slid past its end.
        if (getScrollX() > getMenuWidth()) {
            // For example, a row open at 136 whose menu shrinks to 70 is moved back to 70.
            scrollTo(getMenuWidth(), 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        scroller.abortAnimation();
        // The animation is stopped first, or computeScroll could move the row off zero again.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get margin params, because onMeasure and onLayout cast to
        // MarginLayoutParams.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Foreign params become MarginLayoutParams, keeping their margins when they already have
        // them, so those casts hold.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Drives the SwipeItemLayout rows of a RecyclerView: a horizontal drag on a row slides it,
     * and on release it opens (slid past half its menu, or flung left) or closes. One row is open
     * at a time: touching anywhere else, or on the content of the open row, closes it and that
     * touch does nothing more. A touch on the open menu reaches the menu.
     */
    public static class OnSlideItemTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * Distance in px a finger must move before the gesture counts as a drag or as vertical.
         */
        private final int touchSlop;
        /**
         * Fling speeds in px per second: the maximum caps the computed velocity, and a release
         * faster than the minimum opens or closes by direction alone.
         */
        private final int minFlingVelocity;
        private final int maxFlingVelocity;

        /**
         * The row left open by the last gesture, kept so that the next touch elsewhere can close
         * it.
         */
        private SwipeItemLayout openItem;
        /**
         * Row under the current gesture's down event; null when the touch is not on a swipe row or
         * was used up closing one.
         */
        private SwipeItemLayout touchItem;
        private VelocityTracker velocityTracker;
        private float downX;
        private float downY;
        private float dragStartX;
        /**
         * Row's scrollX when the drag began; the drag adds the finger's movement since dragStartX
         * to it.
         */
        private int dragStartScroll;
        private boolean dragging;
        /** The gesture went vertical, so it stays with the list. */
        private boolean ignoring;

        public OnSlideItemTouchListener(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Clears the previous gesture's flags and velocity before this one starts.
                    reset();
                    downX = x;
                    downY = y;
                    View child = rv.findChildViewUnder(x, y);
                    touchItem = child == null ? null : findSwipeItem(child);
                    trackVelocity(e);
                    if (openItem != null && !openItem.isOpen()) {
                        // It was closed meanwhile (recycled or slid back).
                        openItem = null;
                    }
                    // A touch on any other row or on empty space only closes the open row.
                    // Returning true takes the whole gesture, so no child gets it.
                    if (openItem != null && openItem != touchItem) {
                        openItem.close();
                        openItem = null;
                        touchItem = null;
                        return true;
                    }
                    // On the open row itself, a touch left of the menu closes it. For example, a
                    // 360 px row with a 136 px menu closes for an x under 224 within the row.
                    if (touchItem != null && touchItem.isOpen()
                            && xInItem(touchItem, rv, x) < touchItem.getWidth() - touchItem.getMenuWidth()) {
                        touchItem.close();
                        openItem = null;
                        touchItem = null;
                        return true;
                    }
                    // Otherwise the down passes on, so a tap on an open menu button reaches it.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    trackVelocity(e);
                    // Once the gesture is decided (no row, vertical, or dragging), nothing more is
                    // checked here; after a drag starts, the list hands the events to
                    // onTouchEvent.
                    if (touchItem == null || ignoring || dragging) {
                        return dragging;
                    }
                    float dx = x - downX;
                    float dy = y - downY;
                    // A move becomes a drag only when it passes the slop horizontally and is more
                    // horizontal than vertical. For example, dx 30 and dy 10 with a slop of 16
                    // drags.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        dragStartX = x;
                        dragStartScroll = touchItem.getScrollX();
                        // Keeps the list's parents, such as a pager, from taking over the
                        // horizontal gesture.
                        ViewParent parent = rv.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        return true;
                    }
                    // A vertical move past the slop leaves the rest of the gesture to the list's
                    // own scrolling.
                    if (Math.abs(dy) > touchSlop) {
                        ignoring = true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    reset();
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // The tracker sees every event, so settle can judge a fling on release.
            trackVelocity(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (dragging && touchItem != null) {
                        // A finger moving left gives a negative difference and so raises scrollX,
                        // opening the row. For example, starting at 0 and moving 50 px left asks
                        // for 50, which dragTo then clamps.
                        touchItem.dragTo(dragStartScroll - (int) (e.getX() - dragStartX));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && touchItem != null) {
                        // Only a lift uses the fling speed; a cancel decides by position alone.
                        settle(touchItem, e.getActionMasked() == MotionEvent.ACTION_UP);
                    }
                    // reset comes after settle because settle still reads the velocity tracker
                    // that reset recycles.
                    reset();
                    break;
                default:
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private void settle(SwipeItemLayout item, boolean useVelocity) {
            float velocity = 0;
            if (useVelocity && velocityTracker != null) {
                // Velocity in px per second, capped at the maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                velocity = velocityTracker.getXVelocity();
            }
            boolean open;
            // A leftward fling (negative x velocity) opens and a rightward one closes, whatever
            // the position.
            if (velocity < -minFlingVelocity) {
                open = true;
            } else if (velocity > minFlingVelocity) {
                open = false;
            } else {
                // A slow release opens only past half the menu. For example, with 136 px, a
                // scrollX of 69 opens and 68 closes.
                open = item.getScrollX() > item.getMenuWidth() / 2;
            }
            if (open) {
                item.open();
                // The opened row becomes the one that the next touch elsewhere closes.
                openItem = item;
            } else {
                item.close();
                openItem = null;
            }
        }

        private void trackVelocity(MotionEvent e) {
            // The tracker is taken lazily here and given back in reset.
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(e);
        }

        private void reset() {
            // Only the per-gesture flags and the tracker are cleared; openItem and touchItem stay.
            dragging = false;
            ignoring = false;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }

        /** The row itself when it is a SwipeItemLayout, else the first one inside it. */
        private static SwipeItemLayout findSwipeItem(View view) {
            // Searches depth-first, so the first SwipeItemLayout in child order wins; null means
            // the row cannot slide.
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /** The touch x, given in the list's coordinates, measured from the item's left edge. */
        private static float xInItem(View item, RecyclerView rv, float x) {
            // Walks up from the item to the list, adding each view's left and translation and
            // subtracting each parent's scroll below the list. The list's own scroll is left out
            // because x is already in its coordinates. For example, an item at left 16 inside a
            // row at left 0 turns x 100 into 84.
            float left = 0;
            View view = item;
            while (view != rv) {
                left += view.getLeft() + view.getTranslationX();
                ViewParent parent = view.getParent();
                if (!(parent instanceof View)) {
                    break;
                }
                view = (View) parent;
                if (view != rv) {
                    left -= view.getScrollX();
                }
            }
            return x - left;
        }
    }
}

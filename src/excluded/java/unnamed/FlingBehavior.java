/*
 * Abstract CoordinatorLayout behavior that lets the user drag a child vertically and fling it.
 * onInterceptTouchEvent decides on a down event whether a drag may start and claims the gesture
 * once a move passes the touch slop. onTouchEvent then shifts the child's offset through
 * scrollToClamped and, on release, starts an OverScroller fling that FlingRunnable advances once
 * per animation frame until it stops and onFlingFinished runs. Both handlers share the pointer id,
 * last Y, velocity tracker, scroller and dragging flag. canDragView returns false here, so no drag
 * starts unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class FlingBehavior<V extends View> extends BaseBehavior<V> {
    /**
     * -1 means no pointer is being tracked.
     */
    public int activePointerId;
    public FlingRunnable flingRunnable;
    public boolean isDragging;
    public int lastTouchY;
    public OverScroller scroller;
    /**
     * Stays -1 until the first intercepted event, which reads the platform's scaled slop for this
     * context.
     */
    public int touchSlop;
    public VelocityTracker velocityTracker;

    public FlingBehavior() {
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    public boolean canDragView(V view) {
        return false;
    }

    /**
     * Drags may move the child from 0 up to its full height above, e.g. a 200-pixel child ranges
     * over [-200, 0].
     */
    public int getMaxDragOffset(V view) {
        return -view.getHeight();
    }

    public int getScrollRangeForFling(V view) {
        return view.getHeight();
    }

    public void onFlingFinished(CoordinatorLayout coordinatorLayout, V child) {
    }

    /**
     * Moves the offset toward desiredOffset within [minOffset, maxOffset] and returns how far it
     * moved, e.g. offset -10, desired -50 and range [-30, 0] set -30 and return 20. Nothing moves,
     * and 0 is returned, when minOffset is 0 or the current offset already lies outside the range.
     */
    public int scrollToClamped(CoordinatorLayout parent, V header, int desiredOffset, int minOffset, int maxOffset) {
        int offset = this.getTopOffset();
        if (minOffset != 0 && offset >= minOffset && offset <= maxOffset) {
            desiredOffset = RangeUtil.clamp(desiredOffset, minOffset, maxOffset);
            if (offset != desiredOffset) {
                // With a helper attached the offset is applied at once; otherwise it is only
                // stored in the inherited offset field.
                ViewOffsetTracker viewOffsetHelper = this.viewOffsetHelper;
                if (viewOffsetHelper != null) {
                    if (viewOffsetHelper.offsetTop != desiredOffset) {
                        viewOffsetHelper.offsetTop = desiredOffset;
                        viewOffsetHelper.updateOffsets();
                    }
                } else {
                    this.offset = desiredOffset;
                }
                return offset - desiredOffset;
            }
        }
        return 0;
    }

    public final void scrollTo(CoordinatorLayout coordinatorLayout, View view, int offset) {
        // The full int range accepts any position the scroller reports.
        scrollToClamped(coordinatorLayout, (V) view, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent ev) {
        int y;
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.activePointerId = -1;
            int x = (int) ev.getX();
            y = (int) ev.getY();
            isDragging = canDragView(child) && coordinatorLayout.j(child, x, y);
            if (isDragging) {
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                OverScroller scroller = this.scroller;
                // A touch on a child that is still flinging stops the fling and intercepts at
                // once, so the user catches the moving view.
                if (scroller != null && !scroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && this.isDragging) {
            int activePointerId = this.activePointerId;
            if (activePointerId == -1) {
                return false;
            }
            y = ev.findPointerIndex(activePointerId);
            // findPointerIndex gives -1 once the tracked pointer is no longer in the event.
            if (y == -1) {
                return false;
            }
            y = (int) ev.getY(y);
            // The gesture is claimed only after a move beyond the slop, so small jitters still
            // reach the child.
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // Only events that did not return early above are fed to the tracker.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent ev) {
        boolean touchEventConsumed = false;
        switch (ev.getActionMasked()) {
            // ACTION_UP: velocity is computed in pixels per second; without a tracker no fling
            // starts.
            case 1:
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.addMovement(ev);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yvel = this.velocityTracker.getYVelocity(this.activePointerId);
                    int minOffset = -this.getScrollRangeForFling(child);
                    // A runnable left from an earlier fling is removed so two never drive the
                    // scroller at once.
                    FlingRunnable flingRunnable = this.flingRunnable;
                    if (flingRunnable != null) {
                        child.removeCallbacks(flingRunnable);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(child.getContext());
                    }
                    // Flings from the current offset with the vertical velocity, bounded to
                    // [-getScrollRangeForFling, 0].
                    this.scroller.fling(0, this.getTopOffset(), 0, Math.round(yvel), 0, 0, minOffset, 0);
                    // If the scroller is already at rest, the fling finishes at once instead of
                    // posting a runnable.
                    if (this.scroller.computeScrollOffset()) {
                        FlingRunnable fr2 = this.flingRunnable = new FlingRunnable(coordinatorLayout, child);
                        WeakHashMap<View, PropertyAnimator> animators = ViewPropertyRegistry.ANIMATORS;
                        child.postOnAnimation(fr2);
                    } else {
                        this.onFlingFinished(coordinatorLayout, child);
                    }
                    touchEventConsumed = true;
                }
                // fall through: an ended gesture resets like a cancelled one
            case 3:
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                // ACTION_MOVE: dy is positive when the finger moves up, e.g. last Y 100 and
                // current 80 give dy 20 and, from offset 0, a target of -20 clamped to
                // [getMaxDragOffset, 0].
                int activePointerIndex = ev.findPointerIndex(this.activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }
                int currentY = (int) ev.getY(activePointerIndex);
                int dy = this.lastTouchY - currentY;
                this.lastTouchY = currentY;
                int maxDragOffset = this.getMaxDragOffset(child);
                this.scrollToClamped(coordinatorLayout, child, this.getScrollOffset() - dy, maxDragOffset, 0);
                break;
            // ACTION_POINTER_UP: tracking moves to index 1 when index 0 lifts, otherwise to index
            // 0; adding 0.5f rounds the Y.
            case 6:
                int newPointerIndex;
                if (ev.getActionIndex() == 0) {
                    newPointerIndex = 1;
                } else {
                    newPointerIndex = 0;
                }
                this.activePointerId = ev.getPointerId(newPointerIndex);
                this.lastTouchY = (int) (ev.getY(newPointerIndex) + 0.5f);
                break;
            default:
                break;
        }
        // After an up or cancel the tracker is already recycled and null, so that last event is
        // not recorded.
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }
        // A started fling keeps the release reported as consumed even though isDragging was just
        // cleared.
        return this.isDragging || touchEventConsumed;
    }

    public final class FlingRunnable implements Runnable {
        public final CoordinatorLayout coordinatorLayout;
        public final V child;

        public FlingRunnable(CoordinatorLayout coordinatorLayout, V child) {
            this.coordinatorLayout = coordinatorLayout;
            this.child = child;
        }

        @Override
        public final void run() {
            // Each frame applies the scroller's current Y through scrollTo and reposts itself;
            // once the scroller stops, onFlingFinished runs and the chain ends, and a null
            // scroller ends it silently.
            V view = this.child;
            if (view != null) {
                FlingBehavior<V> behavior = FlingBehavior.this;
                OverScroller scroller = behavior.scroller;
                if (scroller != null) {
                    boolean computeScrollOffset = scroller.computeScrollOffset();
                    CoordinatorLayout layout = this.coordinatorLayout;
                    if (computeScrollOffset) {
                        behavior.scrollTo(layout, view, behavior.scroller.getCurrY());
                        WeakHashMap<View, PropertyAnimator> animators = ViewPropertyRegistry.ANIMATORS;
                        view.postOnAnimation(this);
                    } else {
                        behavior.onFlingFinished(layout, view);
                    }
                }
            }
        }
    }
}

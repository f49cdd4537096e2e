/*
 * Scrolls a list automatically while a pointer is held near its top or bottom edge. On each down
 * or move event, onTouch turns the pointer position into signed per-axis speeds in ScrollState.
 * When the list can still move that way, it starts ScrollRunnable either at once or after the tap
 * timeout. The runnable reposts itself every animation frame and scrolls by an amount built from
 * ramp progress, frame time and vertical speed. It stops when the list reaches its end or when the
 * ramp-down that updateScrollState starts on up or cancel has run out. The helper must also be a
 * SourceHolder3, because the scroll checks and the scrolling cast this to that type.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

public abstract class AbsListViewFlingHelper implements View.OnTouchListener {
    public static final int TAP_TIMEOUT;
    public final ListView listView;
    /**
     * While false, onTouch returns at once without reading or changing any state.
     */
    public boolean enabled;
    /**
     * Set when scrolling starts. The runnable's first run clears it and resets the timing, and
     * while it is still set, updateScrollState only stops scrolling.
     */
    public boolean needsReset;
    public final ScrollState scrollState;
    public boolean isScrolling;
    public final int edgeType;
    /**
     * These two-element arrays hold per-axis settings, index 0 for x and index 1 for y, selected
     * by computeVelocity's axis argument.
     */
    public final float[] edgeRatio;
    public final float[] maxEdgeOffset;
    public final float[] acceleration;
    public final float[] minVelocity;
    public final float[] maxVelocity;
    /**
     * Set on each ACTION_DOWN so the runnable sends the list one cancel event on its first
     * scrolling frame of the gesture.
     */
    public boolean needsCancelEvent;
    /**
     * Cleared on ACTION_DOWN and set once a run has been posted or made, so the same gesture does
     * not schedule a second delayed start.
     */
    public boolean startPending;
    public final int touchDelay;
    public final AccelerateInterpolator interpolator;
    public ScrollRunnable scroller;

    public AbsListViewFlingHelper(final ListView listView) {
        final ScrollState state = new ScrollState();
        state.startTime = Long.MIN_VALUE;
        state.stopTime = -1L;
        state.lastUpdateTime = 0L;
        this.scrollState = state;
        this.interpolator = new AccelerateInterpolator();
        this.edgeRatio = new float[] { 0.0f, 0.0f };
        this.maxEdgeOffset = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
        this.acceleration = new float[] { 0.0f, 0.0f };
        this.minVelocity = new float[] { 0.0f, 0.0f };
        this.maxVelocity = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
        this.listView = listView;
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // The rounded pixel value is divided by 1000; density 2 gives (int)(3150.5) / 1000 = 3.15
        // here and 0.63 for the minimum below.
        final float n = ((int)(1575.0f * density + 0.5f) / 1000.0f);
        this.maxVelocity[0] = n;
        this.maxVelocity[1] = n;
        final float n2 = ((int)(315.0f * density + 0.5f) / 1000.0f);
        this.minVelocity[0] = n2;
        this.minVelocity[1] = n2;
        this.edgeType = 1;
        this.maxEdgeOffset[0] = Float.MAX_VALUE;
        this.maxEdgeOffset[1] = Float.MAX_VALUE;
        // Each edge zone spans 20% of the view's size on that axis, with no cap because
        // maxEdgeOffset stays at Float.MAX_VALUE.
        this.edgeRatio[0] = 0.2f;
        this.edgeRatio[1] = 0.2f;
        this.acceleration[0] = 0.001f;
        this.acceleration[1] = 0.001f;
        // Lifting the pointer before this delay elapses clears isScrolling through
        // updateScrollState, so the posted run returns without scrolling.
        this.touchDelay = AbsListViewFlingHelper.TAP_TIMEOUT;
        final ScrollState scrollState = this.scrollState;
        // computeProgress divides by rampDownDuration while the pointer is held, and
        // updateScrollState caps the ramp-down length at rampUpDuration.
        scrollState.rampDownDuration = 500;
        scrollState.rampUpDuration = 500;
    }

    /**
     * Limits n to the range n2 to n3. The upper bound is tested first, so if n2 > n3 the result is
     * n3.
     */
    public static float clamp(final float n, final float n2, final float n3) {
        if (n > n3) {
            return n3;
        }
        if (n < n2) {
            return n2;
        }
        return n;
    }

    /**
     * n is the pointer coordinate in a view of size n2, n3 scales the speed and n4 picks the axis.
     * The near-edge factor is subtracted from the far-edge factor, so a negative result scrolls
     * toward the start. The default AccelerateInterpolator squares the magnitude, which is then
     * scaled by acceleration × n3 and clamped to the speed limits. Example: n2 = n3 = 1000 and n =
     * 950 give a zone of 200 and factors 0 and 0.75; 0.75² = 0.5625, times 0.001 × 1000 stays
     * 0.5625, raised to the minimum 0.63 at density 2.
     */
    public final float computeVelocity(final float n, final float n2, final float n3, final int n4) {
        final float clamp = clamp(this.edgeRatio[n4] * n2, 0.0f, this.maxEdgeOffset[n4]);
        final float computeEdgeFactor = this.computeEdgeFactor(n, clamp);
        final float n5 = this.computeEdgeFactor(n2 - n, clamp) - computeEdgeFactor;
        float velocity;
        if (n5 < 0.0f) {
            velocity = -this.interpolator.getInterpolation(-n5);
            velocity = clamp(velocity, -1.0f, 1.0f);
        }
        else if (n5 > 0.0f) {
            velocity = this.interpolator.getInterpolation(n5);
            velocity = clamp(velocity, -1.0f, 1.0f);
        }
        else {
            velocity = 0.0f;
        }
        // A pointer outside both zones yields 0 with no minimum speed applied, so nothing starts.
        if (velocity == 0.0f) {
            return 0.0f;
        }
        final float n6 = this.acceleration[n4];
        final float n7 = this.minVelocity[n4];
        final float n8 = this.maxVelocity[n4];
        final float n9 = n6 * n3;
        if (velocity > 0.0f) {
            return clamp(velocity * n9, n7, n8);
        }
        // For the negative direction the magnitude is clamped and then the sign is restored, so
        // the limits apply the same way both ways.
        return -clamp(-velocity * n9, n7, n8);
    }

    /**
     * Checks only the vertical direction. Dividing velocityY by its absolute value gives its sign;
     * a zero speed gives NaN, which casts to 0 and returns false. Moving down needs items past the
     * last visible one or a last child ending below the list's height. Moving up needs a first
     * visible position above 0 or a first child whose top is above 0. An empty list returns false.
     */
    public final boolean canScrollInDirection() {
        final ScrollState scrollState = this.scrollState;
        final float velocityY = scrollState.velocityY;
        final int n = (int)(velocityY / Math.abs(velocityY));
        final float absoluteAmount = Math.abs(scrollState.velocityX);
        boolean scrollInDirection;
        if (n != 0) {
            final TargetListView source = ((SourceHolder3)this).source;
            final int count = source.getCount();
            if (count == 0) {
                scrollInDirection = false;
            }
            else {
                final int childCount = source.getChildCount();
                final int firstVisiblePosition = source.getFirstVisiblePosition();
                if (n > 0) {
                    if (firstVisiblePosition + childCount < count || source.getChildAt(childCount - 1).getBottom() > source.getHeight()) {
                        return true;
                    }
                }
                else if (n < 0 && (firstVisiblePosition > 0 || source.getChildAt(0).getTop() < 0)) {
                    return true;
                }
                scrollInDirection = false;
            }
        }
        else {
            scrollInDirection = false;
        }
        return scrollInDirection;
    }

    /**
     * n is the distance from an edge and n2 the zone width; a zero width gives 0. Types 0 and 1
     * fall linearly from 1 at the edge to 0 at the zone border, so 50 into a zone of 200 gives
     * 0.75. A negative distance, with the pointer beyond the edge, gives 1 only for type 1 while
     * already scrolling. Type 2 reacts only beyond the edge and grows as the pointer moves further
     * out.
     */
    public final float computeEdgeFactor(final float n, final float n2) {
        if (n2 == 0.0f) {
            return 0.0f;
        }
        final int edgeType = this.edgeType;
        if (edgeType == 0 || edgeType == 1) {
            if (n < n2) {
                if (n >= 0.0f) {
                    return 1.0f - n / n2;
                }
                if (this.isScrolling && edgeType == 1) {
                    return 1.0f;
                }
            }
        }
        else if (edgeType == 2 && n < 0.0f) {
            return n / -n2;
        }
        return 0.0f;
    }

    /**
     * Starts the ramp-down on up or cancel. If the runnable has not yet reset the timing,
     * scrolling just stops. Otherwise the ramp-down lasts as long as scrolling has run, between 0
     * and rampUpDuration: 300 ms after the start gives 300 and 900 ms gives 500. The current
     * progress becomes startProgress, and the current time becomes stopTime.
     */
    public final void updateScrollState() {
        if (this.needsReset) {
            this.isScrolling = false;
            return;
        }
        final ScrollState scrollState = this.scrollState;
        final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        final int min = Math.min((int)(currentAnimationTimeMillis - scrollState.startTime), scrollState.rampUpDuration);
        int elapsedMillis = min;
        if (min < 0) {
            elapsedMillis = 0;
        }
        scrollState.elapsedMillis = elapsedMillis;
        scrollState.startProgress = scrollState.computeProgress(currentAnimationTimeMillis);
        scrollState.stopTime = currentAnimationTimeMillis;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Every path returns false, so the view still handles each event itself.
        if (!this.enabled) {
            return false;
        }
        // The masked action values are 0 for down, 2 for move, 1 for up and 3 for cancel.
        switch (motionEvent.getActionMasked()) {
            case 0: {
                this.needsCancelEvent = true;
                this.startPending = false;
                // ACTION_DOWN goes on to compute the velocities like ACTION_MOVE
            }
            case 2: {
                // The pointer position in the touched view picks the edge zone, while the list's
                // own size scales the speed.
                final float velocityX = this.computeVelocity(motionEvent.getX(), (float)view.getWidth(), this.listView.getWidth(), 0);
                final float velocityY = this.computeVelocity(motionEvent.getY(), (float)view.getHeight(), this.listView.getHeight(), 1);
                final ScrollState scrollState = this.scrollState;
                scrollState.velocityX = velocityX;
                scrollState.velocityY = velocityY;
                // Only a new start is handled here. While scrolling, move events just update the
                // speeds that the runnable reads each frame.
                if (!this.isScrolling && this.canScrollInDirection()) {
                    if (this.scroller == null) {
                        this.scroller = new ScrollRunnable();
                    }
                    this.isScrolling = true;
                    this.needsReset = true;
                    // With a positive tap timeout the first run is posted after it; otherwise it
                    // runs at once within this event.
                    if (!this.startPending) {
                        final int touchDelay = this.touchDelay;
                        if (touchDelay > 0) {
                            final ListView listView = this.listView;
                            final ScrollRunnable scroller = this.scroller;
                            final WeakHashMap<View, ViewAnimatorHolder> c = t13.C;
                            listView.postOnAnimationDelayed(scroller, touchDelay);
                            this.startPending = true;
                            break;
                        }
                    }
                    this.scroller.run();
                    this.startPending = true;
                    break;
                }
                break;
            }
            case 1:
            case 3: {
                this.updateScrollState();
                break;
            }
        }
        return false;
    }

    static {
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }

    public final class ScrollRunnable implements Runnable
    {
        @Override
        public final void run() {
            // Returning before the repost at the end is what ends the frame loop.
            if (!AbsListViewFlingHelper.this.isScrolling) {
                return;
            }
            final boolean needsReset = AbsListViewFlingHelper.this.needsReset;
            final ScrollState scrollState = AbsListViewFlingHelper.this.scrollState;
            // On the first run after a start, timing begins now, a stopTime of -1 means the
            // pointer is still held, and startProgress 0.5 is the full-speed point of the curve.
            if (needsReset) {
                AbsListViewFlingHelper.this.needsReset = false;
                scrollState.startTime = AnimationUtils.currentAnimationTimeMillis();
                scrollState.stopTime = -1L;
                scrollState.lastUpdateTime = scrollState.startTime;
                scrollState.startProgress = 0.5f;
            }
            // Stops once a recorded stop is more than elapsedMillis in the past, or when the list
            // cannot move further that way.
            if ((scrollState.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + scrollState.elapsedMillis) || !AbsListViewFlingHelper.this.canScrollInDirection()) {
                AbsListViewFlingHelper.this.isScrolling = false;
                return;
            }
            // Once per gesture the list receives a synthetic ACTION_CANCEL, which ends its own
            // handling of the gesture in progress.
            if (AbsListViewFlingHelper.this.needsCancelEvent) {
                AbsListViewFlingHelper.this.needsCancelEvent = false;
                final long uptimeMillis = SystemClock.uptimeMillis();
                final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                AbsListViewFlingHelper.this.listView.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
            // The reset above sets lastUpdateTime, so this only trips on a run that skipped it.
            if (scrollState.lastUpdateTime == 0L) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            final float computeProgress = scrollState.computeProgress(currentAnimationTimeMillis);
            final long n = currentAnimationTimeMillis - scrollState.lastUpdateTime;
            scrollState.lastUpdateTime = currentAnimationTimeMillis;
            // The factor 4p(1 − p) is 0 at p = 0, 1 at p = 0.5 and 0 again at p = 1, so speed
            // rises during the ramp-up and falls to zero over the ramp-down. Example: p = 0.5, a
            // 16 ms frame and velocityY 0.63 give 1 × 16 × 0.63 = 10.08, truncated to 10 pixels.
            final int n2 = (int)((-4.0f * computeProgress * computeProgress + 4.0f * computeProgress) * n * scrollState.velocityY);
            ((SourceHolder3)AbsListViewFlingHelper.this).source.scrollListBy(n2);
            final ListView listView = AbsListViewFlingHelper.this.listView;
            final WeakHashMap<View, ViewAnimatorHolder> c = t13.C;
            listView.postOnAnimation(this);
        }
    }

    /**
     * Timing and speed state shared by onTouch, updateScrollState and ScrollRunnable; the speeds
     * are written by onTouch and read each frame.
     */
    public static final class ScrollState
    {
        public float velocityY;
        public float velocityX;
        public float startProgress;
        public int rampUpDuration;
        public int rampDownDuration;
        public long startTime;
        public long stopTime;
        public int elapsedMillis;
        public long lastUpdateTime;

        /**
         * Before startTime the progress is 0. Until a stop is recorded, it rises linearly to 0.5
         * over rampDownDuration, so 250 of 500 ms gives 0.25. After stopTime it runs from 1 −
         * startProgress to 1 over elapsedMillis, so startProgress 0.5 and 150 of 300 ms gives
         * 0.75.
         */
        public final float computeProgress(final long n) {
            if (n < this.startTime) {
                return 0.0f;
            }
            final long stopTime = this.stopTime;
            if (stopTime < 0L || n < stopTime) {
                return AbsListViewFlingHelper.clamp((float)(n - this.startTime) / this.rampDownDuration, 0.0f, 1.0f) * 0.5f;
            }
            final float startProgress = this.startProgress;
            return AbsListViewFlingHelper.clamp((float)(n - this.stopTime) / this.elapsedMillis, 0.0f, 1.0f) * startProgress + (1.0f - startProgress);
        }
    }

}

/*
 * Watches touches on a source view and, once a drag leaves the view's bounds plus touch slop or a
 * press is held long enough, hands the gesture to a popup supplied by the subclass. onTouch runs
 * two modes, chosen by the forwarding flag. While idle, it posts delayed runnables on DOWN and
 * checks bounds on MOVE. While forwarding, it converts each event into the popup content view's
 * coordinates and passes it on. Starting forwarding sends a synthetic cancel event to the source
 * view. Detaching the view resets the flag and pointer and removes the disallow-intercept
 * runnable.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Pointer id captured on DOWN; MOVE checks follow only this pointer, and it is reset to -1 on
     * detach.
     */
    public int activePointerId;
    public DisallowInterceptRunnable disallowRunnable;
    public boolean forwarding;
    public LongPressRunnable longPressRunnable;
    public final int longPressTimeout;
    public final View srcView;
    public final int tapTimeout;
    public final float touchSlop;
    /**
     * Reused buffer for getLocationOnScreen, so forwarding an event needs no new array.
     */
    public final int[] tmpLocation = new int[2];

    /**
     * Posted on DOWN to run after the tap timeout; it asks the parent not to intercept the rest of
     * the gesture.
     */
    public final class DisallowInterceptRunnable implements Runnable {
        public DisallowInterceptRunnable() {
        }

        @Override // java.lang.Runnable
        public final void run() {
            ViewParent parent = ForwardingTouchListener.this.srcView.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Posted on DOWN; if it fires before release, it starts forwarding without any drag, but only
     * when the view is enabled, is not long-clickable and onForwardingStarted agrees.
     */
    public final class LongPressRunnable implements Runnable {
        public LongPressRunnable() {
        }

        @Override // java.lang.Runnable
        public final void run() {
            ForwardingTouchListener forwardingTouchListener = ForwardingTouchListener.this;
            forwardingTouchListener.cancelActiveRunnables();
            View view = forwardingTouchListener.srcView;
            if (view.isEnabled() && !view.isLongClickable() && forwardingTouchListener.onForwardingStarted()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                long now = SystemClock.uptimeMillis();
                // Action 3 is ACTION_CANCEL; sending it at (0, 0) makes the source view drop its
                // own press handling before the popup takes over.
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                view.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
                // Setting the flag here sends the next onTouch call down the forwarding branch.
                forwardingTouchListener.forwarding = true;
            }
        }
    }

    public ForwardingTouchListener(View view) {
        this.srcView = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // Example: with a 100 ms tap timeout and a 500 ms long-press timeout, this is (500 + 100)
        // / 2 = 300 ms, so forwarding by press starts before a normal long click would.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * Either runnable may still be null, because each is created lazily on the first DOWN.
     */
    public final void cancelActiveRunnables() {
        LongPressRunnable longPressRunnable = this.longPressRunnable;
        View view = this.srcView;
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        DisallowInterceptRunnable disallowInterceptRunnable = this.disallowRunnable;
        if (disallowInterceptRunnable != null) {
            view.removeCallbacks(disallowInterceptRunnable);
        }
    }

    /**
     * Dismisses the popup if it is showing; it returns true on every path, so in onTouch
     * startForwarding always comes out false.
     */
    public boolean dismissPopup() {
        Popup popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return true;
        }
        popup.dismiss();
        return true;
    }

    public abstract Popup getPopup();

    public abstract boolean onForwardingStarted();

    /**
     * Returns true when forwarding handled this event: either forwarding was already on when the
     * event arrived, or it just started.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasForwarding = this.forwarding;
        View source = this.srcView;
        boolean startForwarding;
        if (wasForwarding) {
            Popup popup = getPopup();
            if (popup != null && popup.isShowing()) {
                PopupView popupView = popup.getContentView();
                if (popupView != null && popupView.isShown()) {
                    // A no-history copy is shifted by the source's screen position, then by minus
                    // the popup's, which turns source-local coordinates into popup-local ones.
                    // Example: source at (100, 200), popup at (80, 400), touch at (10, 10) gives
                    // (30, -190).
                    MotionEvent forwardedEvent = MotionEvent.obtainNoHistory(motionEvent);
                    int[] location = this.tmpLocation;
                    source.getLocationOnScreen(location);
                    forwardedEvent.offsetLocation(location[0], location[1]);
                    popupView.getLocationOnScreen(location);
                    forwardedEvent.offsetLocation(-location[0], -location[1]);
                    boolean handled = popupView.onForwardedEvent(forwardedEvent, this.activePointerId);
                    // Only the copy is recycled; the original event still belongs to the caller.
                    forwardedEvent.recycle();
                    // In the check below, codes 1 and 3 are ACTION_UP and ACTION_CANCEL.
                    int actionMasked = motionEvent.getActionMasked();
                    // keep forwarding while the popup handles the gesture and it has not ended
                    if (handled && actionMasked != 1 && actionMasked != 3) {
                        this.forwarding = true;
                        return true;
                    }
                }
            }
            // Reached when the popup is missing or hidden, declined the event, or the gesture
            // ended. Forwarding stops, yet the method still returns true because wasForwarding was
            // true.
            startForwarding = !dismissPopup();
        } else {
            startForwarding = false;
            if (source.isEnabled()) {
                int actionMasked2 = motionEvent.getActionMasked();
                // Code 0 is ACTION_DOWN: the pointer is remembered and both runnables are
                // scheduled, each object created once and reused.
                if (actionMasked2 == 0) {
                    this.activePointerId = motionEvent.getPointerId(0);
                    if (this.disallowRunnable == null) {
                        this.disallowRunnable = new DisallowInterceptRunnable();
                    }
                    source.postDelayed(this.disallowRunnable, this.tapTimeout);
                    if (this.longPressRunnable == null) {
                        this.longPressRunnable = new LongPressRunnable();
                    }
                    source.postDelayed(this.longPressRunnable, this.longPressTimeout);
                } else if (actionMasked2 == 1 || actionMasked2 == 3) {
                    // UP or CANCEL before the delays elapse removes both runnables, so neither
                    // fires after the gesture.
                    cancelActiveRunnables();
                } else if (actionMasked2 == 2) {
                    // Code 2 is ACTION_MOVE; findPointerIndex gives -1 when the tracked pointer is
                    // absent from this event, and then the bounds check is skipped.
                    int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (pointerIndex >= 0) {
                        float x = motionEvent.getX(pointerIndex);
                        float y = motionEvent.getY(pointerIndex);
                        // Example: for a 200-wide view with slop 16, x from -16 up to but not
                        // including 216 stays idle; x = 220 starts forwarding.
                        float f = this.touchSlop;
                        // start forwarding once the pointer leaves the view plus the touch slop
                        if (!(x >= (-f) && y >= (-f) && x < (source.getRight() - source.getLeft()) + f && y < (source.getBottom() - source.getTop()) + f)) {
                            cancelActiveRunnables();
                            source.getParent().requestDisallowInterceptTouchEvent(true);
                            // The subclass decides whether forwarding begins; a false result
                            // leaves the listener idle.
                            startForwarding = onForwardingStarted();
                        }
                    }
                }
            }
            // Same cancel as in LongPressRunnable, so the source drops its press handling once
            // forwarding begins.
            if (startForwarding) {
                long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                source.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
        // Storing the outcome here also clears the flag once a forwarded gesture ends.
        this.forwarding = startForwarding;
        return startForwarding || wasForwarding;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Resets state so the listener is idle, with no tracked pointer, after the view leaves the
        // window.
        this.forwarding = false;
        this.activePointerId = -1;
        DisallowInterceptRunnable disallowInterceptRunnable = this.disallowRunnable;
        if (disallowInterceptRunnable != null) {
            this.srcView.removeCallbacks(disallowInterceptRunnable);
        }
    }
}

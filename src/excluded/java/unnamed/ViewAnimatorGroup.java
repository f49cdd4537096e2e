/*
 * Runs a group of ViewAnimatorHolder animations as one. start pushes the group's duration and
 * interpolator onto each view's animator and starts it. The shared animatorListener turns the many
 * per-view callbacks into a single start and a single end for the external listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.BaseInterpolator;

import java.util.ArrayList;

public final class ViewAnimatorGroup {
    public BaseInterpolator interpolator;

    public AnimatorListenerAdapter2 listener;

    public boolean isRunning;

    /**
     * -1 leaves each animator's own duration in place; any value of zero or more overrides it.
     */
    public long duration = -1L;

    public final AnimatorListenerAdapter2 animatorListener = new AnimatorListenerAdapter2() {
        public boolean started = false;
        public int endedCount = 0;
        @Override
        public final void onAnimationEnd() {
            // The end is reported once the count reaches the number of holders. After that the
            // counters and isRunning reset for the next run.
            if (++endedCount == animators.size()) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                started = false;
                isRunning = false;
                endedCount = 0;
            }
        }

        @Override
        public final void onAnimationStart() {
            if (started) {
                return;
            }

            started = true;
            Phase local_listener = listener;
            if (local_listener != null) {
                local_listener.onAnimationStart();
            }
        }
    };

    public final ArrayList<ViewAnimatorHolder> animators = new ArrayList<>();

    public final void cancel() {
        if (!isRunning) {
            return;
        }
        for (ViewAnimatorHolder animator : animators) {
            animator.cancel();
        }
        isRunning = false;
    }

    public final void start() {
        if (isRunning) {
            return;
        }

        for (ViewAnimatorHolder animator : animators) {
            long local_duration = duration;
            if (local_duration >= 0) {
                animator.setDuration(local_duration);
            }
            BaseInterpolator local_interpolator = interpolator;
            if (local_interpolator != null) {
                final View view = animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(local_interpolator);
                }
            }
            // The internal listener is attached only when an external one is set. Without it,
            // isRunning is cleared only by cancel, so later start calls are ignored until then.
            if (listener != null) {
                animator.setListener(animatorListener);
            }

            final View view = animator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        isRunning = true;
    }
}

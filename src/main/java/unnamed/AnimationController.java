/*
 * Tracks animation states and the current animator. The shared listener clears currentAnimator
 * only when the animator that ended is still the current one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimationController {
    public final ArrayList<AnimationState> pendingStates = new ArrayList<>();
    public ValueAnimator currentAnimator = null;
    public final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationEnd(Animator animator) {
            // The identity check keeps a late end event from an older animator from clearing a
            // newer one.
            if (currentAnimator == animator) {
                currentAnimator = null;
            }
        }
    };

    public static final class AnimationState {

    }

    /**
     * Each call attaches the shared listener to the animator and appends one new state.
     */
    public final void addAnimation(int[] fromStates, ValueAnimator valueAnimator) {
        AnimationState animationState = new AnimationState();
        valueAnimator.addListener(animatorListener);
        pendingStates.add(animationState);
    }
}

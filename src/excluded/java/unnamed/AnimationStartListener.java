/*
 * Animator listener that sets the owner's delegate to animating when an animation starts, and
 * ignores the end, cancel and repeat events.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStartListener extends AnimatorListenerAdapter {

    public final Owner owner;

    public AnimationStartListener(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.owner.delegate.setAnimating(true);
    }
}

/*
 * When the animator ends, clears the animating flag on the owner's controller; every other
 * animator callback keeps the adapter's empty default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final Owner owner;

    public RevealAnimatorListener(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.owner.controller.setAnimating(false);
    }
}

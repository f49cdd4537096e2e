/*
 * Listens to one BottomAppBar's animation and sets the bar's F field to null when the animation
 * ends, whether it finished or was cancelled; the start callback does nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BottomAppBar bottomAppBar = this.bottomAppBar;
        bottomAppBar.F = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}

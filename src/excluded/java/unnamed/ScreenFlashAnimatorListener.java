/*
 * Logs and runs a deferred action when an animator reaches onAnimationEnd. The start, repeat and
 * cancel callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;

public final class ScreenFlashAnimatorListener implements Animator.AnimatorListener {
    public final DeferredTask2 endAction;

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public ScreenFlashAnimatorListener(DeferredTask2 endAction) {
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Logger3.debug("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd");
        // Runs on the animator's callback thread; endAction must not be null.
        this.endAction.run();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }
}

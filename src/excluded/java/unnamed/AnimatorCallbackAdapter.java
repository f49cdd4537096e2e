/*
 * Forwards Android animator lifecycle events to a Phase callback: start calls release, end calls
 * stop and cancel calls cancel. The platform reports onAnimationEnd after onAnimationCancel, so a
 * cancelled animation reaches both cancel and stop.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final Phase callback;
    public final View view;

    public AnimatorCallbackAdapter(Phase callback, View view) {
        super();
        this.callback = callback;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.callback.cancel();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.callback.stop();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.callback.release();
    }
}

/*
 * Relays Animator start and end callbacks, and kind picks the behaviour. Kind 0 fans each event
 * out to every listener registered on an AnimationState payload. Any other kind clears a field on
 * a HideBottomViewOnScrollBehavior payload when the animation ends, and uses the default start
 * handling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.util.ArrayList;

public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {
    /**
     * Selects the branch in both callbacks. Only 0 is handled specially and every other value
     * takes the default branch, so payload must have the type that kind expects or the cast fails.
     */
    public final int kind;
    public final Object payload;

    public AnimationCallbackAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                AnimationState state = (AnimationState)this.payload;
                // Copy so listeners may unregister themselves while being notified
                ArrayList listeners = new ArrayList(state.listeners);
                int index = 0;

                // The bound is read once from the copy, so the number of notifications stays fixed
                // even if listeners change state.listeners meanwhile.
                for (int count = listeners.size(); index < count; ++index) {
                    AnimationListener listener = (AnimationListener)listeners.get(index);
                    listener.onAnimationEnd(state);
                }
                return;
            default:
                ((HideBottomViewOnScrollBehavior) this.payload).b = null;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                AnimationState state = (AnimationState)this.payload;
                ArrayList listeners = new ArrayList(state.listeners);
                int index = 0;

                for (int count = listeners.size(); index < count; ++index) {
                    AnimationListener listener = (AnimationListener)listeners.get(index);
                    listener.onAnimationStart(state);
                }
                return;
            default:
                super.onAnimationStart(animator);
        }
    }
}

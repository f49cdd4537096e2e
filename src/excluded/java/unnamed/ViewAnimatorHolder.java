/*
 * Forwards animation calls to a view's ViewPropertyAnimator through a weak reference, so the
 * holder does not keep the view alive. Each method reads the reference first and does nothing once
 * the view is gone, so calls made after collection are silently dropped.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorHolder {
    public final WeakReference<View> viewRef;

    public ViewAnimatorHolder(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void cancel() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setAlpha(float v) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().alpha(v);
        }
    }

    public final void setDuration(long duration) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setListener(Phase listener) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // A non-null listener is wrapped together with the view in AnimatorCallbackAdapter;
            // null removes any listener set earlier.
            if (listener != null) {
                view.animate().setListener(new AnimatorCallbackAdapter(listener, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float v) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(v);
        }
    }
}

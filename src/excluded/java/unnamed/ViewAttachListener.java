/*
 * A one-shot attach listener: on the first attach it unregisters itself, then passes the view to
 * ViewCompat.Impl.onAttached, and detaching does nothing.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap<View, ViewAnimatorHolder> weakHashMap = ViewCompat.animatorHolders;
        ViewCompat.Impl.onAttached(view);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}

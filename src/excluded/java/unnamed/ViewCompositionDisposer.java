/*
 * Ties a Composition2 to a lifecycle owner: it disposes the composition once the owner reports
 * ON_DESTROY and ignores every other lifecycle event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ViewCompositionDisposer implements LifecycleEventObserver {

    public final Composition2 composition;

    public ViewCompositionDisposer(Composition2 composition2) {
        this.composition = composition2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.composition.disposeComposition();
        }
    }
}

/*
 * A lifecycle observer that sets the saved-state registry's B flag to true on ON_START and false
 * on ON_STOP. Every other event leaves the flag unchanged.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateObserver implements LifecycleEventObserver {
    public final SavedStateRegistry registry;

    public SavedStateObserver(SavedStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        SavedStateRegistry this$0 = this.registry;
        NullChecks.checkNotNullParameter(this$0, "this$0");

        if (event == Lifecycle.Event.ON_START) {
            this$0.B = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this$0.B = false;
        }
    }
}

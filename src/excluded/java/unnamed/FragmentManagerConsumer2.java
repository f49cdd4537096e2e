/*
 * Receives a ToggleState2 and, only when the held FragmentManager's D() returns true, passes the
 * state's enabled flag together with false to that manager's g; otherwise the value is dropped.
 */
package unnamed;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer2 implements Consumer {

    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer2(FragmentManager fragmentManager) {

        this.fragmentManager = fragmentManager;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object p0) {
        // Any value that is not a ToggleState2 fails here with a ClassCastException, before D() is
        // consulted.
        ToggleState2 toggleState = (ToggleState2) p0;
        FragmentManager fragmentManager2 = this.fragmentManager;
        if (fragmentManager2.D()) {
            fragmentManager2.g(toggleState.enabled, false);
        }
    }
}

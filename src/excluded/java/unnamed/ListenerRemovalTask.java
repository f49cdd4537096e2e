/*
 * Runnable that picks its action from the type code. Type 0 removes a HostListener from both the
 * pending and active sets of a ListenerHost registry. Type 1 passes a settings provider to
 * CrashlyticsCore.B. Any other type adds a Listener to the owner's listeners. Owner and argument
 * are cast in each branch, so they must match the chosen type.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.HashSet;

public final class ListenerRemovalTask implements Runnable {
    public final int type;
    public final Object owner;
    public final Object argument;

    public ListenerRemovalTask(Object owner, int i, Object argument) {
        this.type = i;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ListenerHost.Registry registry = ((ListenerHost) owner).registry;
                HashSet set = registry.pending;
                HostListener listener = (HostListener) argument;
                set.remove(listener);
                registry.active.remove(listener);
                return;
            case 1:
                CrashlyticsCore.B((CrashlyticsCore) owner, (SettingsProvider) argument);
                return;
            default:
                ((ListenerOwner) owner).listeners.add((Listener) argument);
                return;
        }
    }
}

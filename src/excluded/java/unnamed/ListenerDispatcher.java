/*
 * Forwards each received value to every listener in the holder's list, in list order.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerDispatcher implements androidx.camera.core.impl.lpt6.CoM3 {

    public final androidx.camera.core.impl.lpt6.lpT2 listenerHolder;

    public ListenerDispatcher(androidx.camera.core.impl.lpt6.lpT2 lockAction) {
        this.listenerHolder = lockAction;
    }

    @Override
    public final void C(androidx.camera.core.impl.lpt6 value) {
        // The holder's f field is cast to an ArrayList; changing that list from inside a listener
        // during this loop can throw ConcurrentModificationException.
        for (androidx.camera.core.impl.lpt6.CoM3 listener : (ArrayList<androidx.camera.core.impl.lpt6.CoM3>) this.listenerHolder.f) {
            listener.C(value);
        }
    }
}

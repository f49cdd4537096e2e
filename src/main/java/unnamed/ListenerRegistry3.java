/*
 * Shared singleton holding a CopyOnWriteArrayList; iterations see a snapshot, so concurrent adds
 * or removes do not disturb a running loop.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry3 {
    public static final ListenerRegistry3 INSTANCE = new ListenerRegistry3();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}

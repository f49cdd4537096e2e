/*
 * Lazily created process-wide holder for two listener sets; CopyOnWriteArraySet lets those sets be
 * iterated while other threads add or remove entries.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry4 {

    public static volatile ListenerRegistry4 INSTANCE;

    public final CopyOnWriteArraySet listeners;

    public final CopyOnWriteArraySet secondaryListeners;

    public ListenerRegistry4() {
        this.listeners = new CopyOnWriteArraySet();
        this.secondaryListeners = new CopyOnWriteArraySet();
    }

    public static ListenerRegistry4 getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check under the lock stops two threads from each creating
        // one.
        if (INSTANCE == null) {
            synchronized (ListenerRegistry4.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ListenerRegistry4();
                }
            }
        }
        return INSTANCE;
    }
}

/*
 * Delivers one event to every listener holder in a shared set, skipping released holders;
 * iteration walks a snapshot, so holders added during the run are not visited.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerNotifier
implements Runnable {
    public final CopyOnWriteArraySet listeners;
    public final int eventFlag;
    public final ListenerSet3.Event2 event;

    @Override
    public final void run() {
        for (ListenerSet3.ListenerHolder listenerHolder : (CopyOnWriteArraySet<ListenerSet3.ListenerHolder>)this.listeners) {
            if (listenerHolder.released) continue;
            int n = this.eventFlag;
            // An eventFlag of -1 means no flag is recorded in the holder's builder.
            if (n != -1) {
                listenerHolder.builder.add(n);
            }
            listenerHolder.needsNotify = true;
            this.event.invoke(listenerHolder.listener);
        }
    }

    public ListenerNotifier(CopyOnWriteArraySet copyOnWriteArraySet, int n, ListenerSet3.Event2 event) {
        this.listeners = copyOnWriteArraySet;
        this.eventFlag = n;
        this.event = event;
    }
}

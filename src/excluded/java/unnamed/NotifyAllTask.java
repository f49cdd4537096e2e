/*
 * Runnable that passes one stored int to onChanged on every listener in a LinkedHashSet, in the
 * set's insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class NotifyAllTask implements Runnable {
    public final LinkedHashSet listeners;
    public final int value;

    public NotifyAllTask(LinkedHashSet linkedHashSet, int i) {
        this.listeners = linkedHashSet;
        this.value = i;
    }

    @Override
    public final void run() {
        for (Object listener : this.listeners) {
            ((Listener) listener).onChanged(this.value);
        }
    }
}

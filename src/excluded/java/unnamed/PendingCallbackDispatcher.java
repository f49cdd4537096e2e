/*
 * Consumer that, given a RequestWorker.Result, takes the reply list stored under its key in
 * RequestWorker.PENDING_REPLIES and hands the result to each queued consumer in list order.
 */
package unnamed;

import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class PendingCallbackDispatcher implements Consumer {
    public final String key;

    public PendingCallbackDispatcher(final String key) {
        this.key = key;
    }

    @Override
    public final void accept(final Object o) {
        final RequestWorker.Result result = (RequestWorker.Result)o;
        final ArrayList list;
        synchronized (RequestWorker.LOCK) {
            final SimpleMap<String, ArrayList<Consumer<RequestWorker.Result>>> pending = RequestWorker.PENDING_REPLIES;
            list = pending.get(key);
            if (list == null) {
                return;
            }
            // Removing the list under the same lock means a second result for this key finds no
            // list, so each list is delivered at most once.
            pending.remove(key);
        }
        // Callbacks run outside the lock.
        for (int i = 0; i < list.size(); i++) {
            ((Consumer)list.get(i)).accept(result);
        }
    }
}

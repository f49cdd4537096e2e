/*
 * Envelope queue contract: configure options, enqueue, fetch pending per request, remove, close.
 */
package unnamed;

import java.util.List;

public interface Transport {
    void setOptions(io.sentry.lpT5 options);

    void enqueue(Envelope envelope);

    List<QueuedItem> fetchPending(SendRequest sendRequest);

    void remove(Envelope envelope);

    void close();
}

/*
 * Declares a closeable event store that inserts and queries events by EventTarget, lists all
 * channels, counts entries, updates timestamps and deletes events in batches.
 */
package unnamed;

import java.io.Closeable;

public interface EventStore extends Closeable {
    PersistedEvent insert(EventTarget target, final EventRecord event);

    Iterable getAllByTarget(final EventTarget target);

    Iterable<EventChannel> getAllEvents();

    long insertEvent(final EventChannel event);

    boolean exists(final EventTarget target);

    void deleteBatch(final Iterable<MediaSource> events);

    int count();

    void updateTimestamp(final long id, final EventTarget target);

    void delete(final Iterable<MediaSource> events);

}

/*
 * Holds two untyped references, first and second, behind four callback interfaces. Each method
 * casts them to the types it needs, so an instance works only for the interface its pair was built
 * for, and any other call throws ClassCastException. The longest path, execute, loads events from
 * a SQLite database, joins their metadata rows and returns the list with that metadata folded in.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

public final class CompositeCallback implements ListenerSet3.FlushListener, CorruptionHandler, EventStore.Reader, io.sentry.auX.lPt7 {

    public final Object first;
    public final Object second;

    public CompositeCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void C(FinishedScope ps) {
        // Compares by reference, not equals: L is called on second only when ps is the exact
        // object held in first, and any other scope is ignored.
        if (ps == (io.sentry.lpT5) first) { 
            ((io.sentry.cOm6) second).L();
        }
    }

    @Override
    public void onFlush(Object o, Result2 t) {
        var that = (Publisher) o;
        // The subscription pairs the flush result with the handler taken from first, then is
        // attached to the publisher together with second.
        Publisher.Subscription sub = new Publisher.Subscription((Result2) t, ((ThreadHolder) first).handler);
        that.attach((ProgressBuilder) this.second, sub);
    }

    @Override
    public Object execute(Object o) {
        SQLiteDatabase db = (SQLiteDatabase) o;
        EventStore that = (EventStore) first;
        EventQuery query = (EventQuery) second;
        CacheConfig config = that.config;
        // The query's own priority is read first, up to the full max. Each other priority then
        // only fills the room left: with a max of 10 and 7 events found, the next priority is
        // asked for 3, and once 10 are held the loop breaks.
        ArrayList<MediaSource> events = that.queryEvents(db, query, config.getMaxItems());

        for (Priority p : Priority.values()) {
            if (p == query.priority) {
                // Skipped because the first call already read this priority.
                continue;
            }

            int spaceLeft = config.getMaxItems() - events.size();
            if (spaceLeft <= 0) {
                break;
            }
            events.addAll(that.queryEvents(db, query.withPriority(p), spaceLeft));
        }

        HashMap<Long, Set<EventStore.Metadata>> eventMetadata = new HashMap<>();

        // Builds a literal id list, so ids 4 and 9 give "event_id IN (4,9)"; no comma is added
        // after the last id.
        StringBuilder eventSelectorBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            MediaSource evt = events.get(i);
            eventSelectorBuilder.append(evt.getId());
            if (i < events.size() - 1) {
                eventSelectorBuilder.append(',');
            }
        }
        String eventSelectorStr = eventSelectorBuilder.append(')').toString();

        Cursor cursor = db.query(
                "event_metadata",
                new String[]{
                        "event_id",
                        "name",
                        "value"
                },
                eventSelectorStr,
                null, // selectionArgs
                null, // groupBy
                null, // having
                null); // sortOrder
        // Closing in finally releases the cursor even when a read throws.
        try {
            while (cursor.moveToNext()) {
                long evtId = cursor.getLong(0);
                Set<EventStore.Metadata> data = eventMetadata.get(evtId);
                // Rows are grouped into one set per event id, and the set is created on the first
                // row seen for that id.
                if (data == null) {
                    data = new HashSet<>();
                    eventMetadata.put(evtId, data);
                }
                String name = cursor.getString(1);
                String value = cursor.getString(2);
                data.add(new EventStore.Metadata(name, value));
            }
        } finally {
            cursor.close();
        }

        ListIterator<MediaSource> iterator = events.listIterator();
        while (iterator.hasNext()) {
            MediaSource evt = iterator.next();

            // Events with no metadata rows keep their original object. Each other event is
            // replaced in place through the iterator by a PersistedEvent with the same id and
            // context and its data rebuilt with every metadata pair, so list order is unchanged.
            if (eventMetadata.containsKey(evt.getId())) {
                EventData.Builder newEventData = evt.getEventData().toBuilder();
                for (EventStore.Metadata metadata : eventMetadata.get(evt.getId())) {
                    newEventData.addMetadata(metadata.name, metadata.value);
                }
                PersistedEvent persistedEvent = new PersistedEvent(evt.getId(), evt.getContext(), newEventData.build());
                iterator.set(persistedEvent);
            }
        }

        return events;
    }

    @Override
    public Object getValue(Object o, KProperty property) {

        Intrinsics.F((ReduxComponent) o, "<unused var>");
        Intrinsics.F(property, "<unused var>");

        // The value is read from the store behind first's delegate, using second as the selector;
        // the arguments o and property only pass through Intrinsics.F.
        var that = (ReduxComponent) this.first; 

        Object obj = ((ReduxStore) that.storeDelegate.getValue(that, ReduxComponent.storeProperties[0])).read((StateSelector) second);

        return obj;
    }
}

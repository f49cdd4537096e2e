/*
 * One object serves two callbacks, and its three untyped fields are cast differently in each. In
 * apply they are an event store, a HashMap of dropped events by key and a snapshot builder. apply
 * groups cursor rows into per-key LogEventDropped lists, reads the last upload time inside a
 * transaction, measures the database and builds an EventsSnapshot. In onRequest they are a preview
 * controller, a camera device and a list of notifiers, and a new notifier is registered with the
 * camera.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SqliteEventsLoader
    implements SqliteEventStore.Listener, Callback3.Transform {
    /**
     * Cast to SqliteEventStore in apply and to PreviewStreamController in onRequest.
     */
    public final Object store;
    /**
     * Used as a HashMap from key to a list of dropped events in apply, and as the camera device in
     * onRequest.
     */
    public final Object eventsByKey;
    /**
     * Used as the EventsSnapshot builder in apply and as the notifier list in onRequest.
     */
    public final Object builder;

    public SqliteEventsLoader(Object store, Object eventsByKey, Object builder) {
        this.store = store;
        this.eventsByKey = eventsByKey;
        this.builder = builder;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor)value;
        SqliteEventStore eventStore = (SqliteEventStore)this.store;

        eventStore.getClass();
        // Each row holds the key in column 0, the reason code in column 1 and the count in column
        // 2.
        while(cursor.moveToNext()) {
            String key = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            LogEventDropped.Reason reason;
            // Codes 0 to 6 map directly to reasons. Any other code, for example 9, is logged and
            // treated as REASON_UNKNOWN.
            switch (reasonCode) {
                case 0:
                    reason = LogEventDropped.Reason.REASON_UNKNOWN;
                    break;
                case 1:
                    reason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                    break;
                case 2:
                    reason = LogEventDropped.Reason.CACHE_FULL;
                    break;
                case 3:
                    reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                    break;
                case 4:
                    reason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                    break;
                case 5:
                    reason = LogEventDropped.Reason.INVALID_PAYLOD;
                    break;
                case 6:
                    reason = LogEventDropped.Reason.SERVER_ERROR;
                    break;
                default:
                    RuntimeLog.logDebug("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                    reason = LogEventDropped.Reason.REASON_UNKNOWN;
            }

            long count = cursor.getLong(2);
            HashMap events = (HashMap)this.eventsByKey;

            // The per-key list is created on first sight of a key, so rows with the same key are
            // collected in one list in cursor order.
            if (!events.containsKey(key)) {
                events.put(key, new ArrayList<>());
            }
            ((List)events.get(key)).add(new LogEventDropped(count, reason));
        }

        HashMap groupedEvents = (HashMap)this.eventsByKey;
        EventsSnapshot.Builder snapshotBuilder = (EventsSnapshot.Builder)this.builder;
        Iterator entries = groupedEvents.entrySet().iterator();

        // HashMap iteration order is unspecified, so the order of the groups in the snapshot is
        // not tied to the cursor order.
        while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();

            // Each group gets an unmodifiable view of its list.
            snapshotBuilder.groups.add(new ItemGroup((String)entry.getKey(), Collections.unmodifiableList((List)entry.getValue())));
        }

        long now = eventStore.clock.getTime();
        SQLiteDatabase database = eventStore.getDatabase();
        database.beginTransaction();

        LongPair range;
        try {
            Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
            try {
                stateCursor.moveToNext();
                long lastUpload = stateCursor.getLong(0);
                // The range runs from the stored last upload time to the clock's current time, for
                // example 1000 to 5000.
                range = new LongPair(lastUpload, now);
            } finally {
                stateCursor.close();
            }
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. When the read throws,
            // the transaction is rolled back and the exception propagates.
            database.endTransaction();
        }

        snapshotBuilder.range = range;

        long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // The size is page_size times page_count, so 4096-byte pages with a count of 10 give 40960
        // bytes.
        long databaseBytes = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long maxSize = CacheConfig.DEFAULT.maxSize;

        DatabaseSize databaseSize = new DatabaseSize(databaseBytes, maxSize);

        snapshotBuilder.source = new SourceHolder2(databaseSize);
        snapshotBuilder.storeLimit = eventStore.provider.get();
        // The groups are wrapped as unmodifiable before being handed to the snapshot.
        return new EventsSnapshot(snapshotBuilder.range, Collections.unmodifiableList(snapshotBuilder.groups), snapshotBuilder.source, snapshotBuilder.storeLimit);
    }

    @Override
    public Object onRequest(Callback3.Listener listener) {
        PreviewStreamController controller = (PreviewStreamController)this.store;
        controller.getClass();
        // The notifier is added to the list before it is registered with the camera device.
        OwnerNotifier notifier = new OwnerNotifier(listener, (Activatable2)this.eventsByKey);

        ((ArrayList)this.builder).add(notifier);
        ((CameraDeviceInfo)this.eventsByKey).registerCallback(CommonHelpers2.getSharedInstance(), notifier);
        // Returns a fixed label string rather than a result value.
        return "waitForCaptureResult";
    }
}

/*
 * Transaction step that records the next request time for a transport context, keyed by backend
 * name and numeric priority, updating the matching row or inserting one.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class TransportContextUpdater implements SqlTransactions.Step {
    public final long nextRequestMillis;
    public final TransportContext context;

    public TransportContextUpdater(long nextRequestMillis, TransportContext transportContext) {
        this.nextRequestMillis = nextRequestMillis;
        this.context = transportContext;
    }

    @Override // unnamed.SqlTransactions.Step
    public final Object apply_2(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(this.nextRequestMillis));
        TransportContext transportContext = this.context;
        PriorityLevel priority = transportContext.priority;
        String backendName = transportContext.backendName;
        // Priority goes through PriorityMapper.toInt both here and in the insert, so a row
        // inserted now matches this where clause on the next update.
        if (database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", new String[]{backendName, String.valueOf(PriorityMapper.toInt(priority))}) < 1) {
            // No row matched, so the same ContentValues gains the key columns and is inserted as a
            // new row.
            contentValues.put("backend_name", backendName);
            contentValues.put("priority", Integer.valueOf(PriorityMapper.toInt(priority)));
            database.insert("transport_contexts", null, contentValues);
        }
        return null;
    }
}

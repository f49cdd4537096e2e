/*
 * Runs on a worker thread to prune the stored trigger URIs for one app and then return the ones
 * that remain. If the TRIGGER_URIS flag is off for the record's session id, or that id is null, it
 * returns an empty list without touching the database. Otherwise each source and timestamp pair
 * from the extras deletes that source's rows at or before the timestamp. A query then reads every
 * remaining row for the app, ordered by rowid, into parcels.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TriggerUriPruneTask implements Callable {
    public final WorkRecord appInfo;
    public final Bundle extras;
    public final ServiceHandler service;

    public TriggerUriPruneTask(ServiceHandler handler, WorkRecord workRecord, Bundle bundle) {
        this.appInfo = workRecord;
        this.extras = bundle;
        this.service = handler;
    }

    @Override
    public final Object call() throws Exception {
        // These checks run before any database access, and the repository repeats its own thread
        // and initialization checks before each delete and before the query.
        this.service.relationService.prepare();
        this.service.relationService.getScheduler().checkOnWorkerThread();
        ThreadChecker.check();
        if (this.service.relationService.getConfig().isEnabled(this.appInfo.sessionId, Flag.TRIGGER_URIS)) {
            String str = this.appInfo.sessionId;
            if (str != null) {
                Bundle bundle = this.extras;
                if (bundle != null) {
                    int[] sources = bundle.getIntArray("uriSources");
                    long[] timestamps = this.extras.getLongArray("uriTimestamps");
                    // With no sources array nothing is pruned, but the remaining URIs are still
                    // queried below.
                    if (sources != null) {
                        // The arrays are paired by index, so a missing timestamps array or a
                        // length mismatch skips all pruning, and the query still runs.
                        if (timestamps == null || timestamps.length != sources.length) {
                            this.service.relationService.getLogger().error.log("Uri sources and timestamps do not match");
                        } else {
                            int i = 0;
                            while (i < sources.length) {
                                Repository repository = this.service.relationService.repository;
                                LoadCallback.requireInitialized(repository);
                                String str2 = str;
                                int i2 = sources[i];
                                long j = timestamps[i];
                                Preconditions.checkNotEmpty(str2);
                                repository.checkOnWorkerThread();
                                repository.checkInitialized();
                                try {
                                    // With sources [1, 2] and timestamps [100, 200], the first
                                    // pass deletes the app's source-1 rows with timestamp_millis
                                    // up to 100 and the second deletes source-2 rows up to 200.
                                    // The values are bound as strings through the placeholders.
                                    int deleted = repository.getDatabase().delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{str2, String.valueOf(i2), String.valueOf(j)});
                                    repository.getLogger().verbose.log("Pruned " + deleted + " trigger URIs. appId, source, timestamp", str2, i2, j);
                                } catch (SQLiteException e) {
                                    repository.getLogger().error.log("Error pruning trigger URIs. appId", ServiceLogger.formatId(str2), e);
                                }
                                i++;
                            }
                        }
                    }
                }
                // Reached whether or not pruning ran, as long as the session id is non-null.
                Repository repository2 = this.service.relationService.repository;
                LoadCallback.requireInitialized(repository2);
                Preconditions.checkNotEmpty(str);
                repository2.checkOnWorkerThread();
                repository2.checkInitialized();
                ArrayList arrayList = new ArrayList();
                Cursor cursor = null;
                try {
                    try {
                        // The column indexes 0, 1 and 2 used below follow this projection:
                        // trigger_uri, timestamp_millis, source.
                        cursor = repository2.getDatabase().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{str}, null, null, "rowid", null);
                        // A query with no rows returns the empty list, and the finally block still
                        // closes the cursor.
                        if (!cursor.moveToFirst()) {
                            return arrayList;
                        }
                        do {
                            String string = cursor.getString(0);
                            // A null URI column becomes an empty string, so every parcel gets a
                            // non-null string.
                            if (string == null) {
                                string = "";
                            }
                            long j2 = cursor.getLong(1);
                            // The constructor takes source, timestamp and URI, in the reverse of
                            // the column order.
                            arrayList.add(new StringLongIntParcel(cursor.getInt(2), j2, string));
                        } while (cursor.moveToNext());
                        return arrayList;
                    } catch (SQLiteException e2) {
                        repository2.getLogger().error.log("Error querying trigger uris. appId", ServiceLogger.formatId(str), e2);
                        List<StringLongIntParcel> emptyList2 = Collections.emptyList();
                        return emptyList2;
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        // Returned when the flag is off or the session id is null.
        return new ArrayList();
    }
}

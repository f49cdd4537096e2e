/*
 * Tracks heartbeats in storage built from the context and name, and hands work to the given
 * executor. getHeartBeatsHeaderAsync and submitHeartBeat both check connectivity first and return
 * an already-finished task instead of running work when offline. submitHeartBeat also skips the
 * work when the logger set is empty. getHeartBeatCode reads the stored record while holding locks
 * on this controller and on the record. If the record is eligible for the current time, it stores
 * the formatted date as last-used-date and returns 3; otherwise it returns 1.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements HeartBeatInfo, HeartBeatProvider {
    public final ContextStorageFactory storage;
    public final Set<HeartBeatLogger> loggers;
    public final Executor executor;
    public final ProviderRef<HeartBeatEvent> provider;
    public final Context context;

    public HeartBeatController(Context context, String name, Set<HeartBeatLogger> set, ProviderRef<HeartBeatEvent> providerRef, Executor executor) {
        ContextStorageFactory contextStorageFactory = new ContextStorageFactory(context, name);
        this.storage = contextStorageFactory;
        this.loggers = set;
        this.executor = executor;
        this.provider = providerRef;
        this.context = context;
    }

    @Override
    public final Task4 getHeartBeatsHeaderAsync() {
        Task4 forResult;
        if (ConnectivityChecks.isConnected(this.context)) {
            forResult = TaskUtils.execute(this.executor, new HeartBeatCallable(1, this));
        } else {
            forResult = TaskUtils.forResult("");
        }
        return forResult;
    }

    @Override
    public final int getHeartBeatCode() {
        synchronized (this) {
            long currentTimeMillis = System.currentTimeMillis();
            HeartBeatRecord heartBeatRecord = (HeartBeatRecord) this.storage.get();
            boolean eligible;
            synchronized (heartBeatRecord) {
                eligible = heartBeatRecord.isEligible(currentTimeMillis);
            }
            if (!eligible) {
                return 1;
            }
            synchronized (heartBeatRecord) {
                String formatDate = heartBeatRecord.formatDate(System.currentTimeMillis());
                // commit writes synchronously, so the stored date is persisted before setLastUsed
                // updates the in-memory copy and before the lock is released.
                heartBeatRecord.preferences.edit().putString("last-used-date", formatDate).commit();
                heartBeatRecord.setLastUsed(formatDate);
            }
        }
        return 3;
    }

    public final void submitHeartBeat() {
        if (this.loggers.size() <= 0) {
            TaskUtils.forResult(null);
        } else if (!ConnectivityChecks.isConnected(this.context)) {
            TaskUtils.forResult(null);
        } else {
            TaskUtils.execute(this.executor, new CallableTask(0, this));
        }
    }

    public HeartBeatController() {
        throw null;
    }
}

/*
 * Reports mWorkGenerationalId.C to each scheduler in list order, then calls WorkCleanup.cleanUp
 * with the configuration, the database and the same schedulers.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkRunnable implements Runnable {

    public final List<EventChannel> mSchedulers;
    public final z63 mWorkGenerationalId;

    public final Configuration mConfiguration;
    public final WorkDatabase mWorkDatabase;

    public WorkRunnable(
            List<EventChannel> schedulers,
            z63 workGenerationalId,
            Configuration configuration,
            WorkDatabase workDatabase) {

        mSchedulers = schedulers;
        mWorkGenerationalId = workGenerationalId;
        mConfiguration = configuration;
        mWorkDatabase = workDatabase;
    }

    @Override
    public final void run() {
        for (EventChannel scheduler : mSchedulers) {
            scheduler.reportError(mWorkGenerationalId.C);
        }
        // Cleanup runs only after every scheduler has been notified; an exception from reportError
        // would end the loop and skip it.
        WorkCleanup.cleanUp(mConfiguration, mWorkDatabase, mSchedulers);
    }
}

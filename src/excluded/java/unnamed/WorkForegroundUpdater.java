/*
 * Holds a task executor, a processor and the work DAO, which is taken from the database once at
 * construction. No methods are defined beyond the constructor.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {
    public final Processor mProcessor;
    public final TaskExecutor mTaskExecutor;
    public final WorkDao mWorkSpecDao;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    @SuppressLint({"LambdaLast"})
    public WorkForegroundUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor, Processor processor) {
        this.mTaskExecutor = taskExecutor;
        this.mProcessor = processor;
        this.mWorkSpecDao = workDatabase.o();
    }
}

/*
 * Listens for executed work. On each callback it wraps the held work specs, configuration and
 * database, together with the executed work id, in a new WorkRunnable that runs on the task
 * runner.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkSpecEnqueuer implements StateListener {
    public final TaskRunner taskRunner;
    public final List workSpecs;
    public final androidx.work.cON configuration;
    public final WorkDatabase database;

    public WorkSpecEnqueuer(TaskRunner taskRunner, List workSpecs, androidx.work.cON configuration, WorkDatabase database) {
        this.taskRunner = taskRunner;
        this.workSpecs = workSpecs;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public final void onExecuted(GenerationalWorkId workId, boolean reschedule) {
        WorkDatabase database = this.database;
        List workSpecs = this.workSpecs;
        androidx.work.cON configuration = this.configuration;
        // The runner is cast to SerialTaskRunner at the call, so a TaskRunner of another type
        // throws ClassCastException.
        WorkRunnable runnable = new WorkRunnable(workSpecs, workId, configuration, database);
        ((SerialTaskRunner) this.taskRunner).execute(runnable);
    }
}

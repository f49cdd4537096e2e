/*
 * Returns a JobScheduler limited to the androidx.work.systemjobscheduler namespace, using
 * JobScheduler.forNamespace.
 */
package unnamed;

import android.app.job.JobScheduler;

public final class WorkJobSchedulerFactory {
    public static JobScheduler withWorkNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}

package unnamed

import kotlinx.coroutines.Job

public class JobHolder2(jobSource: JobSource) : JobOwner {
    /**
     * Reads and writes of the job go through ObservableJobProperty.
     */
    private var currentJob: Job by ObservableJobProperty(jobSource)

    // Cancels the running job before replacing it
    override fun setCurrentJob(action: () -> Job) {
        currentJob.cancel(null)
        currentJob = action()
    }
}

/*
 * Keeps one job in a delegated property and replaces it with a newly built job only when
 * currentJob.Code() returns false; otherwise block is never called.
 */
package unnamed

import kotlinx.coroutines.Job

class JobHolder(
    private val jobProperty: JobProperty,
) : JobSetter {
    private var currentJob: Job by jobProperty

    constructor(jobReference: JobPropertyReference) : this(JobProperty(jobReference))

    override fun setJobIfActive(block: Function0<Job>) {
        if (currentJob.Code()) return
        currentJob = block.invoke()
    }
}

/*
 * Job link child whose shouldCancelChildOnCompletion returns false for every cause.
 */
package unnamed

class NonCancellableHandler(
    job: TaskJob,
) : JobLinkChild(job) {
    override fun shouldCancelChildOnCompletion(cause: Throwable): Boolean = false
}

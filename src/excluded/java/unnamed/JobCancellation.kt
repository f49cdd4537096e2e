package unnamed

/**
 * Handle node attached to a job; hands that job to [parent] when invoked.
 */
class JobCancellation(
    val parent: AttachedJob
) : CompletionNode(), ChildLinkHandle {
    override fun onCancelComplete(): Boolean = true
    /**
     * The owning job decides whether to cancel, and the cause is passed to it unchanged.
     */
    override fun isCancelledBy(cause: Throwable): Boolean = ownerJob().onChildCancelled(cause)
    override fun cancelParent(cause: Throwable) {
        parent.onOwnerCancelled(ownerJob())
    }
}

/*
 * A job that reports completion on cancel and handles exceptions only when some ancestor job does;
 * this is decided once, at construction, by walking parent handles upward.
 */
package unnamed

internal open class ParentAwareJob(parent: Job?) : JobSupport(true) {

    // True when one of the ancestor jobs handles exceptions itself
    val isRootOfHierarchy: Boolean

    init {
        initParentJob(parent)

        // Needs initParentJob to have set parentHandle; the walk checks the direct parent first.
        var job = (parentHandle as? ChildHandleNode)?.job
        var isRootOfHierarchy = false
        while (job != null) {
            if (job.handlesException) {
                isRootOfHierarchy = true
                break
            }
            job = (job.parentHandle as? ChildHandleNode)?.job
        }
        this.isRootOfHierarchy = isRootOfHierarchy
    }

    final override val handlesException: Boolean
        get() = isRootOfHierarchy

    final override val onCancelComplete: Boolean
        get() = true

}

/*
 * Offers each action to the delegate when it is an ActionScheduler. If the delegate is not one, or
 * it returns IGNORED, the action and its argument are appended to the queue's items and SCHEDULED
 * is returned instead.
 */
package unnamed

internal class ScheduledActionChain(
    private val delegate: CompositionHost,
    private val queue: ComposeStateRecord,
) : ActionScheduler {

    override fun onResult(value: Any?) {}

    override fun onComplete() {}

    override fun scheduleAction(action: ScopeHandle, passable: Any?): ScheduleResult {
        val resolved = (delegate as? ActionScheduler)?.scheduleAction(action, passable) ?: ScheduleResult.IGNORED
        if (resolved == ScheduleResult.IGNORED) {
            // A new list is assigned rather than changed in place.
            queue.items = queue.items + (action to passable)
            return ScheduleResult.SCHEDULED
        }
        return resolved
    }
}

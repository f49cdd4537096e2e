package unnamed

import java.util.ArrayList

/**
 * A batch of events.
 *
 * @param eventIds ids of the events in the batch.
 */
internal class EventBatch(
    val sessionIndex: Int,
    @JvmField val eventIds: ArrayList<*>,
    val isComplete: Boolean
)

/*
 * Builds a SemaphoreSegment from an id and its previous segment, with third argument 0.
 */
package unnamed

object SegmentFactory: Function2<Long, SemaphoreSegment?, SemaphoreSegment> {

    override fun invoke(id: Long, prev: SemaphoreSegment?) =
        SemaphoreSegment(id, prev, 0)
}

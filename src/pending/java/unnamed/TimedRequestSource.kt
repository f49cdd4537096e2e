/*
 * Answers size requests stamped with a timestamp, giving back a ValueState of PackedSize.
 */
package unnamed

interface TimedRequestSource {

    val isActive: Boolean

    fun request(requestedSize: Long, timestamp: Long): ValueState<PackedSize>
}

/*
 * Holds a slot's index together with its owner, handler and source state stream.
 */
package unnamed

internal
class Slot<T>(
    val index: Int,
    val owner: SlotOwner,
    val handler: SlotHandler,
    val source: StateStream<T>,
)

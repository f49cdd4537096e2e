/*
 * Iterable over slots from a start index within a parent scope and optional context; each
 * iterator() call builds a new SlotIterator.
 */
package unnamed

class SlotIterable(
    @JvmField val slots: androidx.compose.runtime.CoM3,
    @JvmField val startIndex: Int,
    @JvmField val parentScope: ParentScope,
    @JvmField val parentContext: ParentContext?
) : Iterable<Any?>, CollectionMarker {
    override fun iterator(): Iterator<Any?> {
        return SlotIterator(this.slots, this.startIndex, this.parentScope, this.parentContext)
    }
}

/*
 * Acts as a two-argument function whose kind picks the action: READ (kind 0) returns the current
 * snapshot in the holder's store, and any other kind, as with ASSIGN, sets the node's content,
 * refreshes the node and returns Unit.
 */
package unnamed

class StateAccessor(arity: Int, @JvmField val kind: Int) : BaseLambda(arity), PairFunction {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                // first is only cast, so a wrong type throws, but its value is not used.
                first as StateScope
                (second as StateHolder).store.current.value as StateSnapshot
            }
            else -> {
                val node = first as UpdatableNode
                node.content = second as NodeContent
                node.refresh()
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val READ = StateAccessor(2, 0)

        @JvmField
        val ASSIGN = StateAccessor(2, 1)
    }
}

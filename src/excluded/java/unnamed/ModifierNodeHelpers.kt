/*
 * Shared node callbacks: mark and invalidate, reset, a value read through the holder's block, and
 * a tail-attachment check.
 */
package unnamed

internal object ModifierNodeHelpers {
    val invalidateModifier: (ModifierNode) -> Unit = {
        it.invalidated = true
        invalidate(it)
    }

    val ResetModifier: (ModifierNode) -> Unit = {
        it.reset()
    }

    // Reads a value straight from the holder's own factory.
    val ReadValueLambda = object : ValueReadScope {
        override fun read(local: DefaultFlowHolder): Any? = local.block.invoke()
    }

    /**
     * The cast throws if the tail is not a TailNode.
     */
    fun isTailAttached(node: ModifierNode): Boolean {
        return (getCoordinator(node).layoutNode.tail as TailNode).isAttached
    }
}

/*
 * Forwards fling phases to the nearest attached ancestor connection reached from parentScope. When
 * there is none, both fling calls return PackedVelocity(0L) without calling anything. requireScope
 * reads the coroutine scope through scopeProvider.
 */
package unnamed

/**
 * Dispatcher to invoke nested scrolling methods of the given [NestedScrollConnection].
 */
class NestedScrollConnector {
    @JvmField
    var parentScope: NestedScrollConnection? = null

    @JvmField
    var scope: CoroutineScope? = null

    /**
     * The default provider reads scope at call time, so assigning scope later is still seen.
     */
    @JvmField
    var scopeProvider: () -> CoroutineScope? = { scope }

    suspend fun consumeScroll(
        consumed: PackedVelocity,
        available: PackedVelocity,
    ): PackedVelocity {
        val current = parentScope
        // A connection that is not attached is never searched from.
        val parent = if (current != null && current.isAttached) {
            NodeTraversal.nearestAncestor(current) as NestedScrollConnection?
        } else {
            null
        }
        if (parent == null) return PackedVelocity(0L)
        return parent.onPostFling(consumed, available)
    }

    suspend fun consumePreFling(available: PackedVelocity): PackedVelocity {
        val current = parentScope
        var parent: NestedScrollConnection? = null
        if (current != null && current.isAttached) {
            parent = NodeTraversal.nearestAncestor(current) as NestedScrollConnection?
        }
        if (parent == null) return PackedVelocity(0L)
        return parent.onPreFling(available)
    }

    /**
     * This throws until scope is set or scopeProvider is replaced with one that returns a value.
     */
    fun requireScope(): CoroutineScope {
        return scopeProvider()
            ?: throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}

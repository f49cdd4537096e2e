/*
 * Picks a transition for a back stack entry by walking its destination and that destination's
 * parents, taking the first non-null result from each node's h or f handler. If none gives one,
 * the constructor's handlers are used.
 */
package unnamed

class NavTransitionResolver(
    private val navigatorState: ComposeNavigator,
    private val enterHandler: ItemFactory<NavBackStackEntry>.() -> Transition?,
    private val exitHandler: ItemFactory<NavBackStackEntry>.() -> Transition?
) : (ItemFactory<NavBackStackEntry>) -> Transition? {
    override fun invoke(scope: ItemFactory<NavBackStackEntry>): Transition? {
        // The cast throws ClassCastException if the entry's destination is not a
        // ComposeNavigator.Destination.
        val destination = scope.entry.destination as ComposeNavigator.Destination
        val isPoping = navigatorState.Z.value
        var transition = ACTIONS@{
            NavDestination.hierarchy(destination).firstNotNullOfOrNull {
                // Hierarchy nodes of other destination types are skipped.
                val node = it as? ComposeNavigator.Destination ?: return@firstNotNullOfOrNull null
                // When navigatorState.Z is true, h is used and enterHandler is the fallback;
                // otherwise f and exitHandler are.
                val effectToUse = when (isPoping) {
                    true -> node.h
                    else -> node.f
                }
                effectToUse?.invoke(scope)
            }
        }.invoke()
        if (transition == null) {
            transition = when (isPoping) {
                true -> enterHandler.invoke(scope)
                else -> exitHandler.invoke(scope)
            }
        }
        return transition
    }
}

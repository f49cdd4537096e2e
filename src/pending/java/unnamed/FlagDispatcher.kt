/*
 * Refreshes the listener's coordinator at index 1, but only when its settings are enabled.
 */
package unnamed

object FlagDispatcher {
    fun dispatch(listener: RouteListener) {
        if (listener.settings.enabled) {
            Coordinators.getCoordinatorAt(listener, 1).refresh()
        }
    }
}

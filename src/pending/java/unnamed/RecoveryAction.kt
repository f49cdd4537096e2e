/*
 * Reconnects when the session is not active, resets refresh unless the network mode matches 7 or
 * 8, and always returns true.
 */
package unnamed

class RecoveryAction(
    private val sessionStore: Presenter,
    private val reconnectAction: ReconnectHandler,
    private val networkState: Settings3,
    private val refreshAction: RefreshHandler,
) : () -> Boolean {

    override fun invoke(): Boolean {
        if (!sessionStore.isActive()) {
            reconnectAction.reconnect()
        }

        val rideStatus = networkState.mode

        if (!ConnectionMode.isSame(rideStatus, 7) && !ConnectionMode.isSame(rideStatus, 8)) {
            refreshAction.reset()
        }

        return true
    }
}

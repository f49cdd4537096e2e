/*
 * Forwards network changes to Instance.delegate.sessionState only while the shared AtomicBoolean
 * is true. The flag is read again on every event, so toggling it takes effect immediately.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class NetworkChangeForwarder(
    val enabled: AtomicBoolean,
) : NetworkChangeListener {
    override fun onNetworkChanged(currentNetwork: CurrentNetwork) {
        if (enabled.get()) {
            Instance.delegate.sessionState.onNetworkChanged(currentNetwork)
        }
    }
}

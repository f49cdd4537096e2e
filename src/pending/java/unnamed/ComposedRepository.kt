package unnamed

import kotlinx.coroutines.CoroutineScope

class ComposedRepository(
    private val coroutineScope: CoroutineScope,
    private val googlePayService: GooglePayService,
) : EventHandler {
    override fun onEvent(event: Event) {
        // Every event starts a separate availability check in the scope, and nothing here waits
        // for it.
        coroutineScope.launchWith(event) {
            googlePayService.isGooglePayAvailable()
        }
    }
}

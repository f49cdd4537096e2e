package unnamed

/**
 * Keeps the latest intent target the main activity was opened with, and hands it to the app store
 * (DestinationActionHandler acts on it).
 */
class DeepLinkHandler : BusListener<DeepLinkEvent> {
    var latest: IntentTarget? = null

    override fun onEvent(event: DeepLinkEvent) {
        latest = event.target
        ActionDispatcher.dispatch(LaunchIntent(event.target))
    }

    override fun dispose() {
        latest = null
    }
}

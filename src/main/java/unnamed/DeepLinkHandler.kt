package unnamed

/** Keeps the latest intent target the main activity was opened with, for the screens to act on. */
class DeepLinkHandler : BusListener<DeepLinkEvent> {
    var latest: IntentTarget? = null

    override fun onEvent(event: DeepLinkEvent) {
        latest = event.target
    }

    override fun dispose() {
        latest = null
    }
}

/*
 * Dispatches a map-open request carrying the store's ride context for qualifying events.
 */
package unnamed

/** Opens the map for string events prefixed with "confirmation_". */
class ConfirmationEventHandler(
    val store: RideScreen2,
) : ResultEventListener {
    override fun onEvent(event: AetherBackCallbackExt) {
        // A non-string or unprefixed payload yields null, so nothing is dispatched; an unknown
        // suffix makes valueOf throw.
        val session = (event.unwrap() as? String)
            ?.takeIf { it.startsWith("confirmation_") }
            ?.substring("confirmation_".length)
            ?.let { CatalogSession.valueOf(it) }

        if (session != null) {
            store.dispatch(ScreenAction4.RequestOpenMap(store.rideContext, session))
        }
    }
}

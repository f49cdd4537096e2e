/*
 * Singleton subscription store over AppState, created once in the companion initializer. Two
 * subscribers are registered on the state binder, one for flight state and one for sheet state.
 * Each registration passes a selector, a key mapping and a change handler, all method references
 * on that subscriber.
 */
package unnamed

class EditFlightStore(binder: StateBinder.DEFAULT) :
    SubscriptionStore<AppState>(binder) {

    companion object {

        val instance: EditFlightStore

        init {
            val binder = StateBinder
            instance = EditFlightStore(binder)
            val flightSubscriber = FlightStateSubscriber()
            binder.register(
                instance,
                flightSubscriber::selectUser,
                flightSubscriber::toStateKey,
                flightSubscriber::onStateChange
            )
            val sheetSubscriber = SheetStateSubscriber()
            binder.register(
                instance,
                sheetSubscriber::selectUser,
                sheetSubscriber::toStateKey,
                sheetSubscriber::onStateChange
            )
        }
    }
}

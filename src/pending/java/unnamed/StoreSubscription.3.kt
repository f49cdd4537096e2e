package unnamed

/**
 * Registers the time picker reducer as a middleware of the store for
 * [PickupTimeAction.UpdateEarliestReservationTime] and removes it again.
 */
internal class StoreSubscription(
    private val store: Store<AppState, IAction>,
    private val timePickerReducer: TimePickerReducer
) : LifecycleCallbacks {

    /**
     * Does nothing until the first resume, so a pause before any resume does nothing.
     */
    private var unsubscribe: () -> Unit = {}

    override fun onDestroy() {
    }

    override fun onPause2() {
        unsubscribe()
    }

    override fun onResume2() {
        timePickerReducer.setStore(store)
        // Removal builds a new ActionMiddleware, so it matches only if instances compare equal.
        store.middlewares.add(ActionMiddleware(PickupTimeAction.UpdateEarliestReservationTime::class, timePickerReducer))
        unsubscribe = {
            store.middlewares.remove(ActionMiddleware(PickupTimeAction.UpdateEarliestReservationTime::class, timePickerReducer))
            timePickerReducer.detach()
        }
    }
}

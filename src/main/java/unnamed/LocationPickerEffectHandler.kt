package unnamed

/**
 * The airports step's loader (OtherCitiesView has it among the store's middlewares while it is resumed, through
 * StoreSubscriber). Written from its caller: on the step's Start for its ride it answers with the covered countries
 * of the coverage catalog (OtherCitiesAction.Loaded). A guess: the current city stays unknown (the caller's
 * LocationResolveInteractor over LocationService, the device's location, is in no file: see OtherCitiesView.2.kt).
 */
class LocationPickerEffectHandler(
    val rideContext: RideContext,
    private val coverageManager: () -> CoverageManager,
) : ReduxComponent<Action, AppState>() {

    override fun isRelevant(action: Action, state: AppState): Boolean {
        if (action is OtherCitiesAction.Start && action.context == rideContext) {
            // Sent once the Start itself has been reduced (the step shows its progress first).
            dispatchDeferred(OtherCitiesAction.Loaded(rideContext, coverageManager().catalog, null))
        }
        return false
    }
}

/** Adds a component to the store's middlewares for actions of [type] while its holder is resumed. */
class StoreSubscriber(
    val store: ReduxStore<AppState, Action>,
    val listener: ReduxComponent<Action, AppState>,
    val type: kotlin.reflect.KClass<*>,
) : BaseViewHolder.LifecycleCallbacks {

    override fun onDestroy() {}

    override fun onResume2() {
        listener.attach(store)
        store.middlewares.add(type to listener)
    }

    override fun onPause2() {
        store.middlewares.remove(type to listener)
        listener.detach()
    }
}

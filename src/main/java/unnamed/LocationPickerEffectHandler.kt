package unnamed

// The first commit's airports loader. Joined: PickerAction / LocationPickerAction are LocationAction (the airports
// step's actions, its CurrentPosition sent by OtherCitiesView each time it shows); CountryGroup is CountryCatalog and
// its airports the cities (the nearest city's name is the current one); Store is ReduxStore, its handlers the
// middlewares and a Holder the (type, middleware) pair; State/RideState are AppState, IAction Action. The handler's
// site branch (SiteSelected, selectLocation) and its LocationResolveInteractor parameter wait in
// LocationPickerEffectHandler.2.kt (names in no file).

class LocationPickerEffectHandler(
    private val rideContext: RideContext,
    private val coverageManager: CoverageManager,
    private val positionProvider: (AppState) -> GeoPoint?
) : ReduxComponent<Action, State2>() {

    /**
     * Both casts throw if the handler gets any other action or state type.
     */
    override fun isRelevant(action: Action, state: State2): Boolean {
        action as LocationAction
        state as AppState

        when (action) {
            is LocationAction.CurrentPosition -> {
                val groups = coverageManager.catalog

                // Null when there is no current position or no airports; the result is still
                // dispatched with no selection.
                val selected = positionProvider(state)?.let { position ->
                    Logger.info("Airports current position $position")

                    // Sequence reduce throws on an empty sequence, so the catalog needs at least
                    // one group.
                    groups.asSequence()
                        .map(CountryCatalog::cities)
                        .reduce { acc, airports -> acc + airports }
                        .minByOrNull { airport -> distanceBetween(position, airport.center) }
                }?.name

                dispatch(LocationAction.Result(rideContext, groups, selected))
            }
            else -> {}
        }

        // Always false, whatever the action.
        return false
    }
}

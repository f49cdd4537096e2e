package unnamed

// Joined (file's name → the build's): ContractTypes → OriginAction (the ride geocoder's actions), ResultProvider →
// StartupPosition (getCode() → position; Place.Site(code =) → Place.Site(position =)), NodeHolder → Update (getNode() →
// origin), FlagMarker → Geocoded (PickupStateReducer takes a geocoded address first; what reaches here found none).
object StatusReducer : ActionReducer<OriginAction, SiteState> {
    override fun reduce(action: OriginAction, state: SiteState): SiteState {
        return when (action) {
            is OriginAction.StartupPosition -> {
                // A result provider restarts loading for the site with the action's code,
                // discarding the previous state.
                val site = Place.Site(position = action.position)
                SiteState(SearchOrigin.RegularOrigin(site), LoadState2.Loading)
            }
            is OriginAction.Update -> {
                // The node becomes the origin and loading is marked done.
                SiteState(action.origin, LoadState2.Done)
            }
            is OriginAction.Geocoded -> {
                state.withStatus(LoadState2.Error)
            }
            else -> state
        }
    }
}

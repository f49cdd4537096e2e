package unnamed

object StatusReducer : ActionReducer<ContractTypes, SiteState> {
    override fun reduce(action: ContractTypes, state: SiteState): SiteState {
        return when (action) {
            is ContractTypes.ResultProvider -> {
                // A result provider restarts loading for the site with the action's code,
                // discarding the previous state.
                val site = Place.Site(code = action.getCode())
                SiteState(SearchOrigin.RegularOrigin(site), LoadState2.Loading)
            }
            is ContractTypes.NodeHolder -> {
                // The node becomes the origin and loading is marked done.
                SiteState(action.getNode(), LoadState2.Done)
            }
            is ContractTypes.FlagMarker -> {
                state.withStatus(LoadState2.Error)
            }
            else -> state
        }
    }
}

// Out for good: a second copy of StatusReducer (in the build: the ride pickup's OriginAction joined), its cases under
// other names (RegularLookupEvent, RegularOrigin, SiteViewModel, RequestStatus).
package unnamed

object SiteReducer : ActionReducer<RegularLookupEvent, SiteState> {

    override fun reduce(action: RegularLookupEvent, state: SiteState): SiteState {
        // ResultProvider starts loading for the code, NodeHolder finishes, FlagMarker keeps the
        // data but marks the status Error, and others leave state unchanged.
        return when (action) {
            is RegularLookupEvent.ResultProvider -> SiteState(
                RegularOrigin(SiteViewModel(code = action.code)),
                RequestStatus.Loading
            )
            is RegularLookupEvent.NodeHolder -> SiteState(action.node, RequestStatus.Done)
            is RegularLookupEvent.FlagMarker -> SiteState.withStatus(state, RequestStatus.Error)
            else -> state
        }
    }
}

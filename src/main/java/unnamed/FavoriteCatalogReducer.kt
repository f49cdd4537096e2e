// Written from its callers: ProfileEditContentReducer (the add modal's search and the edit modal's point picker, whose
// own reducers, the pending ResultMapper and FrameConverter, are lost) and the picker's events (LocationPickerEvent:
// the input's QueryChanged, the clear button's ClearQuery, PickerActionReducer2's AutocompleteResultListener,
// LocationPickerActionHandler's resolves, FavoriteRecentsLoader's recents), as the views read them back
// (FavoriteCatalogView: the query and the content kind; FavoriteCatalogSearchView: the search's state).
package unnamed

/** The favourite picker's search: its query, whether the search or the recents show, the results and the resolve. */
internal object FavoriteCatalogReducer {
    fun reduce(event: LocationPickerEvent, state: FavoriteCatalogState, type: FavoriteType): FavoriteCatalogState = when (event) {
        // A typed query shows the search (keeping the results shown until new ones come); an empty one the recents.
        is LocationPickerEvent.QueryChanged -> if (event.query.isBlank()) {
            state.copy(query = event.query, contentState = ContentState.Idle)
        } else {
            state.copy(query = event.query, contentState = state.contentState as? ContentState.Active ?: ContentState.Active())
        }
        LocationPickerEvent.ClearQuery -> state.copy(query = "", contentState = ContentState.Idle)
        LocationPickerEvent.SearchStarted -> state.withSearch(SearchState.Searching)
        is LocationPickerEvent.SearchDone -> state.withSearch(event.result.toViewState())
        is LocationPickerEvent.UpdateSearchableRecents -> state.copy(searchableRecents = event.searchableRecents)
        is LocationPickerEvent.StartResolveLocation -> state.copy(resolvingSite = event.site)
        LocationPickerEvent.EndResolveLocation -> state.copy(resolvingSite = null)
        // The map pick opens on the given point, else on the user's location, for the favourite's type.
        is LocationPickerEvent.OpenPickFromMap -> state.copy(modalState = PickAction.PickOnMap(MapMarkerAction.FavoriteLocationsMarkerClick(
            event.initialPoint?.let { MapTarget.Position(it, false) } ?: MapTarget.UserLocation, SiteState(), type)))
    }

    /**
     * The map pick's address (PickOnMapGeocoderMiddleware, asked for the pick's centre): while asked, the pick's site
     * loads; a site found is the pick's site, and none leaves the pick with no site.
     */
    fun reducePick(result: PickOnMapResult, state: FavoriteCatalogState): FavoriteCatalogState {
        val pick = state.modalState as? PickAction.PickOnMap ?: return state
        val siteState = when (result) {
            is PickOnMapResult.SetPickOnMapPending -> SiteState(null, LoadState2.Loading)
            is PickOnMapResult.AddressResolved -> result.address.getOrNull()?.location
                ?.let { SiteState(SearchOrigin.RegularOrigin(it), LoadState2.Done) } ?: SiteState(null, LoadState2.Error)
        }
        return state.copy(modalState = PickAction.PickOnMap(pick.initialState.copy(siteState = siteState)))
    }

    /** A search's state reaches the search only while it shows (a late answer after clearing is dropped). */
    private fun FavoriteCatalogState.withSearch(search: SearchState): FavoriteCatalogState =
        if (contentState is ContentState.Active) copy(contentState = ContentState.Active(search)) else this
}

// Body written from its callers (the first commit's is lost): FrameConverter hands it the add-favourite modal with the
// modal's actions. GUESS: it reduces the add modal's search (FavoriteCatalogReducer) and the map pick over it.
package unnamed

import unnamed.FavoriteLocationAction.AddFavoriteLocation

class ResultMapper : Reducer<ScopeMarker,AddFavoriteLocation,AppState> {

    override fun reduce(action: ScopeMarker, substate: AddFavoriteLocation, context: AppState): AddFavoriteLocation {
        val search = substate.subState as? FavoriteCatalogState ?: return substate
        return when {
            // A back press closes the map pick open over the search.
            action == EmptyContextHolder -> substate.copy(subState = search.copy(modalState = null))
            // The search follows the picker's events (FavoriteCatalogReducer).
            action is LocationPickerEvent -> substate.copy(subState = FavoriteCatalogReducer.reduce(action, search, substate.type))
            // The map pick takes the address found at its centre.
            action is PickOnMapResult -> substate.copy(subState = FavoriteCatalogReducer.reducePick(action, search))
            else -> substate
        }
    }
}

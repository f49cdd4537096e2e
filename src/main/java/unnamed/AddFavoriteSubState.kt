package unnamed

// Written from its callers: FavoriteCatalogMappers.Add (title and footer mappers) and
// FavoriteLocationAction.AddFavoriteLocation.subState.
/**
 * What the add-favourite flow shows: the search (FavoriteCatalogState), a point being confirmed
 * (AddFavoriteState, which gives the title its point) or a favourite type's catalog
 * (AddFavoriteCatalogState, which gives the footer its type).
 */
sealed interface AddFavoriteSubState {
    data class AddFavoriteState(val forPoint: GeoPoint) : AddFavoriteSubState
}

data class AddFavoriteCatalogState(val favoriteType: FavoriteType) : AddFavoriteSubState

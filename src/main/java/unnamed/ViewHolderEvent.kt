package unnamed

// Written from its callers: FavoriteCatalogMappers.Edit (title and footer mappers) and
// toProfileEditFavoriteLocationCatalogState.
/**
 * The edit-favourite screen's modal while a point is being picked: the search
 * (FavoriteCatalogState), or an edit or delete of the point, which give the title their point and
 * the footer their type. value is null while nothing is shown.
 */
data class ViewHolderEvent(val value: EditFavoriteSubState?) : EditFavoriteLocationModal()

sealed interface EditFavoriteSubState

data class EditFavoriteCatalogState(val forPoint: GeoPoint, val favoriteType: FavoriteType) : EditFavoriteSubState

data class DeleteFavoriteCatalogState(val forPoint: GeoPoint, val favoriteType: FavoriteType) : EditFavoriteSubState

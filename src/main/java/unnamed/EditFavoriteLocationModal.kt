package unnamed

/**
 * What the edit-favourite screen shows over itself: the picker of a new point (ViewHolderEvent), which
 * FavoriteLocationEditView hosts and FavoriteCatalogMappers.Edit reads.
 */
sealed class EditFavoriteLocationModal

package unnamed

/**
 * Действия UI для FavoriteLocation.
 */
sealed class FavoriteLocationAction {
    data class AddFavoriteLocation(val subState: FavoriteCatalogState, val type: FavoriteType) :
        FavoriteLocationAction()

    data object Privacy : FavoriteLocationAction()
    /**
     * modalState is nullable, so an edit can be sent without a modal state.
     */
    data class EditFavoriteLocation(
        val id: String,
        val type: FavoriteType,
        val name: String,
        val modalState: EditFavoriteLocationModal?
    ) : FavoriteLocationAction()
}

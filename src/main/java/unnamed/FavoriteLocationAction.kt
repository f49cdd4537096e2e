package unnamed

/**
 * Действия UI для FavoriteLocation.
 */
sealed class FavoriteLocationAction {
    data class AddFavoriteLocation(val subState: AddFavoriteSubState, val type: FavoriteType) :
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

    /**
     * Carries the screen it was sent from; ScreenMapper case 4 maps it to that screen's class.
     * Written from its callers (ScreenMapper): no file of the first commit holds it.
     */
    class WithScreen(@JvmField val screen: Screen?) : FavoriteLocationAction()
}

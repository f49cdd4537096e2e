// Written from its callers: ProfileEditReducer (it hands the profile's main page, ProfileModal.HomeModal, the actions of
// its favourite modals, ScopeMarker, with the app state) and ProfileScreenReducer (a back press closes the profile only
// when the main page has no modal open, so with one open the back press reaches this reducer). The favourite modals'
// own reducers (FrameConverter, ResultMapper: pending, their bodies lost) are in no file; what opens the add modal is
// written here from ProfileFavoriteAction.PickFavorite (FavoriteLocationFactory's unpicked cells, the add cell), and
// the edit modal from its callers: ProfileFavoriteAction.OpenFavorite (a saved favourite's cell), FavoriteLocationEditView
// (EditAction.NamedAction, PickNewLocationAction), RenameItemAction (SendNameChangedAndCloseAction closes it) and
// FavoriteCatalogMappers.Edit (the picker is ViewHolderEvent over a FavoriteCatalogState), and the privacy modal from
// ProfileViewController's privacy cell (ViewModelActions.PrivacyOpen).
package unnamed

/** The profile's main page: a picked favourite type opens the add modal, a back press closes the modal open over it. */
object ProfileEditContentReducer : Reducer<ScopeMarker, ProfileModal.HomeModal, AppState> {

    override fun reduce(action: ScopeMarker, state: ProfileModal.HomeModal, appState: AppState): ProfileModal.HomeModal =
        when {
            // A back press on the edit modal closes the point picker open over it first.
            action == EmptyContextHolder && (state.modalState as? FavoriteLocationAction.EditFavoriteLocation)?.modalState != null ->
                state.copy(modalState = (state.modalState as FavoriteLocationAction.EditFavoriteLocation).copy(modalState = null))
            // A back press on the add modal closes the map pick open over its search first.
            action == EmptyContextHolder && ((state.modalState as? FavoriteLocationAction.AddFavoriteLocation)?.subState as? FavoriteCatalogState)?.modalState != null ->
                state.copy(modalState = (state.modalState as FavoriteLocationAction.AddFavoriteLocation).let { it.copy(subState = (it.subState as FavoriteCatalogState).copy(modalState = null)) })
            action == EmptyContextHolder && state.modalState != null -> state.copy(modalState = null)
            // A saved favourite's cell opens the edit modal on it, with its name to edit.
            action is ProfileFavoriteAction.OpenFavorite && state.modalState == null -> {
                val favorite = appState.getOrderDetails()?.favorites?.firstOrNull { it.id == action.id }
                if (favorite == null) state
                else state.copy(modalState = FavoriteLocationAction.EditFavoriteLocation(favorite.id, favorite.type, favorite.name.orEmpty(), null))
            }
            state.modalState is FavoriteLocationAction.EditFavoriteLocation -> reduceEdit(action, state.modalState)
                ?.let { state.copy(modalState = it) } ?: state.copy(modalState = null)
            // The privacy cell opens the privacy settings (FavoriteLocationAction.Privacy, the main page's privacy modal).
            action == ViewModelActions.PrivacyOpen && state.modalState == null -> state.copy(modalState = FavoriteLocationAction.Privacy)
            // Picking a favourite of a type (an unpicked home or work cell, or the add cell) opens the add modal on
            // its search (FavoriteCatalogView reads the search from the add state's subState).
            action is ProfileFavoriteAction.PickFavorite && state.modalState == null ->
                state.copy(modalState = FavoriteLocationAction.AddFavoriteLocation(FavoriteCatalogState(), action.type))
            // The add modal's search follows the picker's events (FavoriteCatalogReducer).
            action is LocationPickerEvent && state.modalState is FavoriteLocationAction.AddFavoriteLocation &&
                state.modalState.subState is FavoriteCatalogState ->
                state.copy(modalState = state.modalState.copy(subState = FavoriteCatalogReducer.reduce(action, state.modalState.subState, state.modalState.type)))
            // The add modal's map pick takes the address found at its centre (FavoriteCatalogReducer.reducePick).
            action is PickOnMapResult && state.modalState is FavoriteLocationAction.AddFavoriteLocation &&
                state.modalState.subState is FavoriteCatalogState ->
                state.copy(modalState = state.modalState.copy(subState = FavoriteCatalogReducer.reducePick(action, state.modalState.subState)))
            // The add modal closes once its picked place is sent for saving (ProfileActionHandler has read its type).
            action is SaveFavoriteLocation && state.modalState is FavoriteLocationAction.AddFavoriteLocation -> state.copy(modalState = null)
            else -> state
        }

    /**
     * The edit modal (its own reducer, FrameConverter, is lost): the typed name, the point picker opened by the address
     * and closed once its place is sent; null closes the modal, once the renamed favourite is sent or it is deleted.
     */
    private fun reduceEdit(action: ScopeMarker, edit: FavoriteLocationAction.EditFavoriteLocation): FavoriteLocationAction.EditFavoriteLocation? =
        when {
            action is EditAction.NamedAction -> edit.copy(name = action.name)
            // The point picker's search follows the picker's events (FavoriteCatalogReducer).
            action is LocationPickerEvent && (edit.modalState as? ViewHolderEvent)?.value is FavoriteCatalogState ->
                edit.copy(modalState = ViewHolderEvent(FavoriteCatalogReducer.reduce(action, (edit.modalState as ViewHolderEvent).value as FavoriteCatalogState, edit.type)))
            action is PickOnMapResult && (edit.modalState as? ViewHolderEvent)?.value is FavoriteCatalogState ->
                edit.copy(modalState = ViewHolderEvent(FavoriteCatalogReducer.reducePick(action, (edit.modalState as ViewHolderEvent).value as FavoriteCatalogState)))
            action == EditAction.PickNewLocationAction && edit.modalState == null -> edit.copy(modalState = ViewHolderEvent(FavoriteCatalogState()))
            action is SaveFavoriteLocation && action.subState == LocationEditMode.Edit -> edit.copy(modalState = null)
            action is EditAction.SendNameChangedAndCloseAction -> null
            action is ProfileAction.LocationDeleted && action.id == edit.id && action.deleted -> null
            else -> edit
        }
}

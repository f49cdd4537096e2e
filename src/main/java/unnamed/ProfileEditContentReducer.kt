// Written from its callers: ProfileEditReducer (it hands the profile's main page, ProfileModal.HomeModal, the actions of
// its favourite modals, ScopeMarker, with the app state) and ProfileScreenReducer (a back press closes the profile only
// when the main page has no modal open, so with one open the back press reaches this reducer). The open favourite
// modal's own state goes to its reducers (FrameConverter, ResultMapper, bodies written); what opens the add modal is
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
            // A back press on the edit modal closes the point picker open over it first, on the add modal the map
            // pick open over its search (the modal's reducer, FrameConverter); with none open it closes the modal.
            action == EmptyContextHolder && (state.modalState as? FavoriteLocationAction.EditFavoriteLocation)?.modalState != null ->
                state.copy(modalState = FrameConverter().reduce(action, state.modalState, appState))
            action == EmptyContextHolder && ((state.modalState as? FavoriteLocationAction.AddFavoriteLocation)?.subState as? FavoriteCatalogState)?.modalState != null ->
                state.copy(modalState = FrameConverter().reduce(action, state.modalState, appState))
            action == EmptyContextHolder && state.modalState != null -> state.copy(modalState = null)
            // A saved favourite's cell opens the edit modal on it, with its name to edit.
            action is ProfileFavoriteAction.OpenFavorite && state.modalState == null -> {
                val favorite = appState.getOrderDetails()?.favorites?.firstOrNull { it.id == action.id }
                if (favorite == null) state
                else state.copy(modalState = FavoriteLocationAction.EditFavoriteLocation(favorite.id, favorite.type, favorite.name.orEmpty(), null))
            }
            // The edit modal closes once the renamed favourite is sent or it is deleted.
            state.modalState is FavoriteLocationAction.EditFavoriteLocation && (action is EditAction.SendNameChangedAndCloseAction ||
                action is ProfileAction.LocationDeleted && action.id == state.modalState.id && action.deleted) -> state.copy(modalState = null)
            // The privacy cell opens the privacy settings (FavoriteLocationAction.Privacy, the main page's privacy modal).
            action == ViewModelActions.PrivacyOpen && state.modalState == null -> state.copy(modalState = FavoriteLocationAction.Privacy)
            // Picking a favourite of a type (an unpicked home or work cell, or the add cell) opens the add modal on
            // its search (FavoriteCatalogView reads the search from the add state's subState).
            action is ProfileFavoriteAction.PickFavorite && state.modalState == null ->
                state.copy(modalState = FavoriteLocationAction.AddFavoriteLocation(FavoriteCatalogState(), action.type))
            // The add modal closes once its picked place is sent for saving (ProfileActionHandler has read its type).
            action is SaveFavoriteLocation && state.modalState is FavoriteLocationAction.AddFavoriteLocation -> state.copy(modalState = null)
            // Anything else an open modal reduces itself (FrameConverter: the edit modal; ResultMapper: the add modal).
            state.modalState != null -> state.copy(modalState = FrameConverter().reduce(action, state.modalState, appState))
            else -> state
        }
}

// Written from its callers: ProfileEditReducer (it hands the profile's main page, ProfileModal.HomeModal, the actions of
// its favourite modals, ScopeMarker, with the app state) and ProfileScreenReducer (a back press closes the profile only
// when the main page has no modal open, so with one open the back press reaches this reducer). The favourite modals'
// own reducers (FrameConverter, ResultMapper: pending, their bodies lost) are in no file; what opens the add modal is
// written here from ProfileFavoriteAction.PickFavorite (FavoriteLocationFactory's unpicked cells, the add cell).
package unnamed

/** The profile's main page: a picked favourite type opens the add modal, a back press closes the modal open over it. */
object ProfileEditContentReducer : Reducer<ScopeMarker, ProfileModal.HomeModal, AppState> {

    override fun reduce(action: ScopeMarker, state: ProfileModal.HomeModal, appState: AppState): ProfileModal.HomeModal =
        when {
            action == EmptyContextHolder && state.modalState != null -> state.copy(modalState = null)
            // Picking a favourite of a type (an unpicked home or work cell, or the add cell) opens the add modal on
            // its search (FavoriteCatalogView reads the search from the add state's subState).
            action is ProfileFavoriteAction.PickFavorite && state.modalState == null ->
                state.copy(modalState = FavoriteLocationAction.AddFavoriteLocation(FavoriteCatalogState(), action.type))
            // The add modal closes once its picked place is sent for saving (ProfileActionHandler has read its type).
            action is SaveFavoriteLocation && state.modalState is FavoriteLocationAction.AddFavoriteLocation -> state.copy(modalState = null)
            else -> state
        }
}

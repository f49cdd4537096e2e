// Body written from its callers (the first commit's is lost): ProfileEditContentReducer hands it the open favourite
// modal with the modal's actions. GUESS: it reduces the modal's own state only (the edit modal here, the add modal
// through ResultMapper); opening and closing the modal stay with ProfileEditContentReducer.
package unnamed

/** The open favourite modal's reducer. */
class FrameConverter : Reducer<ScopeMarker, FavoriteLocationAction, AppState> {

    override fun reduce(action: ScopeMarker, substate: FavoriteLocationAction, context: AppState): FavoriteLocationAction =
        when (substate) {
            is FavoriteLocationAction.AddFavoriteLocation -> ResultMapper().reduce(action, substate, context)
            is FavoriteLocationAction.EditFavoriteLocation -> reduceEdit(action, substate)
            else -> substate
        }

    /** The edit modal: the typed name, and the point picker opened by the address and closed once its place is sent. */
    private fun reduceEdit(action: ScopeMarker, edit: FavoriteLocationAction.EditFavoriteLocation): FavoriteLocationAction.EditFavoriteLocation =
        when {
            // A back press closes the point picker open over the modal.
            action == EmptyContextHolder -> edit.copy(modalState = null)
            action is EditAction.NamedAction -> edit.copy(name = action.name)
            // The point picker's search follows the picker's events (FavoriteCatalogReducer).
            action is LocationPickerEvent && (edit.modalState as? ViewHolderEvent)?.value is FavoriteCatalogState ->
                edit.copy(modalState = ViewHolderEvent(FavoriteCatalogReducer.reduce(action, edit.modalState.value as FavoriteCatalogState, edit.type)))
            action is PickOnMapResult && (edit.modalState as? ViewHolderEvent)?.value is FavoriteCatalogState ->
                edit.copy(modalState = ViewHolderEvent(FavoriteCatalogReducer.reducePick(action, edit.modalState.value as FavoriteCatalogState)))
            action == EditAction.PickNewLocationAction && edit.modalState == null -> edit.copy(modalState = ViewHolderEvent(FavoriteCatalogState()))
            action is SaveFavoriteLocation && action.subState == LocationEditMode.Edit -> edit.copy(modalState = null)
            else -> edit
        }
}

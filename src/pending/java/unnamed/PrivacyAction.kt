/*
 * Reduces screen actions into the favourites mode, which is all the new state holds. ShowOverview,
 * AddNew, EditExisting and Created set the mode outright. Any other action goes to the current
 * mode: create mode passes form actions to PlaceFormReducer, and edit mode passes the rest to
 * NameInputReducer, each reported to ReducerMonitor first. Several cases drop the mode to null.
 */
package unnamed

internal object PrivacyActionReducer : Reducer<ScreenAction, FavoritesScreen.State, AppState> {

    override fun reduce(
        action: ScreenAction,
        state: FavoritesScreen.State,
        appState: AppState
    ): FavoritesScreen.State {
        var mode: FavoriteMode? = state.mode
        if (action == FavoritesAction.ShowOverview) {
            mode = FavoriteMode.Overview
        } else if (action is FavoritesAction.AddNew) {
            mode = FavoriteMode.Create(PlaceForm(), action.type)
        } else if (action is FavoritesAction.EditExisting) {
            // Editing needs the saved place with this id. requireNotNull throws
            // IllegalArgumentException if the places list or the place is missing.
            val place = requireNotNull(
                selectSavedPlaces(appState)?.places?.firstOrNull { it.id == action.id }
            )
            // The name falls back to an empty string, and no name input is open yet.
            mode = FavoriteMode.Edit(action.id, place.type, place.name ?: "", null)
        } else if (action is SavedPlacesAction.Created) {
            val place = action.place
            mode = FavoriteMode.Edit(place.id, place.type, place.name ?: "", null)
        } else {
            // The local val lets the smart casts below hold. If the mode is null, it stays null
            // for these actions.
            val current = mode
            if (current is FavoriteMode.Create) {
                val form = current.form
                mode = if (action is Back) {
                    val reduced = if (action is PlaceFormAction) {
                        ReducerMonitor.shared.onReduce(action, PlaceFormReducer)
                        PlaceFormReducer.reduce(action, form, appState)
                    } else {
                        form
                    }
                    // Back leaves the create mode unless it changed the form
                    if (reduced != form) current.copy(form = reduced) else null
                } else if (action !is PlaceFormEvent.Submitted) {
                    // Any action other than Back or Submitted keeps create mode and reduces the
                    // form only for a PlaceFormAction. Submitted drops the mode to null.
                    val reduced = if (action is PlaceFormAction) {
                        ReducerMonitor.shared.onReduce(action, PlaceFormReducer)
                        PlaceFormReducer.reduce(action, form, appState)
                    } else {
                        form
                    }
                    current.copy(form = reduced)
                } else {
                    null
                }
            } else if (current is FavoriteMode.Edit) {
                val nameInput = current.nameInput
                // Edit mode ends on Close or ProfileUpdated, and on Back only when no name input
                // is open. For example, Back with nameInput set goes to NameInputReducer instead.
                mode = if ((action != Back || nameInput != null) &&
                    action !is NameInputAction.Close &&
                    action !is UserAction.ProfileUpdated
                ) {
                    // Done trims the stored name and Changed replaces it with the text. Every
                    // other action updates the name input through NameInputReducer.
                    when (action) {
                        is NameInputAction.Done -> current.copy(name = current.name.trim())
                        is NameInputAction.Changed -> current.copy(name = action.text)
                        else -> {
                            ReducerMonitor.shared.onReduce(action, NameInputReducer)
                            current.copy(nameInput = NameInputReducer.reduce(action, nameInput, appState))
                        }
                    }
                } else {
                    null
                }
            } else if (current is FavoriteMode.Overview) {
                // Overview mode survives every action except Back.
                mode = if (action is Back) null else current
            }
        }
        return FavoritesScreen.State(mode)
    }
}

// Written from its callers: ProfileEditReducer (it hands the profile's main page, ProfileModal.HomeModal, the actions of
// its favourite modals, ScopeMarker, with the app state) and ProfileScreenReducer (a back press closes the profile only
// when the main page has no modal open, so with one open the back press reaches this reducer). The favourite modals'
// own reducers (FrameConverter, ResultMapper: pending, their bodies lost) and what opens them are in no file.
package unnamed

/** The profile's main page: a back press closes the favourite modal open over it. */
object ProfileEditContentReducer : Reducer<ScopeMarker, ProfileModal.HomeModal, AppState> {

    override fun reduce(action: ScopeMarker, state: ProfileModal.HomeModal, appState: AppState): ProfileModal.HomeModal =
        when {
            action == EmptyContextHolder && state.modalState != null -> state.copy(modalState = null)
            else -> state
        }
}

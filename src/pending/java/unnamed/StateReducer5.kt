/*
 * Items replaces the state with a selection of its index and list, Clear resets it to null, and
 * any other action keeps the state.
 */
package unnamed

internal object StateReducer5: ActionReducer<Action2, PreferencesState> {
    override fun reduce(action: Action2, state: PreferencesState): PreferencesState {
        return when (action) {
            is PreferencesAction.Items -> PreferencesState(ItemsSelection(action.index, action.list))
            is PreferencesAction.Clear -> PreferencesState(null)
            else -> state
        }
    }
}

/*
 * Reduces preference update actions into HomePreferencesState. A menu selection applies the new
 * option at once and sets loading; success only clears loading; an error clears loading and puts
 * back the option recorded before the update. Loaded preferences replace the held ones, and
 * PreferencesUnavailable returns the state unchanged.
 */
package unnamed

object PreferenceReducer : Reducer<PreferenceUpdateState, HomePreferencesState, AppState> {

    override fun reduce(
        action: PreferenceUpdateState,
        state: HomePreferencesState,
        appState: AppState,
    ): HomePreferencesState {
        val newState = when (action) {
            is PreferenceUpdateState.PreferencesLoaded -> state.copy(
                preferences = action.preferences,
                isLoading = false,
            )

            is PreferenceUpdateState.ItemInMenuSelected -> {
                // When no preferences are held, they stay null and only isLoading changes.
                state.copy(
                    isLoading = true,
                    preferences = state.preferences?.let {
                        action.run {
                            it.updatePreferenceWithNewSelectedOption(
                                action.preferenceKey,
                                action.optionKey,
                            )
                        }
                    },
                )
            }

            is PreferenceUpdateState.UpdatePreferenceSuccess -> {
                // Success keeps the held preferences with the applied copy.
                state.copy(
                    isLoading = false,
                    preferences = state.preferences,
                )
            }

            is PreferenceUpdateState.UpdatePreferenceError -> {
                state.copy(
                    isLoading = false,
                    preferences = state.preferences?.let {
                        // Reapplies the key and selected option recorded before the update; if
                        // either the held preferences or the recorded value is null, the held
                        // preferences are kept as they are.
                        action.preferenceBeforeUpdate?.let {
                            state.preferences.updatePreferenceWithNewSelectedOption(
                                it.key,
                                it.selected_option_key,
                            )
                        }
                    } ?: state.preferences,
                )
            }

            // Written with PreferencesUnavailable (TemperatureUnitReducer's): there is nothing to update.
            PreferenceUpdateState.PreferencesUnavailable -> state
        }

        return newState
    }
}

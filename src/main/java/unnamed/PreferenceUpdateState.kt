package unnamed

sealed class PreferenceUpdateState : CommentsAction {
    data class PreferencesLoaded(val preferences: List<Preference>) : PreferenceUpdateState()

    data class ItemInMenuSelected(val optionKey: String, val preferenceKey: String) : PreferenceUpdateState()

    /**
     * Holds the preference as it was before the failed update, possibly null.
     */
    data class UpdatePreferenceError(val preferenceBeforeUpdate: Preference?) : PreferenceUpdateState()

    data object UpdatePreferenceSuccess : PreferenceUpdateState()

    // Written from its caller, TemperatureUnitReducer: an option was chosen while no preferences are held.
    data object PreferencesUnavailable : PreferenceUpdateState()
}

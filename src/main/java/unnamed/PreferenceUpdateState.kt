package unnamed

// A home action (EventMarker3), so the app reducer hands it to the home screen's preferences (ActionReducer8, PreferenceReducer).
sealed class PreferenceUpdateState : CommentsAction, EventMarker3 {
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

package unnamed

/**
 * Sends type.value rather than the key itself and returns only the results list.
 */
internal suspend fun HomePreferencesInteractor.getPreferences(type: PreferenceKey, place: GeoPoint?): List<DataModel2> =
    apiService.fetchPreferences(type.value, place).results

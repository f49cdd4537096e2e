/*
 * Fetches preferences for the unit's value and place, returning only the results list.
 */
package unnamed

internal suspend fun HomePreferencesInteractor.getPreferences(type: TemperatureUnit, place: GeoPoint): List<Preference> =
    apiService.fetchPreferences(type.value, place).results

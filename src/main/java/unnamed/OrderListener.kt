package unnamed

/**
 * The home preferences interactor's calls (FavoriteLocationsController): fetch the preferences for
 * a position, send an updated list.
 */
interface OrderListener {
    fun fetchPreferences(
        temperatureUnit: TemperatureUnit,
        position: GeoPoint,
        callback: (kotlin.Result<List<Preference>>) -> Unit,
    )

    fun updatePreferences(
        newPreferences: List<Preference>,
        callback: (kotlin.Result<Unit>) -> Unit,
    )
}

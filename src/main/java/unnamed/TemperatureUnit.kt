// Written from its callers: TemperatureUnitReducer (getTemperatureUnit), FavoriteLocationsController and
// GetPreferencesCoroutine (sends value as the preferences request's temp_unit).
package unnamed

/** The unit the home preferences are asked in. The values sent are inferred from the constant names. */
enum class TemperatureUnit(val value: String) {
    CELSIUS("celsius"),
    FAHRENHEIT("fahrenheit"),
}

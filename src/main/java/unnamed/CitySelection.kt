/*
 * Three choices: current city, other cities, or sites in a named city.
 */
package unnamed

sealed class CitySelection {
    data object CurrentCity : CitySelection()
    data object OtherCities : CitySelection()
    data class Sites(val city: String) : CitySelection()
}

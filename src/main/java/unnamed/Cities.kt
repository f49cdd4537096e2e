/*
 * Holds a serializable map of cities keyed by string and offers lookups by position, country code,
 * locale or first entry. When the map is empty, a city bundled in the app assets is the fallback.
 * Position checks first pick the city whose center is nearest, then test whether that city
 * contains the point.
 */
package unnamed

import android.content.Context
import android.location.Location
import java.io.IOException
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.decodeFromStream

@Serializable
@SerialName("com.ixratia.app.obj.Cities")
data class Cities(
    val cities: Map<String, City>
) {
    /**
     * Only these five codes have a preferred city key; any other code returns null and falls
     * through to a country-code search.
     */
    private fun countryCodeToDefaultCityKey(countryCode: String): String? {
        return when (countryCode) {
            "AE" -> "dubai"
            "CY" -> "nicosia"
            "FR" -> "paris"
            "GB" -> "london"
            "RU" -> "moscow"
            else -> null
        }
    }

    fun getCityContainingPosition(location: GeoPoint): City? {
        return cities.values.find { it.contains(location) }
    }

    /**
     * Failing to open the asset is rethrown unchecked, so callers always receive a city or an
     * exception.
     */
    fun getDefaultCityFallback(context: Context): City {
        val stream = try {
            context.assets.open("bundled/default_city.json")
        } catch (e: IOException) {
            throw RuntimeException("Can't open bundled default city", e)
        }
        return stream.use { json.decodeFromStream(City.serializer(), it) }
    }

    fun getFirstDefaultWithCountryCode(countryCode: String): City? {
        val key = countryCodeToDefaultCityKey(countryCode)
        if (key != null) {
            // A key that is missing from the map falls through to the search below instead of
            // returning null.
            cities.get(key)?.let { return it }
        }
        // Compares codes case-insensitively, so "fr" matches a city with "FR".
        return cities.values.find { countryCode.equals(it.country_code, ignoreCase = true) }
    }

    fun getFirstOrDefault(context: Context): City {
        // Order follows the map's iteration order.
        return cities.values.firstOrNull() ?: getDefaultCityFallback(context)
    }

    fun getFirstWithLocale(locale: Locale): City? {
        return cities.values.firstOrNull { it.lang == locale }
    }

    fun getNearestCityToPosition(location: GeoPoint): City? {
        // Cities without a center rank as Double.MAX_VALUE, so they win only if no city has a
        // center; an empty map gives null.
        return cities.values.minByOrNull { it.center?.let { center -> distanceBetween(center, location) } ?: Double.MAX_VALUE }
    }

    fun withinCityBounds(currentLocation: Location, cityName: String): Boolean {
        val location = currentLocation.fromLocation()
        val nearestCity = getNearestCityToPosition(location) ?: return false
        // Only the nearest city is checked, so a point inside a farther, overlapping city returns
        // false.
        if (nearestCity.contains(location)) {
            // Substring match on any localized name, so "Paris" matches "Paris Centre".
            return nearestCity.names?.values?.any { it.contains(cityName) } ?: false
        }
        return false
    }
}

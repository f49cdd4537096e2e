/*
 * Reports whether a city catalog has any airports or railway hubs for the given location type.
 */
package unnamed

fun CityCatalog.hasSites(locationType: String): Boolean {
    return when (locationType) {
        "airport" -> airports?.isNotEmpty() == true
        "railway_hub" -> railway_hubs?.isNotEmpty() == true
        else -> false
    }
}

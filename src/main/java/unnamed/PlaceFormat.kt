/*
 * Helpers that turn a BookingInfo into a title and subtitle pair, and into a drawable chosen by
 * its favorite type.
 */
package unnamed

import com.ixratia.wheely.R

// Joined: Pair2 -> Pair2, ClientService.formatCoordinates -> SiteFormatter.formatLocation, defaultName -> fallbackName.

fun BookingInfo.formatToTitleAndSubtitle(
    siteFormatter: ClientService
): Pair2<String?, String?> {
    val location = siteFormatter.format(this.location)
    val placeName = name
    // Falls back to coordinates when format gives nothing. For example, an empty formatted
    // location with an empty name gives (fallbackName, coordinates), and a name with a formatted
    // location gives (name, location).
    return when {
        location.isNullOrEmpty() -> {
            val coordinate = SiteFormatter.formatLocation(this.location)
            if (placeName.isNullOrEmpty()) Pair2(
                siteFormatter.fallbackName(),
                coordinate
            ) else Pair2(
                name,
                coordinate
            )
        }

        placeName.isNullOrEmpty() -> Pair2(location, null)
        else -> Pair2(name, location)
    }
}

fun BookingInfo.getIcon(): Int = when (type) {
    FavoriteType.HOME -> R.drawable.home_m
    FavoriteType.WORK -> R.drawable.work_m
    FavoriteType.OTHER -> R.drawable.star_m
}

package unnamed

import com.ixratia.wheely.R

fun BookingInfo.formatToTitleAndSubtitle(
    siteFormatter: ClientService
): kJ1<String, String?> {
    val location = siteFormatter.format(this.location)
    val placeName = name
    // A formatted location wins; without one, the coordinates become the subtitle under the name
    // or the default name.
    return when {
        location.isNullOrEmpty() -> {
            val coordinate = ClientService.formatCoordinates(this.location)
            if (placeName.isNullOrEmpty()) kJ1(
                siteFormatter.defaultName(),
                coordinate
            ) else kJ1(
                name,
                coordinate
            )
        }

        // With a location but no name, the location is the title and there is no subtitle.
        placeName.isNullOrEmpty() -> kJ1(location, null)
        else -> kJ1(name, location)
    }
}

/**
 * There is no else branch, so adding a FavoriteType value will not compile until it is given an
 * icon.
 */
fun BookingInfo.getIcon(): Int = when (type) {
    FavoriteType.HOME -> R.drawable.home_m
    FavoriteType.WORK -> R.drawable.work_m
    FavoriteType.OTHER -> R.drawable.star_m
}

/*
 * Builds a title and subtitle pair for a booking's location, preferring the booking name as the
 * title.
 */
package unnamed

fun BookingInfo.buildPlaceLabel(
    siteFormatter: SiteFormatter
): Pair2<String?, String?> {
    val formattedSiteAddress = siteFormatter.format(
        location
    )

    return when {
        !formattedSiteAddress.isNullOrEmpty() -> when {
            !name.isNullOrEmpty() -> Pair2(name, formattedSiteAddress)

            else -> Pair2(formattedSiteAddress, null)
        }

        else -> {
            // Reached when the formatter yields null or empty text; formatLocation then supplies
            // the subtitle and fallbackName replaces a missing name.
            val address = SiteFormatter.formatLocation(
                location
            )

            when {
                !name.isNullOrEmpty() -> Pair2(name, address)

                else -> Pair2(siteFormatter.fallbackName(), address)
            }
        }
    }
}

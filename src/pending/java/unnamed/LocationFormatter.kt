/*
 * Builds the map-address view model from a search origin; for a zoned origin, the zone's snapping
 * points allowed for the stop type decide the subtitle and the snapping selection.
 */
package unnamed

class LocationFormatter(private val siteFormatter: ClientService) {
    fun formatLocation(
        orig: SearchOrigin,
        approachmentKind: StopType3
    ): AddressOnMapViewModel {
        val (titleCandidate, subtitleCandidate) = BookingUtils.buildDisplayPair(orig, siteFormatter)
        val zonedSite = (orig as? SearchOrigin.ZonedOrigin)?.zonedSite
        val allPoints = zonedSite?.zone?.snapping_points?.filter {
            approachmentKind in it.restriction.locationsKnown
        }
        val snapPoint = zonedSite?.snappingPoint
        val addressOnMapViewModel = AddressOnMapViewModel(
            title = titleCandidate,
            subtitle = when {
                snapPoint == null -> subtitleCandidate // no snapping point
                // With exactly one allowed point, the snap point's title is shown; with zero or
                // several points, or no zone, the subtitle is hidden.
                allPoints?.size == 1 -> snapPoint.title // shows snap point title
                else -> null // collapse - hide subtitle
            },
            snappingSelection = snapPoint?.let { p ->
                allPoints?.let { points -> SnappingSelection(points, p) }
            }
        )
        return addressOnMapViewModel
    }
}

/*
 * Turns a SiteState into the location picker's title, subtitle and optional snapping-point
 * selection. When there is no target or the site is loading, it shows only the go-to-pin prompt.
 * Otherwise the name and address come from BookingUtils, and zoned origins also add the zone's
 * snapping points that allow pickup.
 */
package unnamed

import android.content.Context
import com.ixratia.wheely.R

class LocationPickerStateMapper(
    private val context: Context,
    private val siteFormatter: SiteFormatter,
) {

    fun map(siteState: SiteState): LocationPickerState {
        val (siteTarget, loadState) = siteState

        if (siteTarget == null || loadState is LoadState.Loading) {
            return LocationPickerState(
                context.resources.getString(R.string.location_picker_go_to_pin),
                null,
                null,
            )
        }

        val (name, address) = BookingUtils.buildDisplayPair(siteTarget, siteFormatter)

        val site = when (siteTarget) {
            is RebookDirection.ZonedOrigin -> siteTarget.zonedSite
            else -> null
        }

        // Only zoned origins carry a zone, so every other target leaves both the point list and
        // the user's point null.
        val snappingPointFromSite = if (site == null) {
            Pair(null, null)
        } else {
            Pair(
                site.zone.snapping_points.mapNotNull { snappingPoint ->
                    if (snappingPoint.restriction.locationsKnown.contains(Route.Pickup)) snappingPoint
                    else null
                },
                site.snappingPoint,
            )
        }
        val allPoints = snappingPointFromSite.first
        val userPoint = snappingPointFromSite.second
        return LocationPickerState(
            name,
            if (userPoint != null) {
                // A user point's title shows only when it is the zone's single pickup point. For
                // example, with two pickup points the subtitle is null.
                if (allPoints != null && allPoints.size == 1) userPoint.title else null
            } else {
                address
            },
            if (allPoints == null || userPoint == null) null else SnappingPointSelection(allPoints, userPoint)
        )
    }
}

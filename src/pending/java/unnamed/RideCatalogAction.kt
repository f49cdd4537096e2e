/*
 * Handles a geocoder result for a catalog pickup search. It first dispatches AirportPickupAction,
 * whatever the outcome. On success it filters the zones by time, finds the zone that contains the
 * origin's site and that zone's nearest pickup snapping site, and builds a ZonedOrigin. The site
 * then decides the next step: the callback, a cluster zone selector, a pick-on-map request or a
 * LocationFound event. A failure, or a success that holds no zones, calls fallback.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent

internal class RideCatalogAction(
    private val handler: LocationPickerEffectHandler,
    private val screen: RideScreen,
    private val origin: SearchOrigin.RegularOrigin,
    private val time: TimeInstant,
    private val callback: (SearchOrigin) -> Unit,
    private val airport: Airport,
    private val fallback: ClickHandler13
) : Function1<Result<GeocoderResult>, Unit> {
    override fun invoke(result: Result<GeocoderResult>) {
        val r = AirportPickupAction(screen)
        // Dispatched before the result is checked, so it runs on both success and failure.
        handler.dispatch(r)
        if (result.isSuccess) {
            // The unfiltered zones z still go into ZonedOrigin and the cluster catalog. Only the
            // zone lookup uses the time-filtered list.
            result.getOrNull()?.zones?.let { z ->
                val availableZones = filterTimeSensitiveZones(zones = z, time = time)
                val snappingSite = origin.site
                // This is null when no available zone contains the site's position, and then
                // nearestSite is null as well.
                val zone =
                    availableZones.firstContainingPointOrNull(position = snappingSite.position)
                val nearestSite =
                    zone?.let { zone ->
                        zone.findNearestSnappingSite(
                            position = snappingSite.position,
                            stopType = StopType3.Pickup
                        )
                    }
                // Built before the branch, so the callback, pick-on-map and LocationFound paths
                // all receive the same origin, tagged with "catalog".
                val pt = SearchOrigin.ZonedOrigin(
                    regularOrigin = snappingSite,
                    nearestSite = nearestSite,
                    stopType = StopType3.Pickup,
                    zones = z
                ).withCameFrom4("catalog")

                when {
                    // With no snapping site, the ZonedOrigin goes to the callback and nothing is
                    // dispatched.
                    nearestSite == null -> callback.invoke(pt)
                    // Chosen only for a site with a cluster for which BookingUtils.isInZone is
                    // false for the origin.
                    nearestSite.cluster != null &&
                            !BookingUtils.isInZone(
                                origin = origin,
                                nearestSite = nearestSite
                            ) -> handler.dispatch(
                        action = ShowClusterZonesSelector(
                            rideContext = screen.rideContext,
                            site = requireNotNull(nearestSite.cluster),
                            catalog = LocationCatalog.FlightTracking(
                                allZones = z
                            )
                        )
                    )

                    // The zone's snapping-point count decides the branch: with 2 points a
                    // pick-on-map request follows, with 1 point LocationFound is dispatched. This
                    // branch reads rideContext from handler, not from screen.
                    nearestSite.zone.snapping_points.size > 1 -> {
                        val pu = RequestPickOnMap(
                            searchOrigin = pt,
                            rideContext = handler.rideContext
                        )
                        handler.dispatch(action = pu)
                    }

                    else -> handler.dispatch(
                        action = CatalogEvent.LocationFound(
                            rideContext = screen.rideContext,
                            searchSession = CatalogSession.PICKUP,
                            searchOrigin = pt,
                            searchType = airport
                        )
                    )
                }
            } ?: run { fallback.invoke() }
        }
        // Checked separately from isSuccess. Since a Result is either a success or a failure,
        // fallback runs at most once per call.
        if (result.exceptionOrNull() != null) {
            fallback.invoke()
        }
    }
}

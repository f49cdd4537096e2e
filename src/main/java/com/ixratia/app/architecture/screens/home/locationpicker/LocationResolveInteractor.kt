package com.ixratia.app.architecture.screens.home.locationpicker

import unnamed.GeocoderApi
import unnamed.GeocoderResult
import unnamed.GeoPoint
import kotlinx.coroutines.CoroutineScope
import unnamed.Place.LocationReference
import unnamed.ResolveLocationResult
import unnamed.SiteFormatter
import unnamed.ZoneFeatures
import unnamed.distanceBetween
import unnamed.hasLocations
import unnamed.launchReporting
import unnamed.toSite

class LocationResolveInteractor(
    private val scope: CoroutineScope,
    private val geoSearchApi: GeocoderApi,
    siteFormatter: SiteFormatter
) {
    fun resolveLocation(
        reference: LocationReference,
        locale: String?,
        result: ((Result<ResolveLocationResult>) -> Unit)?
    ) {
        scope.launchReporting(result) {
            val resolveLocationResult = geoSearchApi.geocodeByPlaceId(
                reference.place_id,
                locale,
                includeZone = ZoneFeatures.ZONES_LIST
            )

            // A reply with no location is raised as NothingFound, not returned as a null location.
            val location = resolveLocationResult.location
                ?: throw LocationByReferenceException.NothingFound

            // Tags the resolved location with "search" as its origin.
            ResolveLocationResult(
                location.withCameFrom("search"),
                resolveLocationResult.zones
            )
        }
    }

    fun reverseLocation(
        geoPoint: GeoPoint,
        cameFrom: String?,
        result: ((Result<GeocoderResult>) -> Unit)?
    ) {
        scope.launchReporting(result) {
            val resolveLocationResult = geoSearchApi.reverseGeocode(
                geoPoint,
                includeZone = ZoneFeatures.ZONES_LIST
            )

            // Unlike resolveLocation, an empty reply is not an error here; location just stays
            // null.
            val location = resolveLocationResult.location?.let {
                val site = if (it.hasLocations()) {
                    // If hasLocations() is true while locations is null, this throws
                    // IllegalArgumentException.
                    val locations = requireNotNull(it.locations)
                    // Take the sub-location closest to the requested point, keeping the full list on it
                    val nearest = locations.minByOrNull { subSite -> distanceBetween(subSite.position, geoPoint) }
                    (nearest ?: locations[0]).toSite().copy(locations = it.locations)
                } else {
                    it
                }
                // The caller's point replaces the resolved position, and cameFrom is set even when
                // it is null (the first commit named them coordinate and locale; its callers pass
                // where the point came from, such as "nearby").
                site.copy(
                    position = geoPoint,
                    came_from = cameFrom
                )
            }

            GeocoderResult(geoPoint, location, resolveLocationResult.zones)
        }
    }
}

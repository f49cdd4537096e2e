/*
 * Reads a Location or GeoPoint from LocationState, giving null whenever the state is not
 * LocationAvailable.
 */
package unnamed

import android.location.Location

fun LocationState.getLocation(): Location? =
        (this as? LocationState.LocationAvailable)?.location


fun LocationState.getGeoPoint(): GeoPoint? =
        getLocation()?.let { fromLocation(it) }

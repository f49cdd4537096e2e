/*
 * Serializable marker record that stores its position as a two-element [latitude, longitude] list;
 * latLng converts that list to and from a Maps LatLng, while lat and lng index the list directly
 * and require it to be set.
 */
package com.ixratia.app.obj

import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.MarkerDiff

@Serializable
data class VehicleMarker(
    var id: String? = null,
    /**
     * Coords of the marker.
     * @sample [latitude, longitude]
     */
    var position: List<Double>? = null,
    var bearing: Double = 0.0,
    var pin: String? = null
) {
    /**
     * Marked transient, so it is skipped on encode and starts as an empty list after decoding.
     */
    @Transient
    var diff: List<MarkerDiff> = listOf()

    companion object {
        const val DRIVER_MARKER_ID = "driver"
    }

    var latLng: LatLng?
        get() = position?.let { LatLng(it[0], it[1]) }
        set(value) {
            position = value?.let { listOf(it.latitude, it.longitude) }
        }

    val lat: Double
        get() = position!![0]
    val lng: Double
        get() = position!![1]
}

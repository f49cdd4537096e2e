// Written from its callers: RatePopoverMapView.addPin (a pin: icon with its anchor, flat, position,
// then added to the map).
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * A marker's options gathered before it is put on a map. It stays hidden until finishSetup; addTo
 * replaces the marker this overlay put on a map before.
 */
class MarkerOverlay {
    private val options = MarkerOptions().visible(false)
    private var marker: Marker? = null

    var flat: Boolean
        get() = options.isFlat
        set(value) {
            options.flat(value)
        }

    /** The icon and the point of it (fractions of its width and height) that sits on the position. */
    fun setIcon(icon: BitmapDescriptor, anchorU: Float, anchorV: Float) {
        options.icon(icon).anchor(anchorU, anchorV)
    }

    /** The setup is done: the marker shows once added. */
    fun finishSetup() {
        options.visible(true)
    }

    fun setPosition(position: LatLng) {
        options.position(position)
        marker?.position = position
    }

    fun addTo(map: GoogleMap) {
        marker?.remove()
        marker = map.addMarker(options)
    }
}

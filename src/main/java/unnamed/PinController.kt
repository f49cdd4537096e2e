package unnamed

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.ixratia.wheely.R

// Written from its callers: FavoriteLocationEditView.showPoint and DispatchingFunction8 case 0 (a
// review sheet's map), and CompositeInvoker case 4 (the share-key sheet's start and end pins, whose
// MarkerStyle.START/END are DEFAULT/END; its end pin's position may be null). The first two set
// the style, visibility, position and size of one pin, attach it to a map and then move the camera
// to the pin at a fixed zoom (17.5).
// Guess: setSize's value (110 in both callers) is taken as the pin's width on the ground in metres,
// the pin being laid on the map as a ground overlay anchored at its tip.

/** The look of the pin: the drawable it shows (the pickup pin, or the route's end pin). */
enum class PinStyle(@DrawableRes val iconRes: Int) {
    DEFAULT(R.drawable.pin_pickup_m),
    END(R.drawable.pin_dropoff_m),
}

/** One pin on a map: its settings are kept and applied to the map it is attached to. */
class PinController {
    private var style: PinStyle = PinStyle.DEFAULT
    private var visible: Boolean = false
    private var position: LatLng? = null
    private var size: Float = 0f
    private var overlay: GroundOverlay? = null

    fun setStyle(style: PinStyle) {
        if (this.style == style) return
        this.style = style
        overlay?.setImage(BitmapDescriptorFactory.fromResource(style.iconRes))
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        overlay?.isVisible = visible
    }

    /** A null position keeps the pin off the map from the next attach on. */
    fun setPosition(position: LatLng?) {
        this.position = position
        if (position != null) overlay?.position = position
    }

    fun setSize(size: Float) {
        this.size = size
        overlay?.setDimensions(size)
    }

    /** Shows the pin on map, replacing the pin this controller showed before (on this or another map). */
    fun attach(map: GoogleMap) {
        overlay?.remove()
        val at = position ?: return
        overlay = map.addGroundOverlay(
            GroundOverlayOptions()
                .image(BitmapDescriptorFactory.fromResource(style.iconRes))
                .anchor(0.5f, 1.0f)
                .position(at, size)
                .visible(visible),
        )
    }
}

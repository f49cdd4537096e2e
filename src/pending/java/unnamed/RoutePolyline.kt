package unnamed

import android.content.Context
import android.graphics.Color
import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException

class RoutePolyline(
    val points: List<LatLng>,
    width: Float,
    color: Int,
    zindex: Float,
    cap: RoundCap,
) {
    var polyline: MapPolyline? = null
    /**
     * The options are built once, so the width, colour, z-index and points are fixed per instance.
     */
    val options: PolylineOptions = PolylineOptions().apply {
        this.color = color
        this.width = width
        this.startCap = cap
        this.endCap = cap
        this.isGeodesic = false
        this.zIndex = zindex
        points.forEach {
            latLngs.add(it)
        }
    }
    fun addTo(googleMap: CameraHolder){
        // Removing first means repeated addTo calls leave one polyline on the map, not several.
        remove()
        val added = try {
            MapChecks.checkNotNull(options, "PolylineOptions must not be null")
            MapPolyline(googleMap.delegate.addPolyline(options))
        } catch (e: RemoteException) {
            // RemoteException is checked, so it is rethrown unchecked as the maps library's
            // RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }
        polyline = added
    }
    fun remove(){
        polyline?.let {
            try {
                it.delegate.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        // If the removal throws, this line is skipped and the reference stays set.
        polyline = null
    }
    object RoutePolylineFactory {
        fun createDefault(context: Context, points: List<LatLng>): RoutePolyline {
            // Widths are in dp and converted to pixels for the device. This default line is 5 dp
            // on z-index 22, drawn above the highlighted one.
            val polylineWidthIdleRus = 5f
            val width = dpToPxFloat(polylineWidthIdleRus, context)
            val zIndexIdleRus = 22f
            return RoutePolyline(
                points = points,
                width = width,
                color = lightColor,
                zindex = zIndexIdleRus,
                cap = RoundCap()
            )
        }
        fun createHighlighted(context: Context, points: List<LatLng>): RoutePolyline {
            // The highlighted line is thicker at 9 dp but sits lower, at z-index 20.
            val polylineWidthHighlightedRus = 9f
            val width = dpToPxFloat(polylineWidthHighlightedRus, context)
            val zIndexHighlightedRus = 20f
            return RoutePolyline(
                points = points,
                width = width,
                color = darkColor,
                zindex = zIndexHighlightedRus,
                cap = RoundCap()
            )
        }
    }
    companion object{
        /**
         * These are ARGB hex strings, parsed once when the class loads.
         */
        val lightColor = Color.parseColor("#CCBAB6B3")
        val darkColor = Color.parseColor("#B2454140")
    }
}

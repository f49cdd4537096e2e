/*
 * Wraps one Google Maps polyline for a route. Its styled PolylineOptions are built once from the
 * constructor arguments. addTo draws the line on a map, and remove takes it off again. The factory
 * gives two presets: a thin light default line and a thicker dark highlighted one.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap

class RoutePolyline(
    val points: List<LatLng>,
    width: Float,
    color: Int,
    zindex: Float,
    cap: RoundCap,
) {
    var polyline: Polyline? = null
    /**
     * Built once at construction, so changing the styling later needs a new instance.
     */
    val options: PolylineOptions = PolylineOptions()
        .color(color)
        .width(width)
        .startCap(cap)
        .endCap(cap)
        .geodesic(false)
        .zIndex(zindex)
        .addAll(points)

    /**
     * Removing first means each instance keeps at most one polyline on a map, even across repeated
     * calls.
     */
    fun addTo(googleMap: GoogleMap){
        remove()
        polyline = googleMap.addPolyline(options)
    }
    /**
     * Can be called repeatedly; once polyline is null, later calls do nothing.
     */
    fun remove(){
        polyline?.remove()
        polyline = null
    }
    object RoutePolylineFactory {
        fun createDefault(context: Context, points: List<LatLng>): RoutePolyline {
            // The default line is 5 dp wide at z-index 22, so it sits above the highlighted line
            // at 20.
            val polylineWidthIdleRus = 5f
            val width = context.dpToPxFloat(polylineWidthIdleRus)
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
            // The highlighted line is 9 dp wide and uses darkColor.
            val polylineWidthHighlightedRus = 9f
            val width = context.dpToPxFloat(polylineWidthHighlightedRus)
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
         * These are ARGB strings: CC and B2 are alpha bytes, so both colours are partly
         * transparent.
         */
        val lightColor = Color.parseColor("#CCBAB6B3")
        val darkColor = Color.parseColor("#B2454140")
    }
}

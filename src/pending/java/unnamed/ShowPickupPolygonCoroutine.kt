/*
 * Draws a filled mask polygon over almost the whole map, with a circular hole around the pickup
 * point. It sets the fill color, zero stroke width and z-index 15 on the polygon options. Each of
 * these values is also pushed to the live polygon when layer.polygon is non-null. It then sets the
 * outer ring and adds a closed 64-point circle of the pickup radius as a hole. The layer is added
 * to the map inside the callback given to bindMapLifecycle.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException

suspend fun showPickupPolygonCoroutine(
    pickup: PickupAdjust,
    holder: PickOnMapViewHolder
) {
    val center = pickup.center
    val radius = pickup.radius
    val fillColor = MapPolygon.FILL_COLOR
    val layer = MapPolygon()
    val options = layer.options
    options.fillColor = fillColor
    layer.polygon?.let {
        // Any RemoteException from the live polygon is rethrown as RuntimeRemoteException, which
        // is unchecked, so it stops the whole function.
        try {
            it.delegate.setFillColor(fillColor)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
    options.strokeWidth = 0.0f
    layer.polygon?.let {
        try {
            it.delegate.setStrokeWidth(0.0f)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
    options.zIndex = 15.0f
    layer.polygon?.let {
        try {
            it.delegate.setZIndex(15.0f)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
    // Outline covering the whole map; the pickup circle is cut out of it as a hole
    layer.setPoints(
        listOf(
            LatLng(85.0, 90.0),
            LatLng(85.0, 0.1),
            LatLng(85.0, -90.0),
            LatLng(85.0, -180 + 0.1),
            LatLng(0.0, -180 + 0.1),
            LatLng(-85.0, -180 + 0.1),
            LatLng(-85.0, -90.0),
            LatLng(-85.0, 0.1),
            LatLng(-85.0, 90.0),
            LatLng(-85.0, 180 - 0.1),
            LatLng(0.0, 180 - 0.1),
            LatLng(85.0, 180 - 0.1),
        )
    )
    val centerLatLng = center.toLatLng()
    // Point i is placed at the pickup radius from the center at heading i * -5.625 degrees. For
    // example, point 16 is at -90 and point 63 at -354.375, so the ring covers the circle without
    // repeating a point.
    val circle = (0 until 64).map { computeOffset(centerLatLng, radius, it * -360.0 / 64) }
    // Close the ring by repeating the first point
    val hole = circle + circle.first()
    val holePoints = ArrayList<LatLng>()
    for (point in hole) {
        holePoints.add(point)
    }
    options.holes.add(holePoints)
    layer.polygon?.let {
        val holes = try {
            it.delegate.getHoles()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // When a live polygon exists and getHoles returns a list, the same closed ring is added
        // there as well as to options.holes.
        holes?.add(hole)
    }
    holder.mapController.mapView.bindMapLifecycle(true) { map ->
        layer.addTo(map)
    }
}

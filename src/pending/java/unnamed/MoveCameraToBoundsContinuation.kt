/*
 * Fits the map camera around a list of points: builds their bounding box, optionally widens it to
 * a minimum east-west span taken from a zoom level, picks a padding from the view size and insets,
 * and passes a bounds update to the controller inside the map view's lifecycle binding.
 */
package unnamed

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ixratia.wheely.R

internal class MoveCameraToBoundsContinuation(
    private val controller: MapViewController,
    private val distanceLimit: ZoomLevel?,
    private val animate: Boolean,
    private val points: ArrayList<GeoPoint>
) {
    suspend operator fun invoke() {
        val _controller = controller
        val _points = points
        val _distanceLimit = distanceLimit
        val _animated = animate
        _controller.holder.view.bindMapLifecycle(on = true) {
            val bboxBuilder = LatLngBounds.Builder()
            for (point in _points) {
                bboxBuilder.include(point.toLatLng())
            }
            // Points must be non-empty, because the builder's build() throws when nothing was
            // included.
            var bbox = bboxBuilder.build()
            _distanceLimit?.let {
                val northeast = bbox.northeast
                val southwest = bbox.southwest
                val northwest = LatLng(northeast.latitude, southwest.longitude)
                val maxDistance = it.getScale()
                // Only the northern edge's width is measured, so the limit applies to the
                // east-west span alone.
                val currentDistance = northeast.distanceBetween(northwest)
                if (currentDistance < maxDistance) {
                    // Expand bbox to the east and to the west to be equal to or just bigger than the max scale.
                    val margin = (maxDistance - currentDistance) / 2
                    // Half the shortfall goes to each side: a 600 span against a 1000 limit moves
                    // each edge out by 200.
                    val eastPoint = northeast.offsetLatLng(margin, 90.0)
                    val westPoint = southwest.offsetLatLng(margin, 270.0)
                    bbox = LatLngBounds(westPoint, eastPoint)
                }
            }

            val mapView = _controller.holder.view
            val width = maxOf(mapView.width, 0)
            val height = maxOf(mapView.height, 0)
            val horizontalPadding = maxOf(width / 2, 0)
            val verticalPadding = maxOf(height / 2, 0)
            val shortestPadding = minOf(horizontalPadding, verticalPadding)
            val mapPadding = mapView.resources.getDimensionPixelOffset(R.dimen.map_bounds_padding)
            // Padding never exceeds half the smaller view side; with a zero left inset, the
            // resource padding is doubled.
            val padding = minOf(shortestPadding, if (_controller.holder.insets.flow.value.first.left == 0) mapPadding * 2 else mapPadding)

            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bbox, width, height, padding)
            _controller.applyCameraUpdate(cameraUpdate, _animated, this)
        }
    }
}

/*
 * Helpers for fitting a map camera around ride points. createShape gathers points into a single
 * point or a bounds shape, MapCameraUpdate carries that target with animation, zoom and padding
 * options, PaddingCalculator adds screen padding when the pickup lies near a bounds edge, and
 * pointWithinRange keeps a point only when it is near the target or pickup.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.Size
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.AbstractList

internal class MapCameraUpdater(
    val context: Context,
    val rideContext: RideContext,
    val pickupTimePinTimePaint: Paint,
    val pinConfig: MultiActionTask,
) {

    /**
     * Create new shape with bounds of given points incl. nullable
     */
    fun createShape(
        pointWithinAnchor: GeoPoint? = null,
        points: List<GeoPoint>? = null,
        anchor: GeoPoint,
        pointOutsideAnchor: GeoPoint? = null,
        additionalPoint: GeoPoint? = null,
        allCoordinates: List<GeoPoint> = listOf(),
    ): ShapeHolder2.Shape? {
        // Order is the four single points, then allCoordinates, then points; only the four single
        // points can be null, and filterNotNull removes those.
        val list = mutableListOf(
            pointWithinAnchor,
            anchor,
            additionalPoint,
            pointOutsideAnchor
        )
        list.addAll(allCoordinates)
        if (points != null) {
            list.addAll(points)
        }
        val filteredList = list.filterNotNull()
        // Example: only anchor given leaves one point, so a PointShape; anchor plus one coordinate
        // leaves two, so a BoundsShape.
        return when (filteredList.size) {
            0 -> null
            1 -> ShapeHolder2.Shape.PointShape(filteredList[0])
            else -> ShapeHolder2.Shape.BoundsShape(filteredList)
        }
    }

    /**
     * Camera update to animate camera to proper position
     */
    data class MapCameraUpdate(
        val mapTarget: ShapeHolder2.Shape?,
        val animate: Boolean,
        val preferredZoom: ZoomLevel?,
        val additionalPickupPinPadding: Rect?,
        val showsPickup: Boolean,
    )

    object PaddingCalculator {

        fun computeAdditionalPadding(
            screenSize: Size,
            pickupPoint: GeoPoint,
            points: AbstractList<GeoPoint>,
        ): Rect {
            // The bounds are the smallest box holding every point; LatLngBounds.Builder.build
            // throws when no point was included, so points must not be empty.
            val boundsBuilder = LatLngBounds.Builder()
            points.forEach {
                boundsBuilder.include(it.asLatLng())
            }
            val bounds = boundsBuilder.build()
            val topRight = bounds.northeast
            val bottomLeft = bounds.southwest

            val topLeft = LatLng(topRight.latitude, bottomLeft.longitude)
            val bottomRight = LatLng(bottomLeft.latitude, topRight.longitude)

            // Height runs along the east edge from the northeast to the southeast corner, width
            // along the north edge from the northwest to the northeast corner.
            val height = topRight.distance(bottomRight)
            val width = topLeft.distance(topRight)

            val pickupTopPoint = LatLng(pickupPoint.latitude, topRight.longitude)
            val pickupLeftPoint = LatLng(topRight.latitude, pickupPoint.longitude)

            // Distances from the top edge to the pickup's latitude and from the left edge to its
            // longitude, measured along the east and north edges, then divided by height and width
            // to give fractions.
            val pickupTopDistance = topRight.distance(pickupTopPoint)
            val pickupLeftDistance = topLeft.distance(pickupLeftPoint)

            val pickupTopPercent = pickupTopDistance.toDouble() / height
            val pickupLeftPercent = pickupLeftDistance.toDouble() / width

            // Example: a pickup 10% down from the top gets full screen-height top padding; 15%
            // from the left gets half the screen width on the left, 85% gets half on the right;
            // bottom padding is never added.
            val paddingTop = if (pickupTopPercent < 0.17) screenSize.height else 0
            val paddingBottom = 0
            val paddingLeft = if (pickupLeftPercent < 0.20) screenSize.width / 2 else 0
            val paddingRight = if (pickupLeftPercent > 0.80) screenSize.width / 2 else 0

            return Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

    }

    companion object {

        fun pointWithinRange(
            point: GeoPoint,
            target: GeoPoint,
            pickup: GeoPoint?,
        ): GeoPoint? {
            // Keeps the point when distanceMeters to the target is at most 300, or to the pickup
            // when one is given; a null pickup only fails the second test.
            return if (point.distanceMeters(target) <= 300 || pickup?.let {
                    point.distanceMeters(pickup) <= 300
                } == true) {
                point
            } else {
                null
            }
        }

    }

}

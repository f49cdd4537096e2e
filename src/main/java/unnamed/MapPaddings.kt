// Written from its caller, CompositeInvoker case 4 (the share-key sheet's route map), which asks for the extra map
// padding that keeps the pickup pin clear of the route's edges. The same calculation stands in the pending first-commit
// MapCameraUpdater.PaddingCalculator (it waits on MultiActionTask and ShapeHolder2); this is that body, with its
// asLatLng/distance joined to toLatLng/distanceBetween. When MapCameraUpdater comes in, the caller joins to it.
package unnamed

import android.graphics.Rect
import android.util.Size
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object MapPaddings {

    object PaddingCalculator {

        /**
         * The padding for a pickup near the top, left or right edge of the points' bounds: the full screen height on top
         * when the pickup is in the top 17%, half the width on the left (right) when it is in the left 20% (right 20%).
         * points must not be empty.
         */
        @JvmStatic
        fun computeAdditionalPadding(screenSize: Size, pickupPoint: GeoPoint, points: List<GeoPoint>): Rect {
            val boundsBuilder = LatLngBounds.Builder()
            points.forEach { boundsBuilder.include(it.toLatLng()) }
            val bounds = boundsBuilder.build()
            val topRight = bounds.northeast
            val bottomLeft = bounds.southwest

            val topLeft = LatLng(topRight.latitude, bottomLeft.longitude)
            val bottomRight = LatLng(bottomLeft.latitude, topRight.longitude)

            val height = distanceBetween(topRight, bottomRight)
            val width = distanceBetween(topLeft, topRight)

            val pickupTopDistance = distanceBetween(topRight, LatLng(pickupPoint.latitude, topRight.longitude))
            val pickupLeftDistance = distanceBetween(topLeft, LatLng(topRight.latitude, pickupPoint.longitude))

            val pickupTopPercent = pickupTopDistance / height
            val pickupLeftPercent = pickupLeftDistance / width

            val paddingTop = if (pickupTopPercent < 0.17) screenSize.height else 0
            val paddingLeft = if (pickupLeftPercent < 0.20) screenSize.width / 2 else 0
            val paddingRight = if (pickupLeftPercent > 0.80) screenSize.width / 2 else 0

            return Rect(paddingLeft, paddingTop, paddingRight, 0)
        }
    }
}

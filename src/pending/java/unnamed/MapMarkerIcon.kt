/*
 * Makes map marker icons from a drawable resource or from a rendered View. Each icon carries a
 * bitmap descriptor and anchor fractions. The horizontal anchor is always centred at 0.5.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.RemoteException
import android.view.View
import com.google.android.gms.maps.model.RuntimeRemoteException

data class MapMarkerIcon(
    val descriptor: ValueHolder3,
    val anchorX: Float,
    val anchorY: Float,
) {
    companion object Factory {
        fun fromResource(
            resourceId: Int,
            anchorY: Float = 0.5f,
        ): MapMarkerIcon {
            val descriptor = try {
                val factory = BitmapDescriptors.factoryDelegate
                // Fails at this point when the descriptor factory delegate is null, before any
                // resource is loaded.
                Checks.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized")
                ValueHolder3(factory.loadResource(resourceId))
            } catch (e: RemoteException) {
                // The checked RemoteException from the factory call is rethrown wrapped in the
                // unchecked RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
            return MapMarkerIcon(descriptor, 0.5f, anchorY)
        }

        fun fromView(view: View): MapMarkerIcon {
            // Measure specs of 0 mean UNSPECIFIED, so the view takes the size it asks for; it must
            // then be laid out before it is drawn.
            view.measure(0, 0)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            // Bitmap.createBitmap throws IllegalArgumentException when the measured width or
            // height is 0.
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)

            return MapMarkerIcon(BitmapDescriptors.fromBitmap(bitmap), 0.5f, 0.9111111f)
        }
    }
}

package unnamed

import android.content.Context
import android.content.res.Resources
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions

fun configure(cameraHolder: GoogleMap, context: Context, resId: Int?) {
    val settings = cameraHolder.uiSettings
    // The compass, map toolbar, indoor level picker, my-location button and zoom controls are
    // turned off, and traffic is not drawn.
    settings.isCompassEnabled = false
    settings.isMapToolbarEnabled = false
    settings.isIndoorLevelPickerEnabled = false
    settings.isMyLocationButtonEnabled = false
    settings.isZoomControlsEnabled = false
    cameraHolder.isTrafficEnabled = false
    var showZoomControls = true
    // Defaults to showing zoom controls; only a device reporting multitouch hides them.
    try {
        showZoomControls = !context.packageManager.hasSystemFeature("android.hardware.touchscreen.multitouch")
    } catch (e: Throwable) {
        // keep the zoom controls when the feature lookup fails
    }
    settings.isZoomControlsEnabled = showZoomControls
    // A null resId throws here, after every UI setting above has already been applied.
    val styleResId = resId!!
    // A missing style resource is only logged, so configure still returns normally.
    try {
        val style = MapStyleOptions.loadRawResourceStyle(context, styleResId)
        val status = cameraHolder.setMapStyle(style)
        // A fresh exception is passed only to give the log entry a stack trace.
        if (!status) {
            Logger.instance.error(RuntimeException(), "Map style parsing failed.")
        }
    } catch (exception: Resources.NotFoundException) {
        Logger.instance.error(exception, "Can't find style")
    }
}

package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

fun configure(cameraHolder: CameraHolder, context: Context, resId: Int?) {
    val mapDelegate = cameraHolder.mapDelegate
    val settings = cameraHolder.uiSettings().delegate as UiSettingsDelegate
    // Each remote call's RemoteException is rethrown as the unchecked RuntimeRemoteException, so
    // one failure stops all later setup.
    try {
        settings.disableCompass()
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
    try {
        settings.disableMapToolbar()
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
    try {
        settings.disableIndoorLevelPicker()
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
    try {
        settings.disableMyLocationButton()
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
    try {
        settings.setZoomControlsEnabled(false)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
    try {
        mapDelegate.isTrafficEnabled
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
    val zoomSettings = cameraHolder.uiSettings()
    var showZoomControls = true
    // Defaults to showing zoom controls; only a device reporting multitouch hides them.
    try {
        showZoomControls = !context.packageManager.hasSystemFeature("android.hardware.touchscreen.multitouch")
    } catch (e: Throwable) {
        // keep the zoom controls when the feature lookup fails
    }
    try {
        (zoomSettings.delegate as UiSettingsDelegate).setZoomControlsEnabled(showZoomControls)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
    // A null resId throws here, after every UI setting above has already been applied.
    val styleResId = resId!!
    // A missing style resource is only logged, so configure still returns normally.
    try {
        val style = TileOverlayWrapper.fromResource(context, styleResId)
        val status = try {
            mapDelegate.setMyLocationEnabled(style)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // A fresh exception is passed only to give the log entry a stack trace.
        if (!status) {
            Logger.instance.error(RuntimeException(), "Map style parsing failed.")
        }
    } catch (exception: Resources.NotFoundException) {
        Logger.instance.error(exception, "Can't find style")
    }
}

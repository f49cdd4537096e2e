/*
 * Drives a Google Map camera. Each method launches a collector on `mapWrapper.cameraFlow` in a
 * main-thread coroutine scope and acts on every map that flow emits. `stateFlow` mirrors the
 * latest map and feeds `cameraAnimator`, which `animateZoom` uses; `moveCameraToPosition` moves
 * the camera through `applyCameraUpdate` instead. The flags `isAnimating`, `isLocked`,
 * `isDestroyed` and `isVisible` gate these moves, and each job field holds the single collector of
 * its kind, cancelled before a replacement is launched. `dispatchStateIfNeeded` turns move and
 * idle events into `CameraListener` calls.
 */
package unnamed

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.ixratia.coreandroid.ui.TouchIgnoreFrameLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@SuppressLint("ClickableViewAccessibility")
class MapViewController(
    val layout: TouchIgnoreFrameLayout,
    val mapWrapper: ReceiverHolder
) {
    interface CameraListener {
        fun onCameraMoveStarted(moveByUser: Boolean)
        fun onCameraMoveCanceled(animated: Boolean)
        fun onCameraIdle(position: GeoPoint, moveByUser: Boolean)
    }

    @JvmField
    var listener: CameraListener? = null
    /**
     * Holds the zoom last chosen by `moveCameraToPosition` or requested by `animateZoom`, reused
     * when a later position move supplies no zoom level.
     */
    var lastZoom: Float? = null
    var lastLocation: Location? = null

    val scope = MainScope()

    /**
     * Stays null until `cameraFlow` first emits; `cameraAnimator` only ever sees non-null maps
     * through `filterNotNull`.
     */
    val stateFlow = MutableStateFlow<GoogleMap?>(null)

    val cameraAnimator = CameraAnimator(
        layout.context,
        mapWrapper,
        scope,
        stateFlow.asStateFlow().filterNotNull(),
        MapConstants
    )

    /**
     * These placeholders let each method call `cancel()` on its job before its first launch.
     */
    var cameraJob: Job = EmptyJob
    var positionJob: Job = EmptyJob
    var zoomJob: Job = EmptyJob
    var gestureJob: Job = EmptyJob

    val gestureTracker = MapGestureTracker(this)

    /**
     * Starts true, so no move-start is reported until an idle event has first cleared it.
     */
    var isMoving = true
    @JvmField
    var isCameraIdle = false

    @JvmField
    var isVisible = false
    var isAnimating = false
    @JvmField
    var isLocked = false
    var isDestroyed = false

    init {
        // Starts a camera collector as soon as the controller is built.
        followCamera()
    }

    /**
     * Collects the camera in this controller's scope: each emission updates stateFlow and, when neither animating
     * nor locked, re-enables gestures. The active ride sheet's presenter calls it again when it stops its jobs;
     * each call launches another collector.
     */
    fun followCamera() {
        mapWrapper.cameraFlow
            .onEach { holder ->
                stateFlow.value = holder
                // While animating or locked, only `stateFlow` is updated and gestures are left as
                // they are.
                if (isAnimating || isLocked) {
                    return@onEach
                }

                isAnimating = false
                isDestroyed = false
                cameraAnimator.stop()

                holder.uiSettings.setAllGesturesEnabled(true)
            }
            .launchIn(scope)
    }

    fun dispatchStateIfNeeded(moveStarted: Boolean, moveInProgress: Boolean, moveByUser: Boolean) {
        // Cancelling first keeps a single dispatch collector alive; the latest call's flags win.
        cameraJob.cancel()
        cameraJob = mapWrapper.cameraFlow
            .map { it.cameraPosition.target }
            .onEach {
                // For example, (moveStarted true) with `isMoving` false reports a start; a start
                // while already moving is dropped. (false, false) reports idle and clears
                // `isMoving`; (false, true) does nothing.
                when {
                    moveStarted && !isMoving -> {
                        this.isMoving = true
                        listener?.onCameraMoveStarted(moveByUser)
                    }
                    !moveStarted && !moveInProgress -> {
                        listener?.onCameraIdle(fromLatLng(it), moveByUser)
                        this.isCameraIdle = false
                        this.isMoving = false
                    }
                }
            }
            .launchIn(scope)
    }

    fun moveCameraToPosition(
        position: GeoPoint,
        animated: Boolean,
        zoomLevel: ZoomLevel?,
        useZoomLevel: Boolean
    ) {
        positionJob.cancel()
        positionJob = mapWrapper.cameraFlow
            .onEach { holder ->
                val zoom = when {
                    useZoomLevel -> zoomLevel?.getZoom()
                    else -> lastZoom
                } ?: holder.cameraPosition.zoom

                lastZoom = zoom

                val latLng = position.toLatLng()
                val cameraPosition = holder.cameraPosition
                // If the camera already sits at this target and zoom, any running animation is
                // stopped instead of sending an update.
                if (cameraPosition.target == latLng && cameraPosition.zoom == zoom) {
                    holder.stopAnimation()
                } else {
                    // The new position always resets tilt and bearing to 0.
                    val update = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, zoom, 0f, 0f))
                    applyCameraUpdate(update, animated, holder)
                }
            }
            .launchIn(scope)
    }

    fun animateZoom(zoom: Float, durationMillis: Int) {
        zoomJob.cancel()
        zoomJob = mapWrapper.cameraFlow
            .onEach {
                // `lastZoom` is recorded even when the move is skipped, so a later position move
                // still uses it.
                lastZoom = zoom
                if (isLocked || isDestroyed) {
                    return@onEach
                }

                val latLng = it.cameraPosition.target
                val animator = cameraAnimator.moveCameraToLatLng(
                    latLng = latLng,
                    zoom = zoom,
                    animatedZoom = true,
                    durationMillis = durationMillis,
                    onFinished = null
                )
                // When the view is not visible, the returned animator is ended at once.
                if (!isVisible) {
                    animator?.end()
                }
            }
            .launchIn(scope)
    }

    fun applyCameraUpdate(
        update: CameraUpdate,
        animated: Boolean,
        holder: GoogleMap
    ) {
        // A locked or destroyed controller ignores every camera update.
        if (isLocked || isDestroyed) {
            return
        }

        // Stops any running animation so the new update doesn't compete with it.
        holder.stopAnimation()
        try {
            when {
                // Animated moves take 250 ms and have no completion callback.
                animated -> holder.animateCamera(update, 250, null)
                else -> holder.moveCamera(update)
            }
        } catch (e: IllegalStateException) {
            // ignore and log exception
            Logger.instance.logException(e)
        }
    }
}

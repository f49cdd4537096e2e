package unnamed

import android.graphics.Rect
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * The map wrapper (the first commit's GoogleMapWrapper): it waits for the GoogleMap of [mapView],
 * configures it with the style [mapStyle], and hands its events out as flows. The obfuscated
 * coroutine calls of the first commit are kotlinx.coroutines' own (MutableSharedFlow with
 * DROP_OLDEST, MutableStateFlow, shareIn with replay 1); the events the map's listeners publish
 * (camera idle, clicks, marker clicks) are written from the callers that read them.
 */
class ReceiverHolder(
    val mapView: MapView,
    val coroutineScope: CoroutineScope,
    val mapStyle: Int?
) {
    /** The map view; the route renderer reads its context. */
    val view: MapView get() = mapView

    var isReady: Boolean = false
    var hasPadding: Boolean = false
    var readjustMove: ReadjustMapMove? = null

    /**
     * cameraMoves and zoomRequests are built with the same DROP_OLDEST setting and sizes.
     */
    val cameraMoves = MutableSharedFlow<ReadjustMapMove>(1, 0, BufferOverflow.DROP_OLDEST)
    val zoomRequests = MutableSharedFlow<Float>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * The padding starts from an empty Rect flagged false; setPadding is the only place that
     * publishes with true.
     */
    val paddingFlow = MutableStateFlow(Pair(Rect(), false))
    val paddingStateFlow: StateFlow<Pair<Rect, Boolean>> = paddingFlow.asStateFlow()

    /** Marker-click listeners; each click goes to every one of them. */
    val listeners: CopyOnWriteArrayList<EventListener4> = CopyOnWriteArrayList()

    /** The helper receives no padding provider of its own. */
    val paddingHelper: GoogleWatermarkPlacer = GoogleWatermarkPlacer(mapView)
    val watermarkPlacer: GoogleWatermarkPlacer? get() = paddingHelper

    private val readyMap = MutableStateFlow<GoogleMap?>(null)
    private val idleEvents = MutableSharedFlow<CameraPosition>(1, 0, BufferOverflow.DROP_OLDEST)
    private val clickEvents = MutableSharedFlow<LatLng>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The map once it is ready; every flow below is derived from it. */
    val cameraFlow: SharedFlow<GoogleMap> =
        readyMap.filterNotNull().shareIn(coroutineScope, SharingStarted.Eagerly, 1)

    /** The map, as the map binder hands it around. */
    val map: Flow<GoogleMap> get() = cameraFlow

    /** The camera position each time the camera comes to rest. */
    val cameraPositions: Flow<CameraPosition> = idleEvents.asSharedFlow().distinctUntilChanged()

    /** True once the camera has come to rest at least once after the map was ready. */
    val cameraIdle: StateFlow<Boolean>
    private val idleState = MutableStateFlow(false)

    /** Taps on the map (not on a marker). */
    val mapClicks: SharedFlow<LatLng> = clickEvents.asSharedFlow()

    /**
     * Equality includes id, so two moves to the same target and zoom stay distinct.
     */
    data class ReadjustMapMove(val id: UUID, val target: LatLng, val zoom: Float)

    init {
        cameraIdle = idleState.asStateFlow()
        coroutineScope.launch { GoogleMapInitCoroutine(this@ReceiverHolder, mapStyle) }
    }

    /** Called once the map is ready (from GoogleMapInitCoroutine). */
    internal fun onMapReady(googleMap: GoogleMap) {
        isReady = true
        readyMap.value = googleMap
        subscribeToPaddingUpdates(googleMap)
    }

    internal fun onCameraIdle(googleMap: GoogleMap) {
        idleEvents.tryEmit(googleMap.cameraPosition)
        idleState.value = true
    }

    internal fun onMapClick(latLng: LatLng) {
        clickEvents.tryEmit(latLng)
    }

    /** Forwards a marker click to every listener and reports it as handled. */
    internal fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker): Boolean {
        for (listener in listeners) {
            listener.onEvent(marker)
        }
        return true
    }

    /** Applies each published padding to the map and moves the watermark with it. */
    private fun subscribeToPaddingUpdates(googleMap: GoogleMap) {
        paddingFlow
            .onEach { (rect, published) ->
                if (published) {
                    googleMap.setPadding(rect.left, rect.top, rect.right, rect.bottom)
                    paddingHelper.updateWatermarkPlacement()
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Each call publishes a new padding, even when the values repeat; hasPadding only ever moves
     * from false to true.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val rect = Rect(left, top, right, bottom)
        if (!hasPadding) {
            hasPadding = true
        }
        paddingFlow.value = Pair(rect, true)
    }

    /**
     * The placement is updated only when no watermark view exists yet or the magnitude changes by
     * more than the placer's threshold. Signs are ignored.
     */
    fun setVerticalOffset(offset: Float) {
        val current = paddingHelper.watermarkRatio
        if (paddingHelper.watermarkView == null || abs(abs(current) - abs(offset)) > paddingHelper.verticalOffset) {
            paddingHelper.watermarkRatio = offset
            paddingHelper.updateWatermarkPlacement()
        }
    }
}

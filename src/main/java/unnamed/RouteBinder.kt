package unnamed

// Written from its callers: RideScreen2 (the route binder the map binder PaddingState draws the
// ride's route, pins and markers through: bindViewModel starts its animation loop in the
// animation's scope and its route collectors in scope, over the map wrapper's camera positions,
// clicks and the marker registry's markers; unbindViewModel stops the animation, empties its
// layers, removes the pickup and dropoff markers and every registered marker). The first commit's
// RouteBinder and MarkerRegistry had been joined to RoutePolylineRenderer and BitmapCache2 by
// their constructors' shape only: none of these members is theirs, so both are written here.

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/** Objects drawn on the map as one group; clear() takes each off the map. */
class MapObjectLayer<T : Any>(private val removeObject: (T) -> Unit) {
    val objects: MutableList<T> = ArrayList()

    fun add(item: T) {
        objects.add(item)
    }

    fun clear() {
        objects.forEach(removeObject)
        objects.clear()
    }
}

/** The route polyline animation: its loop and fade jobs and the frames still to draw. */
class RouteAnimation(val scope: CoroutineScope) {
    var running: Boolean = false
    var loopJob: Job = EmptyJob
    var fadeJob: Job = EmptyJob
    val frames: ArrayDeque<List<LatLng>> = ArrayDeque()
}

/** Draws the animated route: [animation] feeds [pathRenderer]'s overlay. */
class RouteAnimator(scope: CoroutineScope) {
    val animation = RouteAnimation(scope)
    val pathRenderer = RoutePathRenderer()

    class RoutePathRenderer {
        val overlay = MapObjectLayer<RoutePolyline> { it.remove() }
    }
}

/** The markers shown on the map by key, published as [markers] whenever they change. */
class MarkerRegistry {
    val entries: LinkedHashMap<String, Marker> = LinkedHashMap()
    val markers = MutableStateFlow<Map<String, Marker>>(emptyMap())

    fun remove(entry: Marker) {
        entry.remove()
        entries.values.removeAll { it == entry }
        markers.value = entries.filterValues { it != entry }
    }
}

class RouteBinder(
    viewHolder: BaseViewHolder,
    val mapController: ReceiverHolder,
    val markerRegistry: MarkerRegistry
) {
    val scope: CoroutineScope = viewHolder.scope
    val routeAnimator = RouteAnimator(scope)

    /** The route's polylines. */
    val routeLayer = MapObjectLayer<RoutePolyline> { it.remove() }

    /** The route's stop pins. */
    val pinLayer = MapObjectLayer<Marker> { it.remove() }

    /** Any further polylines drawn over the route. */
    val overlays = MapObjectLayer<RoutePolyline> { it.remove() }

    var updateJob: Job = EmptyJob
    var pickupMarker: Marker? = null
    var dropoffMarker: Marker? = null

    fun clearOverlays() {
        overlays.clear()
    }
}

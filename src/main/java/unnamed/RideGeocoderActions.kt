// Written from their callers: RideGeocoderMiddleware (the map's resting position it turns into the ride's map
// movements and reverse-geocodes, the geocode requests, the startup origin; the context it reads from every action
// it is bound to), RideScreen2 (RideCallbacks over the ride's geo search, with the app settings' refresh interval)
// and MapGestureCallback (which sends the map's resting position). No file of the first commit holds them.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * A ride screen action the geocoder reads: it is for one ride context. As the map's movements, it is a home screen
 * action (EventMarker3) on its list item's ride (SubStateAction, RideAction), which RideStateReducer hands to the
 * ride map's MapStateReducer (a ComposableScreenAction).
 */
sealed interface RideGeocoderAction : MapAction, ComposableScreenAction, EventMarker3, SubStateAction, RideAction {
    override val context: RideContext
}

/**
 * The ride's map came to rest at position, moved by the user's gesture or not (the geocoder's PositionChanged; the
 * pending PickupAction is another set of pickup actions). RideGeocoderMiddleware takes it and sends the map movement
 * the reducers see: MapMovement.MapSiteMovement with the snapped or kept site, or MapMovement.MapEndMovement
 * without a map state.
 */
data class PickupPositionChanged(
    val position: GeoPoint,
    override val context: RideContext,
    val byGesture: Boolean,
) : RideGeocoderAction

sealed interface GeocodeAction : RideGeocoderAction {
    /** Asks the geocoder for the address at position; source tells where the point came from ("map"). */
    data class Request(override val context: RideContext, val position: GeoPoint, val source: String) : GeocodeAction
}

/** The ride's pickup origin, as the geocoder finds it. */
sealed interface OriginAction : RideGeocoderAction {
    /** A programmatic first move with no pickup yet: the pickup starts at position, its address asked for. */
    data class StartupPosition(val position: GeoPoint, override val context: RideContext) : OriginAction

    /** The pickup origin built from a picked place. */
    data class Update(override val context: RideContext, val origin: SearchOrigin) : OriginAction

    /**
     * The geocoder's answer for a point: the site there (null when there is none) with the zones around it, or the
     * failure. source is what the request named ("map", "startup_gps").
     */
    data class Geocoded(
        override val context: RideContext,
        val source: String,
        val result: kotlin.Result<GeocoderResult>,
    ) : OriginAction
}

/** The context of an action the geocoder is bound to: the map movements' and its own actions'. */
internal fun MapAction.rideContext(): RideContext? = when (this) {
    is RideGeocoderAction -> context
    is MapMovement -> context
    is RebookRide -> context
    is RideScreenAction.Opened -> context
    is RideScreenAction.Resumed -> context
    is RideScreenAction.Restored -> context
    else -> null
}

/**
 * The geocoder's callback for one request (the first commit's switch class, case 3): the answer goes to the store as
 * OriginAction.Geocoded for the middleware's ride context.
 */
class GeocodeCallback(
    private val middleware: RideGeocoderMiddleware,
    @Suppress("unused") private val case: Int,
    private val source: String,
) : (kotlin.Result<GeocoderResult>) -> Unit {
    override fun invoke(result: kotlin.Result<GeocoderResult>) {
        middleware.dispatch(OriginAction.Geocoded(middleware.rideContext, source, result))
    }
}

/**
 * Reverse-geocodes the ride's map positions over the geo search. A new fetch waits refreshIntervalMs of quiet first
 * and replaces the one still waiting or running, whose callback then never runs; dismiss drops it. The site found is
 * the sub-location nearest the point when it has several, placed at the point and tagged with the request's source
 * (as LocationResolveInteractor.reverseLocation does).
 */
class RideCallbacks(
    private val scope: CoroutineScope,
    private val geocoderApi: GeocoderApi,
    private val refreshIntervalMs: Long,
) {
    private var job: Job = Jobs.EMPTY

    fun fetch(position: GeoPoint, source: String, callback: (kotlin.Result<GeocoderResult>) -> Unit) {
        scope.launchWithRestart(callback, JobSlot(::job)) {
            delay(refreshIntervalMs)
            val reply = geocoderApi.reverseGeocode(position, ZoneFeatures.ZONES_LIST)
            val location = reply.location?.let {
                val site = if (it.hasLocations()) {
                    val locations = requireNotNull(it.locations)
                    val nearest = locations.minByOrNull { subSite -> distanceBetween(subSite.position, position) }
                    (nearest ?: locations[0]).toSite().copy(locations = it.locations)
                } else {
                    it
                }
                site.copy(position = position, came_from = source)
            }
            GeocoderResult(position, location, reply.zones)
        }
    }

    fun dismiss() {
        job.cancel()
    }
}

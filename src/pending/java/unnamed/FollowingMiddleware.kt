/*
 * A middleware that moves the ride map to the device location during a ten-second tracking window.
 * isRelevant handles each action only through side effects and returns false for all of them.
 * Along the way it may pass LocationPermission to receive, fill the own-location and nearby-site
 * caches once, and start tracking. startTracking stamps activated and posts a timeout, which
 * reports a long search only if no newer run has replaced that stamp. Updates move the map only
 * while the window is open and the ride is in a map state that is not already targeting a
 * location.
 */
package unnamed

// Waits: nothing sends its actions (FollowLocation, LocationResult2, LocationChanged, OrderHistoryEvent, OrdersEvent,
// RefreshLocation, TrackLocationRequest: in no file; its OnResume branch acts only after a FollowLocation.Request), no
// module attaches it, and PlaceItem, MapMode, PickupSource, NotifiedAppStates, UIRefreshNotifier are in no file; only
// the pending CallableTask2 names it.

import android.os.SystemClock
import com.ixratia.app.obj.OrderHistoryItem
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FollowingMiddleware : ReduxComponent<Action, AppState>() {

    /**
     * The start time of the current tracking run, or null when idle. The posted timeout compares
     * against it by equality, so an older run cannot clear a newer one.
     */
    private var activated: TimeInstant? = null
    /**
     * Updates arriving at or after activated + 10 s are dropped, and the timeout fires after
     * 10,000 ms.
     */
    val staleAfter: Duration = 10.toDuration(DurationUnit.SECONDS)
    var searchTag = "startup_gps"

    /**
     * Null means not loaded yet. The loaders keep null when the source is missing or empty, so
     * later calls try again.
     */
    private var ownLocations: List<PlaceItem.Site>? = null
    private var nearbySites: List<PlaceItem.Site>? = null

    /**
     * Set by a FollowLocation.Request once permission state has both ends set. It gates the
     * analytics and the OnResume re-send, and every LocationResult2 clears it.
     */
    private var promptLocationPermission = false
    /**
     * Makes sure the map move from the first OrderHistoryEvent.Loaded happens at most once.
     */
    private var initialMoveDone = false

    override fun toString(): String {
        return "FollowingMiddleware"
    }

    override fun isRelevant(action: Action, state: AppState): Boolean {
        when (action) {
            is OnResume -> {
                if (promptLocationPermission) {
                    if (state.permissionState.isBothEndsSet()) {
                        receive(LocationPermission)
                    }
                }
            }
            is FollowLocation.Request -> {
                // If isBothEndsSet holds, the caches are filled and LocationPermission is sent.
                // Otherwise tracking starts, unless the user already placed a pickup on an idle
                // map with services collapsed.
                if (state.permissionState.isBothEndsSet()) {
                    if (ownLocations == null) {
                        loadOwnLocations(state)
                    }
                    if (nearbySites == null) {
                        loadNearbySites(state)
                    }
                    promptLocationPermission = true
                    receive(LocationPermission)
                } else {
                    val rideState = getRideState(state)
                    val transition = rideState?.transition as? OrderState.MapState
                    // The pickup was already placed by the user on an idle map
                    val hasLocationToSet = rideState != null && transition != null &&
                        !rideState.servicesState.isExpanded &&
                        transition.mode is MapMode.Idle &&
                        transition.pickup?.source == PickupSource.User
                    if (hasLocationToSet) {
                        Logger.logActivated("$this already have location to set")
                        emit(FollowLocation.Skipped(FollowContext.PickupAlreadySet))
                    } else {
                        startTracking(state)
                    }
                }
            }
            is LocationResult2 -> {
                if (promptLocationPermission) {
                    if (action.isGranted) {
                        AnalyticsEvents.logLocationPermissionGranted()
                    } else {
                        AnalyticsEvents.logLocationPermissionFailed()
                    }
                    // After a grant, tracking starts only if no run is active, which avoids a
                    // second timeout.
                    if (activated == null && action.isGranted) {
                        startTracking(state)
                    }
                }
                promptLocationPermission = false
            }
            is LocationChanged -> {
                onLocationUpdate(state, action.location, true)
            }
            is OrderHistoryEvent.Loaded -> {
                // Only the first Loaded fills the cache, and an empty list still counts as loaded,
                // unlike loadOwnLocations, which keeps null for empty.
                if (ownLocations == null) {
                    val locations = action.items.map { it.location }
                    ownLocations = locations
                    val empty = locations.isEmpty()
                    if (!initialMoveDone) {
                        initialMoveDone = true
                        if (!empty) {
                            // This does nothing unless a tracking run is already active, because
                            // onLocationUpdate returns early when activated is null.
                            onLocationUpdate(state, state.currentLocation, false)
                        }
                    }
                }
            }
            is OrdersEvent.Loaded -> {
                if (nearbySites == null) {
                    // Keeps the sites of the first 25 terminated orders.
                    nearbySites = action.orders.toTerminated()
                        .mapNotNull { it.site }
                        .take(25)
                        .toList()
                }
            }
            is OrdersEvent.Appended -> {
                if (getRecentOrders(state) != null) {
                    val history: List<OrderHistoryItem>? = getRecentOrders(state)
                    // New orders come first, then history, capped at the last 25. The cache is
                    // replaced only if the result is larger, so 30 merged orders become 25 and
                    // replace a 20-site cache but not a 25-site one.
                    val merged = (action.response.orders + history.orEmpty()).takeLast(25)
                    if (merged.size > (nearbySites?.size ?: 0)) {
                        nearbySites = merged.toTerminated()
                            .mapNotNull { it.site }
                            .toList()
                    }
                }
            }
            is RefreshLocation -> {
            }
            is TrackLocationRequest -> {
            }
        }
        return false
    }

    private fun startTracking(state: AppState) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not stretch or cut the
        // window.
        val started = TimeInstant.fromMillis(SystemClock.elapsedRealtime())
        activated = started
        mainHandler.postDelayed({
            // Only the run that posted this callback can time out; a later startTracking changes
            // activated and turns this into a no-op.
            if (activated != null && activated == started) {
                activated = null
                NotifiedAppStates.reportLongSearch(UIRefreshState.TIMEOUT)
                UIRefreshNotifier.notifyObservers(DuplicatedTag(searchTag), UIRefreshState.TIMEOUT)
            }
        }, staleAfter.inWholeMilliseconds)
        Logger.logActivated("$this activated as $activated")
        loadOwnLocations(state)
        loadNearbySites(state)
        // If a location is already known, the map moves at once, within the window just opened.
        getLocation(state.locationState)?.let { location ->
            moveToPoint(location.fromLocation(), state)
        }
    }

    private fun loadOwnLocations(state: AppState): List<PlaceItem.Site> {
        if (ownLocations == null) {
            ownLocations = getOrderHistoryState(state)
                ?.fullList
                ?.map { it.location }
                ?.takeIf { it.isNotEmpty() }
        }
        return ownLocations.orEmpty()
    }

    private fun loadNearbySites(state: AppState): List<PlaceItem.Site> {
        if (nearbySites == null) {
            // Takes the last 25 active orders and then drops those without a site, so the cache
            // can hold fewer than 25.
            nearbySites = getRideCatalogOrNull(state)
                ?.activeOrders
                ?.takeLast(25)
                ?.mapNotNull { it.site }
                ?.takeIf { it.isNotEmpty() }
        }
        return nearbySites.orEmpty()
    }

    private fun moveToPoint(point: GeoPoint, state: AppState) {
        // The map moves only in MapState when mapTarget is not a LocationTarget. The action reads
        // the ride state again at the moment it runs.
        getRideState(state)?.let { rideState ->
            val action = {
                getRideState(state)?.moveMapTo(point)
            }
            val transition = rideState.transition

            if (transition is OrderState.MapState) {
                when (transition.mapTarget) {
                    is MapTarget.LocationTarget -> {
                    }
                    else -> action()
                }
            }
        }
    }

    fun onLocationUpdate(state: AppState, location: LocationState, isLocationChanged: Boolean) {
        // The guards run in this order: run active, ride state present, services inactive with no
        // manual pickup, window open. For example, a run started at 5,000 ms drops an update at
        // 15,000 ms, because 5,000 + 10,000 <= 15,000.
        val time = activated ?: return
        val rideState = getRideState(state) ?: return
        if (rideState.servicesState.isActive || rideState.manualPickup) return
        if (time + staleAfter <= TimeInstant.fromMillis(SystemClock.elapsedRealtime())) {
            return
        }

        val sourceLocation = getLocation(location) ?: return

        // Skip updates that moved less than minMoveDegrees on both axes
        if (isLocationChanged) {
            // With minMoveDegrees at 1e-8, a move of 5e-9 on both axes is skipped, while 2e-8 on
            // either axis passes.
            val oldLocation = getLocation(state.locationState)
            if (oldLocation != null &&
                abs(sourceLocation.latitude - oldLocation.latitude) < minMoveDegrees &&
                abs(sourceLocation.longitude - oldLocation.longitude) < minMoveDegrees
            ) {
                return
            }
        }

        return moveToPoint(sourceLocation.fromLocation(), state)
    }

    private fun nearestSite(list: List<PlaceItem.Site>, point: GeoPoint, isFavorite: Boolean): GeoPointFrom? {
        // Returns the closest site within 200 of point in distanceBetween's units, or null. The
        // origin label falls back to "nearby" when came_from is null.
        return list
            .filter { it.position.distanceBetween(point) < 200.0 }
            .minByOrNull { it.position.distanceBetween(point) }
            ?.let { site -> GeoPointFrom(site.position, site.came_from ?: "nearby", site, isFavorite) }
    }

    private val minMoveDegrees = 0.00000001

    /**
     * The result of nearestSite: the site's position, its origin label, the site itself and the
     * favorite flag passed in.
     */
    data class GeoPointFrom(
        val point: GeoPoint,
        val cameFrom: String,
        val sourceSite: PlaceItem.Site?,
        val sourceSiteIsFavorite: Boolean
    )
}

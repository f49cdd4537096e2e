package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.fixedOffset
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Null unless the selected ride state is an ActiveRideState.
 */
fun AppState.getActiveRideState(context: RideContext): RideState.ActiveRideState? =
    getRideState(context) as? RideState.ActiveRideState

/**
 * Null when no region's id matches regionId; otherwise the local time is read with that region's
 * fixed offset.
 */
fun PickupTime.resolveStopInstant(regions: Regions): Timestamp? {
    val region = regions.items.firstOrNull { it.id == this.regionId } ?: return null
    return localTime.toInstant(region.fixedOffset())
}

val RideOrder.pickupInstant: Timestamp
    get() {
        // Without pickupAtInstant the current instant is used, and a missing ETA counts as zero.
        // For example, a pickupEta of 300 seconds gives pickupAt plus five minutes.
        val pickupAt = pickupAtInstant ?: Timestamp(currentInstant("instant(...)"))
        val eta = pickupEta?.toDuration(DurationUnit.SECONDS) ?: 0.toDuration(DurationUnit.SECONDS)
        return pickupAt + eta
    }

val AppState.ridePoints: List<RideOrder>?
    get() = matchingOrder?.orderDetails

fun AppState.getRidePoint(context: RideContext): RideOrder? =
    matchingOrder?.findStopById(getActiveRideState(context)?.orderId)

fun RideState.TrackingState.getServiceInstant(offer: ServiceOffer): Timestamp? =
    scheduledTime?.toInstant(offer.service.fixedOffset())

fun AppState.getBannerMessage(context: RideContext): RideBanner.Message? =
    getBanner(context) as? RideBanner.Message

/**
 * Null when either the network state or the context snapshot is missing.
 */
fun AppState.getBanner(context: RideContext): RideBanner? {
    val snapshot = context.selector(this)
    val network = networkState
    if (network == null || snapshot == null) {
        return null
    }
    val rideState = snapshot.rideState
    val errorDismissed = snapshot.errorDismissed
    val picker = snapshot.servicePicker
    return when (rideState) {
        is RideState.BookingState -> {
            val offers = picker.offersState
            // In booking, a denied permission hides the banner even when there is a network error.
            if (isPermissionDenied(permissionState)) {
                RideBanner.Hidden
            } else if (network is NetworkState.Error && !errorDismissed) {
                connectionBanner(network.error)
            } else {
                if (offers is OffersState.Loading) {
                    // A Loading state that carries an error returns that notice straight away.
                    offers.error?.let { return noticeBanner(it) }
                }
                if (offers is OffersState.Failed) {
                    // The hideErrors option only affects booking failures. In tracking, a failure
                    // shows whenever no undismissed network error is pending.
                    if (snapshot.options.hideErrors) RideBanner.Hidden else noticeBanner(offers.error)
                } else {
                    RideBanner.Searching
                }
            }
        }
        is RideState.TrackingState -> {
            val offers = picker.offersState
            if (network is NetworkState.Error && !errorDismissed) {
                connectionBanner(network.error)
            } else if (offers is OffersState.Failed) {
                noticeBanner(offers.error)
            } else {
                RideBanner.Scheduled
            }
        }
        is RideState.ActiveRideState -> RideBanner.Active
        else -> throw NoWhenBranchMatchedException()
    }
}

fun AppState.getCatalogScreen(context: RideContext): CatalogRouteState? = getRideCatalog(context)?.routeState

fun AppState.getLoadedDetails(context: RideContext): DetailState.Loaded? =
    getDetailState(context) as? DetailState.Loaded

fun AppState.getDetailState(context: RideContext): DetailState? = getTrackingState(context)?.details

fun AppState.getTrackingRoute(context: RideContext): RoutePlan? = getTrackingState(context)?.route

fun AppState.getScheduledTime(rideContext: RideContext): PickupTime? =
    (getRouteState(rideContext) as? RoutePointsState.Scheduled)?.time

fun AppState.getFixedPickupMode(rideContext: RideContext): PickupMode.Fixed? =
    (getRouteState(rideContext) as? RoutePointsState.Scheduled)?.time?.mode as? PickupMode.Fixed

fun AppState.getRegions(context: RideContext): Regions? = context.selector(this)?.regions

fun AppState.getRideDestination(rideContext: RideContext): Place.Coordinates? {
    // The tracking destination wins. The booking state's ride details are only consulted when
    // tracking gives none.
    getTrackingState(rideContext)?.destination?.coordinates()?.let { return it }
    return getRideStateAsActive(rideContext)?.rideDetails?.destination?.coordinates()
}

/**
 * The booking route's end point comes first, and the tracking route is the fallback.
 */
fun AppState.getRideEndPoint(rideContext: RideContext): Place.Coordinates? =
    getRouteData(rideContext)?.endPoint() ?: getTrackingRoute(rideContext)?.endPoint()

/**
 * Stops come from tracking first, then from booking. The result is a new list of their
 * coordinates, or null when neither has stops.
 */
fun AppState.getStopPoints(rideContext: RideContext) =
    (getTrackingState(rideContext)?.stops ?: getRideStateAsActive(rideContext)?.rideDetails?.stops)
        ?.let { stops -> stops.mapTo(ArrayList(stops.size)) { it.coordinates() } }

fun AppState.getRouteState(context: RideContext): RoutePointsState? = getRideStateAsActive(context)?.routePoints

// getRouteData is in src/main (RideRouteSelectors.kt): the booking's pickup SiteState, as LambdaSwitch2 reads it.

fun AppState.getRideOptions(context: RideContext): RideOptions? = context.selector(this)?.options

fun AppState.getRideId(context: RideContext): String? = getServicePickerState(context)?.id

fun AppState.getRideService(context: RideContext): ServiceOffer? = getServicePickerState(context)?.getService()

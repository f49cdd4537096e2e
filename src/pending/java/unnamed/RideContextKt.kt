/*
 * Extension selectors that read ride pieces out of AppState for a RideContext, mostly by chaining
 * nullable lookups and safe casts so that any missing step yields null. Several build on one
 * another: the route, detail and scheduled-time getters go through other ride-state getters, and
 * getBanner combines the context snapshot, the network state and the offers state into one banner.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.fixedOffset
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun AppState.getActiveRideState(context: RideContext): RideState.ActiveRideState? =
    getRideState(context) as? RideState.ActiveRideState

fun PickupTime.resolveStopInstant(regions: Regions): Timestamp? {
    // A region id with no matching region gives null instead of a time in some other offset.
    val region = regions.items.firstOrNull { it.id == this.regionId } ?: return null
    return localTime.toInstant(region.fixedOffset())
}

val RideOrder.pickupInstant: Timestamp
    get() {
        val pickupAt = pickupAtInstant ?: Timestamp(currentInstant("instant(...)"))
        // A missing ETA adds nothing; e.g. a pickupEta of 300 puts the pickup five minutes after
        // pickupAt.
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

fun AppState.getBanner(context: RideContext): RideBanner? {
    val snapshot = context.selector(this)
    val network = networkState
    // A missing network state or snapshot gives no banner at all, which differs from
    // RideBanner.Hidden.
    if (network == null || snapshot == null) {
        return null
    }
    val rideState = snapshot.rideState
    val errorDismissed = snapshot.errorDismissed
    val picker = snapshot.servicePicker
    return when (rideState) {
        is RideState.BookingState -> {
            val offers = picker.offersState
            // While booking, denied permission hides the banner ahead of everything else; an
            // undismissed network error comes next, then offer errors.
            if (isPermissionDenied(permissionState)) {
                RideBanner.Hidden
            } else if (network is NetworkState.Error && !errorDismissed) {
                connectionBanner(network.error)
            } else {
                if (offers is OffersState.Loading) {
                    // A loading state that already has an error shows that notice at once,
                    // returning straight out of getBanner.
                    offers.error?.let { return noticeBanner(it) }
                }
                if (offers is OffersState.Failed) {
                    // Failed offers show a notice unless the ride options hide errors; any other
                    // offers state counts as still searching.
                    if (snapshot.options.hideErrors) RideBanner.Hidden else noticeBanner(offers.error)
                } else {
                    RideBanner.Searching
                }
            }
        }
        is RideState.TrackingState -> {
            val offers = picker.offersState
            // Tracking has no permission check and ignores hideErrors, so failed offers show a
            // notice whenever no network error banner applies.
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

/**
 * Only a Fixed mode of a scheduled route comes back; other modes or route states give null.
 */
fun AppState.getFixedPickupMode(rideContext: RideContext): PickupMode.Fixed? =
    (getRouteState(rideContext) as? RoutePointsState.Scheduled)?.time?.mode as? PickupMode.Fixed

fun AppState.getRegions(context: RideContext): Regions? = context.selector(this)?.regions

// getRideDestination, getRideEndPoint, getStopPoints and getRideId are in src/main (ServicesParts.kt, written from
// ServicesMiddleware, their caller: the booking's drop-off, pickup and stops as sites, the picker's selected service;
// the tracked ride's fallbacks these gave are left out: the tracking state holds no sites).



fun AppState.getRouteState(context: RideContext): RoutePointsState? = getRideStateAsActive(context)?.routePoints

// getRouteData is in src/main (RideRouteSelectors.kt): the booking's pickup SiteState, as LambdaSwitch2 reads it.

fun AppState.getRideOptions(context: RideContext): RideOptions? = context.selector(this)?.options


fun AppState.getRideService(context: RideContext): ServiceOffer? = getServicePickerState(context)?.getService()

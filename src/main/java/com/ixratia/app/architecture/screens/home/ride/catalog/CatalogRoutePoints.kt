package com.ixratia.app.architecture.screens.home.ride.catalog

import androidx.annotation.StringRes
import unnamed.AddRemoveState
import unnamed.AppState
import unnamed.CatalogSession
import unnamed.CatalogState
import unnamed.SearchOrigin
import unnamed.RideContext
import unnamed.RoutePointOrigin
import unnamed.SiteFormatter
import unnamed.Order
import unnamed.TimeInstant
import unnamed.getMapState
import unnamed.getTrackedOrder
import unnamed.isDelivery
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.getRideStateAsActive
import unnamed.getService
import unnamed.getServiceInstant
import unnamed.getRouteInfo
import unnamed.DeliveryState
import com.ixratia.app.obj.ServiceOffer
import java.time.ZoneOffset

/**
 * Проверяет, есть ли в активном состоянии поездки точка высадки.
 */
fun AppState.getHasRouteDetails(rideContext: RideContext): Boolean {
    return this.getRideStateAsActive(rideContext)?.dropoff != null
}

/**
 * Создаёт состояние точки из направления
 *
 * @receiver Направление, задающее начальное значение для точки
 * @param type Тип этой точки
 * @param isSelected Следует ли отметить выбранной эту точку?
 * @param siteFormatter Форматер сайтов
 *
 * @return Готовое состояние точки
 */
fun SearchOrigin.createRoutePointState(
    type: CatalogSession,
    isSelected: Boolean,
    siteFormatter: SiteFormatter,
    addRemoveState: AddRemoveState,
    isEnabled: Boolean = true,
    canClickCellItselfWhenDisabled: Boolean = false,
    isHidden: Boolean = false,
    @StringRes hint: Int? = null,
): RoutePointState {
    // A favourite with a null or empty name falls back to its formatted location.
    val favoriteName = when (this) {
        is SearchOrigin.ZonedOrigin -> siteFormatter.format(site)
        is SearchOrigin.RegularOrigin -> siteFormatter.format(site)
        is SearchOrigin.FromFavoriteOrigin ->
            if (!descendantFavorite.name.isNullOrEmpty()) descendantFavorite.name else siteFormatter.format(descendantFavorite.location)
    }
    val textOrigin = RoutePointOrigin(
        siteTarget = this,
        text = favoriteName.orEmpty(),
    )
    // A freshly built point never starts with a search, an error or a drag in progress.
    return RoutePointState(
        type = type,
        text = textOrigin.text,
        searchState = null,
        isIndicatingError = false,
        isSelected = isSelected,
        addRemoveState = addRemoveState,
        siteTarget = this,
        origin = textOrigin,
        isEnabled = isEnabled,
        canClickCellItselfWhenDisabled = canClickCellItselfWhenDisabled,
        isDragging = false,
        isHidden = isHidden,
        hint = hint,
    )
}

/** Находит первую точку маршрута, помеченную выбранной */
fun CatalogState.findSelectedRoutePoint(): RoutePointState? {
    // Null entries are skipped. If several points are selected, the first in list order wins.
    return this.routeState.routePoints.find { it?.isSelected == true }
}

/** Находит первую точку маршрута, помеченную как захваченная, то есть drag and drop */
fun CatalogState.findDraggingRoutePoint(): RoutePointState? {
    return this.routeState.routePoints.find { it?.isDragging == true }
}

/**
 * Checks run in a fixed order and the first match wins: a ride point, then the active state, then
 * route info, then history. Returns null when none applies.
 */
fun AppState.resolveCatalogTarget(rideContext: RideContext, requestedFrom: RoutePointsEvent): CatalogTarget? {
    // The ride point (getRidePoint) is the order the ride tracks (getTrackedOrder); the route info is the delivery
    // step (getRouteInfo, RideActionHandlerParts); the history check is the map state's (getMapState).
    val rideOrder = this.getTrackedOrder(rideContext)
    return if (rideOrder != null) {
        CatalogTarget.ActiveRide(isDelivery = rideOrder.isDelivery(), zonesFiltrationTime = rideOrder.getOrderInstant())
    } else {
        val confirmState = this.getRideStateAsActive(rideContext)
        if (confirmState != null) {
            // Without a ride service, the confirmation target is built with a null pickup time.
            val service = this.getService(rideContext)
            CatalogTarget.Confirmation(
                requestedFrom = requestedFrom,
                zonesFiltrationTime = service?.let { confirmState.getServiceInstant(it) },
            )
        } else {
            val route = this.getRouteInfo(rideContext)
            if (route != null) {
                val group = this.getRideGroup(rideContext)
                // The pickup time stays null when no ride group is found.
                CatalogTarget.DeliveryConfirmation(zonesFiltrationTime = group?.let { route.resolveStopInstant(it) })
            } else if (this.getMapState(rideContext) != null) {
                CatalogTarget.Pickup
            } else null
        }
    }
}

// Written from its caller, resolveCatalogTarget (the active ride's zones filtration time); its body is the pending
// RideContextKt's RideOrder.pickupInstant, the same time for the order of another ride state.
/**
 * When the ride's pickup happens: its pickup time, or now without one, plus the pickup ETA (none counts as zero).
 * For example, a pickup_eta of 300 seconds gives pickup_at plus five minutes.
 */
fun Order.getOrderInstant(): TimeInstant {
    val pickupAt = pickupAtInstant ?: TimeInstant.now()
    val eta = (pickupEta ?: 0.0).toDuration(DurationUnit.SECONDS)
    return pickupAt + eta
}

// Written from its caller, resolveCatalogTarget: the ride's group is the service offer picked for the ride, whose
// UTC offset its stops' local times are in (a guess: the first commit's ride group is in no file).
fun AppState.getRideGroup(rideContext: RideContext): ServiceOffer? = this.getService(rideContext)

/** The delivery's local time as an instant at the group's service UTC offset (seconds), as getServiceInstant reads a booking's. */
fun DeliveryState.resolveStopInstant(group: ServiceOffer): TimeInstant =
    TimeInstant(time.dateTime.toInstant(ZoneOffset.ofTotalSeconds(group.service.utc_offset)))

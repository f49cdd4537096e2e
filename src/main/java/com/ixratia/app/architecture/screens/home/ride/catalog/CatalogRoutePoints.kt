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
    // The ride point (getRidePoint) is the order the ride tracks (getTrackedOrder). The route info's check
    // (DeliveryConfirmation), after the active state's, waits for getRideGroup and resolveStopInstant (below).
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
        // The route info's check, first-commit lines that wait for getRideGroup (its callers read a city list,
        // CityList, from it; in no file) and resolveStopInstant on the delivery (the pending RideContextKt holds one
        // for PickupTime with Regions); getRouteInfo is the delivery step of RideActionHandlerParts and
        // DeliveryConfirmation's pickupTime is its zonesFiltrationTime. Nothing would reach it yet: getRouteInfo
        // reads the map state's OrderStepState.Delivery, which no file creates; once in, RideCatalogReducer's
        // DeliveryConfirmation branch opens the delivery's catalog.
//            val route = this.getRouteInfo(rideContext)
//            if (route != null) {
//                val group = this.getRideGroup(rideContext)
//                // The pickup time stays null when no ride group is found.
//                CatalogTarget.DeliveryConfirmation(pickupTime = group?.let { route.resolveStopInstant(it) })
//            } else if (this.getRideStateAsHistory(rideContext) != null) {
        } else if (this.getMapState(rideContext) != null) {
            CatalogTarget.Pickup
        } else null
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

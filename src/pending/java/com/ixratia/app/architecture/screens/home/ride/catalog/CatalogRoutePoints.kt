package com.ixratia.app.architecture.screens.home.ride.catalog

import androidx.annotation.StringRes
import unnamed.AddRemoveState
import unnamed.AppState
import unnamed.CatalogSession
import unnamed.CatalogState
import unnamed.RebookDirection
import unnamed.RideContext
import unnamed.RoutePointOrigin
import unnamed.SiteFormatter
import unnamed.getOrderInstant
import unnamed.getRideGroup
import unnamed.getRidePoint
import unnamed.getRideService
import unnamed.getRideStateAsActive
import unnamed.getRideStateAsHistory
import unnamed.getRouteInfo
import unnamed.getServiceInstant
import unnamed.isDelivery
import unnamed.resolveStopInstant

/**
 * Проверяет, есть ли в активном состоянии поездки точка высадки.
 */
fun AppState.getHasRouteDetails(rideContext: RideContext): Boolean {
    return this.getRideStateAsActive(rideContext)?.dropoff != null
}

/**
 * Checks run in a fixed order and the first match wins: a ride point, then the active state, then
 * route info, then history. Returns null when none applies.
 */
fun AppState.resolveCatalogTarget(rideContext: RideContext, requestedFrom: RoutePointsEvent): CatalogTarget? {
    val rideOrder = this.getRidePoint(rideContext)
    return if (rideOrder != null) {
        CatalogTarget.ActiveRide(rideOrder.getOrderInstant(), rideOrder.isDelivery())
    } else {
        val confirmState = this.getRideStateAsActive(rideContext)
        if (confirmState != null) {
            // Without a ride service, the confirmation target is built with a null pickup time.
            val service = this.getRideService(rideContext)
            CatalogTarget.Confirmation(
                requestedFrom = requestedFrom,
                pickupTime = service?.let { confirmState.getServiceInstant(it) },
            )
        } else {
            val route = this.getRouteInfo(rideContext)
            if (route != null) {
                val group = this.getRideGroup(rideContext)
                // The pickup time stays null when no ride group is found.
                CatalogTarget.DeliveryConfirmation(pickupTime = group?.let { route.resolveStopInstant(it) })
            } else if (this.getRideStateAsHistory(rideContext) != null) {
                CatalogTarget.Pickup
            } else null
        }
    }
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
fun RebookDirection.createRoutePointState(
    type: CatalogSession,
    isSelected: Boolean,
    siteFormatter: SiteFormatter,
    addRemoveState: AddRemoveState,
    isEnabled: Boolean = true,
    canClickCellItselfWhenDisabled: Boolean = false,
    isHidden: Boolean = false,
    @StringRes hint: Int? = null,
): RoutePointState {
    // A favourite with a null or empty name falls back to its formatted favoriteId.
    val favoriteName = when (this) {
        is RebookDirection.ZonedOrigin -> siteFormatter.format(site)
        is RebookDirection.RegularOrigin -> siteFormatter.format(site)
        is RebookDirection.FromFavoriteOrigin ->
            if (!descendantFavorite.name.isNullOrEmpty()) descendantFavorite.name else siteFormatter.format(favoriteId)
    }
    val textOrigin = RoutePointOrigin(
        origin = this,
        text = favoriteName,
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
    return this.catalogContext.routePoints.find { it?.isSelected == true }
}

/** Находит первую точку маршрута, помеченную как захваченная, то есть drag and drop */
fun CatalogState.findDraggingRoutePoint(): RoutePointState? {
    return this.catalogContext.routePoints.find { it?.isDragging == true }
}

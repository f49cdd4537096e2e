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
import unnamed.getMapState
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
    // The ride point's check (ActiveRide) before it and the route info's (DeliveryConfirmation) after it wait in
    // CatalogRoutePoints.2.kt for the selectors they read.
    val confirmState = this.getRideStateAsActive(rideContext)
    return if (confirmState != null) {
        // Without a ride service, the confirmation target is built with a null pickup time.
        val service = this.getService(rideContext)
        CatalogTarget.Confirmation(
            requestedFrom = requestedFrom,
            zonesFiltrationTime = service?.let { confirmState.getServiceInstant(it) },
        )
    } else if (this.getMapState(rideContext) != null) {
        CatalogTarget.Pickup
    } else null
}

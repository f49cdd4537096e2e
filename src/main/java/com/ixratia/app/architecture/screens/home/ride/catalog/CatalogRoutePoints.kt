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
import unnamed.getRideStateAsActive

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

package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.CatalogSession
import unnamed.CatalogSiteTargets
import unnamed.SearchOrigin

/**
 * Направление точки маршрута; при пустом тексте оно возвращается только для [CatalogSession.PICKUP].
 */
fun RoutePointState.getValidSiteTarget(): SearchOrigin? {
    // Blank text drops the direction for every type except PICKUP.
    if (text.isBlank() && type != CatalogSession.PICKUP) return null
    return getSiteTarget()
}

/**
 * @return Следующий тип точки или null, если текущий последний.
 */
fun CatalogSession.getNextType(): CatalogSession? {
    // This relies on the declaration order of CatalogSession. The last entry yields null.
    return CatalogSession.entries.getOrNull(ordinal + 1)
}

/**
 * Направление точки: [RoutePointState.siteTarget], а если его нет, то направление из [RoutePointState.origin].
 */
fun RoutePointState.getSiteTarget(): SearchOrigin? {
    return siteTarget ?: origin?.siteTarget
}

/** @return Возможно нулевое значение [CatalogSession] по индексу [index] */
fun getTypeAt(index: Int): CatalogSession? {
    // Negative or out-of-range indexes give null.
    return CatalogSession.entries.getOrNull(index)
}

// Written from its callers: RoutePointReducer (updateRoutePoint) and RideCatalogReducer (which names it setRoutePoint).
/**
 * The route with the point of [type] replaced by [update] applied to it; an empty slot stays empty.
 */
fun CatalogRouteState.updateRoutePoint(type: CatalogSession, update: RoutePointState.() -> RoutePointState): CatalogRouteState =
    CatalogRouteState(routePoints.mapIndexed { index, point -> if (index == type.ordinal) point?.update() else point })

// Written from its callers: CatalogRouteAction (the site targets of a removed point's or a swapped route, where the
// first commit names it EmptyArrays.toSiteTargets) and RideCatalogReducer (the map markers of a changed route).
/**
 * The route's site targets for the map: the pickup's, the last point's as the drop-off, and those of the points
 * between as the stops (null for a point with no valid target; no stops when there are none between). A route
 * always holds a pickup with a target: the catalog is opened from one.
 */
fun CatalogRouteState.toCatalogSiteTargets(): CatalogSiteTargets {
    val points = routePoints.drop(1).filterNotNull()
    return CatalogSiteTargets(
        pickup = checkNotNull(getPickupPoint()?.getValidSiteTarget()) { "the route has no pickup" },
        dropoff = points.lastOrNull()?.getValidSiteTarget(),
        stops = points.dropLast(1).map { it.getValidSiteTarget() }.takeIf { it.isNotEmpty() },
    )
}

package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.CatalogSession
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

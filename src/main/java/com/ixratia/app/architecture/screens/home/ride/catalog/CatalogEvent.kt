/*
 * Declares the catalog screen's actions as one sealed hierarchy, each case carrying the
 * RideContext it acts on plus the catalog session or origin it concerns. Only the two
 * location-found cases implement createTransition, both returning ScreenEffect.Close, so handling
 * a found location ends with the screen closing.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.Action2
import unnamed.CatalogSession
import unnamed.InterceptorKey
import unnamed.ListenerContract
import unnamed.Marker2
import unnamed.RideContext
import unnamed.ResultMarker
import unnamed.ScreenContract
import unnamed.ScreenEffect
import unnamed.SearchOrigin
import unnamed.SearchType
import unnamed.StateGuard

sealed class CatalogEvent: ScreenContract, Action2 {
  data class DragEnded(
    override val context: RideContext,
    val oldType: CatalogSession,
    val newType: CatalogSession
  ): CatalogEvent(), ListenerContract

  data class LocationFound(
    override val context: RideContext,
    val routePointType: CatalogSession,
    val siteTarget: SearchOrigin,
    val analyticsLocationType: SearchType
  ): CatalogEvent(), StateGuard, Marker2, ResultMarker {

    /**
     * Declared in the body, not the constructor, so it is left out of equals, hashCode, copy and
     * toString.
     */
    val screenState = ScreenEffect.Close

    override fun createTransition(): InterceptorKey = screenState
  }

  data class LocationFoundWithOutCatalog(
    override val context: RideContext,
    val siteTarget: SearchOrigin.RegularOrigin
  ): CatalogEvent(), StateGuard, Marker2 {

    val screenState = ScreenEffect.Close

    override fun createTransition(): InterceptorKey = screenState
  }

  data class RemoveRoutePoint(override val context: RideContext, val routePointType: CatalogSession): CatalogEvent(), ListenerContract

  data class RequestOtherCitiesTransitHubs(
    override val context: RideContext,
    val locationType: String,
    val currentCity: String,
    val requestFor: CatalogSession
  ): CatalogEvent()

  data class RequestTransitHubsBottomSheet @JvmOverloads constructor(
    override val context: RideContext,
    val requestFor: CatalogSession,
    val locationType: String,
    val showOtherCities: Boolean = true
  ): CatalogEvent()

  data class RequestPickOnMapForActiveRidePickup(override val context: RideContext): CatalogEvent()

  /**
   * The optional initialSiteTarget comes before the required requestFor, so Kotlin callers that
   * skip it must pass requestFor by name.
   */
  data class RequestPickOnMap(
    override val context: RideContext,
    val initialSiteTarget: SearchOrigin? = null,
    val requestFor: CatalogSession
  ): CatalogEvent()
}

package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.TimeInstant

/**
 * Every target exposes a zones filtration time, but any of them may have none.
 */
sealed class CatalogTarget {
  abstract val zonesFiltrationTime: TimeInstant?

  // Written from its callers (the first commit's catalogContext.now()/current(), SearchRequestHandler and
  // LocationTypeHandler, which filter a picked site's zones by it): the target's zones filtration time, or now
  // without one (a guess; filterTimeSensitiveZones reads a null time as now too).
  fun now(): TimeInstant = zonesFiltrationTime ?: TimeInstant.now()

  data class Confirmation(val requestedFrom: RoutePointsEvent, override val zonesFiltrationTime: TimeInstant?) : CatalogTarget()

  data class ActiveRide(val isDelivery: Boolean, override val zonesFiltrationTime: TimeInstant?) : CatalogTarget()

  data class DeliveryConfirmation(override val zonesFiltrationTime: TimeInstant?) : CatalogTarget()

  data object Pickup : CatalogTarget() {
    // Pickup is a shared object, so its filtration time is fixed at null.
    override val zonesFiltrationTime: TimeInstant? = null

    override fun toString() = "Pickup"
  }
}

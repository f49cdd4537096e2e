/*
 * Describes a service offer and derives its booking modes from the ServiceAvailability's ETA and
 * earliest-reservation checks.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable

@Serializable
data class ServiceOffer(
  val service: Service,
  val service_availability: ServiceAvailability,
  val nearby_vehicles: List<VehicleMarker>,
  val button: String?
)  {

  fun acceptsAsapBookings() = service_availability.hasEta()

  fun acceptsPrebookings() = service_availability.hasEarliestReservation()

  /**
   * Either mode is enough, so an offer with both ETA and earliest reservation counts as available.
   */
  fun isAvailable() = acceptsAsapBookings() || acceptsPrebookings()

  fun isUnavailable() = !isAvailable()

  /**
   * When both modes are open, this check and acceptsOnlyPrebookings both return false.
   */
  fun acceptsOnlyAsap() = acceptsAsapBookings() && !acceptsPrebookings()

  fun acceptsOnlyPrebookings() = !acceptsAsapBookings() && acceptsPrebookings()
}

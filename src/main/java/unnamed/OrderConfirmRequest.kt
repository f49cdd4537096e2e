/*
 * Carries an order confirmation's values as a data class, so equals, hashCode and copy come from
 * its fields.
 */
package unnamed

import com.ixratia.app.obj.Passenger
import com.ixratia.app.obj.PickupDetails
import unnamed.Place.GeoPoint

/**
 * Only serviceId, pickup, paymentMethodId, analyticsData and externalId are required, and all
 * other fields may be null.
 */
data class OrderConfirmRequest(
  val serviceId: String,
  val pickup: GeoPoint,

  val stops: ArrayList<GeoPoint>?,
  val dropoff: GeoPoint?,

  val paymentMethodId: String,
  val pickupAtLocal: ArrivalTime?,
  val pickupDetails: PickupDetails?,

  val passenger: Passenger?,
  val comment: FullComment?,
  val reference: ReferenceText?,
  val analyticsData: OrderConfirmationAnalyticsData,

  val publicKeyFingerprint: String?,
  val externalId: String,
  val expectedDuration: Int?,
  val failedPaymentId: String?
)

/*
 * Serializable body for patching an order; every field defaults to null, and pickup_at_local goes
 * through ArrivalTimeSerializer.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PatchOrderBody(
  val dropoff: Place.Site? = null,
  val comment: String? = null,
  val comment_id: String? = null,
  val reference: String? = null,
  val tips: DriverTips? = null,
  val payment_method_id: String? = null,
  val device_info: DeviceInfo? = null,
  @Serializable(with = ArrivalTimeSerializer::class)
  val pickup_at_local: ArrivalTime? = null,
)

/*
 * Immutable pair of zone id and zone code, compared by both values.
 */
package unnamed

data class RetainingZoneData(
  val zoneId: String,

  val zoneCode: String
)

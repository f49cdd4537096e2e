/*
 * Serializable saved place: optional comment and name, with a required geographic point.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.FavoriteLocationData")
internal data class FavoriteLocationData(
  val comment: String?,
  val name: String?,
  val location: Place.GeoPoint
)

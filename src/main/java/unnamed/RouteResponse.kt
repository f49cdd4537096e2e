/*
 * Serializable response with a nullable route, decoded by RoutePolylineSerializer, and a nullable
 * list of stop points.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.data.remote.model.RouteResponse")
data class RouteResponse(
  @Serializable(with = RoutePolylineSerializer::class)
  val route: Route?,
  val stops: List<GeoPoint>?
)

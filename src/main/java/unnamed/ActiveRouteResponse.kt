/*
 * Serializable route response; every field is nullable, and route is converted by
 * RoutePolylineSerializer.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.ActiveRouteResponse")
data class ActiveRouteResponse(
        @Serializable(with = RoutePolylineSerializer::class)
        val route: Route?,
        val stops: List<GeoPoint>?,
        val bearing: Double?,
        val rebuild_enabled: Boolean?,
        val eta: Int?
)

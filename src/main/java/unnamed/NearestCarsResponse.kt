/*
 * A serializable payload holding vehicle markers, under a fixed serial name.
 */
package unnamed

import com.ixratia.app.obj.VehicleMarker
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.NearestCarsResponse")
data class NearestCarsResponse(val vehicles: List<VehicleMarker>)

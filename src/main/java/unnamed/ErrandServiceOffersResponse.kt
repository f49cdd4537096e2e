/*
 * Serializable response holding an optional default service id and an optional list of delivery
 * offers. The serial name is set explicitly rather than taken from the class name.
 */
package unnamed

import com.ixratia.app.obj.DeliveryServiceOffer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.GetErrandServiceOffersResponse")
public data class ErrandServiceOffersResponse(
    public val default_service_id: String?,
    public val delivery: List<DeliveryServiceOffer>?,
)

/*
 * Serializable request body with a payment method id and device info, keyed by the property names.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.PayOffDebtsWithCardBody")
data class PayOffDebtsWithCardBody(
    val payment_method_id: String,
    val device_info: DeviceInfo,
)

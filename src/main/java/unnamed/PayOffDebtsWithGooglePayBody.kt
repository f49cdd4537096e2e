/*
 * Request body for kotlinx.serialization that sends the payment method and device info under the
 * keys payment_method and device_info.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.PayOffDebtsWithGooglePayBody")
data class PayOffDebtsWithGooglePayBody(
        @SerialName("payment_method")
        val paymentMethod: PayOffPaymentMethod,
        @SerialName("device_info")
        val deviceInfo: DeviceInfo
)

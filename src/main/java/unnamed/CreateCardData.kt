/*
 * Serializable result of creating a card: result, card and message may be null, while the 3-D
 * Secure parameters, keyed "3ds", must be present.
 */
package unnamed

import com.ixratia.app.obj.PaymentMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateCardData(

    val result: CreateCardResult?,
    val card: PaymentMethod?,
    val message: String?,
    @SerialName("3ds")
    val threeDSecureParams: ThreeDSecureParams
)

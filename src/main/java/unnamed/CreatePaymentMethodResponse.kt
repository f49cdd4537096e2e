package unnamed

import com.ixratia.app.obj.PaymentMethod
import kotlinx.serialization.Serializable

/**
 * The answer to adding a payment method: the card it made (GooglePayAddPaymentMethodCoroutine reads
 * .card; CreateCardData holds its card as the same PaymentMethod).
 * Written from its callers (ApiService.createPaymentMethod): no file of the first commit holds it.
 */
@Serializable
data class CreatePaymentMethodResponse(
    val card: PaymentMethod? = null,
)

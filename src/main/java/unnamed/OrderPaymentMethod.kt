/*
 * An order payment method is either a Partial with a type and optional name, or a Full
 * PaymentMethod. OrderPaymentMethodSelector serializes the interface, and ValueWrapperSerializer
 * serializes Full.
 */
package unnamed

import com.ixratia.app.obj.PaymentMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OrderPaymentMethodSelector::class)
sealed interface OrderPaymentMethod {
    @Serializable
    @SerialName("com.ixratia.app.obj.order.OrderPaymentMethod.Partial")
    data class Partial(
        val type: String,
        val name: String? = null,
    ) : OrderPaymentMethod

    @Serializable(with = ValueWrapperSerializer::class)
    data class Full(val value: PaymentMethod) : OrderPaymentMethod
}

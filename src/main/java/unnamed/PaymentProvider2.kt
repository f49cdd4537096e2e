/*
 * A serializable payment provider made of a type and attributes. Its toString prints the name
 * PaymentProvider, not the class name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.payment.PaymentProvider")
data class PaymentProvider2(val type: PaymentProviderType, val attributes: PaymentProviderAttributes) {
    override fun toString(): String = "PaymentProvider(type=$type, attributes=$attributes)"
}

package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.payment.PaymentProviderAction")
enum class PaymentMethodType(private val serverName: String) {

    @SerialName("debts")
    DEBTS("debts"),

    @SerialName("add_card")
    ADD_CARD("add_card");

    /**
     * Prints the server name, e.g. ADD_CARD prints add_card, matching its serial name.
     */
    override fun toString(): String {
        return serverName
    }
}

/** The name the payment-provider fetches give it (its serial name). */
typealias PaymentProviderAction = PaymentMethodType

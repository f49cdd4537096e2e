/*
 * Enumerates card tokenization providers with the serial names used on the wire, and each constant
 * states through isSupported whether it can be used. Every named provider returns true, and only
 * UNKNOWN_PROVIDER returns false.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.cards.tokenization.TokenizationProvider")
enum class TokenizationProvider {
    @SerialName("braintree")
    BRAINTREE {
        override val isSupported: Boolean = true
    },
    @SerialName("checkout-v2")
    CHECKOUTV2 {
        override val isSupported: Boolean = true
    },
    @SerialName("bank131")
    BANK131 {
        override val isSupported: Boolean = true
    },
    @SerialName("contactpay")
    CONTACT_PAY {
        override val isSupported: Boolean = true
    },

    @SerialName("unknown_provider")
    UNKNOWN_PROVIDER {
        override val isSupported: Boolean = false
    };

    abstract val isSupported: Boolean
}

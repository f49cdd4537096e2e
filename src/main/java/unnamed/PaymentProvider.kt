/*
 * Closed set of payment providers. Checkout carries a merchant id and returns a fixed provider
 * name. UnknownProvider is a singleton with empty fields that equals any UnknownProvider.
 */
package unnamed

sealed interface PaymentProvider {
    val merchantId: String
    val providerName: String

    data class Checkout(override val merchantId: String): PaymentProvider {
        override val providerName: String get() = "checkoutltd"
    }

    object UnknownProvider : PaymentProvider {
        override val merchantId: String = ""
        override val providerName: String = ""

        override fun equals(other: Any?): Boolean = this === other || other is UnknownProvider

        override fun hashCode(): Int = 1636298976

        override fun toString(): String = "Unknown"
    }
}

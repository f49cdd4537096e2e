package unnamed

/**
 * The card-add options store's actions. Written from its callers (CardAddOptionsView's buttons and terms link,
 * StateReducer4, LoadingState, ServiceModuleFunction case 3's store): no file of the first commit holds it.
 */
sealed interface CardAddOptionsAction : Action {
    data class SelectPaymentMethodType(val type: PaymentMethodType) : CardAddOptionsAction

    data object Dismiss : CardAddOptionsAction

    data class OpenLink(val url: String) : CardAddOptionsAction

    /**
     * The two ways the sheet offers to add a payment method (its two cells). Not the top-level
     * PaymentMethodType, which is the payment providers' action (debts, add_card).
     */
    enum class PaymentMethodType { googlePay, card }
}

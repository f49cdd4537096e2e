package unnamed

/**
 * The card-add options store's actions. Written from its callers (CardAddOptionsView's buttons and terms link,
 * StateReducer4, LoadingState, ServiceModuleFunction case 3's store): no file of the first commit holds it.
 */
sealed interface CardAddOptionsAction : Action {
    data class SelectPaymentMethodType(val type: PaymentMethodType) : CardAddOptionsAction

    data object Dismiss : CardAddOptionsAction

    data class OpenLink(val url: String) : CardAddOptionsAction
}

/*
 * Immutable snapshot of debt and add-card payment providers plus a readiness flag, defaulting to
 * empty lists and false.
 */
package unnamed

data class PaymentState(
    val availableDebtPaymentProviders: List<PaymentProvider2> = emptyList(),
    val availableAddCardPaymentProviders: List<PaymentProvider2> = emptyList(),
    val isReadyToPay: Boolean = false
) {
    /**
     * Needs both the flag and a Google Pay debt provider; add-card providers are ignored.
     */
    fun hasGooglePay(): Boolean {
        return isReadyToPay && availableDebtPaymentProviders.any { provider ->
            provider.type === PaymentProviderType.GOOGLE_PAY
        }
    }
}

// Why it waits: nothing sends its action. It reads HasPreviousPaymentMethod (pending HasPreviousPaymentMethod.kt, an
// interface no class implements; the build's marker is HasPreviousPaymentMethodId, with no title), and no store or
// screen in the build or in src/pending registers it. Its base ActionGuard has no reduce(IAction, State) either.
package unnamed

class PaymentMethodReducer(
    private val preferences: AppPreferences
) : ActionGuard() {

    /**
     * Throws if orderUser or its payment_methods is null. Also throws if no method's id equals
     * title. Always returns false.
     */
    override fun reduce(action: IAction, state: State): Boolean {
        (action as HasPreviousPaymentMethod).run {
            val paymentMethodId = title
            checkNotNull(
                checkNotNull((state as AppState).getOrderUser())
                    .payment_methods
                    ?.first { it.id == paymentMethodId }
            )
            preferences.preferredPaymentMethodId = paymentMethodId
            return false
        }
    }
}

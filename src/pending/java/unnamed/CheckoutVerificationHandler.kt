package unnamed

class CheckoutVerificationHandler : ResultCallback9<VerificationParams> {
    /**
     * Forwards every result, unfiltered, as a checkout verification action.
     */
    override fun accept(q: VerificationParams) {
        ActionDispatcher.dispatch(VerificationAction.PerformCheckoutVerification(q))
    }
}

package unnamed

class CheckoutVerificationHandler : ResultHandler<VerificationResult> {
    /**
     * Forwards every result, unfiltered, as a checkout verification action.
     */
    override fun onResult(q: VerificationResult) {
        ActionDispatcher.submit(VerificationAction.PerformCheckoutVerification(q))
    }
}

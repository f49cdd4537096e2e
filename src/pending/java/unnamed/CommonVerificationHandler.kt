package unnamed

class CommonVerificationHandler : ResultHandler<VerificationResult> {
    /**
     * Forwards every result, unfiltered, as a common verification action.
     */
    override fun onResult(q: VerificationResult) {
        ActionDispatcher.submit(VerificationAction.PerformCommonVerification(q))
    }
}

package unnamed

class CommonVerificationHandler : ResultCallback9<VerificationParams> {
    /**
     * Forwards every result, unfiltered, as a common verification action.
     */
    override fun accept(q: VerificationParams) {
        ActionDispatcher.dispatch(VerificationAction.PerformCommonVerification(q))
    }
}

package unnamed

// Written from its callers: CardFormEvent.PerformCommonVerification and PerformCheckoutVerification,
// StateGuards whose transition is always DefaultEvent.

/** The transitions of the card verification events. */
object VerificationEvents {
    /**
     * No screen effect: a popup reducer (ConfirmButtonReducer) matches no ScreenEffect case for it
     * and clears its popup.
     */
    data object DefaultEvent : InterceptorKey
}

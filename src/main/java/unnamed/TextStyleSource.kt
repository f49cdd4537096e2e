package unnamed

/**
 * Sealed, so implementations must be in this module and package. Its events (CheckoutEvent's) are
 * dispatched to the store, so it is an Action2: ConfirmationType's delivery mapper returns one.
 */
sealed interface TextStyleSource : ViewState3, Action2

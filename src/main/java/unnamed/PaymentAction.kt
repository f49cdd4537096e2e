package unnamed

/**
 * Marker for payment actions; it adds no members.
 */
interface PaymentAction : IAction {
    /**
     * The onboarding's payment state was loaded for its user (PaymentActionReducer2, after the
     * e-mail step or a card added). Written from its caller.
     */
    data class StateChanged(val userState: PaymentHolder, val paymentState: PaymentState) : PaymentAction

    /**
     * Picks the payment method for new rides; context is null on the home payment screen (written
     * from its callers: CardDetailsScreen's "use for payment" cell, the payment method lists).
     */
    data class SelectPaymentMethod(override val context: RideContext?, val paymentMethodId: String) : PaymentAction, EventMarker3, UserStateMarker, RideContextAction

    /**
     * A payment method's 3-D Secure check was confirmed by the server (PaymentActionHandler); the pay-debt sheet's
     * button leaves its progress (CheckoutReducer). Written from its caller.
     */
    data object UpdateCardSucceeded : PaymentAction, PaymentFlowAction
}

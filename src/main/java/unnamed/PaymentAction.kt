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
}

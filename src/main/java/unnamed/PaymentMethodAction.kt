package unnamed

// Written from its callers: AddCardReducerHandler (its AddCard) and the payment modal's add row, which sends it.

/** The payment modal's payment method actions. */
sealed class PaymentMethodAction : HandledMarker {
    /** The add row was tapped: the add-card options (where Google Pay can pay) or the add-card modal open. */
    data object AddCard : PaymentMethodAction()
}

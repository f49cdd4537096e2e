package unnamed

// Written from its callers: ActionToStateMapper (the payment screen's detail modal; its action
// cases were lost and are named here for what they do).

/** Opens or closes one of the payment screen's detail modals (Payment's modalState). */
sealed class ReceiptAction : ListenerEvent, Action {
    data class OpenPaymentMethodDetails(val paymentMethodId: String) : ReceiptAction()

    data class OpenInvoiceDetails(val invoiceId: String) : ReceiptAction()

    /** The phone number stays out of the string form, as in ReceiptDestination.ItemDetails. */
    data class OpenItemDetails(val phone: PhoneNumber?) : ReceiptAction() {
        override fun toString(): String = "OpenItemDetails"
    }

    data object OpenJourneyReceipts : ReceiptAction()

    data object CloseDetails : ReceiptAction()
}

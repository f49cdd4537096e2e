package unnamed

object ActionToStateMapper : ActionReducer<Action, ReceiptDestination?> {

    /**
     * Some actions pick a destination, the listed ones clear it to null, and any other action
     * keeps the current one.
     */
    override fun reduce(action: Action, state: ReceiptDestination?) = when (action) {
        is ReceiptAction.OpenPaymentMethodDetails -> ReceiptDestination.PaymentMethodDetails(action.paymentMethodId)
        is ReceiptAction.OpenInvoiceDetails -> ReceiptDestination.InvoiceDetails(action.invoiceId)
        is ReceiptAction.CloseDetails,
        is CardDetailsAction.Dismiss,
        // GUESS: a card added in the add-card modal closes it (one of the first commit's closing cases, lost by name).
        is AddCardAction.Success,
        -> null
        is ReceiptAction.OpenItemDetails -> ReceiptDestination.ItemDetails(action.phone)
        is ReceiptAction.OpenJourneyReceipts -> ReceiptDestination.JourneyReceipts
        EmptyContextHolder,
        -> null
        else -> state
    }
}

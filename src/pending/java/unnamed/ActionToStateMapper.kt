package unnamed

object ActionToStateMapper : ActionReducer<ReceiptActions, ReceiptDestination?> {

    /**
     * Some actions pick a destination, the listed ones clear it to null, and any other action
     * keeps the current one.
     */
    override fun reduce(action: ReceiptActions, state: ReceiptDestination?) = when (action) {
        is ReceiptAction.ActionA -> ReceiptDestination.PaymentMethodDetails(action.value.value)
        is ReceiptAction.ActionB -> ReceiptDestination.InvoiceDetails(action.value.value)
        is ReceiptAction.ActionC,
        is ReceiptAction.ActionD,
        is PaymentAction.ActionE,
        is ReceiptEvent.ActionF,
        -> null
        is ReceiptAction.ActionG -> ReceiptDestination.ItemDetails(action.value)
        is ReceiptAction.ActionH -> ReceiptDestination.JourneyReceipts
        is PaymentAction.ActionI,
        is EmptyContextHolder,
        -> null
        else -> state
    }
}

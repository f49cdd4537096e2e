/*
 * Fixed set of receipt destinations: the journey receipts, item details with an optional phone
 * number, or invoice or payment-method details given by id.
 */
package unnamed

sealed class ReceiptDestination {

    data object JourneyReceipts : ReceiptDestination()

    data class ItemDetails(
        val value: PhoneNumber?
    ) : ReceiptDestination() {

        /**
         * A data class generates its own toString, so without this override the phone number would
         * be printed.
         */
        override fun toString(): String = simpleNameOf(ItemDetails::class)
    }

    data class InvoiceDetails(
        val invoiceId: String
    ) : ReceiptDestination()

    data class PaymentMethodDetails(
        val paymentMethodId: String
    ) : ReceiptDestination()

    override fun toString(): String = simpleNameOf(this::class)
}

// Written from its callers: PaymentTextsKt.sortList, which orders the payment method rows of the payment pickers
// (SelectPaymentMethodSheet's rows, PaymentMethodDelegate). No file says the order; it follows the one the files beside
// it pick a payment method by (UserPaymentMethodsKt: the first invoice, then the first card, then any).
package unnamed

/** Orders payment methods: invoices first, then cards, then the rest; the sort keeps the order within each kind. */
class ChromeHeightsProvider : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = rank(a).compareTo(rank(b))

    private fun rank(item: Any?): Int = when (item) {
        is PaymentMethod.Invoice -> 0
        is PaymentMethod.Card -> 1
        else -> 2
    }
}

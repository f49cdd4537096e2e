// Written from its one caller (TransactionsRenderer): one row of a ride's transactions as the ride details list it,
// and the amount and return note it shows; no file of the first commit holds them.
package unnamed

/** A transaction row: its title, its subtitle (date and payment method), its amount and its return note, if any. */
data class ShortTransactionViewModel(
    val title: String,
    val subtitle: String,
    val amount: TransactionAmount?,
    val note: TransactionNote?,
)

/** How a row's amount shows: one amount, a refund (highlighted), or a pair whose second is struck through. */
sealed interface TransactionAmount {
    data class Single(val text: String) : TransactionAmount
    data class Highlight(val text: String) : TransactionAmount
    data class Pair(val first: String, val second: String) : TransactionAmount
}

/** The amount returned to the card, shown under a row's amount. */
data class TransactionNote(val text: String)

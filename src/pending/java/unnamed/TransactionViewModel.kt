/*
 * Display data for one transaction: a title, a subtitle and an optional amount title and subtitle.
 */
package unnamed

data class TransactionViewModel(
    val title: String,
    val subtitle: String,
    val amountTitle: AmountTitle?,
    val amountSubtitle: AmountSubtitle?,
) {
}

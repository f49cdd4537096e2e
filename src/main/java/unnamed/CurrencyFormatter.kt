/*
 * Formats an amount with a currency code by delegating to the PriceFormatter each instance owns.
 */
package unnamed

class CurrencyFormatter {
  private val formatter = PriceFormatter()

  fun format(amount: Double, currencyCode: String): String {
    return formatter.formatAmount(amount, currencyCode)
  }
}

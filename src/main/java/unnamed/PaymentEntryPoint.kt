/*
 * Closed set of two cases: the singleton FromUser, and FromDeeplink carrying a code string.
 */
package unnamed

sealed class PaymentEntryPoint {
  data object FromUser : PaymentEntryPoint()

  data class FromDeeplink(val code: String) : PaymentEntryPoint()
}

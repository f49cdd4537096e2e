/*
 * Maps Apple Pay and Google Pay sources to label resources, returning null for the rest. It also
 * joins two optional strings with " · ", dropping null or blank ones. For example, ("Visa", " ")
 * gives "Visa".
 */
package unnamed

import com.ixratia.app.obj.PaymentMethodSource
import com.ixratia.wheely.R

fun PaymentInfo.getPaymentLabelRes(): Int? {
  return when (paymentMethod.source) {
    PaymentMethodSource.APPLE_PAY -> R.string.apple_pay_text
    PaymentMethodSource.GOOGLE_PAY -> R.string.google_pay_text
    else -> null
  }
}

fun joinNonBlank(s1: String?, s2: String?): String {
  return listOf(s1?.takeIf { it.trim().isNotBlank() }, s2?.takeIf { it.trim().isNotBlank() })
    .filterNotNull()
    .joinToString(" · ")
}

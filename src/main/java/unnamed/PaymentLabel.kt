/*
 * Builds a one-line payment description from the expiration date, the wallet source and the
 * corporate type, with labels looked up through the text function.
 */
package unnamed

import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.PaymentMethodSource
import com.ixratia.wheely.R

internal fun buildPaymentLabel(
    text: Function1<Int, String>,
    lpt: PaymentMethod?,
): String {
    // A null method or a missing date contributes an empty part.
    val expirationDate = lpt?.expiration_date ?: ""

    val type = if (lpt?.isCorporate() == true) {
        text(R.string.card_details_type_corporate)
    } else {
        ""
    }

    val payMethod = when (lpt?.source) {
        PaymentMethodSource.APPLE_PAY -> {
            text(R.string.apple_pay_text)
        }

        PaymentMethodSource.GOOGLE_PAY -> {
            text(R.string.google_pay_text)
        }

        else -> ""
    }

    // Empty parts are dropped before joining. A corporate Google Pay method with no date gives the
    // Google Pay text and the corporate text joined by " · ". A null method gives an empty string.
    return listOf(expirationDate, payMethod, type)
        .filter { it.isNotEmpty() }
        .joinToString(" · ")
}

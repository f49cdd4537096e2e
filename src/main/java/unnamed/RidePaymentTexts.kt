/*
 * Builds the display texts for a ride's payment: amount and discount labels, card expiry, payment
 * method text, payment kind and status text. The helpers that take a nullable payment return null,
 * an empty string or OTHER when data is missing. statusText reuses paymentText for paid rides.
 */
package unnamed

import android.content.Context
import com.ixratia.wheely.R
import kotlin.math.abs

object RidePaymentTexts {

    @JvmStatic
    fun formatAmount(priceFormatter: PriceFormatter,
                     payment: PaymentInfo?, charge: TipsDetails): LabelText? {
        val currency = payment?.currency
        val amount = charge.amount
        // Amounts within 0.001 of zero, of either sign, count as no charge and give null, so
        // -0.0005 shows nothing. A missing currency also gives null.
        return if (currency != null && !(abs(amount) <= 0.001)) {
            val formatted = priceFormatter.format(Price(amount, currency))
            LabelText(formatted)
        } else {
            null
        }
    }

    @JvmStatic
    fun getCardExpiration(payment: PaymentInfo?): String? {
        if (payment == null) return null
        return payment.paymentMethod
            ?.let { it.expirationDate }
            ?.takeIf { payment.paymentMethod.isCard && payment.status != "unpaid" && payment.status != "unpayable" }
    }

    @JvmStatic
    fun paymentText(payment: PaymentInfo?, context: Context): String {
        val orderPaymentMethod = payment?.paymentMethod ?: return ""
        val paymentMethod = PaymentMethod.PaymentMethodFactory
                .createFromOrderPaymentMethod({ context.getString(it) }, orderPaymentMethod)
        return paymentMethod?.displayText(context) ?: ""
    }

    @JvmStatic
    fun processingMessage(context: Context): TotalSummary {
        val processingMessage = context.getString(R.string.ride_details_processing)
        val processingMessageDescription = context.getString(R.string.ride_details_processing_description)
        return TotalSummary(processingMessage, processingMessageDescription)
    }

    @JvmStatic
    fun paymentKind(payment: PaymentInfo?): PaymentStatusType {
        // A missing payment or payment method gives null, which falls through to OTHER.
        return when (payment?.paymentMethod?.let { it.isCard || it.isPaymentService }) {
            true -> PaymentStatusType.PAY_BY_CARD_OR_PAYMENT_SERVICE
            else -> PaymentStatusType.OTHER
        }
    }

    @JvmStatic
    fun statusText(payment: PaymentInfo?, context: Context): String {
        return when {
            payment == null -> ""

            // A paid ride shows the method text only when the method has a name and at least one
            // of these holds: there is no total, the subtotal is nonzero, or the method type is
            // guest_journey.
            payment.status == "paid" &&
            (payment.total == null || payment.subtotal != null && payment.subtotal != 0.0 ||
                    payment.paymentMethod?.type == "guest_journey") &&
            payment.paymentMethod?.name != null -> paymentText(payment, context)

            payment.status == "unpaid" -> context.getString(R.string.order_details_not_paid)

            // An unpayable ride shows the method name in two cases: an invoice method with no
            // total or a nonzero subtotal, or any guest_journey method. Every other case, and a
            // missing name, shows not paid.
            payment.status == "unpayable" ->
                if ((!payment.paymentMethod.isInvoice ||
                        payment.total != null && (payment.subtotal == null || payment.subtotal == 0.0)) &&
                        payment.paymentMethod.type != "guest_journey")
                    context.getString(R.string.order_details_not_paid)
                else
                    payment.paymentMethod?.name ?: context.getString(R.string.order_details_not_paid)

            payment.status == "scheduled" -> context.getString(R.string.order_details_processing_payment)

            else -> ""

        }
    }

    @JvmStatic
    fun discountText(discount: Int?): LabelText? {
        // A null, zero or negative discount gives null; a discount of 15 becomes the label 15%.
        return discount
            ?.let { if (it > 0) it else null }
            ?.let { LabelText("$it%") }
    }
}

/*
 * Reads shared fields from an OrderPaymentMethod. A Full takes them from its wrapped
 * PaymentMethod, while a Partial uses its own fields and has no expiration date or source.
 */
package unnamed

import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.PaymentMethodSource

const val TYPE_APPLE_PAY = "apple_pay"

/**
 * Only a Full yields a PaymentMethod; Partial and null both give null.
 */
fun OrderPaymentMethod?.toFullPaymentMethod(): PaymentMethod? =
    when (this) {
        is OrderPaymentMethod.Full -> this.value
        is OrderPaymentMethod.Partial, null -> null
    }

val OrderPaymentMethod.name: String?
    get() = when (this) {
        is OrderPaymentMethod.Full -> this.value.name
        is OrderPaymentMethod.Partial -> this.name
    }

val OrderPaymentMethod.expirationDate: String?
    get() = when (this) {
        is OrderPaymentMethod.Full -> this.value.expiration_date
        is OrderPaymentMethod.Partial -> null
    }

/**
 * A null method gets the empty type, so type checks on it fail instead of throwing.
 */
val OrderPaymentMethod?.type: String
    get() = when (this) {
        null -> ""

        is OrderPaymentMethod.Full -> this.value.type
        is OrderPaymentMethod.Partial -> this.type
    }

val OrderPaymentMethod?.source: PaymentMethodSource?
    get() = when (this) {
        is OrderPaymentMethod.Full -> this.value.source
        else -> null
    }

val OrderPaymentMethod?.isCard: Boolean
    get() = when (this) {
        is OrderPaymentMethod.Full -> this.value.isCard()

        is OrderPaymentMethod.Partial -> this.type == "card"

        null -> false
    }

val OrderPaymentMethod?.isInvoice: Boolean
    get() = when (this) {
        is OrderPaymentMethod.Full -> this.value.isInvoice()

        is OrderPaymentMethod.Partial -> this.type == "invoice"

        null -> false
    }

/**
 * True for the apple_pay and google_pay types, checked the same way for Full and Partial.
 */
val OrderPaymentMethod?.isPaymentService: Boolean
    get() = when (this) {
        is OrderPaymentMethod.Full ->
            this.value.type == TYPE_APPLE_PAY ||
                    this.value.type == "google_pay"
        is OrderPaymentMethod.Partial ->
            this.type == TYPE_APPLE_PAY ||
                    this.type == "google_pay"
        null -> false
    }

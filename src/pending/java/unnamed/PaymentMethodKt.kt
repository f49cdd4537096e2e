package unnamed

import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.PaymentMethodSource

const val TYPE_APPLE_PAY = "apple_pay"

/**
 * Only a Full method converts; a Partial gives null just like a null receiver.
 */
fun PaymentMethod2?.toFullPaymentMethod(): PaymentMethod? =
    when (this) {
        is PaymentMethod2.Full -> this.value
        is PaymentMethod2.Partial, null -> null
    }

val PaymentMethod2.name: String?
    get() = when (this) {
        is PaymentMethod2.Full -> this.value.name
        is PaymentMethod2.Partial -> this.name
    }

val PaymentMethod2.expirationDate: String?
    get() = when (this) {
        is PaymentMethod2.Full -> this.value.expiration_date
        is PaymentMethod2.Partial -> null
    }

/**
 * A null receiver yields an empty string, never null.
 */
val PaymentMethod2?.type: String
    get() = when (this) {
        null -> ""

        is PaymentMethod2.Full -> this.value.type
        is PaymentMethod2.Partial -> this.type
    }

val PaymentMethod2?.source: PaymentMethodSource?
    get() = when (this) {
        is PaymentMethod2.Full -> this.value.source
        else -> null
    }

/**
 * Full delegates to its own flag, while Partial falls back to comparing the raw type string.
 */
val PaymentMethod2?.isCard: Boolean
    get() = when (this) {
        is PaymentMethod2.Full -> this.value.isCard

        is PaymentMethod2.Partial -> this.type == "card"

        null -> false
    }

val PaymentMethod2?.isInvoice: Boolean
    get() = when (this) {
        is PaymentMethod2.Full -> this.value.isInvoice

        is PaymentMethod2.Partial -> this.type == "invoice"

        null -> false
    }

/**
 * Only the two wallet type strings count, and Full and Partial are checked against the same
 * strings.
 */
val PaymentMethod2?.isPaymentService: Boolean
    get() = when (this) {
        is PaymentMethod2.Full ->
            this.value.type == TYPE_APPLE_PAY ||
                    this.value.type == "google_pay"
        is PaymentMethod2.Partial ->
            this.type == TYPE_APPLE_PAY ||
                    this.type == "google_pay"
        null -> false
    }

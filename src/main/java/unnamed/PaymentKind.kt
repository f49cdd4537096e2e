/*
 * Closed set of payment kinds, each with a fixed string code. Membership and Payments are
 * singletons, while each PendingPromocode instance is equal only to itself.
 */
package unnamed

sealed class PaymentKind: CodedValue {
    data object Membership : PaymentKind() {
        override val value: String
            get() = "membership"
    }

    data object Payments : PaymentKind() {
        override val value: String
            get() = "payments"
    }

    class PendingPromocode : PaymentKind() {
        override val value: String
            get() = "pending_promocode"
    }
}

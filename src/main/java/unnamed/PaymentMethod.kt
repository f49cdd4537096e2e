/*
 * Models the selectable payment methods as a sealed hierarchy and converts order and DTO payment
 * data into it. The order path checks for a guest journey first. It then unwraps a full order
 * payment method into the DTO conversion. Otherwise it maps only apple_pay and google_pay and
 * returns null for anything else. The DTO conversion dispatches on the type string. It builds card
 * details for cards and a remaining monthly balance for invoices, and turns unrecognised types
 * into Unknown.
 */
package unnamed

import com.ixratia.app.obj.PaymentMethod as PaymentMethodDto

sealed class PaymentMethod {

    abstract val paymentMethodId: String

    /**
     * Every subtype is valid by default; only GooglePay overrides this.
     */
    open val valid: Boolean = true

    data class Invoice(
        override val paymentMethodId: String,
        val name: String,
        val balance: Price?
    ) : PaymentMethod()

    data class ApplePay(
        override val paymentMethodId: String = "APPLE_PAY"
    ) : PaymentMethod()

    data class GooglePay(
        override val paymentMethodId: String = "GOOGLE_PAY",
        val isOutlineEnabled: Boolean = false
    ) : PaymentMethod() {
        /**
         * A Google Pay method is valid only when isOutlineEnabled is true, so a default
         * GooglePay() is invalid.
         */
        override val valid: Boolean
            get() = isOutlineEnabled
    }

    data class Card(
        override val paymentMethodId: String,
        val brand: CardBrand,
        val number: String?,
        val name: String,
        val isCorporate: Boolean,
        val cardDetails: String
    ) : PaymentMethod()

    data class Unknown(
        override val paymentMethodId: String,
        val name: String
    ) : PaymentMethod()

    data class GuestJourney(
        override val paymentMethodId: String = "guest_journey",
        val name: String
    ) : PaymentMethod()

    object PaymentMethodFactory {
        fun createFromOrderPaymentMethod(
            resources: (Int) -> String,
            orderPaymentMethod: OrderPaymentMethod
        ): PaymentMethod? {
            // Checked before the Full unwrap, so a guest journey order becomes GuestJourney even
            // when full data is present. A missing name becomes an empty string.
            if (orderPaymentMethod.type == "guest_journey") {
                return GuestJourney(name = orderPaymentMethod.name ?: "")
            }
            if (orderPaymentMethod is OrderPaymentMethod.Full) {
                return createFromPaymentMethod(resources, orderPaymentMethod.value)
            }
            // Without full data, only the two wallet types can be built, and they keep their
            // default ids.
            return if (orderPaymentMethod.type == "apple_pay") {
                ApplePay()
            } else if (orderPaymentMethod.type == "google_pay") {
                GooglePay()
            } else {
                null
            }
        }

        fun createFromPaymentMethod(
            resources: (Int) -> String,
            paymentMethod: PaymentMethodDto
        ): PaymentMethod {
            val type = paymentMethod.type
            if (type == "card") {
                // Brand and number come from parseCard, and the label from buildPaymentLabel using
                // the supplied string lookup.
                val cardInfo = parseCard(paymentMethod)
                val id = paymentMethod.id
                val name = paymentMethod.name
                val isCorporate = paymentMethod.isCorporate()
                val cardDetails = buildPaymentLabel(resources, paymentMethod)
                return PaymentMethod.Card(
                    paymentMethodId = id,
                    brand = cardInfo.brand,
                    number = cardInfo.number,
                    name = name,
                    isCorporate = isCorporate,
                    cardDetails = cardDetails
                )
            } else if (type == "invoice") {
                val id = paymentMethod.id
                val name = paymentMethod.name
                // Remaining monthly balance, only when both limit and total are known
                val balance = if (paymentMethod.isInvoice()) {
                    val monthlyLimit = paymentMethod.monthly_limit
                    val monthlyTotal = paymentMethod.monthly_total
                    if (monthlyLimit != null && monthlyTotal != null) {
                        // For example, a limit of 500 and a total of 120 give a balance of 380 in
                        // the limit's currency. The total's currency is not compared.
                        Price(monthlyLimit.value - monthlyTotal.value, monthlyLimit.currency_code)
                    } else {
                        null
                    }
                } else {
                    null
                }
                return PaymentMethod.Invoice(
                    paymentMethodId = id,
                    name = name,
                    balance = balance
                )
            } else if (type == "apple_pay") {
                // Unlike the order path, this uses the DTO's own id instead of the default
                // APPLE_PAY.
                return PaymentMethod.ApplePay(paymentMethod.id)
            } else {
                return if (type == "google_pay") {
                    // A GooglePay built here keeps isOutlineEnabled false, so its valid is false.
                    PaymentMethod.GooglePay(paymentMethod.id)
                } else {
                    // Any other type, guest_journey included, falls back to Unknown with the DTO's
                    // id and name.
                    PaymentMethod.Unknown(
                        paymentMethodId = paymentMethod.id,
                        name = paymentMethod.name
                    )
                }
            }
        }
    }
}

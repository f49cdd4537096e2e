/*
 * Sealed set of payment display states, so a when over it needs only these three cases.
 */
package unnamed

sealed interface PaymentState2 {
    /**
     * total here is optional plain text, unlike the TotalSummary in Processing.
     */
    data class Status(
        val paymentStatusType: PaymentStatusType,
        val paymentStatus: String,
        val paymentDetails: String,
        val total: String?,
        val gratuity: LabelText?,
    ) : PaymentState2

    data class Processing(
        val paymentMethod: String,
        val paymentDetails: String,
        val total: TotalSummary,
    ) : PaymentState2

    data class Method(
        val paymentStatusType: PaymentStatusType,
        val paymentMethod: String,
        val paymentMethodDetails: String,
    ) : PaymentState2
}

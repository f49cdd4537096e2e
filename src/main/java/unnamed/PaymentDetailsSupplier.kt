package unnamed

/**
 * Implementations return the payment details as a GeoPoint.
 */
interface PaymentDetailsSupplier {
    fun getPaymentDetails(): GeoPoint
}

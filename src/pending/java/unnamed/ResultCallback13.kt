/*
 * Receives a payment result mapper together with its hash string.
 */
package unnamed

interface ResultCallback13 {
    fun onResult(hash: String, paymentResult: PaymentResultMapper)
}

/*
 * When invoked, asks the interactor's API to cancel the decryption request for the stored order
 * id.
 */
package unnamed

class CancelDecryptionContinuation(private val interactor: ShareOrderKeyInteractor, private val orderId: String) {
    suspend operator fun invoke() {
        interactor.api.cancelDecryptionRequest(orderId)
    }
}

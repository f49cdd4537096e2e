/*
 * Suspends until awaiter's Code call returns, adding no logic of its own.
 */
package unnamed

class ModalSheetAwaiter(
    private val awaiter: Oq2
) {
    suspend fun await() {
        awaiter.Code()
    }
}

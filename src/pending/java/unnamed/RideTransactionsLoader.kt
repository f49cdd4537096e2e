/*
 * Fetches one ride's order payments through the interactor's repository and returns the unwrapped
 * result.
 */
package unnamed

class RideTransactionsLoader(
    private val interactor: RideDetailsInteractor,
    private val rideId: String,
) {
    suspend fun loadTransactions() = interactor.repository
        .fetchOrderPayments(rideId)
        .getResult()
}

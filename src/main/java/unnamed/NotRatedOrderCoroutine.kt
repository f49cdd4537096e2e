/*
 * Suspends on the interactor api's fetchNotRatedOrder and returns its result unchanged.
 */
package unnamed

class NotRatedOrderCoroutine(private val interactor: RateJourneyInteractor) {
    suspend operator fun invoke(): Any? {
        return interactor.api.fetchNotRatedOrder()
    }
}

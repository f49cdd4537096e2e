/*
 * Suspends while the repository's API service sends the given subscription object as the marketing
 * subscription update.
 */
package unnamed

import com.ixratia.app.obj.Subscription

class UpdateSubscriptionsCoroutine(
    private val interactor: PassengerRepository,
    private val params: Subscription
) {

    suspend fun run() = interactor.apiService.updateMarketingSubscriptions(params)

}

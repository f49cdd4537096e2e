/*
 * Returns PassengerOrdersPresenter(scope, api) for a CoroutineScope and a PassengerApi, keeping
 * that argument order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

object PassengerRepositoryFactory : Function2<CoroutineScope, PassengerApi, PassengerOrdersPresenter> {
    override fun invoke(pC: CoroutineScope, pA: PassengerApi): PassengerOrdersPresenter =
        PassengerOrdersPresenter(pC, pA)
}

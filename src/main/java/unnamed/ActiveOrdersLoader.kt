/*
 * Fetches active orders through the presenter's passenger API, passing null for both other
 * arguments.
 */
package unnamed

class ActiveOrdersLoader(private val presenter: PassengerOrdersPresenter) {

    suspend operator fun invoke() = presenter.passengerApi.getOrders(RecentOrdersFilter.ACTIVE, null, null)
}

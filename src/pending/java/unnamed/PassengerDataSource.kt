package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

class PassengerDataSource(
    private val storage: MapInsetsProvider,
    private val coroutineScope: CoroutineScope,
    private val appComponents: NetworkModule,
    private val userSession: AppPreferences,
    private val locationProvider: LocationProvider,
    private val preferences: ViewModelBinding,
    private val resources: RsaKeyManager,
) : ResultListener3 {
    /**
     * With refresh, the search waits up to 5 seconds for storage. The search still runs after a
     * timeout or failure.
     */
    override fun onResult(
        userId: String,
        query: String?,
        refresh: Boolean,
        callback: ResultCallback,
    ) {
        coroutineScope.launchIO(callback) {
            if (refresh) {
                awaitDelay()
            }
            searchPlaces(userId, query)
        }
    }

    private suspend fun getActiveOrders() =
        runCatching {
            // Requests only the first 40 active orders from offset 0, then keeps those whose
            // status is in activeStatuses.
            appComponents.passengerApi.value
                .getOrders(OrderListType.ACTIVE, 0, 40)
                .results
                .filter { order -> OrderStatusRules.activeStatuses.contains(order.status) }
        }

    private suspend fun getAddCardPaymentProviders() =
        runCatching {
            // Failures become an empty list. getActiveOrders instead returns a Result.
            appComponents.paymentsApi.value
                .fetchPaymentProviders(PaymentProviderAction.ADD_CARD.toString())
                .paymentProviders
        }.getOrDefault(emptyList())

    // Services available at the current location; an empty list when the location is unknown
    private suspend fun getCurrentLocation(): Result<List<*>> =
        runCatching {
            // Waits up to 1 second for a location.
            val currentLocation = locationProvider.getLocationAt(1.seconds) ?: return Result.success(emptyList<Any>())

            val place = LocationMapper.fromLocation(currentLocation)

            val servicesApi = appComponents.servicesApi.value
            servicesApi.fetchServices(
                ServicesQuery.Params(location = place),
                userSession.currentCity(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            ).services
        }

    private suspend fun getDebtPaymentProviders() =
        runCatching {
            appComponents.paymentsApi.value
                .fetchPaymentProviders(PaymentProviderAction.DEBTS.toString())
                .paymentProviders
        }.getOrDefault(emptyList())

    private suspend fun awaitDelay(): Boolean =
        runCatching {
            // A timeout throws TimeoutCancellationException, which runCatching catches, so the
            // result is false.
            withTimeout(5L.seconds) {
                storage.awaitReady()
            }
        }.getOrDefault(false)

    private suspend fun searchPlaces(
        userId: String,
        query: String?,
    ) =
        runCatching {
            // Errors come back as a failed Result and are not thrown.
            withContext(Wd0.C) {
                appComponents.passengerApi.value.searchPlaces(userId, query)
            }
        }
}

package unnamed

import com.ixratia.app.obj.ServiceOffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

/**
 * The preload requests (PreloadReducer's preloadInteractor). The APIs are NetworkModule's:
 * passenger (orders), passengerV1 (payment providers, order history) and v8 (services).
 */
class PassengerDataSource(
    private val googlePayService: GooglePayService,
    private val coroutineScope: CoroutineScope,
    val appComponents: NetworkModule,
    private val userSession: AppPreferences,
    private val locationProvider: LocationProvider,
    internal val preferences: ViewModelBinding,
    val resources: RsaKeyManager,
) : ResultListener3 {
    /**
     * With refresh, the preload first waits up to 5 seconds for Google Pay's readiness, and loads
     * the services near the user (PreloadOrdersCoroutine). The rest is loaded after a timeout or
     * failure too.
     */
    override fun onResult(
        userId: String,
        query: String?,
        refresh: Boolean,
        callback: (kotlin.Result<PreloadData>) -> Unit,
    ) {
        coroutineScope.launchReporting(callback) {
            if (refresh) {
                awaitDelay()
            }
            PreloadOrdersCoroutine(refresh, this@PassengerDataSource, userId, query)()
        }
    }

    internal suspend fun getActiveOrders() =
        runCatching {
            // Requests only the first 40 active orders from offset 0, then keeps those that are
            // active.
            appComponents.passenger
                .getOrders(RecentOrdersFilter.ACTIVE, 0, 40)
                .results
                .filter { order -> OrderStatusRules.activeStatuses.contains(order.status) }
        }

    internal suspend fun getAddCardPaymentProviders() =
        runCatching {
            // Failures become an empty list. getActiveOrders instead returns a Result.
            appComponents.passengerV1
                .fetchPaymentProviders(PaymentProviderAction.ADD_CARD.toString())
                .paymentProviders
        }.getOrDefault(emptyList())

    // Services available at the current location; an empty list when the location is unknown
    internal suspend fun getCurrentLocation(): kotlin.Result<List<ServiceOffer>> =
        runCatching {
            // Takes a location at most 1 second old.
            val currentLocation = locationProvider.getLocationAt(1.seconds) ?: return kotlin.Result.success(emptyList())

            val place = LocationMapper.fromLocation(currentLocation)

            appComponents.v8.getServices(
                place.position,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            ).services
        }

    suspend fun getDebtPaymentProviders() =
        runCatching {
            appComponents.passengerV1
                .fetchPaymentProviders(PaymentProviderAction.DEBTS.toString())
                .paymentProviders
        }.getOrDefault(emptyList())

    internal suspend fun awaitDelay(): Boolean =
        runCatching {
            // A timeout throws TimeoutCancellationException, which runCatching catches, so the
            // result is false.
            withTimeout(5L.seconds) {
                googlePayService.checkReadiness().await()
            }
        }.getOrDefault(false)

    // The user's past orders in the city (PreloadTerminatedOrdersContinuation); errors come back
    // as a failed Result and are not thrown.
    internal suspend fun searchPlaces(
        userId: String,
        query: String?,
    ) =
        runCatching {
            PreloadTerminatedOrdersContinuation(this, query, userId)()
        }
}

/**
 * Written from its callers: PreloadReducer (preloadInteractor.onResult with the user's id, the
 * current city and the action's flag) and PassengerDataSource.
 */
interface ResultListener3 {
    fun onResult(
        userId: String,
        query: String?,
        refresh: Boolean,
        callback: (kotlin.Result<PreloadData>) -> Unit,
    )
}

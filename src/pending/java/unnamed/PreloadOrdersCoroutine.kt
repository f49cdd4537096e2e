package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

internal class PreloadOrdersCoroutine(
    private val servicesEnabled: Boolean,
    private val interactor: PreloadInteractor,
    private val orderUuid: String,
    private val cityId: String
) {

    /**
     * Every request starts before the first await, so they run concurrently. A throw from an
     * unwrapped call (variations, debt or add-card providers) cancels the rest, and invoke
     * rethrows it.
     */
    suspend operator fun invoke(): PreloadData = coroutineScope {
        val ordersDeferred = async {
            // A failed fetch becomes an empty list, so the preload still completes.
            interactor.fetchActiveOrders()
                .getOrElse { emptyList<OrderData>() }
        }
        val orderHistoryDeferred = async {
            interactor.searchPlaces(orderUuid, cityId)
                .getOrElse {
                    emptyList<OrderData>()
                }
        }
        val variationsDeferred = async {
            // first() takes only the current emission and stops collecting. It throws if the flow
            // completes without emitting.
            interactor.preferences.getVariations(AuthState.AUTHORIZED).first()
        }
        val servicesDeferred = if (servicesEnabled) {
            async {
                interactor.fetchNearbyServices()
                    .getOrElse { emptyList<NearbyServiceData>() }
            }
        } else {
            // An already-completed deferred sends no request and keeps the awaits below uniform.
            CompletableDeferred(emptyList())
        }
        val debtPaymentsProvidersDeferred = async {
            interactor.getDebtPaymentProviders()
        }
        val addCardPaymentProvidersDeferred = if (FeatureToggles.getFlag("linked_google_pay").isEnabled) {
            async { interactor.getAddCardPaymentProviders() }
        } else {
            CompletableDeferred(emptyList())
        }
        val orders = ordersDeferred.await()
        val orderHistory = orderHistoryDeferred.await()
        val variationsResult = variationsDeferred.await()
        val services = servicesDeferred.await()
        val debtPaymentsProviders = debtPaymentsProvidersDeferred.await()
        val addCardPaymentProviders = addCardPaymentProvidersDeferred.await()
        // This runs only after every fetch has finished.
        val nonPartnerVisitas = interactor.awaitDelay()
        PreloadData(
            activeOrders = orders,
            terminatedOrders = orderHistory,
            nearbyServices = services,
            variations = variationsResult.variations,
            variationsError = variationsResult.error,
            debtPaymentProviders = debtPaymentsProviders,
            addCardPaymentProviders = addCardPaymentProviders,
            nonPartnerVisitas = nonPartnerVisitas,
        )
    }
}

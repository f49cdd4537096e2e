/*
 * Gathers preload data by starting several data-source requests at once in one coroutine scope,
 * then waiting for each and packing the results into PreloadData. Failed order and history
 * requests fall back to empty lists. Disabled features complete at once with empty lists instead
 * of making requests. The awaitDelay call runs only after every parallel result has arrived.
 */
package unnamed

import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.ServiceOffer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

internal class PreloadOrdersCoroutine(
    private val servicesEnabled: Boolean,
    private val interactor: PassengerDataSource,
    private val orderUuid: String,
    private val cityId: String?
) {

    /**
     * coroutineScope ties every async child to this call, so an exception from any request without
     * a fallback cancels the others and is rethrown here.
     */
    suspend operator fun invoke(): PreloadData = coroutineScope {
        val ordersDeferred = async {
            interactor.getActiveOrders()
                .getOrElse { emptyList<Order>() }
        }
        val orderHistoryDeferred = async {
            interactor.searchPlaces(orderUuid, cityId)
                .getOrElse {
                    emptyList<OrderHistoryItem>()
                }
        }
        val variationsDeferred = async {
            interactor.preferences.makeFlow(VariationKey.AUTHORIZED).first()
        }
        // When services are disabled, a deferred that is already complete lets the later await
        // work the same way without making a request.
        val servicesDeferred = if (servicesEnabled) {
            async {
                interactor.getCurrentLocation()
                    .getOrElse { emptyList<ServiceOffer>() }
            }
        } else {
            CompletableDeferred(emptyList())
        }
        val debtPaymentsProvidersDeferred = async {
            interactor.getDebtPaymentProviders()
        }
        // The linked_google_pay toggle is read once per call.
        val addCardPaymentProvidersDeferred = if (FeatureToggles.get("linked_google_pay").isEnabled) {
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
        // This runs after all the awaits rather than alongside them, so its time adds to the
        // total.
        val nonPartnerVisitas = interactor.awaitDelay()
        PreloadData(
            activeOrders = orders,
            terminatedOrders = orderHistory,
            services = services,
            variations = variationsResult.variations,
            fetchVariationsError = variationsResult.requestError,
            debtPaymentProviders = debtPaymentsProviders,
            addCardPaymentProviders = addCardPaymentProviders,
            isGooglePayAvailable = nonPartnerVisitas,
        )
    }
}

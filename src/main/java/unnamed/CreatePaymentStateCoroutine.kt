/*
 * Requests debt providers, optionally add-card providers, and Google Pay readiness concurrently
 * inside one coroutine scope, then reports them together in a single PaymentState through the
 * callback. Any exception from these calls leads to a fallback state instead.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await

internal class CreatePaymentStateCoroutine (
	private val callback: (PaymentState) -> Unit,
	private val passengerMiddleware: PaymentActionReducer2,
) {
	suspend fun createPaymentState() = try {
		coroutineScope {
			val debtProvidersDeferred = async {
				passengerMiddleware.passengerV1Api.fetchPaymentProviders(PaymentProviderAction.DEBTS.toString()).paymentProviders
			}
			val addCardProvidersDeferred = if (FeatureToggles.get("linked_google_pay").isEnabled) {
				async {
					passengerMiddleware.passengerV1Api.fetchPaymentProviders(PaymentProviderAction.ADD_CARD.toString()).paymentProviders
				}
			} else {
				// With the toggle off, an already completed deferred lets the await below return
				// an empty list without a request.
				CompletableDeferred(emptyList())
			}

			val isGooglePayAvailable = passengerMiddleware.googlePayService.checkReadiness()
			callback(
				PaymentState(
					availableDebtPaymentProviders = debtProvidersDeferred.await(),
					availableAddCardPaymentProviders = addCardProvidersDeferred.await(),
					isReadyToPay = isGooglePayAvailable.await()
				)
			)
		}
	} catch (exception: Exception) {
		// A failure in any request cancels the scope, and the callback still receives a state that
		// is not ready to pay.
		callback(PaymentState(isReadyToPay = false))
	}
}

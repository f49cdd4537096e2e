/*
 * One callback that serves two result kinds, chosen by mode. Mode 0 handles a reverse geocoding
 * result, and any other mode handles a user update after debts are paid off with a card. The
 * receiver and context are cast on every call, so each mode needs a matching pair: a function for
 * mode 0, or a ProfileActionHandler with a PayOffDebtsWithCard.
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.remote.errors.toError
import java.util.concurrent.CancellationException

class DualResultHandler(
    val receiver: Any,
    val mode: Int,
    val context: Any?
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val requestResult = value as RequestChannel.Result<FormattedAddress>
                val request = requestResult.request as ReverseGeocoder.Request
                // On success, the site is rebuilt from its location nearest the requested point,
                // all locations are kept, and the position and address are then pinned to the
                // request's values.
                val result = requestResult.response.map { geocoderFormattedAddress ->
                    val adjustedSite = geocoderFormattedAddress.location?.let { site ->
                        site
                            .takeIf { site.hasLocations() }
                            ?.let {
                                val locations = requireNotNull(it.locations)
                                // Use the location closest to the requested point, falling back to the first one
                                val closest = locations.minByOrNull { location -> location.position.distanceTo(request.point) }
                                (closest ?: locations[0]).toSite().copy(locations = it.locations)
                            }
                            ?: site
                    }?.copy(position = request.point, address = request.address)

                    GeocoderResult(request.point, adjustedSite, geocoderFormattedAddress.zones)
                }

                result.exceptionOrNull()?.let {
                    // A cancelled lookup is dropped and the receiver is never called.
                    if (it is CancellationException) return
                }

                (receiver as Function1<Any, Unit>).invoke(result)
            }
            else -> {
                val result = value as kotlin.Result<ExtendedUser>
                val request = context as PayOffDebtsWithCard
                val error = result.exceptionOrNull()
                // Success gives a card UserUpdated action with the new user. Failure gives
                // RequestFailed with the payment method id, the mapped error and the original
                // request.
                val accountType = if (error == null) {
                    ProfileAction.UserUpdated(ProfileAction.UserUpdated.PaymentType.CARD, result.getOrThrow())
                } else {
                    ProfileAction.RequestFailed(request.paymentMethodId, error.toError(), request)
                }
                val handler = receiver as ProfileActionHandler
                handler.dispatch(accountType)
                // The optional follow-up action is dispatched only after a success, and only after
                // the main action.
                if (result.isSuccess) {
                    request.dispatchAfterSuccess?.let(handler::dispatch)
                }
            }
        }
    }
}

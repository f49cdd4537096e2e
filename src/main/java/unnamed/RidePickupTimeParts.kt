// Written from their callers: RideActionHandler2 (a tracked ride's pickup time: the progress it shows while the ride's
// services load, their error, and the picker it opens on the ride's time; the first commit's MiscUtils2 companion holds
// emptyResult/errorResult with the same shapes) and PickupTimeAction (two markers in no file).
package unnamed

import com.ixratia.app.obj.ServiceOffer
import com.ixratia.commons.remote.errors.WheelyApiError

/** An action the analytics count by name (PickupTimeAction's). */
interface HasActionNameMeasurable

/** A step the user skips (PickupTimeAction.Skip). */
interface SkipAction

/** The popup's progress and error actions. */
object LoadingActions {
    /** The progress, with no message, until the next transition. */
    fun emptyResult(): StateGuard = ScreenEffectGuard(ScreenEffect.ShowProgress(null))

    /** The request's error in place of the progress. */
    fun errorResult(error: WheelyApiError): StateGuard = ScreenEffectGuard(ScreenEffect.ShowApiError(error, null))
}

/** An action that moves the popup to [effect] (the popup reducer, ConfirmButtonReducer, shows a StateGuard's transition). */
open class ScreenEffectGuard(private val effect: ScreenEffect) : StateGuard {
    override fun createTransition(): InterceptorKey = effect
}

/**
 * The pickup time picker opened for a tracked ride: on the ride's pickup time, local at its service, with the service
 * offer whose reservation window (service_availability) the new time must keep to.
 */
data class PickupTimeRequest(
    val rideContext: RideContext,
    val pickupTime: ArrivalTime,
    val serviceOffer: ServiceOffer,
) : PickupPickerContext {
    override val source: (AppState) -> ArrivalTime? get() = { pickupTime }
}

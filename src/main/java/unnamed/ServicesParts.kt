// Written from their callers: ServicesMiddleware (its actions, the ride's readers it calls in the static form
// getX(state, rideContext), the debounce of map gestures), ServiceState (its base and the loaded offers' shape) and
// ServicesReducer (which reads the loaded offers as services, selectedServiceId and the default id).
package unnamed

import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.ServiceOffers
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Every ServiceState: an action of one ride context. */
interface ServiceStateBase : Action2, ActionComponent {
    override val context: RideContext
}

/** The offers a ride loaded (ServiceState.Loaded and Refreshed), with the selected and the default service. */
interface ServiceListState {
    val services: List<ServiceOffer>
    val selectedServiceId: String
    val defaultServiceId: String
}

/** The services middleware's own actions. */
sealed class ServicesAction : MapAction2, ActionComponent {
    abstract override val context: RideContext

    /** Asks for the ride's services again (sent when the ride's context is set). */
    data class RefreshServices(override val context: RideContext) : ServicesAction()

    /** The offers the backend answered for the ride's pickup. */
    data class ServicesLoaded(val serviceOffers: ServiceOffers, override val context: RideContext) : ServicesAction() {
        override fun toString(): String = "ServicesLoaded(serviceOffers=$serviceOffers, context=$context)"
    }

    /** A service the user chose, sent for the Default context only. */
    data class ServiceSelected(val serviceId: String) : ServicesAction() {
        override val context: RideContext = RideContext.Default
    }

    /** The ride's service changed (or the periodic refresh is due): its services are requested again. */
    data class ServiceChanged(override val context: RideContext) : ServicesAction(), ScopeOwner
}

/** The ride's pickup time, local at the selected service (Set), or none (Cleared); nothing reduces them yet. */
sealed class ArrivalAction : MapAction2 {
    data class Set(val arrival: ArrivalTime, override val context: RideContext) : ArrivalAction(), ScopeOwner, ActionComponent

    data object Cleared : ArrivalAction()
}

object DefaultDelays {
    /** How long map gestures must rest before the services of the new pin are requested (a guess: no file gives it). */
    val defaultDelay: Duration = 500.milliseconds
}

/** The offer of the given service among the ride's loaded services. */
fun ServicePickerState.findService(serviceId: String): ServiceOffer? = services.firstOrNull { it.service.id == serviceId }

/** The service the ride has selected (ServicesMiddleware's ride id: the service the request is for). */
fun AppState.getRideId(context: RideContext): String? = getServicePickerState(context)?.selectedServiceId

/** The pickup of the ride being booked. */
fun AppState.getRideEndPoint(rideContext: RideContext): Place.Site? = getRouteData(rideContext)?.site

/** The stops of the ride being booked, or null when it has none. */
fun AppState.getStopPoints(rideContext: RideContext): List<Place.Site>? =
    getRideStateAsActive(rideContext)?.stops?.map { it.site }

/** The drop-off of the ride being booked. */
fun AppState.getRideDestination(rideContext: RideContext): Place.Site? =
    getRideStateAsActive(rideContext)?.dropoff?.site

/**
 * Written from its reader, ServicesMiddleware (the first commit's ClearServices, in no file): cancels the services'
 * pending work (the debounced map request, the scheduled refresh, the running load) in every ride context. Nothing
 * sends it.
 */
data object ClearServices : MapAction2

/**
 * Written from its reader, ServicesMiddleware (the first commit's OpenHub, in no file; GUESS: a transit hub opened for
 * the ride in [context]): the ride's services are asked for again without a pickup time. Nothing sends it.
 */
data class OpenHub(override val context: RideContext) : ScopeOwner, ActionComponent

/**
 * Written from its reader, ServicesMiddleware (the first commit's TimeSelection.Chosen, in no file; GUESS: a point
 * chosen for the ride in [context], its target, as RouteEvents' RouteSiteUpdate): the services are asked for again
 * from the target's point. Nothing sends it.
 */
object TimeSelection {
    data class Chosen(override val context: RideContext, val target: RouteSiteUpdate) : ScopeOwner, ActionComponent
}

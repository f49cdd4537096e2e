/*
 * Sealed set of service states, each exposing a ride context. It covers a loading marker, two list
 * states holding offers with selected and default ids, a failure with a reason, and two selection
 * states keyed by a service id. Refreshed differs from Loaded only by the extra ResourceSource
 * supertype.
 */
package unnamed

import com.ixratia.app.obj.ServiceOffer

sealed class ServiceState : ServiceStateBase {
    data class Loading(override val context: RideContext) : ServiceState(), MapAction2
    data class Loaded(
        override val services: List<ServiceOffer>,
        override val selectedServiceId: String,
        override val defaultServiceId: String,
        override val context: RideContext,
    ) : ServiceState(), ServiceListState {
        /**
         * Logs only the offer count, leaving the offers and the selected and default ids out of logs.
         */
        override fun toString(): String = "${Loaded::class.simpleName}(services.size=${services.size})"
    }
    data class Refreshed(
        override val services: List<ServiceOffer>,
        override val selectedServiceId: String,
        override val defaultServiceId: String,
        override val context: RideContext,
    ) : ServiceState(), ServiceListState, ResourceSource {
        override fun toString(): String = "${Refreshed::class.simpleName}(services.size=${services.size})"
    }
    data class Failed(val reason: CoverageState, override val context: RideContext) : ServiceState(), MapAction2 {
        /**
         * Prints only the reason and leaves the context out of logs.
         */
        override fun toString(): String = "${Failed::class.simpleName}(reason=$reason)"
    }
    data class Selected(val serviceId: String) : ServiceState(), SessionTokenProvider {
        /**
         * Selection states carry only an id, so their context is fixed to the default value rather
         * than taken from the constructor.
         */
        override val context: RideContext = RideContext.Default
        /**
         * The service id doubles as the session token.
         */
        override fun getToken(): String = serviceId
    }
    /**
     * Same as Selected, plus the ResourceSource supertype.
     */
    data class SelectedClearPickupAt(val serviceId: String) : ServiceState(), SessionTokenProvider, ResourceSource {
        override val context: RideContext = RideContext.Default
        override fun getToken(): String = serviceId
    }
}

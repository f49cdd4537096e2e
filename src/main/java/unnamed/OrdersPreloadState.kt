/*
 * Actions for preloading orders. Preload asks for a load for a user, and OrdersPreloaded carries
 * the loaded orders, services, variations, payment providers and Google Pay availability.
 */
package unnamed

import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.commons.remote.errors.WheelyApiError

sealed class OrdersPreloadState : Action {

    /**
     * fetchVariationsError is nullable and sits alongside the variations list.
     */
    data class OrdersPreloaded(
            val userState: PaymentHolder,
            val activeOrders: List<Order>,
            val terminatedOrders: List<OrderHistoryItem>,
            val services: List<ServiceOffer>,
            override val variations: List<Variation>,
            override val fetchVariationsError: WheelyApiError?,
            val availableDebtPaymentProviders: List<PaymentProvider2>,
            val availableAddCardPaymentProviders: List<PaymentProvider2>,
            val isGooglePayAvailable: Boolean
    ) : OrdersPreloadState(), ActionResult

    /**
     * preloadServices defaults to true.
     */
    data class Preload(
            val userState: PaymentHolder,
            val preloadServices: Boolean = true
    ) : OrdersPreloadState(), UserIdentity, PreloadRequest {
        /**
         * Read from userState on every access.
         */
        override val userId: String
            get() = userState.user.id
    }

}

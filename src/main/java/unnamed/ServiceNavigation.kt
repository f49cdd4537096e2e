/*
 * A closed set of service navigation actions. Each case carries an OrderContext and a serviceId
 * and implements its own mix of marker interfaces, and SelectService returns the serviceId as its
 * token.
 */
package unnamed

sealed class ServiceNavigation : Action2 {
    
    data class SelectService(
        override val context: OrderContext,
        val serviceId: String,
    ) : ServiceNavigation(),
        ObservableScope, MapAction2, HasPaymentMethodId, HasAnalyticsData, SessionTokenProvider {
        override fun getToken(): String = serviceId
    }
    
    data class OpenFromDeeplink(
        val context: OrderContext,
        val serviceId: String,
    ) : ServiceNavigation(), HasDispatch, HasPaymentMethodId
    
    data class AnalyticsOpen(
        val context: OrderContext,
        val state: ServicePickerEvent,
        val serviceId: String,
    ) : ServiceNavigation(), HasAnalyticsData
}

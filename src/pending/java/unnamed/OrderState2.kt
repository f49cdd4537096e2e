/*
 * Closed set of order states: pickup, confirmation and active order. The first two carry the
 * service picker state.
 */
package unnamed

internal sealed class OrderState2 {

    data class Pickup(
        val servicesState: ServicePickerState,
        val mapMovingByUser: Boolean,
        val pickupLoading: Boolean
    ) : OrderState2()

    data class Confirmation(
        val servicesState: ServicePickerState,
        val hasActiveFlightTracking: Boolean,
        val confirmationPickupTime: ArrivalTime?
    ) : OrderState2() {
        /**
         * Derived on every read from confirmationPickupTime.
         */
        val hasConfirmationPickupTime get() = confirmationPickupTime != null
    }

    data class ActiveOrder(
        val order: Order,
        val activeRideEta: RideEta?,
    ) : OrderState2() {
        /**
         * Unlike hasConfirmationPickupTime, these two are computed once, when the state is built
         * from order.
         */
        val hasPickupAtInstant: Boolean = order.pickupAtInstant != null
        val hasFlightTracking: Boolean = Orders.hasFlightTracking(order)
    }
}

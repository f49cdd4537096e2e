/*
 * A closed set of order steps, each wrapping the sub-state of one step: service, delivery, pickup
 * time or airport.
 */
package unnamed

sealed interface OrderStepState {
    data class ServicePicker(val subState: ServicePickerState2) : OrderStepState

    data class Delivery(val subState: DeliveryState) : OrderStepState

    data class PickupTimePicker(val subState: PickupTimePickerState) : OrderStepState

    data class AirportPickup(val subState: FlightState) : OrderStepState
}

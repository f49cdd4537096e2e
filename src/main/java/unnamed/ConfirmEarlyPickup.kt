package unnamed

import java.time.LocalDateTime

// Written from its caller, PaymentErrorHandler's wrong_pickup_at branch: the early-pickup alert's accept, in the
// first commit a lambda over the handler, the state, the ride's order and the server's new pickup time, whose body is
// lost. The alert's button sends it as its action and the handler that built it runs it. Guess: accepting gives the
// booking the server's time as a fixed pickup time (PickupTimeAction.PickupTimeSelected, which the home screen's
// booking takes) and checks the order again (ScreenAction4.CheckOrder), which confirms the ride at that time.
class ConfirmEarlyPickup(
    val handler: PaymentErrorHandler,
    val state: AppState,
    val order: OrderState.BookingState,
    val pickupAt: LocalDateTime,
) : ActionMarker {

    fun confirm() {
        val time = ArrivalTime(pickupAt)
        val context = handler.rideContext
        handler.dispatch(PickupTimeAction.PickupTimeSelected(time, PickupPickerContext.Fixed(PickupPickerContext.Fixed.Time(time, true)), context))
        handler.dispatch(ScreenAction4.CheckOrder(context, null))
    }

    override fun toString(): String = "ConfirmEarlyPickup(pickupAt=$pickupAt, order=$order)"
}

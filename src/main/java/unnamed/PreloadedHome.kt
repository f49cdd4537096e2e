// Written from its caller (ActionReducer3's OrderEvent.Load branch), after the first commit's screen reducer,
// OrderStateReducer (pending): its Load with no deep-link state and no pending action opens home with the preloaded
// orders and payment state, and its buildOrderStatus picks the ride from the active orders (several: the list's
// placeholder, ActiveRidesListItem; one: a ride tracking it; none: a ride on the map), the services preloaded in its
// picker.
package unnamed

internal fun OrderEvent.Load.toHomeScreen(): Screen.HomeScreen {
    val picker = ServicePickerState(services = services)
    val subState = when {
        orders.hasMultipleStops() -> RideListItem.Placeholder
        orders.hasSingleStop() -> RideListItem.RideItem(
            RideState2(RideContext.Idle, servicesState = picker, subState = OrderState.TrackingState(orders.activeOrders[0].id))
        )
        else -> RideListItem.RideItem(RideState2(RideContext.Idle, servicesState = picker))
    }
    return Screen.HomeScreen(ordersState = orders, paymentState = payment, subState = subState, userState = holder, pendingPromocode = pendingPromocode)
}

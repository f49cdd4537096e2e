// Written from their callers: OrderUpdate (implements all four), HomeEvent.NotifyHomeAttached (ComputeMarker),
// OrderFlowEvent.ChangeRouteDone and RouteSync (HasRoute: the actions RouteSync looks at), OrderStateReducer,
// ScreenDataProvider and MultiFunction (OrderEvent's cases Start, Load, Update, Cancellation, not written yet).
package unnamed

/** Marks the events about the passenger's orders. */
interface OrderEvent {
    /**
     * Written from its callers (PreloadReducer; the pending OrderStateReducer reduces it): the signed-in user's
     * preloaded orders, services and payment state, with which home opens, a screen a notification asked for, and
     * the promo code of a link the app was opened with.
     */
    data class Load(
        val holder: PaymentHolder,
        val orders: OrdersState,
        val services: List<com.ixratia.app.obj.ServiceOffer>,
        val payment: PaymentState,
        val openScreen: ScreenToOpen? = null,
        val pendingPromocode: PaymentEntryPoint = PaymentEntryPoint.FromUser,
    ) : OrderEvent, Action
}

/** Marks the actions after which a ride's route may need fetching again (RouteSync). */
interface HasRoute

/** Marks the order updates that replace the orders state. */
interface UpdateStateMarker

/** Marks the actions after which derived home state is computed again. */
interface ComputeMarker

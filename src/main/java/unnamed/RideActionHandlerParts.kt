// Written from its callers: RideActionHandler (the ride screen binds it under RideContextAction; it reads the
// ride's delivery step, the booking's comment and the analytics search types of the route's sites).
package unnamed

/**
 * The actions RideActionHandler is bound to: the confirm button's check (ScreenAction4.CheckOrder), the
 * delivery sheet's confirm (ErrandsAction.ConfirmButtonPressed) and a payment method picked for a ride
 * (PaymentAction.SelectPaymentMethod). Each names the ride context it came from; the handler leaves those of
 * other contexts alone.
 */
interface RideContextAction : Action2 {
    val context: RideContext?
}

/** The delivery step the ride in the given context shows, or null while it shows none. */
fun AppState.getRouteInfo(context: RideContext): DeliveryState? =
    ((context.selector(this)?.subState as? OrderState.MapState)?.modalState as? OrderStepState.Delivery)?.subState

/**
 * The comment sent with the order: none for a booking without one, the order's comment for one rebooked or
 * opened by a link, the typed text for a manual one.
 */
fun CommentSource.toFullComment(): FullComment? = when (this) {
    CommentSource.NONE -> null
    is CommentSource.AutoComment -> comment
    is CommentSource.ManualComment -> comment?.let { FullComment.from(it) }
}

/** How a route's site was chosen, as the order's analytics report it (the site's came_from). */
object SearchTypeMapper {
    fun toSearchType(origin: SearchOrigin): SearchType = AnalyticsConverters.pickupType(SiteState(origin))
}

/**
 * Whether the pickup can have a welcome board: an airport or a railway hub (RideActionHandler's pickup details;
 * the pending RideWelcomeBoardReducer.2 and SwitchLambda3 ask the same).
 */
fun BookingUtils.hasWelcomeBoard(pickupState: SiteState): Boolean = pickupState.site?.canHaveWelcomeBoard() == true

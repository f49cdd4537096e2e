/*
 * Turns each kind of parsed deep link into one action sent through ActionDispatcher. It reads
 * AppState where the target depends on the ride's services, the current location or the user's
 * debt. handleDeeplink does the routing. The Pickup and Request branches share
 * checkServiceAvailability, which turns a missing or unavailable service into a message instead of
 * navigation.
 */
package unnamed

import com.ixratia.app.obj.Service
import com.ixratia.wheely.R

public object DeeplinkRouter {
    /**
     * Service-type slugs that are never looked up, so a link naming one gets no service id; for
     * example, selectedType chauffeur-for-a-day gives Pickup(null, ...).
     */
    public val ignoredSlugs: List<String> = listOf("chauffeur-for-a-day");
    /**
     * Each branch dispatches exactly one action; the Request branch may dispatch only a message
     * and stop there.
     */
    public fun handleDeeplink(deeplink: LinkData, state: AppState) {
        when (deeplink) {
            LinkData.Membership -> ActionDispatcher.dispatch(AppAction.Membership);
            is LinkData.Flight -> ActionDispatcher.dispatch(AppAction.Flight(RideContexts.from(state), deeplink.state));
            is LinkData.Url -> ActionDispatcher.dispatch(CommentFactory.createWebViewAction(url = deeplink.url,
                    actionButton = SupportTopic2.AppLink, displayShare = false));
            is LinkData.Pickup -> {
                val url = deeplink.serviceId;
                val force = deeplink.showService;
                // A non-blank serviceId is dispatched as given, with no availability check; only
                // the selectedType path looks the service up. showService counts only when it is
                // exactly true, so null means false.
                when {
                    url != null && !url.isBlank() -> ActionDispatcher.dispatch(AppAction.Pickup(url,
                            force == true));
                    else -> {
                        val serviceId = deeplink.selectedType
                        if (serviceId == null || serviceId.isBlank() || serviceId in ignoredSlugs) {
                            ActionDispatcher.dispatch(AppAction.Pickup(null, force == true))
                        } else {
                            // With no ride info or no services for the current ride context,
                            // service ends up null and the no-service message is dispatched.
                            val services = state.getRideInfo(
                                    RideContexts.from(state))?.services;
                            val service = services?.findService(serviceId);
                            val messageAction = checkServiceAvailability(service);
                            if (messageAction != null) ActionDispatcher.dispatch(messageAction)
                            else ActionDispatcher.dispatch(AppAction.Pickup(service?.id, force == true))
                        }
                    }
                }
            }
            LinkData.Support -> ActionDispatcher.dispatch(UiAction.ContactSupport(NavigationEvent3.Deeplink));
            is LinkData.OrderPayments -> ActionDispatcher.dispatch(AppAction.ShowOrderPayments(deeplink.orderId));
            is LinkData.OrderDetails -> ActionDispatcher.dispatch(AppAction.ShowOrderDetails(deeplink.orderId));
            is LinkData.OrderById -> ActionDispatcher.dispatch(AppAction.ShowOrders(deeplink.orderId));
            is LinkData.Request -> {
                // The linked sites go as they are: the step that fits them to the time-sensitive zones and the
                // user's favourites (resolveRoute) is in no file.
                val destination = deeplink.pickup
                    ?: (state.currentLocation as? LocationState.LocationAvailable)?.location
                        ?.let { Place.Site(position = GeoPoint(it.latitude, it.longitude)) }
                // Despite the local names, origin gets the link's pickup and destination gets its
                // dropoff. When the link has no pickup, origin falls back to the current location
                // only if that location is available; otherwise it is null.
                val pickup = deeplink.dropoff
                val comment = CommentSource.AutoComment(FullComment.from(deeplink.comment))
                var serviceId = deeplink.serviceId
                // An explicit serviceId skips both the slug lookup and the availability check; an
                // ignored slug leaves serviceId null.
                if (serviceId == null) {
                    val orderServiceId = deeplink.selectedType
                    if (orderServiceId != null && orderServiceId !in ignoredSlugs) {
                        val service = state.getRideInfo(RideContexts.from(state))
                            ?.services?.findService(orderServiceId)
                        val messageAction = checkServiceAvailability(service)
                        if (messageAction != null) {
                            // the service can't be ordered: only show the message
                            ActionDispatcher.dispatch(messageAction)
                            return
                        }
                        // Reaching this line means the check passed, so service is non-null and
                        // its id replaces the slug.
                        serviceId = service?.id
                    }
                }
                // serviceClass always carries the raw selectedType slug, ignored ones included,
                // whatever serviceId resolved to.
                ActionDispatcher.dispatch(
                    AppAction.RequestDriver(
                        DriverRequestData(
                            origin = destination,
                            destination = pickup,
                            comment = comment,
                            serviceId = serviceId,
                            serviceClass = deeplink.selectedType,
                            time = deeplink.time
                        )
                    )
                )
            }
            is LinkData.CodeLink -> ActionDispatcher.dispatch(AppAction.RedeemPromoCode(deeplink.code ?: ""))
            LinkData.Profile -> ActionDispatcher.dispatch(AppAction.Profile)
            LinkData.Payments -> ActionDispatcher.dispatch(AppAction.Payments)
            // Debts opens only when the order user exists and has a debt; otherwise, including a
            // null user, payments open.
            LinkData.Debts -> if (state.getOrderUser()?.hasDebt() == true) ActionDispatcher.dispatch(AppAction.Debts) else ActionDispatcher.dispatch(AppAction.Payments)
            LinkData.AddCard -> ActionDispatcher.dispatch(AppAction.AddCard)
            LinkData.Preferences -> ActionDispatcher.dispatch(AppAction.Preferences)
            LinkData.OrdersHistory -> ActionDispatcher.dispatch(AppAction.ShowOrdersHistory)
        }
    }
    /**
     * Returns null when the service may be ordered. A null service yields the no-service message,
     * and a service failing isAvailableByLabels yields the not-available message.
     */
    public fun checkServiceAvailability(service: Service?): Action? {
        return when {
            service == null -> ScreenAction.ShowMessage(Message3(message = MessageText.Resource(R.string.explore_pages_no_service)))
            !service.isAvailableByLabels() -> ScreenAction.ShowMessage(Message3(message = MessageText.Resource(R.string.explore_pages_service_not_available)))
            else -> null
        }
    }
}

package unnamed

// Written from its callers: AnalyticsMiddleware (its handlers list, which gets every screen Event,
// and the branches of its else-if chain that hand an action group to its own analytics object).
// No file of the first commit says which events these objects send, so each reports nothing.

/** The profile's analytics handler for screen Events. */
object ProfileHandler : SideEffectHandler {
    override fun handle(action: Event, state: AppState) = Unit
}

/** The sign-in's analytics handler for screen Events. */
object AuthHandler : SideEffectHandler {
    override fun handle(action: Event, state: AppState) = Unit
}

/** The promotions' analytics handler for screen Events. */
object PromotionsHandler : SideEffectHandler {
    override fun handle(action: Event, state: AppState) = Unit
}

/** The booking's analytics (AnalyticsMiddleware hands it every BookingAction). */
object BookingAnalytics {
    fun handle(action: BookingAction, state: AppState) = Unit
}

/** The payments' analytics (AnalyticsMiddleware hands it every PaymentAction). */
object PaymentAnalytics {
    fun handle(action: PaymentAction, state: AppState) = Unit
}

/** The search's analytics (AnalyticsMiddleware hands it every SearchAction). */
object SearchAnalytics {
    fun handle(action: SearchAction) = Unit
}

/** The settings' analytics (AnalyticsMiddleware hands it every SettingsAction). */
object SettingsAnalytics {
    fun handle(action: SettingsAction) = Unit
}

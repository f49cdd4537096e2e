package unnamed

/**
 * The context defaults to ScreenContext.Default when not given.
 */
data class RebookRide(
        val orderId: String,
        val rebookData: RebookData,
        override val context: ScreenContext = ScreenContext.Default,
) : RideAction,
        OrderAction,
        RebookAction,
        NavigationMarker,
        ContextAware

package unnamed

// An EventMarker3 (the home screen's actions), as ActionReducer8's order-update branch reduces it.
sealed class OrderUpdate : FlowEvent, OrderEvent, ComposableScreenAction, HasRoute, ResultMarker, EventMarker3 {
    abstract val updateData: OrdersState

    /**
     * Every order update uses the default ride context, and subclasses cannot override it.
     */
    final override val context: RideContext = RideContext.Default

    /**
     * Prints only the class name, so the order state is never included in the string.
     */
    override fun toString(): String = this::class.java.simpleName

    data class Added(override val updateData: OrdersState) : OrderUpdate(), UpdateStateMarker, ComputeMarker

    data class Cancelled(
        val cancelledOrder: Order,
        override val updateData: OrdersState,
    ) : OrderUpdate(), UpdateStateMarker, ComputeMarker

    /**
     * The orders as the poll found them; removedIds are the past orders the server no longer knows (the orders
     * updater's OrdersState2.removedIds), which OrderStateReducer2 drops.
     */
    data class Changed(
        override val updateData: OrdersState,
        val removedIds: Set<String> = emptySet(),
    ) : OrderUpdate(), UpdateStateMarker, ComputeMarker
}

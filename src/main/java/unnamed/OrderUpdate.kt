package unnamed

sealed class OrderUpdate : FlowEvent, OrderEvent, ComposableScreenAction, HasRoute, ResultMarker {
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

    data class Changed(override val updateData: OrdersState) : OrderUpdate(), UpdateStateMarker, ComputeMarker
}

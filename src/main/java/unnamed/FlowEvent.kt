package unnamed

// Written from its callers: RouteKey, FlowEventMarker, OrderFlowEvent, OrderAction, OrderUpdate,
// OrderSummary, OrderHistoryState2 and SuspendingCollector (which casts each emitted value to it).
// An event dispatched to a store; callers read no member of it.
interface FlowEvent : Action

package unnamed

// Written from its callers: the order and checkout files (CheckoutEvent, ChauffeurOptionFactory and
// the click handlers) name the ride context OrderContext.
typealias OrderContext = RideContext

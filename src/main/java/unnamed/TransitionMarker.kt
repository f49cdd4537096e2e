package unnamed

/**
 * Adds no members; it only narrows Action for type checks (the service picker's events).
 */
interface TransitionMarker : Action

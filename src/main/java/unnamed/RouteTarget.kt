package unnamed

/**
 * Marker interface that adds no members beyond those inherited from Action.
 */
interface RouteTarget : Action

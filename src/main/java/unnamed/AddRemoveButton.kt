package unnamed

/**
 * Which button a route point cell offers beside its text: none, add a stop, or remove this stop.
 * The order matches the cell's editRoutePointShowAddRemoveButton attribute (0, 1, 2). Written from
 * its callers (EditRoutePointCell, the route point states and reducers).
 */
enum class AddRemoveButton {
    NONE,
    ADD,
    REMOVE,
}

/** The route point state and reducers name the same choice AddRemoveState. */
typealias AddRemoveState = AddRemoveButton

/** The catalog reducer names it AddRemoveAction. */
typealias AddRemoveAction = AddRemoveButton

/** The route builder names it EditButtonMode. */
typealias EditButtonMode = AddRemoveButton

// Written from their reader, MapStateReducer (the first commit's branches): the ride map of [context] shown or hidden,
// and a pickup picked as an address. As the map's movements, each is a home screen action on its list item's ride,
// which RideStateReducer hands to the ride map's MapStateReducer. Nothing in the build sends them.
package unnamed

sealed class MapVisibilityAction : ComposableScreenAction, EventMarker3, SubStateAction, RideAction {
    abstract override val context: RideContext

    /** The map shows again: MapStateReducer centres it on a resolved pickup when nothing else is targeted. */
    data class Shown(override val context: RideContext) : MapVisibilityAction()

    /** The map is hidden: its target is cleared, so the next Shown centres on the pickup. */
    data class Hidden(override val context: RideContext) : MapVisibilityAction()
}

sealed class AddressAction : ComposableScreenAction, EventMarker3, SubStateAction, RideAction {
    abstract override val context: RideContext

    /** target is the pickup picked (resolved): the map centres on its site. */
    data class PickupSelected(override val context: RideContext, val target: SearchOrigin) : AddressAction()
}

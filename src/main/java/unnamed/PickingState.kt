package unnamed

/**
 * What a pick-on-map session picks and how its button confirms the pick
 * (MapMarkerAction.ZonesRouteAdjust, the pick-on-map sheet). The sheet takes its label and button
 * text by the ordinals, so the constants keep that order. Written from its callers.
 */
sealed interface PickingState {

    data class PickingContext(val target: Target, val confirmMode: ConfirmMode)

    enum class Target { Pickup, Destination, FavoriteHome, FavoriteWork, FavoriteOther }

    enum class ConfirmMode { MeetingPoint, Destination, Default, ConfirmAndRequest, ConfirmAndSchedule }
}

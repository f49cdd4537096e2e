/*
 * Defines a ride's map actions as a sealed hierarchy, so a when over them can be exhaustive. Each
 * variant is a data class, so equality and hashCode come from its constructor properties. Most
 * variants override toString with an explicit format that takes the class name from simpleName.
 */
package unnamed

/**
 * Map events for a ride. Every variant carries the RideContext it applies to.
 */
// EventMarker3, SubStateAction, RideAction: the home screen's reducer (ActionReducer8) hands a movement to its list
// item's ride, whose RideStateReducer reduces the ride map's state with MapStateReducer.
sealed class MapMovement : ComposableScreenAction, Action, EventMarker3, SubStateAction, RideAction {
    /**
     * Because this is abstract, every variant must declare its own context as a constructor
     * property.
     */
    abstract override val context: RideContext

    data class MapPositionMovement(
        override val context: RideContext,
        val position: GeoPoint
    ) : MapMovement() {
        override fun toString(): String =
            "${MapPositionMovement::class.simpleName}(context=$context, position=$position)"
    }

    /**
     * newSiteTarget may be null, while position and byGesture are always present.
     */
    data class MapSiteMovement(
        override val context: RideContext,
        val position: GeoPoint,
        val byGesture: Boolean,
        val newSiteTarget: SearchOrigin?
    ) : MapMovement(), ScopeOwner {
        override fun toString(): String =
            "${MapSiteMovement::class.simpleName}(context=$context, posotion=$position, " +
                "byGesture=$byGesture, newSiteTarget=$newSiteTarget)"
    }

    data class MapGestureMovement(
        override val context: RideContext,
        val byGesture: Boolean
    ) : MapMovement(), GestureEvent {
        override fun toString(): String =
            "${MapGestureMovement::class.simpleName}(context=$context, byGesture=$byGesture)"
    }

    data class MapPointerDownMovement(
        override val context: RideContext,
        val pointerDown: Boolean
    ) : MapMovement(), LoadStateProvider {
        override fun toString(): String =
            "${MapPointerDownMovement::class.simpleName}(context=$context, pointerDown=$pointerDown)"
    }

    /**
     * This variant keeps the generated data-class toString, unlike the variants above.
     */
    data class SmartMapFittingTicked(
        override val context: RideContext,
        val at: TimeInstant
    ) : MapMovement()

    data class MapSnappingMovement(
        override val context: RideContext,
        val snappingPointId: String,
        val snappingBySelector: Boolean
    ) : MapMovement() {
        override fun toString(): String =
            "${MapSnappingMovement::class.simpleName}(context=$context, snappingPointId=$snappingPointId, " +
                "snappingBySelector=$snappingBySelector)"
    }

    /**
     * This variant also keeps the generated data-class toString.
     */
    data class MapEndMovement(
        override val context: RideContext,
        val position: GeoPoint,
        val byGesture: Boolean
    ) : MapMovement()
}

/*
 * Sealed family of pointer and position events. GestureFlag, PositionSet, PointerDown and Attached
 * also implement StateEvent, while PositionUpdate, SnappingPoint and SiteTarget do not.
 */
package unnamed

sealed class PointerEvent : InteractionEvent {
    data class GestureFlag(val byGesture: Boolean) : PointerEvent(), StateEvent {
        /**
         * Each variant builds its text from the class's simple name and its fields, giving the
         * same shape as the default data-class text.
         */
        override fun toString(): String = "${GestureFlag::class.simpleName}(byGesture=$byGesture)"
    }

    data class PositionSet(val position: GeoPoint) : PointerEvent(), StateEvent {
        override fun toString(): String = "${PositionSet::class.simpleName}(position=$position)"
    }

    data class PositionUpdate(val position: GeoPoint) : PointerEvent() {
        override fun toString(): String = "${PositionUpdate::class.simpleName}(position=$position)"
    }

    data class SnappingPoint(val snappingPointId: String, val snappingBySelector: Boolean) : PointerEvent() {
        override fun toString(): String =
            "${SnappingPoint::class.simpleName}(snappingPointId=$snappingPointId, snappingBySelector=$snappingBySelector)"
    }

    /**
     * siteTarget may be null, and a null target is printed as null.
     */
    data class SiteTarget(val siteTarget: SearchOrigin?) : PointerEvent() {
        override fun toString(): String = "${SiteTarget::class.simpleName}(siteTarget=$siteTarget)"
    }

    data class PointerDown(val pointerDown: Boolean) : PointerEvent(), StateEvent {
        override fun toString(): String = "${PointerDown::class.simpleName}(pointerDown=$pointerDown)"
    }

    /**
     * Attached carries no data, so a single shared instance serves every use, and it prints by its
     * name.
     */
    data object Attached : PointerEvent(), StateEvent
}

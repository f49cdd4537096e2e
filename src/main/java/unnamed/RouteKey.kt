/*
 * Sealed flow event and result marker, and every implementation must supply its route name.
 */
package unnamed

sealed interface RouteKey : FlowEvent, ResultMarker {
    val routeName: String
}

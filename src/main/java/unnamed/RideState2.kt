/*
 * Bundles the ride screen's state in one immutable value; only context must be given, and each
 * other part defaults to a new default state, false or null.
 */
package unnamed

data class RideState2(
    val context: RideContext,
    val mapState: MapState = MapState(),
    val servicesState: ServicePickerState = ServicePickerState(),
    val errandServicesState: ErrandServicesState = ErrandServicesState(),
    val manualPickup: Boolean = false,
    val subState: OrderState = OrderState.MapState(),
    val catalogState: CatalogState? = null
) {
    /**
     * The printed name is RideState, not the class name.
     */
    override fun toString(): String =
        "RideState(context=$context, mapState=$mapState, servicesState=$servicesState, " +
            "errandServicesState=$errandServicesState, manualPickup=$manualPickup, subState=$subState, " +
            "catalogState=$catalogState)"
}
